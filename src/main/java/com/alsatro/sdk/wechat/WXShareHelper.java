/*
 * Shares images and text through the WeChat open SDK's IWXAPI. initSDK creates and registers that
 * API, which both send methods use, so it must be called first. sendImage loads a file from the
 * app's files directory, can crop it, builds a 200-pixel-wide thumbnail, and sends it to a chat,
 * the timeline or favorites. sendText does the same for plain text. The shorter sendImage
 * overloads pass -1 sizes to mean "no crop".
 */
package com.alsatro.sdk.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.alsatro.sdk.AbsSdkHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class WXShareHelper extends AbsSdkHelper {
    private final static int THUMB_WIDTH = 200;
    private static final String WX_APP_ID_DEFAULT = "YOUR_WX_APP_ID";
    /**
     * Maps a package name to an app ID. It is filled each time onCreate runs, and repeated puts
     * just overwrite the same key.
     */
    static HashMap<String,String> wxAppIdMap = new HashMap<String, String>();

    static void initWxAppIdMap(){
        wxAppIdMap.put("com.pailedi.poolworld", "YOUR_WX_APP_ID");
    }

    /**
     * 微信API实例.
     */
    private IWXAPI api;

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 does not change the
     * output. Recycling happens only after compress has written the bytes.
     */
    byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    String buildTransaction(final String type) {
        // Appends the current millisecond count to the type, so each request gets its own
        // transaction string, for example "text" followed by the count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public void onCreate( Bundle savedInstanceState, Activity activity ) {
        super.onCreate(savedInstanceState, activity);
        initWxAppIdMap();
    }

    /**
     * 微信SDK初始化.
     */
    public void initSDK(final String wxAppId) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(activity, wxAppId);
        // 将该app注册到微信
        api.registerApp(wxAppId);
    }

    public boolean sendImage(String imageUri, final String scene
                            , double x, double y, double w, double h, double thumbx, double thumby, double thumbw, double thumbh) {
        boolean res;
        if(!imageUri.startsWith("data://"))
            res = false;
        else {
            String dataPath = activity.getFilesDir().toString();
            String uri = dataPath + "/" + imageUri.substring(7);
            File keepFile = new File(uri);
            if(!keepFile.exists())
                return false;

            Bitmap bmp = BitmapFactory.decodeFile(uri);
            Bitmap bmpTarget;
            // A width or height of -1 means the whole decoded bitmap is sent. Otherwise x, y, w
            // and h crop it and must lie inside the image.
            if (w == -1 || h == -1)
                bmpTarget = bmp;
            else
                bmpTarget = Bitmap.createBitmap(bmp, (int)x, (int)y, (int)w, (int)h);

            WXImageObject imgObj = new WXImageObject(bmpTarget);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // set msg thumbData
            Bitmap thumbBmp;
            // The thumbnail height is scaled by integer math: a 1080x1920 image gives
            // 1920*200/1080 = 355 pixels. A thumbnail rectangle, when given, is cut from the
            // original decoded bitmap, not from the crop.
            if (thumbw == -1 || thumbh == -1)
                thumbBmp = Bitmap.createScaledBitmap(bmpTarget, THUMB_WIDTH, bmpTarget.getHeight() * THUMB_WIDTH / bmpTarget.getWidth(), true);
            else {
                Bitmap bmpThumbTmp = Bitmap.createBitmap(bmp, (int) thumbx, (int) thumby, (int) thumbw, (int) thumbh);
                thumbBmp = Bitmap.createScaledBitmap(bmpThumbTmp, THUMB_WIDTH, bmpThumbTmp.getHeight() * THUMB_WIDTH / bmpThumbTmp.getWidth(), true);
                bmpThumbTmp.recycle();
            }

            // Passing true recycles the thumbnail once its PNG bytes have been taken.
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img" + System.currentTimeMillis());
            req.message = msg;
            // Any scene other than "timeline" or "favorite" falls back to a chat session. A null
            // scene would throw here.
            if (scene.equals("timeline")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (scene.equals("favorite")) {
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            res = api.sendReq(req);
            Log.d("Seed", "WX sendReq Result: "+res);

            bmp.recycle();
            bmpTarget.recycle();
        }

        return res;
    }
    public boolean sendImage(String imagePath, final String scene, double x, double y, double w, double h) {
        return sendImage(imagePath, scene, x, y, w, h, 0, 0, -1, -1);
    }

    public boolean sendImage(String imagePath, final String scene) {
        return sendImage(imagePath, scene, 0, 0, -1, -1, 0, 0, -1, -1);
    }

    public boolean sendImage(String imagePath) { return sendImage(imagePath, "session"); }

    public boolean sendText(String title, final String text, final String scene) {
        // Null or empty text returns false. Otherwise the method returns true whatever sendReq
        // reports.
        if (text == null || text.length() == 0)
            return false;

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.title = title;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        if (scene.equals("timeline")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (scene.equals("favorite")) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
        return true;
    }
}

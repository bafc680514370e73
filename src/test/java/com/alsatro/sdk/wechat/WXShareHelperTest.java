/*
 * Checks WeChat sharing by reading the intent the SDK starts. A fake WeChat package is installed,
 * the helper is initialised on a running SeedGame, and a 400×100 PNG is written to the game's
 * files directory. Each test then sends, and reads image bytes, text and the scene number from
 * that intent's extras.
 */
package com.alsatro.sdk.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alsatro.sdk.SdkHelperManager;
import com.alsatro.seedgame.SeedGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WXShareHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WXShareHelper share;

    /** Stands in for the WeChat app, which this machine lacks, so that the SDK sends. */
    @Before
    public void installWeChatAndStartGame() throws Exception {
        // The SDK's own expected signature is read by reflection and given to the fake package, so
        // the SDK's installed-app check passes.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        share = (WXShareHelper) SdkHelperManager.getInstance().getSdkHelper("wxshare");
        SeedGame game = Robolectric.buildActivity(SeedGame.class).setup().get();
        share.initSDK("wx0123456789");
        // Robolectric's PNG encoder does not compress: a small image keeps the thumbnail under the SDK's 64 KB.
        Bitmap shot = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(game.getFilesDir(), "shot.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Intent sent() {
        // The request the SDK sent to WeChat; null when nothing was sent.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Bitmap image(Intent request, String key) {
        byte[] data = request.getByteArrayExtra(key);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void sendImageWholeOrCroppedWithItsThumbnailToTheChosenScene() {
        assertTrue(share.sendImage("data://shot.png"));
        Intent request = sent();
        assertSize(400, 100, image(request, "_wximageobject_imageData"));
        // The thumbnail is scaled to 200 pixels wide, keeping the ratio: 400×100 gives 200×50. The
        // default scene is 0.
        assertSize(200, 50, image(request, "_wxobject_thumbdata"));
        assertEquals(0, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // The four numbers crop at x=10, y=20 with width 100 and height 20; the 100×20 crop is
        // thumbnailed at 200×40, and timeline is scene 1.
        assertTrue(share.sendImage("data://shot.png", "timeline", 10, 20, 100, 20));
        request = sent();
        assertSize(100, 20, image(request, "_wximageobject_imageData"));
        assertSize(200, 40, image(request, "_wxobject_thumbdata"));
        assertEquals(1, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // A second rectangle sets the thumbnail apart from the image: its 300×90 region scales to
        // 200×60. Favorite is scene 2.
        assertTrue(share.sendImage("data://shot.png", "favorite", 10, 20, 100, 20, 0, 0, 300, 90));
        request = sent();
        assertSize(100, 20, image(request, "_wximageobject_imageData"));
        assertSize(200, 60, image(request, "_wxobject_thumbdata"));
        assertEquals(2, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        assertFalse(share.sendImage("/sdcard/shot.png"));
        assertFalse(share.sendImage("data://missing.png"));
    }

    @Test
    public void sendTextButNotEmptyText() {
        // The group scene is sent as 0.
        assertTrue(share.sendText("Seed", "Join me", "group"));
        Intent request = sent();
        assertEquals("Join me", request.getStringExtra("_wxtextobject_text"));
        assertEquals("Seed", request.getStringExtra("_wxobject_title"));
        assertEquals(0, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        assertFalse(share.sendText("Seed", "", "session"));
        // Empty text returns false and starts no request.
        assertEquals(null, sent());
    }
}

/* Stand-in for the channel SDK (sign-in and billing), which no registry here serves; see README. */
package com.pailediuc;

import android.app.Activity;
import android.content.SharedPreferences;

import com.pailediuc.entity.GameRoleInfo;
import com.pailediuc.entity.UserInfo;

import java.util.UUID;

/**
 * Signs in a local user: the uid is made once and kept on the device, the token is new at each
 * login. It keeps the last role the game submitted.
 */
public class User {
    private static final User instance = new User();

    private GameRoleInfo gameRoleInfo;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("pailediuc", Activity.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        Platform.getInstance().getLoginNotifier().onSuccess(
                new UserInfo(uid, "player_" + uid.substring(0, 8), UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        gameRoleInfo = roleInfo;
    }
}

// Stand-in for Facebook login (sign-in service, not rebuilt): starts a login screen for result;
// its answer, OK with EXTRA_USER_ID and EXTRA_USER_NAME, signs the user in.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_USER_NAME = "user_name";
    public static final int REQUEST_CODE = 64206;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The behaviour is ignored here, unlike Facebook's LoginManager, which uses it to choose how
     * login opens.
     */
    public void setLoginBehavior(LoginBehavior loginBehavior) {
    }

    /**
     * Permissions are ignored here; Facebook's LoginManager requests them from the user.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback((resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return;
            }
            String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
            if (userId == null) {
                callback.onError(new FacebookException("login returned no user"));
                return;
            }
            AccessToken token = new AccessToken(userId);
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(userId, data.getStringExtra(EXTRA_USER_NAME)));
            callback.onSuccess(new LoginResult(token));
        });
    }
}

// Stand-in for Facebook login's access token (sign-in service, not rebuilt): the current token of
// the signed-in user.
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    private final String userId;
    private boolean expired;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public static void expireCurrentAccessToken() {
        if (current != null) current.expired = true;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return expired;
    }
}

// Stand-in for Facebook login's behaviour setting (sign-in service, not rebuilt).
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}

// Stand-in for Facebook login's callback manager (sign-in service, not rebuilt): hands the login
// screen's result to the callback registered for it.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    class Impl implements CallbackManager {
        private ResultHandler handler;

        public void registerCallback(ResultHandler handler) {
            this.handler = handler;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LoginManager.REQUEST_CODE || handler == null) return false;
            handler.onActivityResult(resultCode, data);
            return true;
        }
    }
}

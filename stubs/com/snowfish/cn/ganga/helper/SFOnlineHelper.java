// Stand-in for the Yijie login SDK: no sign-in service is reached. login answers the listener
// registered for the activity on the main thread, with a user of this device and a fresh token.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class SFOnlineHelper {
    private static SFOnlineLoginListener loginListener;

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        loginListener = listener;
    }

    public static void login(final Activity activity, final Object data) {
        final SFOnlineLoginListener listener = loginListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginSuccess(new SFOnlineUser(activity.getPackageName(), "local",
                            System.getProperty("user.name", "player"), UUID.randomUUID().toString()), data);
                }
            }
        });
    }
}

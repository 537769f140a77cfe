/*
 * Holds one shared login state, made up of the logged-in SFOnlineUser and a flag, behind a
 * singleton that is created lazily. It also has small helpers for a main-thread Handler, an HTTP
 * GET passed on to ConfigHelper, and a toast.
 */
package demo.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.snowfish.cn.ganga.helper.SFOnlineUser;

/**
 * Login state of the login SDK's user, with the helpers that YijieLoginListener uses.
 */
public class LoginHelper {
    private static final boolean DEBUG = false;

    private static LoginHelper instance = null;

    private SFOnlineUser onlineUser;
    /**
     * Volatile, so a login flag set on one thread is seen at once by code reading it on other
     * threads.
     */
    private volatile boolean login = false;

    public static LoginHelper instance() {
        if (instance == null)
            instance = new LoginHelper();
        return instance;
    }

    public SFOnlineUser getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(SFOnlineUser user) {
        this.onlineUser = user;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    /**
     * When on, a login counts without the server check.
     */
    public boolean isDebug() {
        // Returns the DEBUG constant, which is false, so this method always returns false.
        return DEBUG;
    }

    public Handler getHandler(Activity activity) {
        // Each call makes a new Handler on the main looper, so work posted to it runs on the UI
        // thread.
        return new Handler(Looper.getMainLooper());
    }

    public static String executeHttpGet(String path) {
        return ConfigHelper.executeHttpGet(path);
    }

    /**
     * Safe to call from any thread: the toast is shown on the UI thread.
     */
    public static void showMessage(final String message, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Connects a third-party login SDK to the app's JavaScript layer through a single shared listener.
 * setLoginListener caches the activity and the LoginHelper and registers this object with the SDK,
 * so it must run before the callbacks can do their work. A successful login stores the user in the
 * helper and then calls LoginCheck. Unless the helper is in debug mode, LoginCheck builds a query
 * from the stored user and runs an HTTP GET on a background thread, reporting success to
 * JavaScript under "yijieLogin". A logout clears the helper's user and login flag, then starts a
 * new SDK login after 200 ms.
 */
package demo.YijieSDK;

import android.app.Activity;
import android.util.Log;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import demo.JSBridge;
import demo.utils.LoginHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class YijieLoginListener implements SFOnlineLoginListener{
    private static final String TAG = "YijieLoginListener";
    /**
     * Names the system property that, when set, replaces the login-check server's URL.
     */
    public static final String LOGIN_CHECK_URL_PROPERTY = "demo.loginCheckUrl";

    /**
     * Static and shared by every callback; it stays null until setLoginListener runs, and every
     * method checks it first.
     */
    static LoginHelper helper;

    /**
     * Static field, even though it is assigned through this; the delayed re-login and the result
     * messages use it.
     */
    private static Activity mActivity;

    private static YijieLoginListener instance;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static YijieLoginListener getInstance(){
        if(instance == null)
            instance = new YijieLoginListener();

        return instance;
    }

    /**
     * Each call replaces the stored activity and registers this listener again for that activity.
     */
    public void setLoginListener(Activity activity){
        this.mActivity = activity;
        SFOnlineHelper.setLoginListener(this.mActivity,this); //添加登录监听器
        helper = LoginHelper.instance();
    }

    /***
     * 登出成功结果
     * */
    @Override
    public void onLogout(Object data) {
        Log.e(TAG, "demo onLogout:"+data);
        if (null != helper){
            helper.setOnlineUser(null);
            helper.setLogin(false);
            //延时调用账号登录
            helper.getHandler(mActivity).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ganga", "logout in postAtTime");
                    SFOnlineHelper.login(mActivity, "Login");
                }
            }, 200);
        }

    }

    /***
     * 用户登录成功结果
     * */
    @Override
    public void onLoginSuccess(SFOnlineUser user, Object data) {
        Log.i(TAG, "onLoginSuccess");

        if(null != helper){
            helper.setOnlineUser(user);
        }

        //验证登录
        LoginCheck(user);
    }

    /***
     * 用户登录失败结果
     * */
    @Override
    public void onLoginFailed(String msg,Object data) {
        Log.i(TAG, "onLoginFailed");
        // JavaScript always receives a JSON string. It is the SDK's data when that is a
        // JSONObject, and otherwise a new object with errorCode 1 and a message.
        JSONObject result = null;
        if(data instanceof JSONObject){
            result = (JSONObject)data;
        }else{
            result = new JSONObject();
            try {
                result.put("errorCode",1);
                result.put("errorMessage", "回复数据异常");
            } catch (JSONException e) {
                Log.e(TAG,e.getMessage());
            }

        }

        JSBridge.callJS("yijieLogin",result.toString());
    }

    /**
     * 检测登录
     *
     * @param user
     */
    public void LoginCheck(final SFOnlineUser user) {

        if (null == helper)
            return;
        // In debug mode the user counts as logged in with no server check, and JavaScript is not
        // notified.
        if (helper.isDebug()) {
            helper.setLogin(true);
            return;
        }

        Log.e(TAG, "LoginCheck user:" + user.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL is built from the user stored in the helper, not from the parameter.
                    // A null result means no user is stored, and the thread then ends silently.
                    String urlString = createLoginURL();
                    if (urlString == null)
                        return;
                    // The base URL can be overridden by the system property, and the query string
                    // starting with "?app=" is appended to it.
                    urlString = System.getProperty(LOGIN_CHECK_URL_PROPERTY, "https://sync.1sdk.cn/login/check.html") + urlString;
                    String result = LoginHelper.executeHttpGet(urlString);
                    Log.e(TAG, "LoginCheck result:" + result);
                    // Only a case-insensitive "SUCCESS" sets the login flag and calls JavaScript
                    // with the raw reply. Any other reply, including null, clears the flag and
                    // shows a message, and exceptions are only logged.
                    if (result != null && result.equalsIgnoreCase("SUCCESS")) {
                        if (null != helper) helper.setLogin(true);

                        JSBridge.callJS("yijieLogin",result.toString());

                        LoginHelper.showMessage("已验证成功登录", mActivity);
                    } else {
                        if (null != helper) helper.setLogin(false);
                        LoginHelper.showMessage("未登录", mActivity);
                    }

                } catch (Exception e) {
                    Log.e(TAG, "LoginCheck ERROR:" + e.toString());
                }
            }
        }).start();
    }

    /**
     * Every value is URL-encoded as UTF-8, so a token of "x&y" becomes "sess=x%26y" and cannot
     * break the query.
     */
    private String createLoginURL() throws UnsupportedEncodingException {
        if (null == helper || null == helper.getOnlineUser()) return null;

        SFOnlineUser data = helper.getOnlineUser();

        String param = "?app=" + URLEncoder.encode(data.getProductCode(), "utf-8")
                + "&sdk=" + URLEncoder.encode(data.getChannelId(), "utf-8")
                + "&uin=" + URLEncoder.encode(data.getChannelUserId(), "utf-8")
                + "&sess=" + URLEncoder.encode(data.getToken(), "utf-8");//sess:Token

        return param;
    }

}

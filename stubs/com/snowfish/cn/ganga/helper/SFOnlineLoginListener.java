// Stand-in for the Yijie login SDK's login listener.
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLogout(Object data);

    void onLoginSuccess(SFOnlineUser user, Object data);

    void onLoginFailed(String msg, Object data);
}

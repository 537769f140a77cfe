// Stand-in for the Yijie login SDK's Application base class: a plain Application.
package com.snowfish.cn.ganga.helper;

import android.app.Application;

public class SFOnlineApplication extends Application {
}

/*
 * Sets up the app process: installs MultiDex, lifts StrictMode's main-thread limits, loads
 * configuration and starts analytics. The order matters because the ad branch at the end reads
 * ConfigHelper.isCloseAd after the load. When ads are on, it also starts the ad SDK and uses
 * reflection to mark the platform's hidden-API warning as already shown.
 */
package demo;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.coco.client.CocoConfigure;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.snowfish.cn.ganga.helper.SFOnlineApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import demo.utils.ConfigHelper;
import demo.utils.Constants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GameApplication extends SFOnlineApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // permitAll lets the main thread do disk or network work without StrictMode violations;
        // devices at or below Gingerbread skip this step.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Runs before the ad check below, which reads the static ConfigHelper.isCloseAd field.
        ConfigHelper.instance().load();
        CocoConfigure.getInstance().init(getApplicationContext(), "YOUR_COCO_APP_KEY", "vivo");
        //UMengSDK
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //OPPO初始化
        if(!Constants.ISCLOSE_AD_YES.equals(ConfigHelper.isCloseAd)) {
            // Ad SDK setup and the flag below are both skipped when isCloseAd is ISCLOSE_AD_YES.
            InitParams initParams = new InitParams.Builder().setDebug(true).build();
            MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", initParams);
            closeAndroidPDialog();
        }
    }

    /**
     * Reflection gets the current ActivityThread from its static currentActivityThread method and
     * sets its private mHiddenApiWarningShown field to true. Any failure, such as the class,
     * method or field being absent on the running platform, is swallowed so startup goes on.
     */
    private void closeAndroidPDialog() {
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {

        }
    }
}

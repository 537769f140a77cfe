// Stand-in for the OPPO mobile ad SDK's manager: no ad service is reached. It only records the
// application that it was initialised for, and ads answer as loaded only within that application.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static MobAdManager instance;
    private Context application;

    public static MobAdManager getInstance() {
        if (instance == null)
            instance = new MobAdManager();
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
        application = context.getApplicationContext();
        Log.i("MobAdManager", "init appId=" + appId + " debug=" + params.debug);
    }

    public boolean isInitialised(Context context) {
        return application != null && application == context.getApplicationContext();
    }
}

// Stand-in for the Coco client SDK's configuration: the SDK is not served by any registry, so
// init only logs what it was given.
package com.coco.client;

import android.content.Context;
import android.util.Log;

public class CocoConfigure {
    private static CocoConfigure instance;

    public static CocoConfigure getInstance() {
        if (instance == null)
            instance = new CocoConfigure();
        return instance;
    }

    public void init(Context context, String appKey, String channel) {
        Log.i("CocoConfigure", "init " + context.getPackageName() + " appKey=" + appKey + " channel=" + channel);
    }
}

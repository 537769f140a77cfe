// Stand-in for the OPPO mobile ad SDK's ads: no ad service is reached. Each call answers its
// listener on the main thread: loadAd fails while MobAdManager was not initialised for this
// application, else the ad is ready; showAd shows it. After destroyAd no callback comes.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBaseAdListener;

public abstract class BaseAd {
    protected final Context context;
    protected final String posId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBaseAdListener listener;
    private boolean destroyed;

    protected BaseAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    public void setAdListener(IBaseAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean ready = MobAdManager.getInstance().isInitialised(context);
        post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    listener.onAdReady();
                } else {
                    listener.onAdFailed(-1, "MobAdManager not initialised, ad " + posId + " not loaded");
                }
            }
        });
    }

    public void showAd() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }

    protected void post(final Runnable callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null)
                    callback.run();
            }
        });
    }
}

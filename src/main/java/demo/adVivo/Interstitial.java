/*
 * Loads a full-screen interstitial ad through a singleton that is also the ad's listener, and
 * shows it as soon as it is ready. Each loadInterstitial call destroys the previous ad, creates
 * and loads a new one, and keeps the first activity it was given. onAdReady shows the ad,
 * onAdClose destroys it, and the other callbacks only log.
 */
package demo.adVivo;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class Interstitial implements IInterstitialAdListener {
    private static final String TAG = "InterstitialActivity";
    private static Interstitial instance;
    /**
     * Set only once, by the first load; activities from later calls are ignored.
     */
    private Activity mActivity;
    private InterstitialAd mInterstitialAd;

    public static Interstitial getInstance(){
        if (instance==null){
            instance = new Interstitial();
        }
        return instance;
    }

    public void loadInterstitial(Activity activity){
        init(activity);
    }

    protected void destroy(){
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
    }

    private void init(Activity activity) {

        if(mActivity == null)
            mActivity = activity;

        String AD_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
        // Each load call destroys the previous ad, then creates a new one and replaces the stored
        // reference.
        destroy();
        mInterstitialAd = new InterstitialAd(mActivity, AD_POS_ID);
        mInterstitialAd.setAdListener(this);
        mInterstitialAd.loadAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    @Deprecated
    public void onAdFailed(String msg) {

    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed:code="+code +", msg:"+msg);
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // Showing happens in this callback, so every load that succeeds is displayed right away
        // and no separate show call is needed.
        mInterstitialAd.showAd();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
        // The reference is kept after destroy and is replaced on the next load.
        destroy();
    }
}

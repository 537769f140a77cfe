/*
 * Places a banner ad along the bottom of the activity's content through a shared singleton that
 * also acts as the ad's listener. loadBanner calls init. On first use, init keeps the activity and
 * overlays a full-size RelativeLayout container on the content. On every call, init destroys the
 * previous ad, clears the container, builds a new BannerAd, attaches its view and starts loading.
 * The callbacks only log, except close, which destroys the current ad.
 */
package demo.adVivo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class Banner implements IBannerAdListener {
    private static final String TAG = "BannerActivity";
    private static Banner instance = null;
    /**
     * Only the first activity passed is kept; activities from later calls are ignored.
     */
    private Activity mActivity;
    /**
     * Created once and reused. addContentView adds it on top of the existing layout and sizes it
     * to the whole content area.
     */
    private RelativeLayout mAdContainer;
    private BannerAd mBannerAd;

    public static Banner getInstance(){
        if (instance==null){
            instance = new Banner();
        }
        return instance;
    }

    public void loadBanner(Activity activity){
        init(activity);
        mBannerAd.loadAd();
    }

    /**
     * Destroys the ad but keeps both the reference and the container's views; init replaces them
     * on the next load.
     */
    protected void destroy(){
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
    }

    private void init(Activity activity) {

        if(mActivity == null)
            mActivity = activity;

        if (mAdContainer == null) {
            mAdContainer = new RelativeLayout(mActivity);
            mAdContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            mActivity.addContentView(mAdContainer, mAdContainer.getLayoutParams());
        }

        String AD_POS_ID = "YOUR_BANNER_POS_ID";
        // Every init destroys the previous BannerAd and removes its view, then creates a new one
        // and registers this object as its listener, replacing the stored reference.
        destroy();
        mAdContainer.removeAllViews();
        mBannerAd = new BannerAd(mActivity, AD_POS_ID);
        mBannerAd.setAdListener(this);
        // When the ad has no view, nothing is added to the container, but loading still starts.
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The ad is full width and only as tall as its content, so aligning it to the parent's
            // bottom puts it at the bottom edge of the screen.
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdContainer.addView(adView, mLayoutParams);
        }
        mBannerAd.loadAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String errorMsg) {
        // A null message is logged as an empty string.
        String msg = "";
        if (null != errorMsg) {
            msg = errorMsg;
        }

        Log.d(TAG, "onAdFailed:errMsg=" + msg);
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
        // Only the ad is destroyed here; its view stays in the container until the next init
        // clears it.
        this.destroy();
    }

    @Override
    public void onAdFailed(int errorCode, String errorMsg) {
        Log.d(TAG, "onAdFailed:code=" + errorCode + ", errMsg=" + errorMsg);
    }
}

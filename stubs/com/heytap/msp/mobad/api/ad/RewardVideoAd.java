// Stand-in for the OPPO mobile ad SDK's reward video ad; see BaseAd. Once shown, the video
// rewards its viewer.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd extends BaseAd {
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        this.listener = listener;
        setAdListener(listener);
    }

    @Override
    public void showAd() {
        super.showAd();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onReward();
            }
        });
    }
}

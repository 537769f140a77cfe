// Stand-in for the OPPO mobile ad SDK's interstitial ad listener.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IBaseAdListener {
    @Deprecated
    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();
}

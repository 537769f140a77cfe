// Stand-in for the OPPO mobile ad SDK's banner ad listener.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IBaseAdListener {
    @Deprecated
    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();
}

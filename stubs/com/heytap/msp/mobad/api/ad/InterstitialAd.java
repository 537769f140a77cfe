// Stand-in for the OPPO mobile ad SDK's interstitial ad; see BaseAd.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String posId) {
        super(context, posId);
    }
}

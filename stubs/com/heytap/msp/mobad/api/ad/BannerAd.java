// Stand-in for the OPPO mobile ad SDK's banner ad; see BaseAd. Its view is a plain placeholder.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BannerAd extends BaseAd {
    private TextView adView;

    public BannerAd(Context context, String posId) {
        super(context, posId);
    }

    public View getAdView() {
        if (adView == null) {
            adView = new TextView(context);
            adView.setText("AD");
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.DKGRAY);
            adView.setGravity(Gravity.CENTER);
            adView.setPadding(0, 40, 0, 40);
        }
        return adView;
    }
}

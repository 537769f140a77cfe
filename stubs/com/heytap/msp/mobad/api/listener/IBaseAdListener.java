// Stand-in for the OPPO mobile ad SDK: the callbacks that every ad answers.
package com.heytap.msp.mobad.api.listener;

public interface IBaseAdListener {
    void onAdReady();

    void onAdFailed(int code, String msg);

    void onAdShow();
}

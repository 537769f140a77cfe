/*
 * Builds a full-screen dialog that cannot be cancelled, from R.layout.splash_dialog, and keeps its
 * root view, tips text and percent text for the setters. The tips cycle through one Runnable that
 * posts itself again on the tips view. setTips restarts the cycle, and dismissSplash removes that
 * post before dismissing.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Full-screen dialog over the game while it loads: a background colour, a tip line that moves
 * through the tips in turn, and the loading percent.
 */
public class SplashDialog extends Dialog {
    private static final long TIP_INTERVAL_MS = 3000;

    private final View mRoot;
    private final TextView mTipsView;
    private final TextView mPercentView;
    private String[] mTips = new String[0];
    private int mTipIndex = 0;

    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            if (mTips.length == 0)
                return;
            // The index wraps at the array length: with three tips, runs 0 to 3 show tips 0, 1 and
            // 2, then tip 0 again.
            mTipsView.setText(mTips[mTipIndex % mTips.length]);
            mTipIndex++;
            mTipsView.postDelayed(this, TIP_INTERVAL_MS);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        setCancelable(false);
        mRoot = findViewById(R.id.splash_root);
        mTipsView = findViewById(R.id.splash_tips);
        mPercentView = findViewById(R.id.splash_percent);
    }

    public void dismissSplash() {
        mTipsView.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    /**
     * The first tip shows at once, and each next one after TIP_INTERVAL_MS.
     */
    public void setTips(String[] tips) {
        // Pending posts are removed first so that two cycles never run at once. tips must not be
        // null. An empty array leaves the current text in place and stops the cycle.
        mTipsView.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        mNextTip.run();
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        mPercentView.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mTipsView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
    }
}

/*
 * Hosts the game. onCreate registers the activity with JSBridge, shows the splash and hooks up the
 * login listener. Speech recognition uses one SpeechRecognizer, made lazily, that reports to this
 * activity, and its results and errors go to JS as strings. Statistics turn a JSON object into a
 * key-value map for the analytics call. The ad methods either load a reward video and send its
 * outcome to JS, or hand the activity to the interstitial and banner singletons.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.umeng.analytics.MobclickAgent;

import demo.YijieSDK.YijieLoginListener;
import demo.adVivo.Banner;
import demo.adVivo.Interstitial;
import demo.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's activity. Shows the splash while the game loads and does the listening, stats, ad and
 * login work that JSBridge hands it.
 */
public class MainActivity extends Activity implements RecognitionListener {
    private static final String TAG = "MainActivity";

    /**
     * Static, so it can be reached without a MainActivity reference. Each onCreate replaces it
     * with a new dialog.
     */
    public static SplashDialog mSplashDialog = null;

    private SpeechRecognizer mSpeechRecognizer;
    private RewardVideoAd mRewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate so that JSBridge can call back into this activity. A
        // later onCreate overwrites the reference.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        YijieLoginListener.getInstance().setLoginListener(this);
    }

    public void startListening() {
        // Made once and reused after that. This activity is its RecognitionListener, so results
        // and errors arrive in onResults and onError below.
        if (mSpeechRecognizer == null) {
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizer.startListening(intent);
    }

    public void stopListening() {
        // Does nothing if listening was never started.
        if (mSpeechRecognizer != null)
            mSpeechRecognizer.stopListening();
    }

    public void cancelListening() {
        // Unlike stopListening, cancel asks the recognizer to drop the current session.
        if (mSpeechRecognizer != null)
            mSpeechRecognizer.cancel();
    }

    /**
     * The best match goes to JS, or "" when the recognizer gives none.
     */
    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        JSBridge.androidCallJs("onSpeechResult", texts == null || texts.isEmpty() ? "" : texts.get(0));
    }

    @Override
    public void onError(int error) {
        // The error code goes to JS as its decimal string; for example, 7 becomes "7".
        JSBridge.androidCallJs("onSpeechError", String.valueOf(error));
    }

    /**
     * The remaining RecognitionListener callbacks are required by the interface and do nothing, so
     * only final results and errors reach JS.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    public void setUserLevelStatistics(JSONObject jsonObject) {
        // Every key of the JSON object becomes an event attribute, and the event id is a fixed
        // constant.
        MobclickAgent.onEventObject(this, Constants.STATSTICS_EVENT_USER_LEVEL, toEventMap(jsonObject));
    }

    public void setGameLevelStatistics(JSONObject jsonObject) {
        MobclickAgent.onEventObject(this, Constants.STATSTICS_EVENT_GAME_LEVEL, toEventMap(jsonObject));
    }

    /**
     * The event id comes from the "eventId" key, which must be there; the other keys make the map.
     */
    public void setCustomDataStatistics(JSONObject jsonObject) throws JSONException {
        String eventId = jsonObject.getString("eventId");
        Map<String, Object> map = toEventMap(jsonObject);
        // The id is removed so it is not sent twice: for {"eventId":"e1","level":3} the event is
        // e1 and the map is {level=3}.
        map.remove("eventId");
        MobclickAgent.onEventObject(this, eventId, map);
    }

    private static Map<String, Object> toEventMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt keeps each value as parsed, so a number stays a number and a nested object stays
            // a JSONObject.
            map.put(key, jsonObject.opt(key));
        }
        return map;
    }

    /**
     * Type 2 is the native reward video, any other type the plain one. The video is shown once it
     * has loaded; JS gets "success" on the reward and "fail" when it can't load.
     */
    public void startRewardVideo(int type) {
        String posId = type == 2 ? Constants.VIVO.NATIVE_REWARD_NORMAL_POS_ID : Constants.VIVO.REWARD_VIDEO_POS_ID;
        // The listener reads mRewardVideoAd when the ad is ready, so the field must hold this ad
        // before loadAd starts loading below.
        mRewardVideoAd = new RewardVideoAd(this, posId, new IRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "reward video onAdReady");
                mRewardVideoAd.showAd();
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d(TAG, "reward video onAdFailed:code=" + code + ", msg:" + msg);
                JSBridge.callJS("showAdReward", "fail");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "reward video onAdShow");
            }

            @Override
            public void onReward() {
                // Showing the ad sends nothing to JS. Only onReward reports success, and only
                // onAdFailed reports fail.
                JSBridge.callJS("showAdReward", "success");
            }
        });
        mRewardVideoAd.loadAd();
    }

    public void startNativeInteraction() {
        Interstitial.getInstance().loadInterstitial(this);
    }

    public void startNativeBanner() {
        Banner.getInstance().loadBanner(this);
    }

    public void qqLogin() {
        SFOnlineHelper.login(this, "Login");
    }
}

/*
 * Drives the app through JSBridge's static methods as the game's JS would and checks what follows:
 * the splash dialog's views, the lines logged under the tags the JS side reads, toasts and the
 * login state. Calls that post work to the main thread need idle before their effects show; the
 * login test also waits on a server round trip by polling for a toast. js, logs and idle are
 * shared with AdsTest.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import demo.YijieSDK.YijieLoginListener;
import demo.server.StandInServer;
import demo.utils.LoginHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's JS calls through JSBridge into the app as it starts with its default config (ads
 * closed).
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** What reached the game's JS: scripts run and values called back. */
    static List<String> js() {
        // Tags are read one after the other, so every ConchJNI line comes before any
        // ExportJavaFunction line, whatever order they were logged in.
        return logs("ConchJNI", "ExportJavaFunction");
    }

    static List<String> logs(String... tags) {
        List<String> messages = new ArrayList<>();
        for (String tag : tags)
            messages.addAll(ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList()));
        return messages;
    }

    static void idle() {
        // Runs the main looper's tasks that are already due; delayed ones, such as the tip
        // rotation, need idleFor to advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashFollowsTheGameAndHidesWithTheChannelId() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        assertTrue(splash.isShowing());
        TextView tips = splash.findViewById(R.id.splash_tips);
        TextView percent = splash.findViewById(R.id.splash_percent);

        JSBridge.setTips(new JSONArray("[\"first tip\",\"second tip\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#0000FF");
        // 42.9 is expected to show as 42%, so the fraction is dropped rather than rounded.
        JSBridge.loading(42.9);
        idle();
        assertEquals("first tip", tips.getText().toString());
        assertEquals("42%", percent.getText().toString());
        assertEquals(Color.RED, percent.getCurrentTextColor());
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
        // Advancing the clock three seconds runs the delayed rotation that brings the second tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("second tip", tips.getText().toString());

        JSBridge.showTextInfo(false);
        idle();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(View.GONE, percent.getVisibility());

        JSBridge.hideSplash();
        // Checked before idle: the channel id reaches JS at once, while closing the dialog waits
        // for the looper.
        assertEquals(Arrays.asList("NativeBrige.onNativeChannelIdGet('coco');"), js());
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void speechResultOrErrorGoesToJs() {
        JSBridge.startListening();
        idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        // The first result carries an apostrophe; the expected script holds only that result,
        // escaped as \', and ERROR_NO_MATCH goes over as the string 7.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("jump it's", "jump")));
        shadowOf(recognizer).triggerOnResults(results);
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(Arrays.asList("NativeBrige.onSpeechResult('jump it\\'s');", "NativeBrige.onSpeechError('7');"), js());
    }

    @Test
    public void statsReportSuccessAndFailForBadJson() {
        JSBridge.setUserLevel("{\"level\":3}");
        JSBridge.setGameLevel("{\"level\":12,\"stars\":2}");
        JSBridge.setCustomData("{\"eventId\":\"shop_open\",\"from\":\"menu\"}");
        // Custom data without an eventId is expected to fail, as is the non-JSON text that
        // follows.
        JSBridge.setCustomData("{\"from\":\"menu\"}");
        JSBridge.setUserLevel("not json");
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.setUserLevel: success", "demo.JSBridge.setGameLevel: success",
                "demo.JSBridge.setCustomData: success", "demo.JSBridge.setCustomData: fail",
                "demo.JSBridge.setUserLevel: fail"), js());
    }

    @Test
    public void rewardVideoFailsWhileAdsAreClosed() {
        JSBridge.showAdReward("2");
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.showAdReward: fail"), js());
    }

    @Test
    public void loginIsCheckedByTheServer() throws Exception {
        // Its login check answers SUCCESS only when the query carries non-empty app, sdk, uin and
        // sess.
        HttpServer server = StandInServer.start(0, "100", "1");
        String base = "http://localhost:" + server.getAddress().getPort();
        String defaultUrl = System.getProperty(YijieLoginListener.LOGIN_CHECK_URL_PROPERTY);
        try {
            System.setProperty(YijieLoginListener.LOGIN_CHECK_URL_PROPERTY, base + StandInServer.LOGIN_CHECK_PATH);
            loginAndWaitForToast();
            assertTrue(LoginHelper.instance().isLogin());
            assertEquals("已验证成功登录", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList("demo.JSBridge.yijieLogin: SUCCESS"), js());

            // any other answer logs the user out, and JS hears nothing more
            System.setProperty(YijieLoginListener.LOGIN_CHECK_URL_PROPERTY, base + StandInServer.CONFIG_PATH);
            // The config path answers JSON, not SUCCESS, so this check fails.
            loginAndWaitForToast();
            assertFalse(LoginHelper.instance().isLogin());
            assertEquals("未登录", ShadowToast.getTextOfLatestToast());
            // Still only the first login's SUCCESS line.
            assertEquals(1, js().size());
        } finally {
            System.setProperty(YijieLoginListener.LOGIN_CHECK_URL_PROPERTY, defaultUrl);
            server.stop(0);
        }
    }

    private void loginAndWaitForToast() throws InterruptedException {
        // Polls up to 200 rounds of 25 ms, about five seconds, idling the main looper each round
        // so the posted login callback and the toast after the server's reply can run; on timeout
        // it returns without failing, leaving the caller's assertions to catch it.
        int toasts = ShadowToast.shownToastCount();
        JSBridge.qqLogin();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == toasts; i++) {
            idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void failedLoginSendsItsJsonToJs() throws Exception {
        YijieLoginListener.getInstance().onLoginFailed("cancelled", new JSONObject("{\"errorCode\":5}"));
        // Data that is not a JSONObject is replaced by a fixed error object with code 1.
        YijieLoginListener.getInstance().onLoginFailed("cancelled", "not a JSONObject");
        assertEquals(Arrays.asList("demo.JSBridge.yijieLogin: {\"errorCode\":5}",
                "demo.JSBridge.yijieLogin: {\"errorCode\":1,\"errorMessage\":\"回复数据异常\"}"), js());
    }
}

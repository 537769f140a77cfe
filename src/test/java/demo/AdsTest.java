/*
 * Starts StandInServer on a free loopback port answering code version 101 with ads not closed, and
 * points the config URL property at it before any activity is built. Each test launches
 * MainActivity, makes a JSBridge ad call and idles the main looper so posted callbacks run, then
 * checks JS output, the interstitial's log or the banner's layout; afterwards the property and
 * ConfigHelper's static values are put back.
 */
package demo;

import static demo.AppTest.idle;
import static demo.AppTest.js;
import static demo.AppTest.logs;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sun.net.httpserver.HttpServer;

import demo.server.StandInServer;
import demo.utils.ConfigHelper;
import demo.utils.Constants;

import java.io.IOException;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app started with a config server on this machine that switches ads on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static HttpServer server;
    private static String defaultUrl;
    MainActivity activity;

    @BeforeClass
    public static void startConfigServer() throws IOException {
        // Port 0 lets the system pick a free port; url reads the bound one back.
        server = StandInServer.start(0, "101", Constants.ISCLOSE_AD_NO);
        // Kept so stopConfigServer can put the property back.
        defaultUrl = System.getProperty(ConfigHelper.CONFIG_URL_PROPERTY);
        System.setProperty(ConfigHelper.CONFIG_URL_PROPERTY, url(StandInServer.CONFIG_PATH));
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop(0);
        System.setProperty(ConfigHelper.CONFIG_URL_PROPERTY, defaultUrl);
        ConfigHelper.codeVersion = "100";
        ConfigHelper.isCloseAd = Constants.ISCLOSE_AD_YES;
    }

    private static String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void configSwitchesAdsOnAndTheRewardVideoRewards() {
        assertEquals("101", ConfigHelper.codeVersion);
        assertEquals(Constants.ISCLOSE_AD_NO, ConfigHelper.isCloseAd);
        JSBridge.showAdReward("1");
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.showAdReward: success"), js());
    }

    @Test
    public void badConfigBodyKeepsTheValues() {
        // The login check path answers a plain word instead of config JSON; isCloseAd is set to
        // closed first so that an unchanged value shows the bad body was ignored.
        System.setProperty(ConfigHelper.CONFIG_URL_PROPERTY, url(StandInServer.LOGIN_CHECK_PATH));
        ConfigHelper.isCloseAd = Constants.ISCLOSE_AD_YES;
        ConfigHelper.instance().load();
        System.setProperty(ConfigHelper.CONFIG_URL_PROPERTY, url(StandInServer.CONFIG_PATH));
        assertEquals("101", ConfigHelper.codeVersion);
        assertEquals(Constants.ISCLOSE_AD_YES, ConfigHelper.isCloseAd);
    }

    @Test
    public void interstitialIsShownOnceReady() {
        JSBridge.showAdInteraction();
        idle();
        assertEquals(Arrays.asList("onAdReady", "onAdShow"), logs("InterstitialActivity"));
    }

    @Test
    public void bannerShowsAtTheBottomOfTheActivity() {
        JSBridge.showAdBanner();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner's container is expected to be the last view added to the content frame.
        RelativeLayout container = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        View adView = container.getChildAt(0);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Robolectric lays the views out, so a bottom equal to the content's height means the ad
        // sits flush with its bottom edge.
        assertEquals(content.getHeight(), adView.getBottom());
    }
}

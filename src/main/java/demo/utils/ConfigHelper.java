/*
 * Fetches a JSON configuration over HTTP and copies two string values from its "info" object into
 * public static fields that the rest of the program can read. load() takes the URL from the
 * demo.configUrl system property or the built-in constant, gets the body through executeHttpGet,
 * and overwrites codeVersion or isCloseAd only when the server supplies a non-empty value. Any
 * network or parse failure is logged and leaves the current values in place. instance() lazily
 * creates and caches one ConfigHelper object.
 */
package demo.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

//常用于配置控制
public class ConfigHelper {
    public static final String GAME24_CONFIG_URL = "https://config.example/service_center/gate/game24/100";
    /**
     * Names the system property that, when set, replaces GAME24_CONFIG_URL.
     */
    public static final String CONFIG_URL_PROPERTY = "demo.configUrl";

    private static ConfigHelper instance = null;

    public static String codeVersion = "100";
    /**
     * Defaults kept until load() replaces them.
     */
    public static String isCloseAd = Constants.ISCLOSE_AD_YES;
    /**
     * Unlike codeVersion and isCloseAd, load() never updates this field.
     */
    public static String channelId = "coco";

    public void load() {
        // When executeHttpGet fails it returns null, which TextUtils.isEmpty treats as empty, so
        // nothing below runs.
        String result = executeHttpGet(System.getProperty(CONFIG_URL_PROPERTY, GAME24_CONFIG_URL));
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                // optJSONObject yields null when "info" is missing or is not an object, so such a
                // response changes nothing.
                JSONObject info = json.optJSONObject("info");
                if (info != null) {
                       // optString returns "" for a missing key, which the isEmpty checks skip;
                       // for example {"info":{"codeVersion":"101"}} sets codeVersion to "101" and
                       // keeps isCloseAd.
                       String codeVersionString = info.optString("codeVersion");
                       String isCloseAdString = info.optString("isCloseAd");

                       if (!TextUtils.isEmpty(codeVersionString)) {
                           ConfigHelper.codeVersion = codeVersionString;
                       }
                       if (!TextUtils.isEmpty(isCloseAdString)) {
                           ConfigHelper.isCloseAd = isCloseAdString;
                       }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so the fields have not been
                // changed yet.
                e.printStackTrace();
            }
        }
    }

    public static ConfigHelper instance() {
        // If construction throws, instance stays null, the error is logged, and null is returned.
        if (instance == null) {
            try {
                instance = new ConfigHelper();
            } catch (Throwable throwable) {
                new Exception("don't find the necessary configuration file").printStackTrace();
            }
        }
        return instance;
    }
    //简单实现
    public static String executeHttpGet(String path) {
        // Returns the response body with line terminators removed, because readLine strips them
        // before each append.
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        InputStreamReader isr = null;
        String result = null;
        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            // Only the read timeout is set, so connecting uses the connection's default timeout.
            connection.setReadTimeout(5000);

            // getInputStream throws for error status codes, and that case ends in the catch below.
            isr = new InputStreamReader(connection.getInputStream());
            reader = new BufferedReader(isr);
            StringBuffer buffer = new StringBuffer();
            String line = null;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            result = buffer.toString();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // result is still null here, because nothing after its assignment can throw.
            return result;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Static entry points that the LayaAir JS runtime calls. Calls that touch the splash dialog or the
 * activity are posted to m_Handler, so they run on the main thread. Results go back to JS either
 * through ExportJavaFunction.CallBackToJS with this class as the target, or as a script run by
 * ConchJNI.RunJS against the NativeBrige object. Shared state: mMainActivity must hold a
 * MainActivity before the listening, ad, statistics or login methods are called, and
 * MainActivity.mSplashDialog must exist before the splash methods' posted tasks run.
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import demo.utils.ConfigHelper;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {

    /**
     * Passes this class as the callback target, so JS gets jsonStr under the name jsFuncName.
     */
    public static void callJS(String jsFuncName, String jsonStr) {
        ExportJavaFunction.CallBackToJS(demo.JSBridge.class, jsFuncName, jsonStr);
    }

    /**
     * Bound to the main looper when the class loads, whatever thread triggers that load.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());//主线程handler
    /**
     * Null until assigned elsewhere; every method that casts it and calls a method on it throws
     * while it is still null.
     */
    public static Activity mMainActivity = null;

    /**
     * Only the dismissal is posted. The channel id is sent right away on the caller's thread, so
     * JS can get it before the splash is gone.
     */
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();

            }
        });
        //返回渠道id给js
        androidCallJs("onNativeChannelIdGet",ConfigHelper.channelId);
    }

    public static void setFontColor(String fontColor) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts forms like "#FF0000" or "#80FF0000" and throws
                // IllegalArgumentException for others; that happens inside the posted task, on the
                // main thread.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(fontColor));
            }
        });
    }

    /**
     * Copies each element as a string; on a JSONException the trace is printed and setTips is not
     * called.
     */
    public static void setTips(JSONArray tipsArray) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] tips = new String[tipsArray.length()];
                    for (int i = 0; i < tipsArray.length(); i++) {
                        tips[i] = tipsArray.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tips);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(android.graphics.Color.parseColor(color));
            }
        });
    }

    public static void loading(double progress) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 99.9 shows as 99 percent.
                MainActivity.mSplashDialog.setPercent((int) progress);
            }
        });
    }

    public static void showTextInfo(boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }

    public static void startListening() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mMainActivity).startListening();
            }
        });
    }

    public static void stopListening() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mMainActivity).stopListening();
            }
        });
    }

    public static void cancelListening() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mMainActivity).cancelListening();
            }
        });
    }

    /**
     * Parsing and the statistics call run on the caller's thread; only the reply is posted. A
     * JSONException from either step sends "fail" and returns, otherwise "success" is sent, e.g.
     * "{}" gives success and "abc" gives fail.
     */
    public static void setUserLevel(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            ((MainActivity) mMainActivity).setUserLevelStatistics(jsonObject);
        } catch (JSONException exception) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(demo.JSBridge.class, "setUserLevel", "fail");
                }
            });
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(demo.JSBridge.class, "setUserLevel", "success");
            }
        });
    }

    /**
     * Same flow as setUserLevel, replying under the name "setGameLevel".
     */
    public static void setGameLevel(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            ((MainActivity) mMainActivity).setGameLevelStatistics(jsonObject);
        } catch (JSONException exception) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(demo.JSBridge.class, "setGameLevel", "fail");
                }
            });
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(demo.JSBridge.class, "setGameLevel", "success");
            }
        });
    }

    /**
     * Same flow as setUserLevel, replying under the name "setCustomData".
     */
    public static void setCustomData(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            ((MainActivity) mMainActivity).setCustomDataStatistics(jsonObject);
        } catch (JSONException exception) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(demo.JSBridge.class, "setCustomData", "fail");
                }
            });
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(demo.JSBridge.class, "setCustomData", "success");
            }
        });
    }

    public static void showAdReward(String type) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "2" picks mode 2; any other value, null included, picks
                // mode 1.
                if ("2".equals(type)) {
                    ((MainActivity) mMainActivity).startRewardVideo(2);
                } else {
                    ((MainActivity) mMainActivity).startRewardVideo(1);
                }
            }
        });
    }

    public static void showAdInteraction() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mMainActivity).startNativeInteraction();
            }
        });
    }

    public static void showAdBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mMainActivity).startNativeBanner();
            }
        });
    }

    /**
     * Not posted, so the login starts on whatever thread JS calls from.
     */
    public static void qqLogin() {
        ((MainActivity) mMainActivity).qqLogin();
    }

    /**
     * Builds the script NativeBrige.<function>('<param>'); an empty or null function becomes
     * androidCallJs and an empty or null param becomes "".
     */
    public static void androidCallJs(String function, String param) {
        if (TextUtils.isEmpty(function))
            function = "androidCallJs";
        if (TextUtils.isEmpty(param)) {
            param = "";
        }
        // escape the value so it stays inside the single-quoted JS string literal
        param = param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Only param is escaped; function is inserted as is, so it must already be a valid member
        // name on NativeBrige.
        ConchJNI.RunJS("NativeBrige." + function + "('" + param + "');");
    }
}

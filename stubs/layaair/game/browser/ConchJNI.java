// Stand-in for the LayaAir engine's native bridge: the engine is not rebuilt, so the script
// that would run in the game's JS is logged instead.
package layaair.game.browser;

import android.util.Log;

/**
 * Logs each script at info level; none runs.
 */
public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}

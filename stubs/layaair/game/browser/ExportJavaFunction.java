// Stand-in for the LayaAir engine's Java-to-JS callback: the engine is not rebuilt, so the value
// that would reach the JS callback of that class and method is logged instead.
package layaair.game.browser;

import android.util.Log;

/**
 * Only logs "class.method: value" at info level; no JS callback receives it.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String methodName, Object value) {
        Log.i("ExportJavaFunction", cls.getName() + "." + methodName + ": " + value);
    }
}

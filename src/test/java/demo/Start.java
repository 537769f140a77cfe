/*
 * Reads the file named by the calls property, which must be set, and for each line that is neither
 * blank nor a # comment prints it, invokes the JSBridge method through call, then idles the main
 * looper, joins every new non-daemon thread and idles again, so work a call started settles before
 * the next line.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches the app as a phone would (GameApplication from the manifest,
 * then MainActivity created and resumed), then plays the game's JS calls from the file named by
 * -Dcalls into demo.JSBridge, one call a line: the method name, then its arguments split on blanks
 * (the last one takes the rest of the line).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            System.out.println("> " + line);
            // Threads alive before the call, so only threads it started are joined.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            call(line);
            // let the main thread run what the call posted, then the threads that work started
            shadowOf(Looper.getMainLooper()).idle();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && !thread.isDaemon())
                    thread.join(10000);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Calls the static JSBridge method of that name, each argument converted to its parameter's
     * type the way the engine's reflection bridge does.
     */
    static void call(String line) throws Exception {
        String[] nameAndArgs = line.split("\\s+", 2);
        for (Method method : JSBridge.class.getMethods()) {
            if (!method.getName().equals(nameAndArgs[0]) || !Modifier.isStatic(method.getModifiers()))
                continue;
            Class<?>[] types = method.getParameterTypes();
            // The limit of one piece per parameter leaves the last parameter the rest of the line,
            // spaces and all: setTips ["a", "b"] gives one JSONArray.
            String[] texts = nameAndArgs.length > 1 ? nameAndArgs[1].split("\\s+", types.length) : new String[0];
            Object[] args = new Object[types.length];
            // Parameters beyond the words given stay null, which invoke rejects where the
            // parameter is double or boolean.
            for (int i = 0; i < types.length && i < texts.length; i++) {
                if (types[i] == double.class)
                    args[i] = Double.parseDouble(texts[i]);
                else if (types[i] == boolean.class)
                    args[i] = Boolean.parseBoolean(texts[i]);
                else if (types[i] == JSONArray.class)
                    args[i] = new JSONArray(texts[i]);
                else
                    args[i] = texts[i];
            }
            method.invoke(null, args);
            return;
        }
        throw new NoSuchMethodException("JSBridge." + nameAndArgs[0]);
    }
}

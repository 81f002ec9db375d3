// Stand-in for the QQ open SDK's log (renamed thirdparty.opensdk.core.SdkLog): writes to logcat.
package thirdparty.opensdk.core;

import android.util.Log;

/**
 * Passes each tag and message straight to the matching android.util.Log level.
 */
public class SdkLog {
    public static class Logger {
        public static void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        public static void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        public static void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        public static void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        public static void error(String tag, String msg, Throwable t) {
            Log.e(tag, msg, t);
        }
    }
}

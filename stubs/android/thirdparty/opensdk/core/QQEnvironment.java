// Stand-in for the QQ open SDK's global context holder and QQ version check.
package thirdparty.opensdk.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Keeps the context passed to init and compares QQ's installed versionName with a version
 * numerically; missing or non-numeric segments count as 0.
 */
public class QQEnvironment {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    /** Compares the installed QQ's versionName with version; -1 when QQ is not installed. */
    public static int compareQQVersion(Context context, String version) {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        if (installed == null) {
            return -1;
        }
        String[] have = installed.split("\\.");
        String[] want = version.split("\\.");
        for (int i = 0; i < Math.max(have.length, want.length); i++) {
            int a = i < have.length ? number(have[i]) : 0;
            int b = i < want.length ? number(want[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

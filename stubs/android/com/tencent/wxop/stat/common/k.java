// Stand-in for the MTA stat SDK's obfuscated com.tencent.wxop.stat.common.k (device/app helpers).
package com.tencent.wxop.stat.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class k {
    private static int eventIndex;
    private static boolean firstRun = true;
    /** Server time minus device time, in seconds (no server here, so 0). */
    public static long timeDiff;

    /** The app's versionName. */
    public static String j(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Not null and not blank. */
    public static boolean c(String s) {
        return s != null && s.trim().length() != 0;
    }

    /** The next event index, counting from 1 per process. */
    public static synchronized Integer s(Context context) {
        return ++eventIndex;
    }

    /** 1 on the first call in this process (first activation), 0 after. */
    public static synchronized int w(Context context) {
        int first = firstRun ? 1 : 0;
        firstRun = false;
        return first;
    }

    public static long a(Context context, boolean refresh) {
        return timeDiff;
    }

    /** The app version reported with monitor events. */
    public static String n(Context context) {
        return j(context);
    }

    /** The SIM operator code (MCC+MNC), "" without a SIM. */
    public static String i(Context context) {
        TelephonyManager manager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getSimOperator();
    }
}

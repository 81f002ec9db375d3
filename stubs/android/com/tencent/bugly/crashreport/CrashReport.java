// Stand-in for com.tencent.bugly.crashreport.CrashReport: a crash report service (its AAR needs
// a native library and reports to Bugly's servers), so initialization does nothing here.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}

// Stand-in for the MTA stat SDK's com.tencent.wxop.stat.StatConfig: the app-wide report settings.
package com.tencent.wxop.stat;

import android.content.Context;

public class StatConfig {
    /** Longest error text an error event keeps. */
    public static int O = 100;
    public static String appKey;
    public static String installChannel;
    public static String customUserId;
    public static String mid;

    public static String getAppKey(Context context) {
        return appKey;
    }

    public static String getInstallChannel(Context context) {
        return installChannel;
    }

    public static String getCustomUserId(Context context) {
        return customUserId;
    }

    public static String getLocalMidOnly(Context context) {
        return mid;
    }
}

// Stand-in for the MTA stat SDK's obfuscated com.tencent.wxop.stat.au (its per-app store): hands
// out the device user that events carry.
package com.tencent.wxop.stat;

import android.content.Context;
import android.provider.Settings;

import com.tencent.wxop.stat.common.a_2;

public class au {
    private static au instance;
    private a_2 user;

    public static synchronized au a(Context context) {
        if (instance == null) {
            instance = new au();
        }
        return instance;
    }

    /** The user: the device's Android id, no MAC address, user type 0 (new user). */
    public synchronized a_2 b(Context context) {
        if (user == null) {
            user = new a_2(Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID), null, 0);
        }
        return user;
    }
}

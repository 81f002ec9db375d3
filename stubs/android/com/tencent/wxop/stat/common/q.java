// Stand-in for the MTA stat SDK's obfuscated com.tencent.wxop.stat.common.q (JSON helper).
package com.tencent.wxop.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public class q {
    /** Puts value under key only when it is not empty. */
    public static void a(JSONObject json, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            json.put(key, value);
        }
    }
}

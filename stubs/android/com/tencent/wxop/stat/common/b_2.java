// Stand-in for the MTA stat SDK's obfuscated com.tencent.wxop.stat.common.b_2 (crash environment):
// writes the thread an error happened on (the current one when none is given).
package com.tencent.wxop.stat.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    public b_2(Context context) {
    }

    public void a(JSONObject json, Thread thread) throws JSONException {
        Thread t = thread == null ? Thread.currentThread() : thread;
        json.put("tn", t.getName());
        json.put("tid", t.getId());
    }
}

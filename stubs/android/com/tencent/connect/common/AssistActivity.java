// Stand-in for the QQ open SDK's com.tencent.connect.common.AssistActivity, which openapi.Tencent
// requires in the manifest (it relays QQ's answers); here it just closes.
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

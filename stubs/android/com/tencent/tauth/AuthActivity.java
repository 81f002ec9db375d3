// Stand-in for the QQ open SDK's com.tencent.tauth.AuthActivity, which openapi.Tencent requires in
// the manifest (it receives QQ's browser callbacks); here it just closes.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

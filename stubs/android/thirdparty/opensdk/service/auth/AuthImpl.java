// Stand-in for the QQ open SDK's auth (renamed thirdparty.opensdk.service.auth.AuthImpl): login
// hands the request to the QQ app; the answer comes back through Tencent.handleResultData.
package thirdparty.opensdk.service.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import openapi.UiListener;
import thirdparty.opensdk.core.QQEnvironment;
import thirdparty.opensdk.core.SdkLog.Logger;
import thirdparty.opensdk.core.util.SdkUtils;
import thirdparty.ui.widget.text.EditTextUtils;

public class AuthImpl {
    public static final int REQUEST_LOGIN = 11101;
    public final QQToken token;

    public AuthImpl(String appId, Context context) {
        token = new QQToken(appId);
    }

    /** 0 when the request went to QQ, -1 when QQ is missing (reported to listener). */
    public int login(Activity activity, String scope, UiListener listener) {
        if (SdkUtils.isQQVersionBelow(activity, "4.2.0")) {
            EditTextUtils.notifyError(-15, "手Q版本过低，请下载安装最新版手Q", null, listener);
            Logger.error("openSDK_LOG.AuthImpl", "login() QQ not installed or below 4.2.0");
            return -1;
        }
        Intent intent = new Intent()
                .setClassName(QQEnvironment.QQ_PACKAGE, "com.tencent.open.agent.AgentActivity")
                .putExtra("client_id", token.appId)
                .putExtra("scope", scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }
}

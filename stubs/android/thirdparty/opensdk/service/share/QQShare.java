// Stand-in for the QQ open SDK's QQShare: hands a share to a QQ friend over to the QQ app.
package thirdparty.opensdk.service.share;

import android.app.Activity;
import android.os.Bundle;

import openapi.UiListener;
import thirdparty.opensdk.core.DownloadDialog;
import thirdparty.opensdk.core.SdkLog.Logger;
import thirdparty.opensdk.core.util.SdkUtils;
import thirdparty.opensdk.service.auth.QQToken;
import thirdparty.ui.widget.text.EditTextUtils;

public class QQShare extends BaseApi {

    public QQShare(Activity activity, QQToken token) {
        super(token);
    }

    /** Needs QQ 4.2.0 or newer (the version Tencent hands QZone shares here from). */
    public void shareToQQ(Activity activity, Bundle params, UiListener listener) {
        if (SdkUtils.isQQVersionBelow(activity, "4.2.0")) {
            // reported like Tencent.publishToQzone reports a missing or old QQ
            EditTextUtils.notifyError(-15, "手Q版本过低，请下载安装最新版手Q", null, listener);
            Logger.error("openSDK_LOG.QQShare", "shareToQQ() QQ not installed or below 4.2.0");
            new DownloadDialog(activity, "", buildDownloadUrl(""), null, token).show();
            return;
        }
        startQQ(activity, "mqqapi://share/to_fri", params, REQUEST_QQ_SHARE);
    }
}

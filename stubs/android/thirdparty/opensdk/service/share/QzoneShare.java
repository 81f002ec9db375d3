// Stand-in for the QQ open SDK's QzoneShare: the checks Tencent.shareToQzone sets, and the
// hand-off of the share to QQ's QZone page.
package thirdparty.opensdk.service.share;

import android.app.Activity;
import android.os.Bundle;

import openapi.UiListener;
import thirdparty.opensdk.service.auth.QQToken;

public class QzoneShare extends BaseApi {
    public String shareType;
    public boolean requireTargetUrl;
    public boolean clearText;
    public boolean requireTitle;
    public boolean requireImage;

    public QzoneShare(Activity activity, QQToken token) {
        super(token);
    }

    public void share(Activity activity, Bundle params, UiListener listener) {
        params.putString("share_qzone_type", shareType);
        startQQ(activity, "mqqapi://share/to_qzone", params, REQUEST_QZONE_SHARE);
    }
}

// Stand-in for the QQ open SDK's BaseApi: what QQShare, QzoneShare and QzonePublish share (the
// token, the QQ download page, the hand-off to the QQ app).
package thirdparty.opensdk.service.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import thirdparty.opensdk.core.QQEnvironment;
import thirdparty.opensdk.service.auth.QQToken;

public class BaseApi {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public final QQToken token;

    public BaseApi(QQToken token) {
        this.token = token;
    }

    public String buildDownloadUrl(String from) {
        return "https://im.qq.com/download/" + (from == null || from.isEmpty() ? "" : "?from=" + from);
    }

    /** Starts QQ on uri (with the app id) carrying params; QQ answers in onActivityResult. */
    void startQQ(Activity activity, String uri, Bundle params, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(uri).buildUpon().appendQueryParameter("share_id", token.appId).build());
        intent.setPackage(QQEnvironment.QQ_PACKAGE);
        intent.putExtras(params);
        activity.startActivityForResult(intent, requestCode);
    }
}

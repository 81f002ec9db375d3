// Stand-in for the QQ open SDK's QzonePublish: hands a mood/video post over to QQ's QZone page.
package thirdparty.opensdk.service.share;

import android.app.Activity;
import android.os.Bundle;

import openapi.UiListener;
import thirdparty.opensdk.service.auth.QQToken;

public class QzonePublish extends BaseApi {

    public QzonePublish(Activity activity, QQToken token) {
        super(token);
    }

    public void publish(Activity activity, Bundle params, UiListener listener) {
        startQQ(activity, "mqqapi://qzone/publish", params, REQUEST_QZONE_SHARE);
    }
}

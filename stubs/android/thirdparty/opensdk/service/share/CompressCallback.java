// Stand-in for the QQ open SDK's compression callback: shares to QZone once the images are ready.
package thirdparty.opensdk.service.share;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import openapi.UiListener;

public class CompressCallback {
    private final QzoneShare share;
    private final Bundle params;
    private final Activity activity;
    private final UiListener listener;

    public CompressCallback(QzoneShare share, Bundle params, Activity activity, UiListener listener) {
        this.share = share;
        this.params = params;
        this.activity = activity;
        this.listener = listener;
    }

    public void onCompressed(ArrayList<String> images) {
        params.putStringArrayList("imageUrl", images);
        share.share(activity, params, listener);
    }
}

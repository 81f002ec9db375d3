// Stand-in for the QQ open SDK's compression handler: brings the compressed image list back to
// the main looper.
package thirdparty.opensdk.service.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class CompressHandler extends Handler {
    private final CompressCallback callback;

    public CompressHandler(Looper looper, CompressCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        callback.onCompressed((ArrayList<String>) msg.obj);
    }
}

// Stand-in for the QQ open SDK's background image compression: QQ takes the images as they are,
// so the list goes back to the handler unchanged.
package thirdparty.opensdk.service.share;

import java.util.ArrayList;

public class CompressTask implements Runnable {
    private final ArrayList<String> images;
    private final CompressHandler handler;

    public CompressTask(ArrayList<String> images, CompressHandler handler) {
        this.images = images;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage(0, new ArrayList<>(images)).sendToTarget();
    }
}

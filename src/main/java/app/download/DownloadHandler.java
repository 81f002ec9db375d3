/*
 * Handler for which each message, after default handling, calls
 * DownloadInstaller.resetDownloadState regardless of its what or arguments.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

public final class DownloadHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DownloadInstaller.resetDownloadState();
    }
}

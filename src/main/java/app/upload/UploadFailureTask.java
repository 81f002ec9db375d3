/*
 * Runs on the UI thread after a failed compression or upload. It calls the uploader's onFailed
 * when a listener is set, then shows a short toast with the upload_fail_tip string.
 */
package app.upload;

import android.widget.Toast;

import com.teldato.distribution.R;

public class UploadFailureTask implements Runnable {
    public final PendingUpload owner;

    @Override
    public void run() {
        ImageUploader.UploadListener uploadListener = owner.uploader.listener;
        if (uploadListener != null) {
            uploadListener.onFailed();
        }
        Toast.makeText(owner.uploader.activity.getApplicationContext(), owner.uploader.activity.getString(R.string.upload_fail_tip), Toast.LENGTH_SHORT).show();
    }

    public UploadFailureTask(PendingUpload pendingUpload) {
        this.owner = pendingUpload;
    }
}

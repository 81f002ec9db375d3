/*
 * Receives the outcome of compressing one image. On success it hands the compressed file to
 * ImageUploader.uploadFile; on error it posts UploadFailureTask to the UI thread. In both cases it
 * then removes the original path from inFlight.
 */
package app.upload;

import compressor.image.core.CompressListener;

import java.io.File;

public class CompressCallback implements CompressListener {

    public final ImageUploader imageUploader;
    public final ImageUploader.UploadItem item;
    /**
     * The original, uncompressed path, which is the key used in inFlight.
     */
    public final String path;

    @Override
    public void onSuccess(File file) {
        String absolutePath = file.getAbsolutePath();
        imageUploader.uploadFile(absolutePath, item);
        imageUploader.inFlight.remove(path);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable th) {
        if (th != null) {
            th.getMessage();
        }
        PendingUpload pendingUpload = (PendingUpload) item;
        pendingUpload.uploader.activity.runOnUiThread(new UploadFailureTask(pendingUpload));
        imageUploader.inFlight.remove(path);
    }

    public CompressCallback(ImageUploader imageUploader, ImageUploader.UploadItem item, String path) {
        this.imageUploader = imageUploader;
        this.item = item;
        this.path = path;
    }
}

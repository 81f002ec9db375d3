/*
 * Runs on the UI thread after one upload succeeds. It records the returned URL under the original
 * path and advances index. It then either starts the next entry or passes the full map to
 * onComplete.
 */
package app.upload;

public class UploadProgressTask implements Runnable {

    public final PendingUpload owner;
    public final String url;

    @Override
    public void run() {
        ImageUploader uploader = owner.uploader;
        uploader.index++;
        uploader.uploadedUrls.put(owner.path, url);
        if (uploader.index < uploader.pendingUrls.size()) {
            uploader.uploadNext();
        } else {
            ImageUploader.UploadListener listener = uploader.listener;
            if (listener != null) {
                listener.onComplete(uploader.uploadedUrls);
            }
        }
    }

    public UploadProgressTask(PendingUpload pendingUpload, String str) {
        this.owner = pendingUpload;
        this.url = str;
    }
}

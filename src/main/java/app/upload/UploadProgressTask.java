package app.upload;

public class UploadProgressTask implements Runnable {

    public final PendingUpload owner;
    public final String url;

    @Override
    public void run() {
        PendingUpload pendingUpload = owner;
        ImageUploader uploader = pendingUpload.uploader;
        uploader.index++;
        uploader.uploadedUrls.put(pendingUpload.path, url);
        int size = owner.uploader.pendingUrls.size();
        ImageUploader uploader2 = owner.uploader;
        if (uploader2.index < size) {
            uploader2.uploadNext();
        } else {
            ImageUploader.UploadListener listener = uploader2.listener;
            if (listener != null) {
                listener.onComplete(uploader2.uploadedUrls);
            }
        }
    }

    public UploadProgressTask(PendingUpload pendingUpload, String str) {
        this.owner = pendingUpload;
        this.url = str;
    }
}

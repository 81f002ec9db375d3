package app.upload;

public class UploadResultListener implements ImageUploader.UploadCallback {
    public final ImageUploader.UploadItem uploadItem;

    // Reports a failed upload for the item on the UI thread
    public void onUploadFailed(String str) {
        if (uploadItem != null) {
            PendingUpload pendingUpload = (PendingUpload) uploadItem;
            pendingUpload.uploader.activity.runOnUiThread(new UploadFailureTask(pendingUpload));
        }
    }

    public UploadResultListener(ImageUploader imageUploader, ImageUploader.UploadItem item) {
        this.uploadItem = item;
    }
}

/*
 * Pairs an original image path with the ImageUploader handling it, for callbacks that run later.
 */
package app.upload;

public class PendingUpload implements ImageUploader.UploadItem {
    public final ImageUploader uploader;
    public final String path;

    public PendingUpload(ImageUploader imageUploader, String str) {
        this.uploader = imageUploader;
        this.path = str;
    }
}

// Stand-in for compressor.image.core.ImageCompressor (the image compression library is not served
// on Maven Central): re-encodes each image as a smaller JPEG in the cache dir on a background
// thread and reports to the listener on the main thread.
package compressor.image.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the providers and listener in launch(), posts onStart on the main thread, then one
 * background thread compresses the images, posting onSuccess or onError per image. compress()
 * reads the bounds first and doubles the sample size until the long side fits MAX_SIDE: 4000x3000
 * gives 4 (2000 is over 1280, 1000 is not), then writes a quality-60 JPEG to the cache dir.
 */
public class ImageCompressor {
    /** The result's longer side is at most about this many pixels (sampling halves it). */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public List<FileStreamProvider> providers = new ArrayList<>();
        public CompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }

        /** Compresses every provider's image; each result (or error) reaches the listener. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<FileStreamProvider> items = new ArrayList<>(providers);
            final CompressListener callback = listener;
            if (callback != null) {
                main.post(callback::onStart);
            }
            new Thread(() -> {
                for (FileStreamProvider provider : items) {
                    try {
                        File result = compress(context, provider);
                        if (callback != null) {
                            main.post(() -> callback.onSuccess(result));
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            main.post(() -> callback.onError(e));
                        }
                    }
                }
            }, "ImageCompressor").start();
        }
    }

    static File compress(Context context, FileStreamProvider provider) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = provider.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + provider.getPath());
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = provider.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + provider.getPath());
        }
        File out = File.createTempFile("compressed_", ".jpg", context.getCacheDir());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}

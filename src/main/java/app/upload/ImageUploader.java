package app.upload;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.ui.ApiConstants;

import com.teldato.distribution.http.HttpsUtils;
import com.teldato.distribution.http.OkHttpUtil;
import com.teldato.distribution.util.UserManager;

import compressor.image.core.FileStreamProvider;
import compressor.image.core.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.io.FileSystem;

public class ImageUploader {

    public Activity activity;
    /**
     * Local paths or remote URLs in upload order; index points at the entry currently being
     * handled.
     */
    public List<String> pendingUrls = new ArrayList<>();
    public UploadListener listener;
    public int index = 0;

    public ImageUploader(Activity activity, List<String> images, UploadListener listener) {
        this.activity = activity;
        pendingUrls.clear();
        this.listener = listener;
        this.pendingUrls.addAll(images);
    }

    public OkHttpClient client;
    public OkHttpClient.Builder clientBuilder;

    /**
     * Maps each original entry to its resulting URL; put replaces an existing key, so a repeated
     * entry in the list leaves one map entry.
     */
    public ArrayMap<String, String> uploadedUrls = new ArrayMap<>();
    /**
     * Holds paths between the start of compression and the compression callback; uploadNext skips
     * a path that is already here.
     */
    public ArrayMap<String, UploadItem> inFlight = new ArrayMap<>();

    // Compresses and uploads the current image; entries that are already remote URLs are kept as they are
    public void uploadNext() {
        // index must be below pendingUrls.size(), so an empty list throws here; callers must
        // supply at least one entry.
        final String itemPath = pendingUrls.get(index);
        if (TextUtils.isEmpty(itemPath) || !itemPath.startsWith("http://") && !itemPath.startsWith("https://")) {
            final PendingUpload pendingUpload = new PendingUpload(this, itemPath);
            if (inFlight.get(itemPath) == null) {

                // The client is built lazily on the first local entry, with a response cache of 10
                // * 1024 * 1024 = 10,485,760 bytes in the external cache directory.
                if (client == null) {
                    File cache = activity.getExternalCacheDir();
                    final HttpsUtils.SSLParams sslParams = OkHttpUtil.getSslSocketFactory(null, null, null);
                    clientBuilder = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                            .connectionPool(new ConnectionPool(5, 5L, TimeUnit.MINUTES))
                            .cache(new Cache(cache, 10 * 1024 * 1024, FileSystem.SYSTEM));

                    client = clientBuilder.build();
                }

                // Registered before compression starts, so a repeated call for the same path is
                // ignored until the callback removes it.
                inFlight.put(itemPath, pendingUpload);

                ImageCompressor.Builder builder = ImageCompressor.with(activity);
                File file = new File(itemPath);
                builder.providers.add(new FileStreamProvider(builder, file));
                builder.listener = new CompressCallback(this, pendingUpload, itemPath);
                builder.launch();
            }
        } else {
            // A remote URL maps to itself, and the next entry is started by direct recursion
            // rather than through the UI-thread task.
            uploadedUrls.put(itemPath, itemPath);
            index++;
            if (index < pendingUrls.size()) {
                uploadNext();
            } else if (null != listener) {
                listener.onComplete(uploadedUrls);
            }
        }
    }

    public final void uploadFile(String filePath, UploadItem item) {
        final UploadResultListener uploadCallback = new UploadResultListener(this, item);
        // The upload URL is ApiConstants.apiBaseUrl followed by a fixed upload path.
        final String uploadUrl = ApiConstants.apiBaseUrl + "/front/api/v1/distribution/upload/img";
        // Requires clientBuilder, which is set only when uploadNext first builds the client.
        client = clientBuilder.build();

        File file = new File(filePath);
        // The part's file name comes from the current time in milliseconds plus .jpg, whatever the
        // source file was called.
        String name = System.currentTimeMillis() + ".jpg";
        final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
        RequestBody image = RequestBody.create(MEDIA_TYPE_JPEG, file);

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, image)
                .addFormDataPart("imagetype", "multipart/form-data")
                .addFormDataPart("token", UserManager.INSTANCE.getToken())
                .build();

        final Request request = new Request.Builder().url(uploadUrl).post(requestBody).build();
        Call call = client.newCall(request);
        // OkHttp's enqueue delivers callbacks on a background thread, which is why the response
        // handlers post their results to the activity's UI thread.
        call.enqueue(new UploadResponseCallback(this, uploadCallback));
    }

    /**
     * onComplete fires once, after the last entry; onFailed fires for a failed compression or
     * upload.
     */
    public interface UploadListener {
        void onComplete(ArrayMap<String, String> uploadedUrls);
        void onFailed();
    }

    /**
     * Empty marker type; UploadResponseCallback casts it back to UploadResultListener.
     */
    public interface UploadCallback {
    }

    /**
     * Empty marker type; the callbacks cast it back to PendingUpload.
     */
    public interface UploadItem {
    }
}

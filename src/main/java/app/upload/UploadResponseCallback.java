/*
 * Handles the OkHttp reply to one image upload. A transport failure, or a reply without a
 * non-empty data.imgUrl, goes to UploadResultListener.onUploadFailed. A usable URL is posted to
 * the UI thread as an UploadProgressTask.
 */
package app.upload;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadResponseCallback implements Callback {
    public final ImageUploader.UploadCallback uploadCallback;

    @Override
    public void onFailure(Call call, IOException iOException) {
        if (uploadCallback != null) {
            ((UploadResultListener) uploadCallback).onUploadFailed("");
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] bytes = response.body().bytes();
        String str = "";
        String str2 = new String(bytes);
        try {
            // The JSONObject constructor throws on malformed text, and getJSONObject throws when
            // data is missing or not an object. In either case str stays empty and the reply
            // counts as a failure. For example, {"data":{"imgUrl":"u"}} yields u, while {"code":1}
            // fails, and so does a data object lacking imgUrl, since optString returns an empty
            // string.
            JSONObject jSONObject = new JSONObject(str2).getJSONObject("data");
            if (jSONObject != null) {
                str = jSONObject.optString("imgUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(str)) {
            if (uploadCallback != null) {
                ImageUploader.UploadItem item = ((UploadResultListener) uploadCallback).uploadItem;
                if (item != null) {
                    PendingUpload pendingUpload = (PendingUpload) item;
                    pendingUpload.uploader.activity.runOnUiThread(new UploadProgressTask(pendingUpload, str));
                }
            }
        } else {
            if (uploadCallback != null) {
                ((UploadResultListener) uploadCallback).onUploadFailed(str);
            }
        }
    }

    public UploadResponseCallback(ImageUploader imageUploader, ImageUploader.UploadCallback callback) {
        this.uploadCallback = callback;
    }
}

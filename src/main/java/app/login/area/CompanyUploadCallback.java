/*
 * Reacts to the upload of the company document image. On failure it shows a short toast and hides
 * progress. On success it swaps the document's pre-upload value for the uploaded one and submits
 * the company.
 */
package app.login.area;

import android.util.ArrayMap;
import android.widget.Toast;

import app.upload.ImageUploader;
import app.util.ToastUtils;

import com.teldato.distribution.module.login.ActivationCompanyEditActivity;

public class CompanyUploadCallback implements ImageUploader.UploadListener {
    public final ActivationCompanyEditActivity activity;

    public CompanyUploadCallback(ActivationCompanyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // The listener may be called off the main thread, and toasts and views must be touched on
        // it.
        activity.runOnUiThread(() -> {
            ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "图片上传失败");
            activity.dismissProgress();
        });
    }

    @Override
    public void onComplete(ArrayMap<String, String> data) {
        // The result map is keyed by the value document held before the upload. For example, a
        // document of "x.jpg" becomes data.get("x.jpg"), and saveCompany then sends the record.
        ActivationCompanyEditActivity.getEditBean(activity).setDocument(data.get(ActivationCompanyEditActivity.getEditBean(activity).getDocument()));
        ActivationCompanyEditActivity.saveCompany(activity);
    }
}

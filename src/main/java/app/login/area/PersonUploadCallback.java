/*
 * Reacts to the upload of the two identity images on the person activation screen. On failure it
 * shows a toast and hides progress on the UI thread. On success it replaces the front and back
 * paths with the uploaded values, joins them into the document field and submits the person.
 */
package app.login.area;

import android.util.ArrayMap;
import android.widget.Toast;

import app.upload.ImageUploader;
import app.util.ToastUtils;

import com.teldato.distribution.module.login.ActivationPersonEditActivity;

public class PersonUploadCallback implements ImageUploader.UploadListener {
    public final ActivationPersonEditActivity activity;

    public PersonUploadCallback(ActivationPersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // The listener may be called off the main thread, and views and toasts must be touched on
        // it.
        activity.runOnUiThread(() -> {
            ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "图片上传失败");
            activity.dismissProgress();
        });
    }

    @Override
    public void onComplete(ArrayMap<String, String> data) {
        // The map is keyed by the pre-upload path. Each getter inside data.get runs before its
        // setter overwrites that path.
        ActivationPersonEditActivity.setFrontImagePath(activity, data.get(ActivationPersonEditActivity.getFrontImagePath(activity)));
        ActivationPersonEditActivity.setBackImagePath(activity, data.get(ActivationPersonEditActivity.getBackImagePath(activity)));
        // The document becomes "front,back", so values a and b give "a,b". A path missing from the
        // map makes its part the text null.
        ActivationPersonEditActivity.getPerson(activity).setDocument(ActivationPersonEditActivity.getFrontImagePath(activity) + "," + ActivationPersonEditActivity.getBackImagePath(activity));
        ActivationPersonEditActivity.savePerson(activity);
    }
}

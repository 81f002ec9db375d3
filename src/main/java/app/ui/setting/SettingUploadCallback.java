/*
 * Receives the result of an image upload from the settings screen. On failure it posts a toast and
 * the progress dismissal to the UI thread. On completion it takes the value stored under key in
 * the result map and passes it to SettingActivity.uploadAvatar.
 */
package app.ui.setting;

import android.util.ArrayMap;
import android.widget.Toast;

import app.upload.ImageUploader;
import app.util.ToastUtils;

import com.teldato.distribution.module.setting.SettingActivity;

public class SettingUploadCallback implements ImageUploader.UploadListener {

    public final SettingActivity activity;

    public final String key;

    public SettingUploadCallback(SettingActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onFailed() {
        activity.runOnUiThread(() -> {
            ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "图片上传失败");
            activity.dismissProgress();
        });
    }

    @Override
    public void onComplete(ArrayMap<String, String> map) {
        SettingActivity.uploadAvatar(activity, map.get(key));
    }
}

/*
 * Handles the reply to an avatar update request from the settings screen. Both outcomes dismiss
 * the progress indicator. On success the avatar view loads avatarUrl, the address fixed when this
 * callback was built, as a 40dp circle with default_head as the default image.
 */
package app.ui.setting;

import app.binding2.ActivitySettingBinding;
import app.util.ScreenUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.setting.SettingActivity;
import com.teldato.distribution.util.GlideUtils;

public class AvatarCallback implements OkhttpCallback {

    public final SettingActivity activity;

    public final String avatarUrl;

    public AvatarCallback(SettingActivity activity, String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onSuc(Object s) {
        activity.dismissProgress();

        int avatarSize = ScreenUtils.dpToPx(activity, 40f);
        GlideUtils.INS.loadCircleImageDefault(activity, avatarUrl, activity.binding.avatar,
                R.mipmap.default_head, avatarSize, avatarSize);
    }

    @Override
    public void onFail(String msg) {
        activity.dismissProgress();
    }
}

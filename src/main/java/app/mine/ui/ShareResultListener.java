/*
 * Reacts to the outcome of a share for DisShareActivity. Only success shows a message: a short
 * toast on that activity saying the share succeeded. Failure and cancel show no toast here.
 */
package app.mine.ui;

import android.widget.Toast;

import common.text.EditTextUtils;
import app.util.ToastUtils;

import com.teldato.distribution.module.mine.DisShareActivity;

import me.shaohui.shareutil.share.ShareListener;

public class ShareResultListener extends ShareListener {
    public final DisShareActivity activity;

    public ShareResultListener(DisShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void shareSuccess() {
        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "分享成功");
    }

    @Override
    public void shareFailure(Exception e) {
        EditTextUtils.newBuilder("share error:").append(e.getMessage()).toString();
    }

    @Override
    public void shareCancel() {

    }

}

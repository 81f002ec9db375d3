/*
 * Receives the result of editing a dealer. It closes the progress indicator and the message dialog
 * in both cases. Success shows the edit-success text and finishes the activity. Failure only shows
 * the generic request-failed text.
 */
package app.dealer.ui;

import android.widget.Toast;

import app.areapicker.MessageDialog;
import app.callback.ResultCallback;
import app.util.ToastUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.module.dealer.MineDealerActivity;

public class DealerEditCallback implements ResultCallback<MCHttpResult> {

    public final MineDealerActivity activity;
    public final MessageDialog dialog;

    public DealerEditCallback(MineDealerActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(MCHttpResult t) {
        activity.dismissProgress();
        dialog.dismiss();

        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.dealer_edit_success));
        // The screen closes only on success, so a failed edit leaves the user where they were,
        // able to send it again.
        activity.finish();
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissProgress();
        dialog.dismiss();

        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.common_request_fail));
    }
}

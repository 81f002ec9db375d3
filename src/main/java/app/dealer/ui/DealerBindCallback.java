/*
 * Receives the result of binding a mobile number to a dealer. Both paths close the progress
 * indicator and the input dialog. Success shows the bind-progress text and reloads the member.
 * Failure shows the generic request-failed text.
 */
package app.dealer.ui;

import android.widget.Toast;

import app.areapicker.InputDialog;
import app.callback.ResultCallback;
import app.dealer.viewmodel.DealerViewModel;
import app.util.ToastUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.module.dealer.MineDealerActivity;

public class DealerBindCallback implements ResultCallback<MCHttpResult> {

    public final MineDealerActivity activity;
    public final InputDialog dialog;

    public DealerBindCallback(MineDealerActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(MCHttpResult t) {
        activity.dismissProgress();
        dialog.dismiss();

        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.dealer_mobile_bind_progress));

        // The reload goes through the activity's view model with the activity's current member
        // code. Its result arrives through that view model's LiveData, not through this callback.
        DealerViewModel viewModel = MineDealerActivity.getViewModel(activity);
        viewModel.loadMember(activity, MineDealerActivity.getMemberCode(activity));
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissProgress();
        dialog.dismiss();

        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.common_request_fail));
    }
}

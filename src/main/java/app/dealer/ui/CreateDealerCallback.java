/*
 * Receives the result of creating a dealer. On success it closes the progress indicator and opens
 * MineDealerActivity with the returned member code under "member_code". On failure it closes the
 * indicator and briefly shows the throwable's message.
 */
package app.dealer.ui;

import android.content.Intent;
import android.widget.Toast;

import app.callback.ResultCallback;
import app.util.ToastUtils;

import com.teldato.distribution.module.dealer.CreateDealerActivity;
import com.teldato.distribution.module.dealer.MineDealerActivity;

public class CreateDealerCallback implements ResultCallback<String> {

    public final CreateDealerActivity activity;

    public CreateDealerCallback(CreateDealerActivity activity) {
        this.activity = activity;
    }

    /**
     * The code comes from the created account's response data, so the opened screen shows the
     * dealer that was just registered.
     */
    @Override
    public void onSuccess(String memberCode) {
        activity.dismissProgress();

        Intent intent = new Intent(activity, MineDealerActivity.class);
        intent.putExtra("member_code",memberCode);
        activity.startActivity(intent);
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissProgress();
        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, t.getMessage());
    }
}

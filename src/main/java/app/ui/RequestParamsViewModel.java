package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.util.AppContext;

import com.teldato.distribution.util.UserManager;

import java.util.Map;

/**
 * Base of the request view models: paging state and the fields every request carries.
 */
public class RequestParamsViewModel extends ViewModel {
    public int PAGE_NOW = 1;
    public int PAGE_SIZE = 10;
    public boolean isRefresh = true;

    /**
     * Called when a page request fails: a later page is asked for again by the next load, while a
     * refresh starts at page 1 anyway.
     */
    public void pageFailed() {
        if (!isRefresh) {
            PAGE_NOW--;
        }
    }

    public void addExtra(Map<String, String> params, Context context) {
        params.put("deviceId", AppContext.getDeviceId(context));
        // Read now, when the request is made: the header is read when it is sent, so a call made
        // just before user_info is cleared (logout) still names its session this way.
        params.put("token", UserManager.INSTANCE.getToken());
    }
}

// Stand-in for the QQ open SDK's result handling (renamed thirdparty...ResultDispatcher): turns
// the result intent QQ sends back into a UiListener call.
package thirdparty.opensdk.service.result;

import android.content.Intent;

import openapi.ErrorInfo;
import openapi.UiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultDispatcher {
    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * No intent means the user backed out of QQ. Otherwise a non-zero "key_error_code" is an error
     * and "key_response" (JSON text) is the result.
     */
    public void handleResult(Intent intent, UiListener listener) {
        if (listener == null) {
            return;
        }
        if (intent == null) {
            listener.onCancel();
            return;
        }
        int code = intent.getIntExtra("key_error_code", 0);
        if (code != 0) {
            listener.onError(new ErrorInfo(code, intent.getStringExtra("key_error_msg"),
                    intent.getStringExtra("key_error_detail")));
            return;
        }
        String response = intent.getStringExtra("key_response");
        try {
            listener.onComplete(new JSONObject(response == null ? "{}" : response));
        } catch (JSONException e) {
            listener.onError(new ErrorInfo(-4, "bad response from QQ", response));
        }
    }
}

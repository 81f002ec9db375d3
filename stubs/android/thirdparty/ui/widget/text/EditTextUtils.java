// Stand-in for the QQ open SDK's error/text helpers (renamed thirdparty.ui.widget.text.EditTextUtils;
// not the app's common.text.EditTextUtils).
package thirdparty.ui.widget.text;

import openapi.ErrorInfo;
import openapi.UiListener;

public class EditTextUtils {
    /** Reports new ErrorInfo(code, message, detail) to listener, if there is one. */
    public static void notifyError(int code, String message, String detail, UiListener listener) {
        if (listener != null) {
            listener.onError(new ErrorInfo(code, message, detail));
        }
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

// Stand-in for the QQ open SDK's util helpers (renamed thirdparty.opensdk.core.util.SdkUtils).
package thirdparty.opensdk.core.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import thirdparty.opensdk.core.QQEnvironment;

public class SdkUtils {
    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? null : label.toString();
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** True when QQ is older than version or not installed at all. */
    public static boolean isQQVersionBelow(Context context, String version) {
        return QQEnvironment.compareQQVersion(context, version) < 0;
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Cuts text to maxLength characters and appends tail (when given); charsetName is unused. */
    public static String truncate(String text, int maxLength, String charsetName, String tail) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + (tail == null ? "" : tail);
    }

    public static boolean isLocalFile(String path) {
        return path != null && new File(path).isFile();
    }
}

/*
 * Shows toasts built from a string resource or from a given string with a chosen duration; each
 * toast is created with empty text and then receives its text through setText. When the class
 * loads, it uses reflection to look up Toast's private mTN field and the mHandler field of that
 * field's type, making both accessible in static fields.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import common.text.EditTextUtils;

import java.lang.reflect.Field;

/**
 * Toast工具类
 */

public class ToastUtils {

    public static Field toastTN;
    public static Field toastHandler;

    public static void showToastRes(Context context, int tipId) {
        String s = context.getString(tipId);
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(s);
        toast.show();
    }

    public static void showToastDuration(Context context, int duration, String tips) {
        Toast toast = Toast.makeText(context, "", duration);
        toast.setText(tips);
        toast.show();
    }

    static {
        // Any reflection failure, such as a field missing on a given Android version, is caught,
        // and the fields stay null or partly set; the toast methods still work because they do not
        // use them.
        try {
            if (toastTN == null) {
                toastTN = Toast.class.getDeclaredField("mTN");
            }
            toastTN.setAccessible(true);
            toastHandler = toastTN.getType().getDeclaredField("mHandler");
            toastHandler.setAccessible(true);
        } catch (Exception e) {
            EditTextUtils.newBuilder("init：").append(e.getMessage()).toString();
        }
    }

}

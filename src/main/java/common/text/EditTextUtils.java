package common.text;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.http.HttpTransformerHelper;
import com.teldato.distribution.widget.CustomDatePicker;
import com.teldato.distribution.widget.CustomDateStartEndPicker;

import java.util.List;

import io.reactivex.Observable;

/**
 * Small text, view and request helpers shared by the screens.
 */
public class EditTextUtils {

    /**
     * True when the view shows no text or only blanks.
     */
    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }

    /**
     * Requests run on io and answer on the main thread; an answer whose code is not a success
     * arrives as an ApiException with the server's message.
     */
    public static <T> Observable<MCHttpResult<T>> applySchedulers(Observable<MCHttpResult<T>> observable) {
        return observable.compose(new HttpTransformerHelper.ResultNormalToLogin<>());
    }

    public static ViewDataBinding inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, root, attach);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static void setText(Activity activity, int stringRes, TextView view) {
        view.setText(activity.getString(stringRes));
    }

    public static void setTextColor(Activity activity, int colorRes, TextView view) {
        view.setTextColor(activity.getResources().getColor(colorRes));
    }

    /**
     * Adds the picker's text for value to the list and returns the next value.
     */
    public static int addTimeItem(CustomDatePicker picker, int current, List<String> list, int value, int step) {
        list.add(picker.formatTime(value));
        return current + step;
    }

    public static int addRangeMonth(CustomDateStartEndPicker picker, int current, List<String> list, int value, int step) {
        list.add(picker.formatValue(value));
        return current + step;
    }
}

// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (the data binding adapters
// are not served on Maven Central): the text setter generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets text unless the view already shows the same characters (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(text == null ? "" : text.toString(),
                oldText == null ? "" : oldText.toString())) {
            return;
        }
        view.setText(text);
    }
}

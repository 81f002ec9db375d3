/*
 * Confirm action of a CustomDatePicker: formats its selectedCalendar, puts the date part into the
 * birthday text view of the activity held by the picker's callback, then dismisses the dialog.
 */
package app.areapicker;

import android.view.View;

import app.login.area.BirthdayPickCallback;

import com.teldato.distribution.module.login.ActivationPersonEditActivity;
import com.teldato.distribution.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateConfirmListener implements View.OnClickListener {
    public final CustomDatePicker picker;

    public DateConfirmListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The callback must be a BirthdayPickCallback, because the cast below throws
        // ClassCastException for any other listener.
        CustomDatePicker.OnDateSelectedListener callback = picker.callback;
        String time = format.format(picker.selectedCalendar.getTime());
        // 只保留日期部分，并以点分隔
        ActivationPersonEditActivity.getBinding(((BirthdayPickCallback) callback).activity)
                .person.tvBirthday.setText(time.replaceAll("-", ".").split(" ")[0]);
        picker.dialog.dismiss();
    }
}

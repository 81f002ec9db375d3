/*
 * Minute column listener: parses the chosen text and sets MINUTE on the picker's selectedCalendar;
 * unlike the other column listeners it makes no refresh call.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDatePicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class MinuteSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public MinuteSelectListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(text));
    }
}

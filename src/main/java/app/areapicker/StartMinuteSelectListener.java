/*
 * Minute column listener for CustomDateStartEndPicker: parses the chosen text and sets MINUTE on
 * the picker's selectedCalendar, with no refresh call afterwards.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDateStartEndPicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class StartMinuteSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDateStartEndPicker picker;

    public StartMinuteSelectListener(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(text));
    }
}

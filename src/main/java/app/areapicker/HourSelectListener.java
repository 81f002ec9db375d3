/*
 * Hour column listener: parses the chosen text as a 24-hour value, sets HOUR_OF_DAY on the
 * picker's selectedCalendar, then calls refreshMinutes on the picker.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDatePicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class HourSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public HourSelectListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
        CustomDatePicker.refreshMinutes(picker);
    }
}

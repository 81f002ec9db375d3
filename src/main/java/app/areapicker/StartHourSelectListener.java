/*
 * Hour column listener for CustomDateStartEndPicker: parses the chosen text as a 24-hour value,
 * sets HOUR_OF_DAY on the picker's selectedCalendar, then calls refreshMinutes.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDateStartEndPicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class StartHourSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDateStartEndPicker picker;

    public StartHourSelectListener(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
        CustomDateStartEndPicker.refreshMinutes(picker);

    }
}

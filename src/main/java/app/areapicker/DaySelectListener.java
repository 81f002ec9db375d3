/*
 * Day column listener: parses the chosen text as a day of month, sets it on the picker's
 * selectedCalendar, then calls refreshHours on the picker.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDatePicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class DaySelectListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public DaySelectListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
        CustomDatePicker.refreshHours(picker);
    }
}

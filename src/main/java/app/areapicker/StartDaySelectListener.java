/*
 * Day column listener for CustomDateStartEndPicker: parses the chosen text as a day of month, sets
 * it on the picker's selectedCalendar, then calls refreshHours.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDateStartEndPicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class StartDaySelectListener implements DatePickerView.OnSelectListener {
    public final CustomDateStartEndPicker picker;

    public StartDaySelectListener(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
        CustomDateStartEndPicker.refreshHours(picker);
    }
}

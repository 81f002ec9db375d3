/*
 * Month column listener for CustomDateStartEndPicker: stores the chosen month (text 1 to 12) in
 * the picker's calendar, then calls refreshDays.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDateStartEndPicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class StartMonthSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDateStartEndPicker picker;

    public StartMonthSelectListener(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        // Day 1 is set before the month so a 31st cannot roll over: 31 January moved to February
        // would become 3 March.
        picker.selectedCalendar.set(Calendar.DATE, 1);
        picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
        CustomDateStartEndPicker.refreshDays(picker);
    }
}

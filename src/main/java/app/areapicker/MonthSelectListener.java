/*
 * Month column listener: stores the chosen month (text 1 to 12) in the picker's calendar, then
 * calls refreshDays.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDatePicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class MonthSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public MonthSelectListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        // Setting day 1 first keeps a 31st from rolling over: 31 January moved to February would
        // become 3 March.
        picker.selectedCalendar.set(Calendar.DATE, 1);
        picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
        CustomDatePicker.refreshDays(picker);
    }
}

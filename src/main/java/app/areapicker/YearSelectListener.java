/*
 * Year column listener for CustomDatePicker: stores the picked year, refills monthList with the
 * months the start and end bounds allow in that year, selects the first of them, and posts
 * DayRefreshTask.
 */
package app.areapicker;

import common.text.EditTextUtils;

import com.teldato.distribution.widget.CustomDatePicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class YearSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public YearSelectListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
        picker.monthList.clear();
        int year = picker.selectedCalendar.get(Calendar.YEAR);
        // Example: startYear 2019 with startMonth 4 and endYear 2021 with endMonth 9 give loop
        // bounds of 4 to 12, 1 to 12 and 1 to 9 for the three years.
        if (year == picker.startYear) { //如果是起始年份
            // The loop body is empty. All work, including advancing i, happens in the
            // EditTextUtils.addTimeItem update expression.
            // A range within one year also stops at its end month.
            for (int i = picker.startMonth; i <= (year == picker.endYear ? picker.endMonth : 12); i = EditTextUtils.addTimeItem(picker, i, picker.monthList, i, 1)) {

            }
        } else if (year == picker.endYear) { //如果是最后年份
            for (int i = 1; i <= picker.endMonth; i = EditTextUtils.addTimeItem(picker, i, picker.monthList, i, 1)) {

            }
        } else {
            for (int i = 1; i <= 12; i = EditTextUtils.addTimeItem(picker, i, picker.monthList, i, 1)) {

            }
        }

        // The first listed month must exist; the text "4" gives Calendar MONTH 3, which is April.
        picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(picker.monthList.get(0)) - 1);
        picker.monthPicker.setData(picker.monthList);
        picker.monthPicker.setSelected(0);
        picker.animatePicker(picker.monthPicker);
        // Posted through the month wheel so refreshDays runs 100 ms after the month data and
        // animation are applied.
        picker.monthPicker.postDelayed(new DayRefreshTask(picker), 100L);
    }
}

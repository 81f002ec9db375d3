/*
 * Year column listener for CustomDateStartEndPicker: stores the picked year and refills monthList
 * with the months that the start and end bounds allow in that year. It then moves the calendar to
 * the first of those months, reloads and animates the month wheel, and posts StartDayRefreshTask.
 */
package app.areapicker;

import common.text.EditTextUtils;

import com.teldato.distribution.widget.CustomDateStartEndPicker;
import com.teldato.distribution.widget.DatePickerView;

import java.util.Calendar;

public class StartYearSelectListener implements DatePickerView.OnSelectListener {
    public final CustomDateStartEndPicker picker;

    public StartYearSelectListener(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        picker.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
        picker.monthList.clear();
        int year = picker.selectedCalendar.get(Calendar.YEAR);
        // Example: startYear 2020 with startMonth 10 and endYear 2022 with endMonth 3 give loop
        // bounds of 10 to 12 for 2020, 1 to 12 for 2021 and 1 to 3 for 2022.
        if (year == picker.startYear) { //如果是起始年份
            // The loop body is empty. All work, including advancing i, happens in the
            // EditTextUtils.addRangeMonth update expression.
            // A range within one year also stops at its end month.
            for (int i = picker.startMonth; i <= (year == picker.endYear ? picker.endMonth : 12); i = EditTextUtils.addRangeMonth(picker, i, picker.monthList, i, 1)) {

            }
        } else if (year == picker.endYear) { //如果是最后年份
            for (int i = 1; i <= picker.endMonth; i = EditTextUtils.addRangeMonth(picker, i, picker.monthList, i, 1)) {

            }
        } else {
            for (int i = 1; i <= 12; i = EditTextUtils.addRangeMonth(picker, i, picker.monthList, i, 1)) {

            }
        }

        // monthList must be non-empty, or get(0) throws; the text "10" sets MONTH to 9, which is
        // October.
        picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(picker.monthList.get(0)) - 1);
        picker.monthPicker.setData(picker.monthList);
        picker.monthPicker.setSelected(0);
        picker.animatePicker(picker.monthPicker);
        // Posting through the month wheel runs refreshDays 100 ms after the new month list has
        // been set.
        picker.monthPicker.postDelayed(new StartDayRefreshTask(picker), 100L);
    }
}

/*
 * Runnable that defers a CustomDatePicker.refreshDays call on the held picker; YearSelectListener
 * posts it 100 ms after resetting months.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDatePicker;

public class DayRefreshTask implements Runnable {
    public final CustomDatePicker picker;

    public DayRefreshTask(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDatePicker.refreshDays(this.picker);
    }
}

/*
 * Runnable that calls CustomDateStartEndPicker.refreshDays on the held picker;
 * StartYearSelectListener posts it 100 ms after resetting months.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDateStartEndPicker;

public class StartDayRefreshTask implements Runnable {
    public final CustomDateStartEndPicker picker;

    public StartDayRefreshTask(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDateStartEndPicker.refreshDays(this.picker);
    }
}

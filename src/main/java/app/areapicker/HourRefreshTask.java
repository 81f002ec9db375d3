/*
 * Runnable that defers a CustomDatePicker.refreshHours call on the held picker until it is run,
 * for example through postDelayed.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDatePicker;

public class HourRefreshTask implements Runnable {
    public final CustomDatePicker picker;

    public HourRefreshTask(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDatePicker.refreshHours(this.picker);
    }
}

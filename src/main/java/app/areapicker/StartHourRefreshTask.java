/*
 * Runnable that defers a CustomDateStartEndPicker.refreshHours call on the held picker until it is
 * run, for example from a view's postDelayed.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDateStartEndPicker;

public class StartHourRefreshTask implements Runnable {
    public final CustomDateStartEndPicker picker;

    public StartHourRefreshTask(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDateStartEndPicker.refreshHours(this.picker);
    }
}

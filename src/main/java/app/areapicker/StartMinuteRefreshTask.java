/*
 * Runnable that defers a CustomDateStartEndPicker.refreshMinutes call on the held picker until it
 * is run, for posting to a view with postDelayed.
 */
package app.areapicker;

import com.teldato.distribution.widget.CustomDateStartEndPicker;

public class StartMinuteRefreshTask implements Runnable {
    public final CustomDateStartEndPicker picker;

    public StartMinuteRefreshTask(CustomDateStartEndPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDateStartEndPicker.refreshMinutes(this.picker);
    }
}

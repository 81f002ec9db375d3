/*
 * Moves a DatePickerView's offset back toward zero by 10 units per message; once it is within 10
 * it zeroes it, cancels the timer task and calls performSelect, and every message ends with a
 * redraw.
 */
package app.areapicker;

import android.os.Handler;
import android.os.Message;

import com.teldato.distribution.widget.DatePickerView;

public class ScrollHandler extends Handler {
    public final DatePickerView datePickerView;

    public ScrollHandler(DatePickerView datePickerView) {
        this.datePickerView = datePickerView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Example: an offset of 27 becomes 17, then 7, then 0 on the third message, which also
        // selects.
        if (Math.abs(DatePickerView.getMoveLength(datePickerView)) < 10.0F) {
            DatePickerView.setMoveLength(datePickerView, 0.0F);
            // The null check lets performSelect run only once, even if queued messages arrive
            // after the task has been cleared.
            if (DatePickerView.getTimerTask(datePickerView) != null) {
                DatePickerView.getTimerTask(datePickerView).cancel();
                DatePickerView.setTimerTask(datePickerView, null);
                DatePickerView.performSelect(datePickerView);
            }
        } else {
            DatePickerView.setMoveLength(datePickerView, DatePickerView.getMoveLength(datePickerView) - (DatePickerView.getMoveLength(datePickerView) / Math.abs(DatePickerView.getMoveLength(datePickerView)) * 10.0F));
        }

        datePickerView.invalidate();
    }
}

/*
 * Click listener that only dismisses the held CustomDatePicker's dialog, leaving its
 * selectedCalendar and callback untouched.
 */
package app.areapicker;

import android.view.View;

import com.teldato.distribution.widget.CustomDatePicker;

public class DismissClickListener implements View.OnClickListener {
    public final CustomDatePicker picker;

    public DismissClickListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dialog.dismiss();
    }
}

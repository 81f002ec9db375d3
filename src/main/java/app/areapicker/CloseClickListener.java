/*
 * Closes the dialog it holds when the close button is clicked, reporting no selection.
 */
package app.areapicker;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final AreaPickerDialog dialog;

    public CloseClickListener(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Sends a tap to the builder's neutral callback with the dialog and BUTTON_NEUTRAL, and closes the
 * dialog afterwards. The callback is not null-checked, so it has to be set.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.view.View;

import com.teldato.distribution.dialog.CustomDialog;

public class NeutralButtonListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;
    public NeutralButtonListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.neutralListener.onClick(builder.dialog, DialogInterface.BUTTON_NEUTRAL);
        builder.dialog.dismiss();
    }
}

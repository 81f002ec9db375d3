/*
 * On tap, hands the builder's dialog and BUTTON_NEUTRAL to the builder's neutral callback, then
 * dismisses. The callback is called with no null check, so it must be set.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.view.View;

import com.teldato.distribution.dialog.CustomDialog;

public class ExtraButtonListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;
    public ExtraButtonListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.neutralListener.onClick(builder.dialog, DialogInterface.BUTTON_NEUTRAL);
        builder.dialog.dismiss();
    }
}

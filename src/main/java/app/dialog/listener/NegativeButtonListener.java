/*
 * On tap, calls the builder's negative callback with its dialog and BUTTON_NEGATIVE, then
 * dismisses that dialog. The callback is used unchecked and must be set first.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.view.View;

import com.teldato.distribution.dialog.CustomDialog;

public class NegativeButtonListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;

    public NegativeButtonListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }
    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
        builder.dialog.dismiss();
    }

}

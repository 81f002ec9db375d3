/*
 * Forwards a tap to the builder's positive callback with its dialog and BUTTON_POSITIVE, then
 * dismisses. The callback is called unchecked and must be set beforehand.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.view.View;

import com.teldato.distribution.dialog.CustomDialog;

public class PositiveButtonListener implements View.OnClickListener{
    public final CustomDialog.Builder builder;
    public PositiveButtonListener(CustomDialog.Builder builder){
        this.builder=builder;
    }
    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
        builder.dialog.dismiss();
    }
}

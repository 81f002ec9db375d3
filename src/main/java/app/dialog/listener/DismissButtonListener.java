/*
 * Closes the dialog held by the given builder on tap, without calling any of the builder's button
 * callbacks.
 */
package app.dialog.listener;

import android.view.View;

import com.teldato.distribution.dialog.CustomDialog;

public class DismissButtonListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;
    public DismissButtonListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }
    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
    }
}

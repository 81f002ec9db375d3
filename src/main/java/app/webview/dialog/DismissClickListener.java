/*
 * Dialog button handler that just dismisses the dialog, whichever button was pressed.
 */
package app.webview.dialog;

import android.content.DialogInterface;

import com.teldato.distribution.module.webview.BaseWebViewActivity.CustomWebViewClient;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(CustomWebViewClient customWebViewClient) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

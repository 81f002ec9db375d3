/*
 * Closes the owning SelectorDialog's dialog when the cancel view is tapped, without calling its
 * pick listener.
 */
package app.areapicker;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final SelectorDialog selector;

    public CancelClickListener(SelectorDialog selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        selector.dialog.dismiss();
    }
}

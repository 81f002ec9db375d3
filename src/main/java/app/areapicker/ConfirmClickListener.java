/*
 * Handles the confirm tap of a SelectorDialog: passes its current selectedValue to the listener
 * when one is set, then dismisses the dialog either way.
 */
package app.areapicker;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final SelectorDialog selector;

    public ConfirmClickListener(SelectorDialog selector) {
        this.selector = selector;

    }

    @Override
    public void onClick(View v) {
        if(selector.listener!= null){
            selector.listener.onSelected(selector.selectedValue);
        }
        selector.dialog.dismiss();
    }
}

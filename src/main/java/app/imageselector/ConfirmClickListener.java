/*
 * Passes a click on the confirm control to the static MultiImageSelectorActivity.finishSelection
 * for the activity given at construction, which decides what confirming does.
 */
package app.imageselector;

import android.view.View;

import com.teldato.distribution.imageSelector.MultiImageSelectorActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final MultiImageSelectorActivity activity;

    public ConfirmClickListener(MultiImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MultiImageSelectorActivity.finishSelection(activity);
    }
}

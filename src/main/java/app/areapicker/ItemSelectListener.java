/*
 * Keeps a SelectorDialog's selectedValue equal to the item text last chosen on its wheel, so
 * ConfirmClickListener reports that text.
 */
package app.areapicker;

import com.teldato.distribution.widget.DatePickerView;

public class ItemSelectListener implements DatePickerView.OnSelectListener {
    public final SelectorDialog selector;

    public ItemSelectListener(SelectorDialog selector) {
        this.selector = selector;
    }

    @Override
    public void onSelect(String text) {
        selector.selectedValue = text;
    }
}

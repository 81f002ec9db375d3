/*
 * Gives each row of the dealer list its width in a GridLayoutManager: dealer rows take one span
 * and every other row takes the whole line. The mapping from position to type follows
 * DistributerAdapter's fixed offsets. It reads the adapter's disType, items and getItemCount at
 * call time, so it follows changes to the list.
 */
package app.distributer.list.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teldato.distribution.enums.DisTypeEnum;

/**
 * 充填SpanSize
 */
public class ListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * The adapter's state decides each row's type; the layout manager supplies the span count for
     * full-width rows.
     */
    public final DistributerAdapter adapter;
    public final GridLayoutManager layoutManager;

    public ListSpanSizeLookup(DistributerAdapter distributerAdapter, GridLayoutManager gridLayoutManager) {
        adapter = distributerAdapter;
        layoutManager = gridLayoutManager;
    }

    /**
     * This repeats DistributerAdapter.getItemViewType and must stay in step with it.
     */
    @Override
    public int getSpanSize(int position) {
        // Example: 3 items make 7 rows. Rows 0 to 2 are full width, rows 3 to 5 take one span
        // each, and row 6, the footer, is full width. With a span count of 2, the dealer rows
        // share lines two at a time.
        int itemViewType;
        // TWO_DIS has only the header and the tab.
        if (adapter.disType == DisTypeEnum.TWO_DIS.getKey()) {
            if (position == 0) {
                itemViewType = DistributerAdapter.VIEW_TYPE_HEADER;
            } else if (position == 1) {
                itemViewType = DistributerAdapter.VIEW_TYPE_TAB;
            } else {
                itemViewType = DistributerAdapter.VIEW_TYPE_ITEM;
            }
        } else {
            if (position == 0) {
                itemViewType = DistributerAdapter.VIEW_TYPE_HEADER;
            } else if (position == 1) {
                itemViewType = DistributerAdapter.VIEW_TYPE_TAB;
            } else if (position == 2) {
                itemViewType = DistributerAdapter.VIEW_TYPE_SEARCH;
            } else if (adapter.items.size() > 0 && position == adapter.getItemCount() - 1) {
                itemViewType = DistributerAdapter.VIEW_TYPE_FOOTER;
            } else if (adapter.items.size() == 0 && position == 3) {
                itemViewType = DistributerAdapter.VIEW_TYPE_EMPTY;
            } else {
                itemViewType = DistributerAdapter.VIEW_TYPE_ITEM;
            }
        }
        // Only the dealer rows share a line; header, tab, search, empty and footer rows take all of it.
        if (itemViewType != DistributerAdapter.VIEW_TYPE_ITEM) {
            return layoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}

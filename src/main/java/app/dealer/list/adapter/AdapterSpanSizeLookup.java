/*
 * Gives each grid row one span, except the load-more footer, which fills the whole row.
 * getSpanSize repeats the position-to-type rules of DealerListAdapter.getItemViewType, reading the
 * adapter's disType and dealers, so the two must be changed together.
 * DealerListAdapter.onAttachedToRecyclerView creates and installs it.
 */
package app.dealer.list.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teldato.distribution.enums.DisTypeEnum;

public class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DealerListAdapter adapter;
    public final GridLayoutManager manager;

    public AdapterSpanSizeLookup(DealerListAdapter adapter, GridLayoutManager gridLayoutManager) {
        this.adapter = adapter;
        manager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int itemViewType = 0;

        if (adapter.disType == DisTypeEnum.TWO_DIS.getKey()) {
            if (position == 0) {

                itemViewType = 0;
            } else {

                itemViewType = 5;
            }
        } else {
            if (position == 0) {

                itemViewType = 0;
            } else if (position == 1) {

                itemViewType = 1;
            } else if (adapter.dealers.size() > 0 && position == adapter.getItemCount() - 1) {

                itemViewType = 3;
            } else if (adapter.dealers.size() == 0 && position == 2) {

                itemViewType = 4;
            } else {
                itemViewType =  2;
            }
        }
        // only the load-more footer spans the full row
        return itemViewType == 3 ? manager.getSpanCount() : 1;
    }
}

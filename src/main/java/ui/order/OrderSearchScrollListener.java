/*
 * Watches the order search list and asks OrderSearchActivity for the next page of orders once the
 * user stops scrolling at the end of the list. onScrolled records the last visible position and
 * the scroll direction, and onScrollStateChanged reads both when the list settles.
 */
package ui.order;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.distribution.module.order.OrderSearchActivity;

public class OrderSearchScrollListener extends RecyclerView.OnScrollListener {
    public final OrderSearchActivity activity;

    public int lastVisiblePosition = 0;
    public boolean isScrollingDown = false;

    public OrderSearchScrollListener(OrderSearchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The position comes from the activity's layout manager through a static helper, not from
        // the recyclerView argument.
        lastVisiblePosition = OrderSearchActivity.getLayoutManager(activity).findLastVisibleItemPosition();
        // A zero dy, such as a horizontal scroll, counts as not scrolling down.
        isScrollingDown = dy > 0;
    }

    // Loads the next page once scrolling down stops on the last item of a full page.
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Example: with 10 items and the last visible index at 9, 9 + 1 equals 10 and 10 >= 10, so
        // a request is sent. With only 7 items nothing is sent. While loadingMore is set, a second
        // request is held back.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollingDown && !OrderSearchActivity.getAdapter(activity).loadingMore && lastVisiblePosition + 1 == OrderSearchActivity.getAdapter(activity).getItemCount() && OrderSearchActivity.getAdapter(activity).getItemCount() >= 10) {
            OrderSearchActivity.requestOrders(activity, false);
        }
    }
}

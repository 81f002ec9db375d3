/*
 * Drives paging and snapping for a horizontal day-order bar list in the given fragment. onScrolled
 * updates the fragment's running offset, clears its selection and records the scroll direction.
 * When scrolling stops on the last item after a negative-dx step, onScrollStateChanged asks the
 * view model for the next page. It then snaps to the nearest bar unless a bar is selected.
 */
package app.dealer.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingFragment;
import app.dealer.list.adapter.DailyOrderBarAdapter;

import com.teldato.distribution.enums.HomeOrderTypeEnum;

public class DayOrderScrollListener extends RecyclerView.OnScrollListener {

    public final DayOrderFragment fragment;

    /**
     * Set true by a negative dx step and false by a positive one or after a page request; a dx of
     * 0 leaves it as it is.
     */
    public boolean canLoadMore = false;

    public DayOrderScrollListener(DayOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // 滑动停止时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // 滑到最后一项，分页加载更多
            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 && canLoadMore) {
                // 依靠时间精确查找
                DailyOrderBarAdapter adapter = DayOrderFragment.getAdapter(fragment);
                // The next page starts before an order's begin time. When the last position equals
                // orders.size() + 1, the order at position - 2 is used, otherwise the one at
                // position - 1; with 10 orders and position 11 that is orders.get(9).
                DayOrderFragment.getViewModel(fragment).fetchOrders(fragment.getActivity(), HomeOrderTypeEnum.DAY.key, lastVisibleItemPosition == adapter.orders.size() + 1 ? adapter.orders.get(lastVisibleItemPosition - 2).getBeginTime() : adapter.orders.get(lastVisibleItemPosition - 1).getBeginTime(), BindingFragment.chartFilter, fragment.getArguments().getString("MEMBER_CODE"), false);
                // One request per scroll to the end: a snap that cannot move ends idle here again.
                canLoadMore = false;
            }
            // 用户将手指从屏幕移开后根据调整滑动到指定位置
            if (!DayOrderFragment.isItemSelected(fragment)) {
                DayOrderFragment.snapToItem(fragment);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // 保存横向滚动的偏移量
        DayOrderFragment.setScrollOffset(fragment, DayOrderFragment.getScrollOffset(fragment) - dx);
        // Any scroll movement clears the selection, so the next idle state snaps.
        DayOrderFragment.setItemSelected(fragment, false);
        if (dx < 0) {
            canLoadMore = true;
        } else if (dx > 0) {
            canLoadMore = false;
        }
    }
}

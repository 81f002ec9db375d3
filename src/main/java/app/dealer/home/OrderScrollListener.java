package app.dealer.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingFragment;

import com.teldato.distribution.enums.HomeOrderTypeEnum;

/**
 * Drives paging and snapping for the horizontal bar chart. The layout is reversed, so higher
 * positions are older bars further toward the end of the list.
 */
public class OrderScrollListener extends RecyclerView.OnScrollListener {

    public final HomeOrderFragment fragment;

    /**
     * Holds the direction of the most recent onScrolled call that moved (dx 0 leaves it). It is
     * true only if that step had negative dx and no page has been requested since.
     */
    public boolean canLoadMore = false;

    public OrderScrollListener(HomeOrderFragment fragment) {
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
            // Only a fully visible last item counts, so a partly shown last bar does not trigger a
            // page load.
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // 滑到最后一项，分页加载更多
            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 && canLoadMore) {
                // The page anchor comes from the adapter's time for the last visible bar. Passing
                // false makes the response append to the bars instead of replacing them.
                HomeOrderFragment.getViewModel(fragment).fetchOrders(fragment.getActivity(), HomeOrderTypeEnum.ALL.key, HomeOrderFragment.getAdapter(fragment).getBeginTime(lastVisibleItemPosition), BindingFragment.chartFilter, fragment.getArguments().getString("MEMBER_CODE"), false);
                // One request per scroll to the end: a snap that cannot move ends idle here again.
                canLoadMore = false;
            }
            // 用户将手指从屏幕移开后根据调整滑动到指定位置
            if (!HomeOrderFragment.isItemSelected(fragment)) {
                HomeOrderFragment.snapToPosition(fragment);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // 保存横向滚动的偏移量
        HomeOrderFragment.setScrollOffset(fragment, HomeOrderFragment.getScrollOffset(fragment) - dx);
        HomeOrderFragment.setItemSelected(fragment, false);
        // With the reversed layout, negative dx means movement toward the last position, the only
        // direction that may request another page.
        if (dx < 0) {
            canLoadMore = true;
        } else if (dx > 0) {
            canLoadMore = false;
        }
    }

}

/*
 * Asks the dealer activity for the next page when a downward scroll comes to rest on the list's
 * last row. onScrolled records the last visible position on the activity and the direction of the
 * latest scroll. onScrollStateChanged reads both once scrolling goes idle. It also checks the
 * adapter's loading flag, which the footer bind sets once the no-more text shows, so such a list
 * does not load again.
 */
package app.distributer.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.distribution.module.distributer.DistributerActivity;

/**
 * 经销商列表滚动监听
 */
public class ScrollLoadListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    /**
     * True only when the latest onScrolled moved down (dy > 0); a zero dy counts as not down.
     */
    public boolean isScrollingDown;
    public final DistributerActivity activity;

    public ScrollLoadListener(DistributerActivity distributerActivity, LinearLayoutManager layoutManager) {
        activity = distributerActivity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (isScrollingDown && !DistributerActivity.getAdapter(activity).loading) {
                // 滚动到最后一项时
                if (DistributerActivity.getLastVisiblePosition(activity) + 1 == DistributerActivity.getAdapter(activity).getItemCount()) {
                    // 列表为整页（10条的倍数）时继续加载，否则标记没有更多数据
                    if ((DistributerActivity.getAdapter(activity).getItemCount() - 4) % 10 == 0) {
                        // The items are the rows less the header, tab, search and footer rows; a
                        // whole number of pages of 10 means more may follow.
                        activity.loadDistributers(false);
                    } else {
                        // 刷新显示加载结束的item
                        DistributerActivity.getAdapter(activity).hasMore = false;
                        // Example: 15 items make 19 rows, and 15 % 10 is 5, so this branch runs.
                        // The call rebinds the footer row, which then shows the no-more text and
                        // sets loading.
                        DistributerActivity.getAdapter(activity).notifyItemChanged(DistributerActivity.getAdapter(activity).getItemCount() - 1, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        DistributerActivity.setLastVisiblePosition(activity, layoutManager.findLastVisibleItemPosition());
        isScrollingDown = dy > 0;
    }
}

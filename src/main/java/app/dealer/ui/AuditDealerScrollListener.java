/*
 * Loads the next page of the audit dealer list when the user stops scrolling at the bottom.
 * onScrolled keeps the last visible index and the scroll direction, and onScrollStateChanged reads
 * them once scrolling goes idle.
 */
package app.dealer.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.distribution.module.dealer.AuditDealerActivity;

public class AuditDealerScrollListener extends RecyclerView.OnScrollListener {

    public final AuditDealerActivity activity;
    //最后显示的条目的索引
    public int lastVisiblePosition;
    //是否在向下滑动
    public boolean isScrollingDown;

    public AuditDealerScrollListener(AuditDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Nothing loads while the adapter's loadingMore flag is set, which keeps one bottom stop
        // from starting overlapping page requests.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollingDown && !AuditDealerActivity.getDealerAdapter(activity).loadingMore) {
            //已经滑动到底部
            if ((lastVisiblePosition + 1) == AuditDealerActivity.getDealerAdapter(activity).getItemCount()) {
                AuditDealerActivity.getViewModel(activity).loadDealerList(activity, false);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        lastVisiblePosition = AuditDealerActivity.getLayoutManager(activity).findLastVisibleItemPosition();
        // A downward scroll has a positive dy. An upward or zero move clears the flag, so stopping
        // after scrolling up never loads more.
        isScrollingDown = dy > 0;
    }
}

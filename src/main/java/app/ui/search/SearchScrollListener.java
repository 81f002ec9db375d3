/*
 * Loads the next search page when a downward scroll settles with the last item fully visible.
 * onScrolled records the direction of each scroll step, and onScrollStateChanged reads it when the
 * list goes idle. It then calls the activity with the activity's current keyword and member code.
 */
package app.ui.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.distribution.module.search.SearchActivity;

public class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchActivity activity;

    public boolean scrolledDown = false;

    public SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Needs a LinearLayoutManager; when no manager is attached it returns early.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null)
            return;

        // 向下滑动停止且最后一项完全可见时加载下一页
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1
                && scrolledDown) {
            activity.search(
                    SearchActivity.getKeyword(activity),
                    SearchActivity.getMemberCode(activity),
                    false);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Holds only the latest step: any upward step, or a dy of 0, sets it to false.
        scrolledDown = dy > 0;
    }

}

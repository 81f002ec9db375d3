/*
 * Requests the next page of members. onScrolled records whether the latest scroll moved down. When
 * scrolling stops with the last item fully visible after such a move, the activity's view model
 * loads more for the activity's member code.
 */
package app.mine.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.mine.MemberListViewModel;

import com.teldato.distribution.module.mine.MemberManagerActivity;

public class MemberScrollListener extends RecyclerView.OnScrollListener {
    public final MemberManagerActivity activity;
    /**
     * Holds the direction of only the last onScrolled call, so a final upward nudge before the
     * list goes idle blocks loading.
     */
    public boolean scrollingDown = false;

    public MemberScrollListener(MemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Example: with 20 items, loading needs position 19 to be completely visible once
        // scrolling is idle.
        boolean atBottom = newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (atBottom && scrollingDown) {
            MemberListViewModel viewModel = activity.viewModel;
            viewModel.loadMembers(activity, activity.memberCode, false);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        scrollingDown = dy > 0;
    }
}

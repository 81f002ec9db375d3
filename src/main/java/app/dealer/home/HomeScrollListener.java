package app.dealer.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HomeScrollListener extends RecyclerView.OnScrollListener {
  private final HomeFragment fragment;

  HomeScrollListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      return;
    }

    if (fragment.adapter.loading) {
      return;
    }
    if (fragment.lastVisiblePosition + 1 != fragment.adapter.getItemCount()) {
      return;
    }

    // Full pages so far (every page held PAGE_SIZE rows, plus 3 header and footer rows) request
    // the next page. Any other count ends paging and redraws only the last row via a payload.
    if (fragment.adapter.getItemCount() == fragment.viewModel.PAGE_NOW * fragment.viewModel.PAGE_SIZE + 3) {
      fragment.viewModel.fetchList(fragment.getActivity(), false);
    } else {
      fragment.adapter.hasMore = false;
      fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
    }
  }
}

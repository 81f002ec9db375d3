package app.dealer.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingFragment;

import com.teldato.distribution.enums.HomeOrderTypeEnum;

class MonthScrollListener extends RecyclerView.OnScrollListener {
  private final MonthOrderFragment fragment;
  /**
   * True when the latest scroll frame had negative dx, which under the reversed layout means
   * moving toward higher positions, and no page has been requested since.
   */
  private boolean canLoadMore = false;

  public MonthScrollListener(MonthOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    if (null == layoutManager) {
      return;
    }

    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      return;
    }


    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
    // When the strip rests on the last position after moving toward it, the next page is requested
    // from the adapter's time at that position. It passes false as the last argument, unlike the
    // initial load.
    if (lastPosition == layoutManager.getItemCount() - 1 && canLoadMore) {
      fragment.viewModel.fetchOrders(fragment.getActivity(), HomeOrderTypeEnum.MONTH.key, fragment.adapter.getBeginTime(lastPosition), BindingFragment.chartFilter,fragment.getArguments().getString("MEMBER_CODE"),false);
      // One request per scroll to the end: a snap that cannot move ends idle here again.
      canLoadMore = false;
    }


    if (!fragment.itemSelected) {
      MonthOrderFragment.snapToItem(fragment);
    }
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    fragment.scrollOffset -= dx;
    fragment.itemSelected = false;
    if (dx < 0) {
      canLoadMore = true;
    } else if (dx > 0) {
      canLoadMore = false;
    }
  }
}

/*
 * Shows a horizontal, right-to-left bar chart of monthly order counts for one dealer, with the
 * chosen bar's counts in two text views. Data loads lazily: the first setUserVisibleHint(true)
 * after a view is created fetches the first page and registers the orderLiveData observer, and
 * loaded then blocks repeats until onDestroyView clears it. MonthScrollListener keeps scrollOffset
 * and itemSelected current, asks for another page at the end of the row and calls snapToItem when
 * scrolling stops. reload refetches only once loaded is set.
 */
package app.dealer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BindingFragment;
import app.binding2.HomeOrderBinding;
import app.dealer.list.adapter.OrderBarAdapter;
import app.home.order.viewmodel.HomeViewModel;
import app.util.ScreenUtils;
import app.areapicker.DetailDialog;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.home.HomeOrderItemEntity;
import com.teldato.distribution.enums.HomeOrderTypeEnum;

public class MonthOrderFragment extends BindingFragment<HomeOrderBinding> {
  /**
   * Package-private so MonthScrollListener can read and update these fields.
   */
  OrderBarAdapter adapter;
  int halfWidth;
  /**
   * Pixels scrolled since the last reset: MonthScrollListener subtracts each frame's dx, so a
   * frame with dx -30 adds 30.
   */
  int scrollOffset;
  /**
   * Set by a tap; the listener clears it on every scroll frame and skips snapToItem while it is
   * still set.
   */
  boolean itemSelected;
  HomeViewModel viewModel;
  private boolean loaded;

  public static MonthOrderFragment newInstance(String memberCode) {
    MonthOrderFragment fragment = new MonthOrderFragment();
    // The dealer whose orders the chart shows; "" is the logged-in account.
    Bundle args = new Bundle();
    args.putString("MEMBER_CODE", memberCode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_item_day;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    layoutManager.setReverseLayout(true);
    binding.recyclerView.setLayoutManager(layoutManager);

    adapter = new OrderBarAdapter(HomeOrderTypeEnum.MONTH.key);
    binding.recyclerView.setAdapter(adapter);

    binding.instructionView.setOnClickListener(v -> {
      DetailDialog dialog = new DetailDialog(
              getResources().getString(R.string.dy_rst),
              getResources().getString(R.string.home_date_instruction),
              "", View.GONE, View.GONE);
      dialog.confirmListener = dialog::dismiss;
      dialog.show(getFragmentManager(), "detail");
    });

    binding.recyclerView.addOnScrollListener(new MonthScrollListener(this));

    halfWidth = ScreenUtils.getScreenWidth(getActivity()) / 2;

    adapter.itemClickListener = (item, x) -> {
      itemSelected = true;

      // With x 800, halfWidth 540 and a 100 px bar this
      // scrolls 310 px, so the bar centre reaches screen centre.
      binding.recyclerView.smoothScrollBy(x - halfWidth + adapter.getBarWidth() / 2, 0);
      binding.orderCountText.setText(String.valueOf(item.getOrderCount()));
      binding.invalidCountText.setText(String.valueOf(item.getInvalidOrderCount()));
    };

    adapter.firstItemListener = item -> {
      binding.orderCountText.setText(String.valueOf(item.getOrderCount()));
      binding.invalidCountText.setText(String.valueOf(item.getInvalidOrderCount()));
    };
  }

  // Scrolls to the nearest bar edge, or selects the centred bar once aligned
  static void snapToItem(MonthOrderFragment fragment) {
    int space = fragment.adapter.getSpacerWidth();
    int width = fragment.adapter.getBarWidth();
    // offset locates the centre line from the start of the bars: halfWidth 540, less a 15 dp inset
    // of 45 px, plus scrollOffset 300, less a 95 px spacer, gives 700.
    int offset = fragment.halfWidth - ScreenUtils.dpToPx(fragment.getActivity(), 15.0F) + fragment.scrollOffset - space;
    int distance = fragment.scrollOffset % width;
    if (distance != 0) {
      // Rounds to the nearer bar edge: with 100 px bars, scrollOffset 270 scrolls by -30 and
      // reaches 300, while 230 scrolls by 30 and reaches 200, because the listener subtracts dx;
      // the next idle call then takes the selection branch.
      int d = distance > width / 2 ? distance - width : distance;
      fragment.binding.recyclerView.smoothScrollBy(d, 0);
    } else {
      // Offset 700 with 100 px bars selects position 8; the redraw moves the highlight before the
      // counts change.
      int position = offset / width + 1;
      fragment.adapter.selectedPosition = position;
      fragment.adapter.notifyDataSetChanged();
      HomeOrderItemEntity item = fragment.adapter.getOrderItem(position);
      fragment.binding.orderCountText.setText(String.valueOf(item.getOrderCount()));
      fragment.binding.invalidCountText.setText(String.valueOf(item.getInvalidOrderCount()));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Observers bound to getViewLifecycleOwner go away with the view, so clearing loaded lets the
    // next visible moment fetch and observe again.
    loaded = false;
  }

  @Override
  public void reload() {
    if (loaded) {
      // A new filter shows the current period first, as on a first load, so the counts follow it.
      adapter.selectedPosition = 1;
      scrollOffset = 0;
      ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
      viewModel.fetchOrders(getActivity(), HomeOrderTypeEnum.MONTH.key, 0L, BindingFragment.chartFilter,getArguments().getString("MEMBER_CODE"),true);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser && !loaded) {
      // get data
      viewModel.fetchOrders(getActivity(), HomeOrderTypeEnum.MONTH.key, 0L, BindingFragment.chartFilter,getArguments().getString("MEMBER_CODE"),true);

      // observe
      viewModel.orderLiveData.observe(getViewLifecycleOwner(), orderEntity -> {
        if (null == orderEntity || null == orderEntity.getOrderList()) {
          return;
        }

        // The maximum order count reaches the adapter before the bars change; replaceList then
        // chooses between replacing the bars and appending after them.
        adapter.totalOrderCount = orderEntity.getMaxOrderCount();
        if (viewModel.replaceList) {
          adapter.setOrders(orderEntity.getOrderList());
        } else {
          adapter.appendOrders(orderEntity.getOrderList());
        }

        if (orderEntity.getOrderList().size() == 10) {
          adapter.setBarVisible(false);
        }
      });

      loaded = true;
    }
  }
}

/*
 * Shows a horizontal, right-to-left bar chart of daily order counts for one dealer, with the
 * chosen bar's order and invalid counts in two text views. onActivityCreated seeds the adapter
 * with ten placeholder days, requests the first page from HomeViewModel and applies each page that
 * orderLiveData delivers. Taps and the adapter's first-item callback also fill the counts.
 * snapToItem works from scrollOffset and itemSelected, and the static accessors let code holding a
 * fragment reference read and change these private fields. reload acts only after
 * onActivityCreated has set the view model.
 */
package app.dealer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BindingFragment;
import app.binding2.HomeOrderBinding;
import app.dealer.list.adapter.DailyOrderBarAdapter;
import app.home.order.viewmodel.HomeViewModel;
import app.util.ScreenUtils;
import app.areapicker.DetailDialog;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.home.HomeOrderEntity;
import com.teldato.distribution.entity.home.HomeOrderItemEntity;
import com.teldato.distribution.enums.HomeOrderTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class DayOrderFragment extends BindingFragment<HomeOrderBinding> {
  private DailyOrderBarAdapter adapter;
  /**
   * Half the screen width in pixels: the chart's centre line, used by tap scrolling and by
   * snapToItem.
   */
  private int halfWidth;
  /**
   * Net horizontal scroll in pixels since the last reset; reload sets it back to 0 when it returns
   * the row to position 0.
   */
  private int scrollOffset;
  private boolean itemSelected;
  private HomeViewModel viewModel;

  public static DayOrderFragment newInstance(String memberCode) {
    DayOrderFragment fragment = new DayOrderFragment();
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
    // With the layout reversed, position 0 (today's placeholder) sits at the right end of the row.
    layoutManager.setReverseLayout(true);
    binding.recyclerView.setLayoutManager(layoutManager);

    adapter = new DailyOrderBarAdapter();
    binding.recyclerView.setAdapter(adapter);

    // init
    List<HomeOrderItemEntity> list = new ArrayList<>();
    // Placeholder bars let the chart draw before the first page arrives: entry i begins i days
    // before now, so entry 9 is 24 * 3600 * 1000 * 9 = 777,600,000 ms back, which still fits in an
    // int before it is widened to long.
    long currentTime = System.currentTimeMillis();
    for (int i = 0; i < 10; i++) {
      HomeOrderItemEntity entity = new HomeOrderItemEntity();
      entity.setBeginTime(currentTime - 24 * 3600 * 1000 * i);
      list.add(entity);
    }
    adapter.resetOrders(list);

    binding.instructionView.setOnClickListener(v -> {
      DetailDialog dialog = new DetailDialog(
              getResources().getString(R.string.dy_rst),
              getResources().getString(R.string.home_date_instruction),
              "", View.GONE, View.GONE);
      dialog.confirmListener = dialog::dismiss;
      dialog.show(getFragmentManager(), "detail");
    });

    // get data
    viewModel.fetchOrders(getActivity(), HomeOrderTypeEnum.DAY.key, 0L, chartFilter, getArguments().getString("MEMBER_CODE"), true);

    viewModel.orderLiveData.observe(getViewLifecycleOwner(), new Observer<HomeOrderEntity>() {
      @Override
      public void onChanged(HomeOrderEntity orderEntity) {
        if (null == orderEntity || null == orderEntity.getOrderList()) {
          return;
        }

        // The adapter gets the page's maximum order count before the bars change; the view model's
        // replaceList flag then picks between replacing the bars and appending after them.
        adapter.totalOrderCount = orderEntity.getMaxOrderCount();
        if (viewModel.replaceList) {
          adapter.setOrders(orderEntity.getOrderList());
        } else {
          adapter.appendOrders(orderEntity.getOrderList());
        }

        if (orderEntity.getOrderList().size() == 10) {
          adapter.setBarVisible(false);
        }
      }
    });

    binding.recyclerView.addOnScrollListener(new DayOrderScrollListener(this));

    halfWidth = ScreenUtils.getScreenWidth(getActivity()) / 2;

    // A tap shows the bar's counts at once rather than waiting for snapToItem.
    adapter.itemClickListener = (item, x) -> {
      itemSelected = true;

      // With x 800, halfWidth 540 and a 100 px bar this
      // scrolls 310 px, so the bar centre lands at screen centre.
      binding.recyclerView.smoothScrollBy(x - halfWidth + adapter.getBarWidth() / 2, 0);
      binding.orderCountText.setText(String.valueOf(item.getOrderCount()));
      binding.invalidCountText.setText(String.valueOf(item.getInvalidOrderCount()));
    };

    adapter.firstItemListener = item -> {
      binding.orderCountText.setText(String.valueOf(item.getOrderCount()));
      binding.invalidCountText.setText(String.valueOf(item.getInvalidOrderCount()));
    };
  }

  @Override
  public void reload() {
    if (viewModel != null) {
      // A new filter shows the current period first, as on a first load, so the counts follow it.
      adapter.selectedPosition = 1;
      scrollOffset = 0;
      ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
      viewModel.fetchOrders(getActivity(), HomeOrderTypeEnum.DAY.key, 0L, chartFilter, getArguments().getString("MEMBER_CODE"), true);
    }
  }

  // Scrolls to the nearest bar edge, or selects the centred bar once aligned
  static void snapToItem(DayOrderFragment fragment) {
    int space = fragment.adapter.getSpacerWidth();
    int width = fragment.adapter.getBarWidth();
    // offset is the distance in pixels from the start of the bars to the centre line: halfWidth
    // 540, less a 15 dp inset of 45 px, plus scrollOffset 300, less a 95 px spacer, gives 700.
    int offset = fragment.halfWidth - ScreenUtils.dpToPx(fragment.getActivity(), 15.0F) + fragment.scrollOffset - space;
    int distance = fragment.scrollOffset % width;
    if (distance != 0) {
      // Rounds to the nearer bar edge: with 100 px bars, a remainder of 70 scrolls by -30 and a
      // remainder of 30 scrolls by 30, so the row stops on a bar boundary.
      int d = distance > width / 2 ? distance - width : distance;
      fragment.binding.recyclerView.smoothScrollBy(d, 0);
    } else {
      // Positions count from 1 here, so offset 700 with 100 px bars selects position 8, which is
      // index 7 in orders.
      int position = offset / width + 1;
      fragment.adapter.selectedPosition = position;
      fragment.adapter.notifyDataSetChanged();
      HomeOrderItemEntity item = fragment.adapter.orders.get(position - 1);
      fragment.binding.orderCountText.setText(String.valueOf(item.getOrderCount()));
      fragment.binding.invalidCountText.setText(String.valueOf(item.getInvalidOrderCount()));
    }
  }

  /**
   * Both setters below return the value they have just stored.
   */
  public static DailyOrderBarAdapter getAdapter(DayOrderFragment fragment) {
    return fragment.adapter;
  }

  public static HomeViewModel getViewModel(DayOrderFragment fragment) {
    return fragment.viewModel;
  }

  public static int getScrollOffset(DayOrderFragment fragment) {
    return fragment.scrollOffset;
  }

  public static int setScrollOffset(DayOrderFragment fragment, int offset) {
    fragment.scrollOffset = offset;
    return fragment.scrollOffset;
  }

  public static boolean isItemSelected(DayOrderFragment fragment) {
    return fragment.itemSelected;
  }

  public static boolean setItemSelected(DayOrderFragment fragment, boolean itemSelected) {
    fragment.itemSelected = itemSelected;
    return fragment.itemSelected;
  }
}

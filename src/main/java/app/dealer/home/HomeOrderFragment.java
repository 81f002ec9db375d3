/*
 * Shows the all-orders bar chart for one dealer in a reversed horizontal list and keeps the two
 * count texts in step with the centered bar. Setup fills the adapter with placeholder bars, adds a
 * tap handler that centers a bar and attaches an OrderScrollListener. That listener writes
 * scrollOffset and itemSelected through the static accessors and calls snapToPosition when
 * scrolling stops. The first visible hint fetches the first page and starts observing the view
 * model. dataLoaded gates that fetch and reload, and it is cleared when the view is destroyed.
 */
package app.dealer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingFragment;
import app.binding2.HomeOrderBinding;
import app.dealer.list.adapter.OrderBarAdapter;
import app.home.order.viewmodel.HomeViewModel;
import app.util.ScreenUtils;
import app.util.DateUtils;
import app.areapicker.DetailDialog;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.home.HomeOrderItemEntity;
import com.teldato.distribution.enums.HomeOrderTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 总订单柱状图
 */
public class HomeOrderFragment extends BindingFragment<HomeOrderBinding> {

    public OrderBarAdapter adapter;
    public HomeViewModel viewModel;
    /**
     * scrollOffset is the running sum of -dx from the scroll listener, in pixels; halfScreenWidth
     * is the screen center used to center bars.
     */
    public int scrollOffset, halfScreenWidth;
    public boolean itemSelected, dataLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_item_day;
    }

    public static HomeOrderFragment newInstance(String memberCode) {
        HomeOrderFragment fragment = new HomeOrderFragment();
        // The dealer whose orders the chart shows; "" is the logged-in account.
        Bundle args = new Bundle();
        args.putString("MEMBER_CODE", memberCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // With reverse layout, position 0 sits at the right end, so the first list entries are
        // drawn on the right.
        layoutManager.setReverseLayout(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderBarAdapter(HomeOrderTypeEnum.ALL.key);
        binding.recyclerView.setAdapter(adapter);
        // 填充预设柱状图
        List<HomeOrderItemEntity> orders = new ArrayList<>();
        long now = System.currentTimeMillis();
        int nowYear = Integer.parseInt(DateUtils.formatDate(now, "yyyy"));
        // The bar count is the current year minus the loop's base year, so a difference of 7 gives
        // 7 bars with begin times now, now - 365 days, and so on; the chart has bars before any
        // data arrives.
        for (int i = 0; i < nowYear - 2017; i++) {
            HomeOrderItemEntity item = new HomeOrderItemEntity();
            item.setBeginTime(now - 86400000 * i * 365L);
            orders.add(item);
        }
        adapter.resetOrders(orders);

        binding.instructionView.setOnClickListener(v -> {
            DetailDialog dialog = new DetailDialog(getResources().getString(R.string.dy_rst), getResources().getString(R.string.btn_confirm), "", View.GONE, View.GONE);
            dialog.confirmListener = dialog::dismiss;
            dialog.show(getFragmentManager(), "detail");
        });
        // 横向滚动，需监听滑动距离来判断用户的滑动意图
        binding.recyclerView.addOnScrollListener(new OrderScrollListener(this));
        halfScreenWidth = ScreenUtils.getScreenWidth(getActivity()) / 2;
        adapter.itemClickListener = (orderItem, x) -> {
            itemSelected = true;
            // Scrolls by half a bar plus the distance of x from the screen center; with
            // halfScreenWidth 540, x 700 and a 60 px bar that is 30 + 160 = 190 px.
            int offset = x - halfScreenWidth;
            binding.recyclerView.smoothScrollBy(adapter.getBarWidth() / 2 + offset, 0);
            // 状态更新
            binding.orderCountText.setText(String.valueOf(orderItem.getOrderCount()));
            binding.invalidCountText.setText(String.valueOf(orderItem.getInvalidOrderCount()));
        };
        // 第一个有数据的柱子的回调
        adapter.firstItemListener = orderItem -> {
            binding.orderCountText.setText(String.valueOf(orderItem.getOrderCount()));
            binding.invalidCountText.setText(String.valueOf(orderItem.getInvalidOrderCount()));
        };
    }

    /**
     * 滑动到指定的bar  (选中居中显示)
     */
    public static void snapToPosition(HomeOrderFragment fragment) {
        int spacerWidth = fragment.adapter.getSpacerWidth();
        int barWidth = fragment.adapter.getBarWidth();
        // centerRange is the screen center less 15 dp and the spacer width, shifted by
        // scrollOffset.
        int centerRange = fragment.halfScreenWidth - ScreenUtils.dpToPx(fragment.getActivity(), 15.0F) + fragment.scrollOffset - spacerWidth;
        // Bars lie on a barWidth grid of scrollOffset. A nonzero remainder is scrolled to the
        // nearer grid line, and that scroll goes idle again and comes back here with remainder 0.
        // With barWidth 60, offset 130 scrolls 10 to reach 120, and offset 170 scrolls -10 to
        // reach 180.
        int remainder = fragment.scrollOffset % barWidth;
        if (remainder != 0) {
            // 动画滑动到指定的位置 必须是选中的item居中
            if (remainder > (barWidth / 2)) {
                fragment.binding.recyclerView.smoothScrollBy(remainder - barWidth, 0);
            } else {
                fragment.binding.recyclerView.smoothScrollBy(remainder, 0);
            }
        } else {
            // 计算居中的 item 位置
            int from = centerRange / barWidth + 1;
            // The centered position is centerRange / barWidth + 1; for example, centerRange 600
            // with a 60 px bar gives 11, and that bar is marked selected and its counts are shown.
            fragment.adapter.selectedPosition = from;
            fragment.adapter.notifyDataSetChanged();
            // 更新订单数
            HomeOrderItemEntity orderItem = fragment.adapter.getOrderItem(from);
            fragment.binding.orderCountText.setText(String.valueOf(orderItem.getOrderCount()));
            fragment.binding.invalidCountText.setText(String.valueOf(orderItem.getInvalidOrderCount()));
        }
    }

    @Override
    public void reload() {
        // Runs only after the lazy first load has set up the observer.
        if (dataLoaded) {
            // A new filter shows the current period first, as on a first load, so the counts follow it.
            adapter.selectedPosition = 1;
            scrollOffset = 0;
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            // A beforeDate of 0 asks for the latest page, and true makes the observer replace the
            // bars.
            viewModel.fetchOrders(getActivity(), HomeOrderTypeEnum.ALL.key, 0L, chartFilter, getArguments().getString("MEMBER_CODE"), true);
        }
    }

    /**
     * 懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The observer is added once per view, because dataLoaded stays true until onDestroyView;
        // it is bound to the view lifecycle.
        if (isVisibleToUser && !dataLoaded) {
            viewModel.fetchOrders(getActivity(), HomeOrderTypeEnum.ALL.key, 0L, chartFilter, getArguments().getString("MEMBER_CODE"), true);
            viewModel.orderLiveData.observe(getViewLifecycleOwner(), data -> {
                if (data == null || data.getOrderList() == null) {
                    return;
                }
                adapter.totalOrderCount = data.getMaxOrderCount();
                // replaceList holds the flag from the latest fetchOrders call: first load and
                // reload replace the bars, while paging at the scroll end appends to them.
                if (viewModel.replaceList) {
                    adapter.setOrders(data.getOrderList());
                } else {
                    adapter.appendOrders(data.getOrderList());
                }
                // 返回整页数据时
                if (data.getOrderList().size() == 10) {
                    // A page of exactly 10 entries calls setBarVisible(false); shorter pages leave
                    // it unchanged.
                    adapter.setBarVisible(false);
                }
            });
            dataLoaded = true;
        }
    }

    /**
     * These static accessors let OrderScrollListener read and write this fragment's state; the
     * setters return the stored value.
     */
    public static int getScrollOffset(HomeOrderFragment fragment) {
        return fragment.scrollOffset;
    }

    public static int setScrollOffset(HomeOrderFragment fragment, int scrollOffset) {
        fragment.scrollOffset = scrollOffset;
        return fragment.scrollOffset;
    }

    public static boolean isItemSelected(HomeOrderFragment fragment) {
        return fragment.itemSelected;
    }

    public static boolean setItemSelected(HomeOrderFragment fragment, boolean itemSelected) {
        fragment.itemSelected = itemSelected;
        return fragment.itemSelected;
    }

    public static HomeViewModel getViewModel(HomeOrderFragment fragment) {
        return fragment.viewModel;
    }

    public static OrderBarAdapter getAdapter(HomeOrderFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next visible hint fetches again and observes the new view's lifecycle.
        dataLoaded = false;
    }
}

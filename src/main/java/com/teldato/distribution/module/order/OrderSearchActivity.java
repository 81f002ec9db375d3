/*
 * Lists a member's orders with status and distribution-level filters, paging and pull-to-refresh.
 * onCreate wires up the list and sends the first request for all statuses. After that, chip clicks
 * in the filter panel only change selectedFilters and disType, and a request goes out only on
 * confirm, on swipe refresh or via requestOrders. Every request goes through loadOrders into
 * OrderRepository with this activity as the ResultCallback. onSuccess then either replaces the
 * list or appends to it, depending on the repository's isRefresh flag.
 */
package com.teldato.distribution.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.ResultCallback;
import app.binding2.OrderSearchBinding;
import ui.order.OrderSearchScrollListener;
import ui.order.SearchOrderAdapter;
import ui.order.OrderRepository;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.order.SearchOrderEntity;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.enums.OrderStatusEnum;
import com.teldato.distribution.util.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单搜索
 */
public class OrderSearchActivity extends BaseToolBarActivity<OrderSearchBinding> implements ResultCallback<BasePagingEntity<SearchOrderEntity>> {

    public OrderRepository viewModel;
    public SearchOrderAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Maps each selected status chip to its OrderStatusEnum key; being a HashMap, it keeps no
     * click order. Its size drives the all-status chip and the status tab text, and loadOrders
     * turns its values into the status parameter.
     */
    public Map<TextView, Integer> selectedFilters = new HashMap<>();
    /**
     * Starts at 0 (all orders). It becomes the MERCHANT key (0) whenever the all-orders chip is
     * clicked. The direct and indirect chips set ONE_DIS and TWO_DIS while selected, and MERCHANT
     * when deselected.
     */
    public int disType = DisTypeEnum.MERCHANT.key;
    /**
     * Replaced in onCreate by the "member_code" extra, which may be null. An empty or missing code
     * hides the direct and indirect chips, and the value is still passed to every request and to
     * the export screen.
     */
    public String memberCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarPlaceholder(this, R.id.statusBarPlaceholder);
        setTitleText(getResources().getString(R.string.search_order));
        memberCode = getIntent().getStringExtra("member_code");
        // The right toolbar action opens OutputBillActivity for the same member code.
        setRightText(R.string.output_data, v -> {
            //导出单据
            Intent intent = new Intent(this, OutputBillActivity.class);
            intent.putExtra("member_code", memberCode);
            startActivity(intent);
        });
        viewModel = ViewModelProviders.of(this).get(OrderRepository.class);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_dark);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchOrderAdapter();
        // Colors are given as resource ids and set before the adapter is attached to the list.
        adapter.normalColor = R.color.colorNormal;
        adapter.importantColor = R.color.colorImportant;
        adapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(adapter);
        showLoading();
        // First-page request with the ALL status key as a string, the initial disType and this
        // activity as the callback.
        viewModel.loadOrders(this, true, OrderStatusEnum.ALL.key + "", disType, memberCode, this);
        //下拉加载
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(true);
            loadOrders(true);
        });
        //交易状态筛选（按钮）
        binding.tabBar.layoutStatusTab.setOnClickListener(v -> {
            // The tab's own selected state records whether the status panel is open. Opening it
            // shows the filter container with the status panel and hides the level panel. Closing
            // it hides the container and sets the level panel visible inside it, and the level tab
            // is reset each time so only one tab looks active.
            boolean selected = binding.tabBar.tvStatusTab.isSelected();
            binding.tabBar.ivStatusArrow.setSelected(!selected);
            binding.layoutFilter.setVisibility(selected ? View.GONE : View.VISIBLE);
            binding.statusFilter.layoutStatusFilter.setVisibility(selected ? View.GONE : View.VISIBLE);
            binding.disFilter.layoutDisFilter.setVisibility(selected ? View.VISIBLE : View.GONE);
            binding.tabBar.tvDisTab.setSelected(false);
            binding.tabBar.ivDisArrow.setSelected(false);
            binding.tabBar.tvStatusTab.setSelected(!selected);
            //如无单独状态筛选，则默认为综合交易状态
            if (selectedFilters.size() == 0 && !selected)
                binding.statusFilter.tvAllStatus.setSelected(true);
        });
        //分销等级筛选（按钮）
        binding.tabBar.layoutDisTab.setOnClickListener(v -> {
            // Mirror of the status tab handler. In addition, the all-level chip is shown selected
            // whenever the direct chip is not selected.
            boolean selected = binding.tabBar.tvDisTab.isSelected();
            binding.tabBar.ivDisArrow.setSelected(!selected);
            binding.layoutFilter.setVisibility(selected ? View.GONE : View.VISIBLE);
            binding.disFilter.layoutDisFilter.setVisibility(selected ? View.GONE : View.VISIBLE);
            binding.statusFilter.layoutStatusFilter.setVisibility(selected ? View.VISIBLE : View.GONE);
            binding.tabBar.tvStatusTab.setSelected(false);
            binding.tabBar.ivStatusArrow.setSelected(false);
            binding.tabBar.tvDisTab.setSelected(!selected);
            binding.disFilter.tvAllDis.setSelected(!binding.disFilter.tvDirectDis.isSelected());
        });
        //订单状态筛选（未签收）
        binding.statusFilter.tvNoSign.setOnClickListener(v ->
                toggleFilter(binding.statusFilter.tvNoSign, !binding.statusFilter.tvNoSign.isSelected(), OrderStatusEnum.NO_SIGN.key)
        );
        //订单状态筛选（已签收）
        binding.statusFilter.tvSign.setOnClickListener(v ->
                toggleFilter(binding.statusFilter.tvSign, !binding.statusFilter.tvSign.isSelected(), OrderStatusEnum.SIGN.key)
        );
        //订单状态筛选（售后中）
        binding.statusFilter.tvAfterSale.setOnClickListener(v ->
                toggleFilter(binding.statusFilter.tvAfterSale, !binding.statusFilter.tvAfterSale.isSelected(), OrderStatusEnum.AFTER_SALE.key)

        );
        //订单状态筛选（退款完成）
        binding.statusFilter.tvRefund.setOnClickListener(v ->
                toggleFilter(binding.statusFilter.tvRefund, !binding.statusFilter.tvRefund.isSelected(), OrderStatusEnum.REFUND.key)
        );
        //订单状态筛选（综合交易状态）
        binding.statusFilter.tvAllStatus.setOnClickListener(v -> {
            // Choosing all statuses deselects and forgets every status chip and copies its own
            // label onto the tab. It does not reload, so the list only changes after confirm.
            binding.statusFilter.tvAllStatus.setSelected(true);
            binding.tabBar.tvStatusTab.setText(binding.statusFilter.tvAllStatus.getText());
            if (selectedFilters.size() > 0) {
                for (TextView view : selectedFilters.keySet())
                    view.setSelected(false);
                selectedFilters.clear();
            }
        });
        //分销商等级是一级并且查看的是直属会员，则显示筛选
        if (UserManager.INSTANCE.getDisLevel() == DisTypeEnum.ONE_DIS.key && !TextUtils.isEmpty(memberCode)) {
            // Only in this branch are the direct and indirect chips shown and given click
            // handlers.
            binding.disFilter.tvDirectDis.setVisibility(View.VISIBLE);
            binding.disFilter.tvIndirectDis.setVisibility(View.VISIBLE);
            // Only reached for a first-level distributor viewing a member. The direct and indirect
            // chips stay invisible otherwise. The list starts with all orders, as the all chip
            // shows.
            //分销等级筛选（直属分销）
            binding.disFilter.tvDirectDis.setOnClickListener(v -> {
                // Before the toggle, the all and indirect chips take the direct chip's old state.
                // For example, selecting direct from unselected clears both and sets disType to
                // ONE_DIS.
                binding.disFilter.tvAllDis.setSelected(binding.disFilter.tvDirectDis.isSelected());
                binding.disFilter.tvIndirectDis.setSelected(binding.disFilter.tvDirectDis.isSelected());
                binding.disFilter.tvDirectDis.setSelected(!binding.disFilter.tvDirectDis.isSelected());
                disType = binding.disFilter.tvDirectDis.isSelected() ? DisTypeEnum.ONE_DIS.key : DisTypeEnum.MERCHANT.key;
            });
            //分销等级筛选（间接分销）
            binding.disFilter.tvIndirectDis.setOnClickListener(v -> {
                // Same pattern for the indirect chip: selecting it clears the all and direct
                // chips, and disType becomes TWO_DIS.
                binding.disFilter.tvAllDis.setSelected(binding.disFilter.tvIndirectDis.isSelected());
                binding.disFilter.tvDirectDis.setSelected(binding.disFilter.tvIndirectDis.isSelected());
                binding.disFilter.tvIndirectDis.setSelected(!binding.disFilter.tvIndirectDis.isSelected());
                disType = binding.disFilter.tvIndirectDis.isSelected() ? DisTypeEnum.TWO_DIS.key : DisTypeEnum.MERCHANT.key;
            });
        } else {
            // INVISIBLE rather than GONE keeps their space in the level panel.
            binding.disFilter.tvDirectDis.setVisibility(View.INVISIBLE);
            binding.disFilter.tvIndirectDis.setVisibility(View.INVISIBLE);
        }
        //所有订单
        binding.disFilter.tvAllDis.setOnClickListener(v -> {
            // The direct and indirect chips copy the all chip's state from before this click, then
            // the all chip flips.
            disType = DisTypeEnum.MERCHANT.key;
            binding.disFilter.tvDirectDis.setSelected(binding.disFilter.tvAllDis.isSelected());
            binding.disFilter.tvIndirectDis.setSelected(binding.disFilter.tvAllDis.isSelected());
            binding.disFilter.tvAllDis.setSelected(!binding.disFilter.tvAllDis.isSelected());
        });
        //收起筛选并重新加载
        binding.filterAction.tvConfirm.setOnClickListener(v -> {
            // Closes the panel, resets both tabs and their arrows, then reloads from the first
            // page with the current filters.
            binding.layoutFilter.setVisibility(View.GONE);
            binding.tabBar.tvStatusTab.setSelected(false);
            binding.tabBar.ivStatusArrow.setSelected(false);
            binding.tabBar.tvDisTab.setSelected(false);
            binding.tabBar.ivDisArrow.setSelected(false);
            loadOrders(true);
        });
        binding.recyclerView.addOnScrollListener(new OrderSearchScrollListener(this));
    }

    /**
     * Static accessors hand the adapter, a load call and the layout manager to code that holds
     * only the activity reference.
     */
    public static SearchOrderAdapter getAdapter(OrderSearchActivity activity) {
        return activity.adapter;
    }

    public static void requestOrders(OrderSearchActivity activity, boolean isRefreshing) {
        activity.loadOrders(isRefreshing);
    }

    public static LinearLayoutManager getLayoutManager(OrderSearchActivity activity) {
        return activity.layoutManager;
    }

    /**
     * Adds or removes the chip, then recomputes from the map size. The all-status chip is selected
     * only when the map is empty, and the tab reads the chip's label for one filter, text_sort for
     * none and the filter string for two or more. For example, picking two chips gives size 2, so
     * the tab shows the filter string. The chip's own selected state is set last.
     */
    public void toggleFilter(TextView view, boolean selected, Integer orderStatus) {
        if (selected) {
            selectedFilters.put(view, orderStatus);
        } else {
            selectedFilters.remove(view);
            if (selectedFilters.size() == 0)
                binding.statusFilter.tvAllStatus.setSelected(true);
        }
        binding.statusFilter.tvAllStatus.setSelected(!(selectedFilters.size() > 0));
        if (selectedFilters.size() == 1) {
            for (TextView selectedView : selectedFilters.keySet())
                binding.tabBar.tvStatusTab.setText(selectedView.getText().toString());
        } else if (selectedFilters.size() == 0) {
            binding.tabBar.tvStatusTab.setText(getResources().getString(R.string.text_sort));
        } else {
            binding.tabBar.tvStatusTab.setText(getResources().getString(R.string.filter));
        }
        view.setSelected(selected);
    }

    public final void loadOrders(boolean isRefreshing) {
        // With no chip selected, the status parameter is the ALL key as a string.
        if (selectedFilters.size() == 0) {
            viewModel.loadOrders(this, isRefreshing, OrderStatusEnum.ALL.key + "", disType, memberCode, this);
        } else {
            // Each selected key is followed by a comma, the trailing one included, so keys a and b
            // give "a,b,". The order follows HashMap iteration, not click order.
            StringBuilder builder = new StringBuilder();
            for (TextView view : selectedFilters.keySet())
                builder.append(selectedFilters.get(view)).append(",");
            viewModel.loadOrders(this, isRefreshing, builder.toString(), disType, memberCode, this);
        }
    }

    @Override
    public void onSuccess(BasePagingEntity<SearchOrderEntity> entity) {
        // A null result is ignored, which leaves any loading and refresh indicators running.
        if (entity != null) {
            dismissProgress();
            binding.swipeRefreshLayout.setRefreshing(false);
            // The repository's isRefresh flag decides between replacing the list and appending to
            // it.
            if (viewModel.isRefresh) {
                // On refresh, null or empty data shows the empty view. The items are cleared
                // before any new data goes in, so an empty refresh empties the list.
                binding.layoutEmpty.setVisibility(entity.getData() == null || entity.getData().size() == 0 ? View.VISIBLE : View.GONE);
                List<SearchOrderEntity> data = entity.getData();
                adapter.items.clear();
                if (data != null && data.size() > 0)
                    adapter.items.addAll(data);
                adapter.notifyDataSetChanged();
            } else if (entity.getData() != null && entity.getData().size() == 10) {
                adapter.appendData(entity.getData(), true);
            } else {
                adapter.appendData(entity.getData(), false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A null throwable is ignored. Otherwise the indicators stop, and the empty view shows
        // only if the failed load was a refresh, so a failed next page leaves the current list in
        // view.
        if (e != null) {
            dismissProgress();
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.layoutEmpty.setVisibility(viewModel.isRefresh ? View.VISIBLE : View.GONE);
        }
    }
}

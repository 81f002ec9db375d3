/*
 * Shows a paged list of dealers loaded through DealerViewModel, observing its page and error
 * LiveData. The first load and each swipe refresh call loadDealerList with true, and the observers
 * use viewModel.isRefresh to either replace the adapter's items or append a page to them. A scroll
 * listener built from this activity is attached for further loading, and static getters hand the
 * adapter, view model and layout manager to other classes.
 */
package com.teldato.distribution.module.dealer;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ActivityAuditDealerBinding;
import app.dealer.ui.AuditDealerScrollListener;
import app.dealer.viewmodel.DealerViewModel;
import app.ui.search.MemberListAdapter;
import app.util.ToastUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.http.ApiException;

import java.util.List;

public class AuditDealerActivity extends BaseToolBarActivity<ActivityAuditDealerBinding> {
    public MemberListAdapter dealerAdapter;
    public DealerViewModel viewModel;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_dealer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.tip_home_need_handle_title);
        viewModel = ViewModelProviders.of(this).get(DealerViewModel.class);
        // The spinner stays up until the first page or an error arrives through the observers
        // below.
        showLoading();
        viewModel.loadDealerList(this, true);
        //recyclerView
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        dealerAdapter = new MemberListAdapter();
        binding.recyclerView.setAdapter(dealerAdapter);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_dark);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(true);
            viewModel.loadDealerList(this, true);
        });
        binding.recyclerView.addOnScrollListener(new AuditDealerScrollListener(this));

        viewModel.pageLiveData.observe(this, new Observer<BasePagingEntity<HomeListEntity>>() {
            @Override
            public void onChanged(BasePagingEntity<HomeListEntity> page) {
                if (page != null) {
                    hideLoading();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    // isRefresh picks the path: a refresh replaces every item and updates the
                    // empty view, a later page is appended.
                    if (viewModel.isRefresh) {
                        List<HomeListEntity> data = page.getData();
                        dealerAdapter.items.clear();
                        // getData() is used without a null check, so a page must carry a list,
                        // possibly empty.
                        if (data.size() > 0) {
                            dealerAdapter.items.addAll(data);
                        }
                        dealerAdapter.notifyDataSetChanged();
                        // An empty refreshed page shows the empty view; any rows hide it.
                        binding.emptyView.setVisibility(page.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        // The second argument is true only when this page holds exactly 10 items,
                        // e.g. 10 rows give true and 7 give false.
                        dealerAdapter.appendData(page.getData(), page.getData().size() == 10);
                    }

                }
            }
        });
        viewModel.errorLiveData.observe(this, new Observer<ApiException>() {
            @Override
            public void onChanged(ApiException apiException) {
                if (apiException != null) {
                    // An error while appending leaves the list and indicators as they are; only a
                    // refresh error clears the spinners and shows the empty view.
                    if (viewModel.isRefresh) {
                        hideLoading();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.showToastDuration(AuditDealerActivity.this, 0, apiException.getMessage());
                }

            }
        });
    }

    /**
     * Static accessors that expose this activity's state to other classes.
     */
    public static MemberListAdapter getDealerAdapter(AuditDealerActivity activity) {
        return activity.dealerAdapter;
    }

    public static DealerViewModel getViewModel(AuditDealerActivity activity) {
        return activity.viewModel;
    }

    public static LinearLayoutManager getLayoutManager(AuditDealerActivity activity) {
        return activity.layoutManager;
    }

}

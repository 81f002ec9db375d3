/*
 * Lists the members under the member code from the intent, with pull-to-refresh and further pages
 * loaded through MemberScrollListener. MemberListViewModel's isRefresh flag decides whether each
 * result replaces the adapter's list or is appended to it. The empty layout appears after a
 * refresh that returns no rows or fails.
 */
package com.teldato.distribution.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RefreshListBaseBinding;
import app.mine.ui.MemberListAdapter;
import app.mine.ui.MemberScrollListener;
import app.areapicker.GridSpacingDecoration;
import app.util.ToastUtils;
import viewmodel.mine.MemberListViewModel;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;

public class MemberManagerActivity extends BaseToolBarActivity<RefreshListBaseBinding> {
    public MemberListViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.txt_title_member));
        memberCode = getIntent().getStringExtra("member_code");
        viewModel = ViewModelProviders.of(this).get(MemberListViewModel.class);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_orange_dark);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new MemberListAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(10, 1));
        binding.refreshLayout.setOnRefreshListener(() -> {
            // The spinner stays visible until the result observer or the error observer turns it
            // off.
            binding.refreshLayout.setRefreshing(true);
            viewModel.loadMembers(this, memberCode, true);
        });
        showLoading();
        viewModel.loadMembers(this, memberCode, true);
        // One observer serves the first load, refreshes and paging; viewModel.isRefresh, read when
        // the result is delivered, tells them apart.
        viewModel.members.observe(this, listRspApi -> {
            if (listRspApi != null) {
                if (viewModel.isRefresh) {
                    hideLoading();
                    binding.refreshLayout.setRefreshing(false);
                    adapter.setMembers(listRspApi.getData());
                    // An empty first page shows the empty layout, and any non-empty refresh hides
                    // it again.
                    binding.emptyLayout.setVisibility(listRspApi.getData().size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // The second argument is true only for a page of exactly 10 rows: 10 rows
                    // gives true, while 7 or 0 gives false.
                    adapter.appendData(listRspApi.getData(), !(listRspApi.getData().size() != 10));
                }
            }
        });
        viewModel.errors.observe(this, throwable -> {
            if (throwable != null) {
                hideLoading();
                binding.refreshLayout.setRefreshing(false);
                // A failed refresh shows the empty layout even if rows were already listed; a
                // failed page load hides it.
                binding.emptyLayout.setVisibility(viewModel.isRefresh ? View.VISIBLE : View.GONE);
                ToastUtils.showToastDuration(MemberManagerActivity.this, Toast.LENGTH_SHORT, throwable.getMessage());
            }
        });

        binding.recyclerView.addOnScrollListener(new MemberScrollListener(this));
    }

    public MemberListAdapter adapter;
    public String memberCode = "";
}

/*
 * Lists the lower-level distributors of the member named by the MEMBER_CODE extra, together with
 * that member's own record and counts, in one RecyclerView adapter. reloadData drives three
 * requests: a paged search through SearchViewModel (skipped at the TWO_DIS level), the member
 * record through DistributerModel with this activity as its OkhttpCallback, and counts through
 * HomeViewModel, whose observer pushes them into the adapter. Pull-to-refresh repeats the same
 * requests. The toolbar's right text opens DistributionManagerActivity with the frozen flag from
 * the last member record.
 */
package com.teldato.distribution.module.distributer;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.ActivityDistributerBinding;
import app.distributer.list.adapter.DistributerAdapter;
import app.distributer.list.ScrollLoadListener;
import app.distributer.list.DistributerListCallback;
import app.home.order.viewmodel.HomeViewModel;
import app.ui.search.SearchViewModel;
import app.storage.MmkvStorage;

import com.google.gson.Gson;
import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.distributer.DistributerBean;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.http.viewmodel.DistributerModel;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;

/**
 * 下级分销商列表页面
 **/
public class DistributerActivity extends BaseToolBarActivity<ActivityDistributerBinding> implements OkhttpCallback<DistributerBean> {

    public String memberCode;
    public DistributerAdapter adapter;
    public DistributerModel distributerModel;
    public SearchViewModel statsModel;
    public HomeViewModel viewModel;
    public int lastVisiblePosition;
    /**
     * Mirrors getFreeze() == 1 from the latest onSuc. It stays false until the first response, so
     * an early tap on the right text passes IS_FREEZE 0.
     */
    public boolean frozen = false;
    public int channelLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distributer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.distribution_manager);
        setRightText(R.string.password_manager, view -> {
            // The raw CHANNEL_LEVEL extra, before the remapping below, is compared with the
            // logged-in user's level parsed from the user_info JSON. Equal values set
            // IS_NEXT_LEVEL to true.
            int level = getIntent().getIntExtra("CHANNEL_LEVEL", 0);
            MmkvStorage mmkvStorage = MmkvStorage.getInstance();
            String userInfo = mmkvStorage.mmkv.getString("user_info", "");
            boolean isNextLevel = level == new Gson().fromJson(userInfo, LoginEntity.class).getChannelLevel();
            Intent intent = new Intent();
            intent.setClass(this, DistributionManagerActivity.class);
            intent.putExtra("IS_NEXT_LEVEL", isNextLevel);
            intent.putExtra("MEMBER_CODE", memberCode);
            intent.putExtra("IS_FREEZE", frozen ? 1 : 0);
            startActivity(intent);
        });
        memberCode = getIntent().getStringExtra("MEMBER_CODE");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // Shifts the level one step down for the adapter: 0 becomes 1 and 1 becomes 2, and other
        // values are kept. An extra of 1, for example, gives the adapter level 2.
        channelLevel = getIntent().getIntExtra("CHANNEL_LEVEL", 0);
        if(channelLevel == 0) channelLevel = 1;
        else if(channelLevel == 1) channelLevel = 2;
        adapter = new DistributerAdapter(this, channelLevel, memberCode);
        binding.recyclerView.setAdapter(adapter);
        // Scheme colors for animation
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_orange_dark);
        // Repeats reloadData's requests without showLoading and relies on the swipe spinner, which
        // the countLiveData observer turns off.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            if(channelLevel != DisTypeEnum.TWO_DIS.key) loadDistributers(true);
            distributerModel.getDistributer(this, memberCode, this);
            viewModel.fetchCount(this, memberCode);
        });
        binding.recyclerView.addOnScrollListener(new ScrollLoadListener(this, manager));
        // The view models are created after the refresh listener is registered but before
        // reloadData. The listener only fires on a user swipe, so the fields are set by then.
        distributerModel = ViewModelProviders.of(this).get(DistributerModel.class);
        statsModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        reloadData(channelLevel);
        viewModel.countLiveData.observe(this, countEntity -> {
           // The spinner is stopped on every emission, even a null one, so a failed count load
           // does not leave it spinning.
           binding.refreshLayout.setRefreshing(false);
           if(countEntity != null){
               adapter.countEntity = countEntity;
               adapter.notifyDataSetChanged();
           }
        });
    }

    /**
     * Set on the first pause and never cleared, so every later onResume reloads. The onResume at
     * first start skips the reload because onCreate has already loaded.
     */
    public boolean paused = false;
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(paused) reloadData(channelLevel);
    }

    /**
     * 加载数据
     */
    public final void reloadData(int level){
        // At the TWO_DIS level the distributor list is not searched; only the member record and
        // the counts load.
        if(level != DisTypeEnum.TWO_DIS.key) loadDistributers(true);
        showLoading();
        distributerModel.getDistributer(this, memberCode, this);
        viewModel.fetchCount(this, memberCode);
    }

    public final void loadDistributers(boolean resetPage){
        // Searches with an empty keyword for this member and passes resetPage through to the
        // search.
        statsModel.search(this, "", memberCode, resetPage, new DistributerListCallback(this));
    }

    @Override
    public void onSuc(DistributerBean data) {
        dismissProgress();
        // A freeze value of 1 means frozen, and any other value counts as not frozen.
        frozen = data.getFreeze() == 1;
        adapter.setDistributer(data);
    }

    @Override
    public void onFail(String msg) {
        // A failure only hides loading; the adapter keeps its previous data and no message is
        // shown.
        dismissProgress();
    }

    public static DistributerAdapter getAdapter(DistributerActivity activity) {
        return activity.adapter;
    }

    public static ActivityDistributerBinding getBinding(DistributerActivity activity) {
        return activity.binding;
    }

    public static SearchViewModel getStatsModel(DistributerActivity activity) {
        return activity.statsModel;
    }

    /**
     * lastVisiblePosition is only read and written through these static accessors, not by this
     * class's own methods.
     */
    public static int getLastVisiblePosition(DistributerActivity activity) {
        return activity.lastVisiblePosition;
    }

    public static void setLastVisiblePosition(DistributerActivity activity, int lastVisiblePosition) {
        activity.lastVisiblePosition = lastVisiblePosition;
    }
}

/*
 * Runs the dealer home screen: a top bar titled with the store name, an update check, a pageable
 * dealer list with pull-to-refresh, and a banner for dealers awaiting audit. onActivityCreated
 * wires HomeViewModel's update, list, count and error LiveData to the views. fetchList, fetchCount
 * and the scroll listener start requests, and the observers apply what comes back. Accounts at the
 * TWO_DIS level skip the dealer list fetch and have the create button hidden. After every pause
 * and resume, the list and count are fetched again.
 */
package app.dealer.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import update.UpdateHelper;
import app.ui.BindingFragment;
import app.binding2.HomeFragmentBinding;
import app.dealer.list.adapter.DealerListAdapter;
import app.home.order.viewmodel.HomeViewModel;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.areapicker.VersionDialog;

import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.TopBean;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.module.dealer.AuditDealerActivity;
import com.teldato.distribution.module.dealer.CreateDealerActivity;
import com.teldato.distribution.util.UserManager;

import java.util.List;

public class HomeFragment extends BindingFragment<HomeFragmentBinding> {
  /**
   * Package-private so HomeScrollListener can use the view model, adapter and layout manager and
   * store lastVisiblePosition.
   */
  HomeViewModel viewModel;
  DealerListAdapter adapter;
  LinearLayoutManager layoutManager;
  /**
   * Index of the last visible row, updated on every scroll frame and compared with the item count
   * once scrolling stops.
   */
  int lastVisiblePosition;
  /**
   * Set by onPause so that only a return to the screen refetches; the first onResume after
   * onActivityCreated finds it false and does not repeat the initial requests.
   */
  private boolean paused = false;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    binding.contentLayout.setMinimumHeight(ScreenUtils.getScreenHeight(getActivity()));
    TopBean top = new TopBean();
    String storeName = UserManager.INSTANCE.getStoreName();
    binding.topBar.iconImage.setVisibility(View.GONE);
    top.setTitle(storeName);
    binding.topBar.setTop(top);
    binding.topBar.rootLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    binding.topBar.summaryText.setTextColor(getResources().getColor(R.color.green));

    viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

    // version update check
    viewModel.checkUpdate(getActivity());

    // For levels other than TWO_DIS, the first dealer page loads and the audit banner starts
    // visible; the count observer later hides the banner when nothing is waiting.
    if (UserManager.INSTANCE.getDisLevel() != DisTypeEnum.TWO_DIS.key) {
      viewModel.fetchList(getActivity(), true);
      binding.auditTipLayout.setVisibility(View.VISIBLE);
    }
    viewModel.fetchCount(getActivity(), "");


    viewModel.updateLiveData.observe(this, data -> {
      if (null != data) {
        Context activity = getActivity();
        // The dialog appears only for a version number above the installed one, and
        // data.isForce() is passed through to it.
        if (data.getVersionNumber() > ActivityNavigator.getVersionCode(activity)) {
          VersionDialog dialog = new VersionDialog(data.getVersion(), data.getDesc(), data.isForce());
          dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "update");
          dialog.cancelListener = dialog::dismiss;
          dialog.confirmListener = () -> UpdateHelper.startUpdate(activity, data, dialog);
        }
      }
    });


    layoutManager = new LinearLayoutManager(getActivity());
    binding.dealerRecycler.setLayoutManager(layoutManager);
    adapter = new DealerListAdapter(getActivity(), UserManager.INSTANCE.getDisLevel());
    binding.dealerRecycler.setAdapter(adapter);

    binding.refreshLayout.setColorSchemeResources(android.R.color.holo_orange_dark);
    // The count, error and list observers stop the spinner.
    binding.refreshLayout.setOnRefreshListener(() -> {
      binding.refreshLayout.setRefreshing(true);
      refreshData();
    });

    binding.dealerRecycler.addOnScrollListener(new HomeScrollListener(this));

    if (UserManager.INSTANCE.getDisLevel() == DisTypeEnum.TWO_DIS.key) {
      binding.createDealerButton.setVisibility(View.GONE);
    } else {
      binding.createDealerButton.setVisibility(View.VISIBLE);
    }
    binding.createDealerButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), CreateDealerActivity.class)));
    binding.auditTipText.setOnClickListener(v -> startActivity(new Intent(getActivity(), AuditDealerActivity.class)));
    // Closing only hides the banner; the next count result can show it again.
    binding.closeTipButton.setOnClickListener(v -> binding.auditTipLayout.setVisibility(View.GONE));

    // observe
    viewModel.listLiveData.observe(this, data -> {
      // A null page leaves the current rows untouched; an empty one ends paging or empties a refresh.
      if (null == data) {
        return;
      }
      binding.refreshLayout.setRefreshing(false);
      // hasMore is recomputed only on the append path: exactly 10 rows keeps paging open, so a
      // page of 7 closes it.
      if (viewModel.isRefresh) {
        List<HomeListEntity> list = data.getData();
        adapter.dealers.clear();
        if (list.size() > 0) {
          adapter.dealers.addAll(list);
        }
        adapter.notifyDataSetChanged();
      } else {
        List<HomeListEntity> list = data.getData();
        adapter.hasMore = data.getData().size() == 10;
        if (list.size() > 0) {
          adapter.dealers.addAll(list);
        }
        adapter.notifyDataSetChanged();
      }
    });
    viewModel.countLiveData.observe(this, data -> {
      if (null == data) {
        return;
      }
      binding.refreshLayout.setRefreshing(false);
      // The whole list redraws because the counts are held in the adapter's homeCount.
      adapter.homeCount = data;
      adapter.notifyDataSetChanged();
      // This runs for every level, because fetchCount is always called: an empty or "0" waiting
      // count hides the banner, and any other value shows it with that count formatted into the
      // message.
      if (TextUtils.isEmpty(data.getWaitAuditCount()) || data.getWaitAuditCount().equals("0")) {
        binding.auditTipLayout.setVisibility(View.GONE);
      } else {
        binding.auditTipLayout.setVisibility(View.VISIBLE);
        binding.auditTipText.setText(String.format("您有%s名经销商可审核", data.getWaitAuditCount()));
      }
    });
    viewModel.errorLiveData.observe(this, data -> {
      if (null == data) {
        return;
      }
      binding.refreshLayout.setRefreshing(false);
      // An error leaves the list and counts as they were and only shows the message.
      ToastUtils.showToastDuration(getActivity(), 0, data.getMessage());
    });
  }

  @Override
  public void onPause() {
    super.onPause();

    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();

    if (null != viewModel && paused) {
      paused = false;
      refreshData();
    }
  }

  /**
   * Repeats the requests of onActivityCreated: the count for every level, and the list only for
   * levels other than TWO_DIS, with the same true flag the first load uses, while
   * HomeScrollListener passes false for the next page.
   */
  private void refreshData() {
    if (UserManager.INSTANCE.getDisLevel() != DisTypeEnum.TWO_DIS.key) {
      viewModel.fetchList(getActivity(), true);
    }
    viewModel.fetchCount(getActivity(), "");
  }
}

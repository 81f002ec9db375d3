/*
 * Applies a paged dealer-list response to the activity's adapter, and stops the pull-to-refresh
 * spinner on both success and error. The activity's request view model says whether the page
 * answers a refresh or a load-more. The adapter's items and hasMore flag are set to match,
 * followed by a full notifyDataSetChanged.
 */
package app.distributer.list;

import app.distributer.list.adapter.DistributerAdapter;
import app.ui.RequestParamsViewModel;
import app.callback.ResultCallback;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.module.distributer.DistributerActivity;

import java.util.List;

/**
 * 经销商列表数据回调
 */
public class DistributerListCallback implements ResultCallback {
    public final DistributerActivity activity;

    public DistributerListCallback(DistributerActivity distributerActivity) {
        activity = distributerActivity;
    }

    @Override
    public void onSuccess(Object body) {
        BasePagingEntity entity = (BasePagingEntity) body;
        // The spinner stops before the null check, so an empty response still ends the refresh.
        DistributerActivity.getBinding(activity).refreshLayout.setRefreshing(false);
        if (null == entity) {
            return;
        }
        RequestParamsViewModel viewModel = DistributerActivity.getStatsModel(activity);
        // A refresh replaces all items and lets paging start again. A load-more appends to the
        // existing items.
        if (viewModel.isRefresh) {
            DistributerAdapter adapter = DistributerActivity.getAdapter(activity);
            // Every refresh resets hasMore to true, even for a short first page. The footer bind
            // then clears loading, so scrolling may ask for the next page.
            adapter.hasMore = true;
            List data = entity.getData();
            adapter.items.clear();
            if (data.size() > 0) {
                adapter.items.addAll(data);
            }
            adapter.notifyDataSetChanged();
        } else {
            DistributerAdapter adapter = DistributerActivity.getAdapter(activity);
            List data = entity.getData();
            // 满一页（10条）时认为还有更多数据
            adapter.hasMore = entity.getData().size() == 10;
            if (data.size() > 0) {
                adapter.items.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        DistributerActivity.getBinding(activity).refreshLayout.setRefreshing(false);
    }
}

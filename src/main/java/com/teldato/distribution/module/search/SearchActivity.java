/*
 * Runs a keyword search over members and keeps a search history. Pressing the keyboard's search
 * action or tapping a history tag goes through search. That method shows the loading state, asks
 * SearchViewModel for a first page, and moves the keyword to the front of a history list kept as
 * JSON under "search_history" in MMKV storage. The view model reports back through onSuccess or
 * onError, which fill or replace the adapter's list or show the empty view. Pull-to-refresh reuses
 * the keyword held in searchKeyword, and static getters expose the binding, keyword and member
 * code to code outside the class.
 */
package com.teldato.distribution.module.search;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.ResultCallback;
import app.binding2.ActivitySearchBinding;
import app.ui.search.MemberListAdapter;
import app.ui.search.SearchScrollListener;
import app.ui.search.SearchTextWatcher;
import app.ui.search.SearchViewModel;
import app.storage.MmkvStorage;
import app.areapicker.MessageDialog;

import com.google.gson.Gson;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseActivity;
import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.entity.search.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements ResultCallback<BasePagingEntity<HomeListEntity>> {
    public SearchViewModel searchViewModel;
    public MemberListAdapter searchAdapter;
    /**
     * Replaced in onCreate by the intent extra, so it is null when the activity is started without
     * "SEARCH_MEMBER_CODE".
     */
    public String memberCode = "";
    /**
     * Last keyword passed to search; null until the first search, and read by pull-to-refresh and
     * by the empty-view message.
     */
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarPlaceholder(this, R.id.statusBarPlaceholder);
        memberCode = getIntent().getStringExtra("SEARCH_MEMBER_CODE");
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // History tags are built once here; later searches rewrite storage but do not rebuild the
        // tags on screen.
        loadSearchHistory();
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_orange_dark);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.resultList.setLayoutManager(linearLayoutManager);
        searchAdapter = new MemberListAdapter();
        binding.resultList.setAdapter(searchAdapter);
        // Pull-to-refresh calls the view model directly with refresh set, so it repeats the last
        // keyword but skips the loading dialog and the history update that search performs.
        binding.refreshLayout.setOnRefreshListener(() -> searchViewModel.search(SearchActivity.this, searchKeyword, memberCode, true, SearchActivity.this));
        binding.searchEdit.setFocusable(true);
        binding.searchEdit.setFocusableInTouchMode(true);
        binding.searchEdit.requestFocus();
        // Keeps the soft keyboard open on entry so the focused field can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.historyFlow.setOnTagClickListener((position, v) -> {
            binding.searchEdit.setText(v.getText().toString());
            // Puts the caret after the inserted tag text.
            binding.searchEdit.setSelection(v.getText().length());
            search(v.getText().toString(), memberCode, true);
        });
        binding.clearHistory.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog(getResources().getString(R.string.clear_history_tip), getResources().getString(R.string.btn_cancel), getResources().getString(R.string.btn_clear));
            dialog.confirmListener = dialog::dismiss;
            // The clear button stores an empty list rather than removing the key, so a later
            // loadSearchHistory finds nothing to show and leaves the panel untouched.
            dialog.cancelListener = () -> {
                SearchHistoryEntity historyEntity = new SearchHistoryEntity();
                historyEntity.setStringList(new ArrayList<>());
                MmkvStorage.getInstance().mmkv.putString("search_history", new Gson().toJson(historyEntity, SearchHistoryEntity.class));
                dialog.dismiss();
                // Removing the tags does not hide historyLayout; it stays visible but empty until
                // a search hides it.
                binding.historyFlow.removeAllViews();
            };
            dialog.show(getSupportFragmentManager(), "clear");
        });
        binding.clearInput.setOnClickListener(v -> binding.searchEdit.setText(""));
        binding.back.setOnClickListener(v -> finish());
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the search action is consumed; the keyword is trimmed here, while the
                // tag-click path passes tag text unchanged.
                search(binding.searchEdit.getText().toString().trim(), memberCode, true);
                return true;
            }
            return false;
        });
        binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        binding.resultList.addOnScrollListener(new SearchScrollListener(this));
    }

    /**
     * Shows stored history as tags only when a non-empty list is stored; with no entry, no list or
     * an empty list the panel keeps whatever visibility it already has.
     */
    public final void loadSearchHistory() {
        String fromString = MmkvStorage.getInstance().mmkv.getString("search_history", "");
        SearchHistoryEntity historyEntity = new Gson().fromJson(fromString, SearchHistoryEntity.class);
        if (historyEntity != null && historyEntity.getStringList() != null && historyEntity.getStringList().size() != 0) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.historyFlow.removeAllViews();
            binding.historyFlow.setTags(historyEntity.getStringList());
        }
    }

    /**
     * searchKeyword is set before the view model call so the response, a later refresh and the
     * empty view all see this keyword. The history write follows right after the request is
     * issued, whatever the request's outcome, and only for a first page.
     */
    public final void search(String keyword, String memberCode, boolean refresh) {
        showLoading();
        binding.refreshLayout.setRefreshing(true);
        binding.historyLayout.setVisibility(View.GONE);
        binding.tipText.setVisibility(View.VISIBLE);
        searchKeyword = keyword;
        searchViewModel.search(this, keyword, memberCode, refresh, this);
        if (refresh) {
            String fromString = MmkvStorage.getInstance().mmkv.getString("search_history", "");
            SearchHistoryEntity historyEntity = new Gson().fromJson(fromString, SearchHistoryEntity.class);
            if (historyEntity == null) {
                historyEntity = new SearchHistoryEntity();
            }
            List<String> list = historyEntity.getStringList();
            if (null == list) {
                list = new ArrayList<>();
            }
            // Drops the first earlier copy of the keyword so it ends up once, at the front.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(keyword)) {
                    list.remove(i);
                    break;
                }
            }
            // Caps history at the 20 newest entries: with 20 stored and a new keyword the list
            // grows to 21 and index 20, the oldest, is removed; a repeated keyword was removed
            // above, so the size stays 20 and nothing is trimmed.
            list.add(0, keyword);
            if (list.size() > 20) {
                list.remove(20);
            }
            historyEntity.setStringList(list);
            MmkvStorage.getInstance().mmkv.putString("search_history", new Gson().toJson(historyEntity, SearchHistoryEntity.class));
        }
    }

    @Override
    public void onSuccess(BasePagingEntity<HomeListEntity> result) {
        binding.refreshLayout.setRefreshing(false);
        dismissProgress();
        if (result != null && result.getData() != null && searchAdapter != null) {
            if (result.getData().size() == 0 && searchViewModel.isRefresh) {
                showEmptyView();
            } else {
                binding.tipText.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.resultList.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                List<HomeListEntity> data = result.getData();
                // A refresh replaces the shown list; a further page is appended to it.
                if (searchViewModel.isRefresh) searchAdapter.items.clear();
                if (data.size() > 0) {
                    searchAdapter.items.addAll(data);
                }
                searchAdapter.notifyDataSetChanged();
            }
        } else
            showEmptyView();
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            dismissProgress();
            binding.refreshLayout.setRefreshing(false);
            showEmptyView();
        }
    }

    /**
     * Hides the list and writes the last keyword into tipText; tipText's visibility stays as
     * search or onSuccess last set it.
     */
    public final void showEmptyView() {
        binding.resultList.setVisibility(View.GONE);
        binding.tipText.setText(String.format("#无“%s”相关记录#", searchKeyword));
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors let code outside the class read a given activity's binding and search
     * state.
     */
    public static ActivitySearchBinding getBinding(SearchActivity activity) {
        return activity.binding;
    }

    public static String getKeyword(SearchActivity activity) {
        return activity.searchKeyword;
    }

    public static String getMemberCode(SearchActivity activity) {
        return activity.memberCode;
    }
}

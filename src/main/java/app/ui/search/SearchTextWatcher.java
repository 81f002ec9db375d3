/*
 * Switches the search screen back to its history view when the query box is emptied. Only
 * afterTextChanged acts, and non-empty text leaves the screen as it is; the other two callbacks
 * are empty.
 */
package app.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.teldato.distribution.module.search.SearchActivity;

public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString();
        if (TextUtils.isEmpty(query)) {
            // Acts only when the result list is visible and the history layout is gone; if either
            // condition is false, emptying the box changes nothing.
            if ((SearchActivity.getBinding(activity).resultList.getVisibility() == View.VISIBLE)
                    && (SearchActivity.getBinding(activity).historyLayout.getVisibility() == View.GONE)) {
                SearchActivity.getBinding(activity).resultHeader.setVisibility(View.GONE);
                SearchActivity.getBinding(activity).resultList.setVisibility(View.GONE);
                SearchActivity.getBinding(activity).resultFooter.setVisibility(View.GONE);
                SearchActivity.getBinding(activity).emptyView.setVisibility(View.GONE);
                // History is loaded only after all four result views are hidden.
                activity.loadSearchHistory();
            }
        }
    }

}

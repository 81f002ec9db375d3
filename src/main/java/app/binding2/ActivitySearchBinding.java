/*
 * Exposes the search screen's views as typed final fields, filled from the inflated root by
 * mapBindings and cast one by one in the private constructor. There are no variables or observed
 * fields, so invalidateAll and executeBindings only set and clear one dirty flag, and a rebind
 * changes no view. Any content on screen has to be written through the fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldato.distribution.R;
import com.teldato.distribution.widget.TagFlowLayout;

/**
 * Binds the search screen: search bar, history tags and the result list.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 13; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The put calls run alphabetically by id; each view's slot is fixed by its slot number,
        // not by the order of the calls.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.clearHistory, 2);
        sViewsWithIds.put(R.id.clearInput, 3);
        sViewsWithIds.put(R.id.emptyLayout, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.historyFlow, 6);
        sViewsWithIds.put(R.id.historyLayout, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.resultFooter, 9);
        sViewsWithIds.put(R.id.resultHeader, 10);
        sViewsWithIds.put(R.id.resultList, 11);
        sViewsWithIds.put(R.id.searchEdit, 12);
        sViewsWithIds.put(R.id.tipText, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView clearHistory;
    @NonNull
    public final ImageView clearInput;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final TagFlowLayout historyFlow;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Typed as plain View, so a widget of any type with this id passes the cast.
     */
    @NonNull
    public final View resultFooter;
    @NonNull
    public final View resultHeader;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final TextView tipText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1L;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 for the root plus 13 ids, the last of which is tipText at slot 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared, which matches the onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.back = (ImageView) bindings[1];
        this.clearHistory = (ImageView) bindings[2];
        this.clearInput = (ImageView) bindings[3];
        this.emptyLayout = (LinearLayout) bindings[4];
        this.emptyView = (ImageView) bindings[5];
        // TagFlowLayout comes from the app's widget package; the cast requires the layout to use
        // that exact class, or a subclass, for historyFlow.
        this.historyFlow = (TagFlowLayout) bindings[6];
        this.historyLayout = (LinearLayout) bindings[7];
        this.refreshLayout = (SwipeRefreshLayout) bindings[8];
        this.resultFooter = (View) bindings[9];
        this.resultHeader = (View) bindings[10];
        this.resultList = (RecyclerView) bindings[11];
        this.searchEdit = (EditText) bindings[12];
        this.tipText = (TextView) bindings[13];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the first dirty flag and schedules a pass, even though the pass has nothing to
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and then dropped; nothing here reads a variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll and hasPendingBindings
            // use, so each of them sees the others' writes.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

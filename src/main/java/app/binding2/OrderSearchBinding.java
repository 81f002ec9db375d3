/*
 * Binds the order search screen, which has no data variables of its own. Four included layouts are
 * inflated as child bindings inside it: one in the root and three in the filter panel. The
 * constructor stores the plain views and the children, registers each child as contained and
 * clears the lookup tags. Invalidation, pending checks and execution are each passed down to the
 * four children in the same order: tab bar, status filter, distribution filter, then bottom
 * actions.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldato.distribution.R;

/**
 * Binds the order search screen (activity_order_search): tab bar, filter panel and the order list.
 */
public class OrderSearchBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 2 to 4; slot 1 by tag
     * (binding_N); the included layouts take slots 5 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sized to the nine binding slots. setIncludes takes the slot of the parent view, then the
        // layout names, the slots the child bindings fill and their layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, holds the tab bar include, whose binding lands in slot 5.
        sIncludes.setIncludes(0,
            new String[] {"layout_search_order_tab"},
            new int[] {5},
            new int[] {R.layout.layout_search_order_tab});
        // Slot 1, the filter panel, holds three includes in order: status at 6, distribution type
        // at 7 and bottom actions at 8.
        sIncludes.setIncludes(1,
            new String[] {"layout_search_order_status", "layout_search_order_type", "layout_search_order_bottom"},
            new int[] {6, 7, 8},
            new int[] {R.layout.layout_search_order_status, R.layout.layout_search_order_type, R.layout.layout_search_order_bottom});
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.layoutEmpty, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutFilter;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView layoutEmpty;
    @NonNull
    public final LayoutSearchOrderTabBinding tabBar;
    @NonNull
    public final LayoutSearchOrderStatusBinding statusFilter;
    @NonNull
    public final LayoutSearchOrderTypeBinding disFilter;
    @NonNull
    public final LayoutSearchOrderBottomBinding filterAction;
    public long dirtyFlags = -1L;

    public OrderSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the filter panel, three id-mapped views and four child bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.layoutFilter = (LinearLayout) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.layoutEmpty = (TextView) bindings[4];
        this.tabBar = (LayoutSearchOrderTabBinding) bindings[5];
        // Marks tabBar as contained in this binding, as is done for each child below.
        setContainedBinding(this.tabBar);
        this.statusFilter = (LayoutSearchOrderStatusBinding) bindings[6];
        setContainedBinding(this.statusFilter);
        this.disFilter = (LayoutSearchOrderTypeBinding) bindings[7];
        setContainedBinding(this.disFilter);
        this.filterAction = (LayoutSearchOrderBottomBinding) bindings[8];
        setContainedBinding(this.filterAction);
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full refresh of this screen also refreshes every
        // included layout.
        tabBar.invalidateAll();
        statusFilter.invalidateAll();
        disFilter.invalidateAll();
        filterAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child's pending work counts as pending here, so one dirty filter is enough to make the
        // screen report true; the checks stop at the first hit.
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        if (statusFilter.hasPendingBindings()) {
            return true;
        }
        if (disFilter.hasPendingBindings()) {
            return true;
        }
        if (filterAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in the same order the children are
        // invalidated.
        executeBindingsOn(tabBar);
        executeBindingsOn(statusFilter);
        executeBindingsOn(disFilter);
        executeBindingsOn(filterAction);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

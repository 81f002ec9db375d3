/*
 * Holds typed references for a LinearLayout tree with a tip banner and its text, a close icon, a
 * content container, a text button, a RecyclerView, a SwipeRefreshLayout and one included toolbar
 * layout. mapBindings resolves nine slots and turns the include at slot 8 into a child binding.
 * The private constructor casts each slot and registers the child as contained. invalidateAll and
 * executeBindings act on this binding and then on topBar, and hasPendingBindings is true if either
 * one is dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldato.distribution.R;

/**
 * Binds the home tab (fragment_home): the top bar is an included layout, then the audit tip,
 * the refreshable dealer list and the create button.
 */
public class HomeFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views are found by id in slots 1 to 7; the included layout, child of the root, takes
     * slot 8. Slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Capacity 9 equals the bindings count. The include takes slot 8, the last index, right
        // after the seven id slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_top_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_top_toolbar});
        // Ids take slots 1 to 7 in alphabetical order of their names, matching the casts below. A
        // new id cannot reuse slot 8, so it would go at 9, with both 9s raised to 10.
        sViewsWithIds.put(R.id.auditTipLayout, 1);
        sViewsWithIds.put(R.id.auditTipText, 2);
        sViewsWithIds.put(R.id.closeTipButton, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.createDealerButton, 5);
        sViewsWithIds.put(R.id.dealerRecycler, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout auditTipLayout;
    @NonNull
    public final TextView auditTipText;
    @NonNull
    public final ImageView closeTipButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView createDealerButton;
    @NonNull
    public final RecyclerView dealerRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LayoutTopToolbarBinding topBar;
    public long dirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes lets mapBindings put the toolbar's own binding object in slot 8
        // instead of a bare view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.auditTipLayout = (LinearLayout) bindings[1];
        this.auditTipText = (TextView) bindings[2];
        this.closeTipButton = (ImageView) bindings[3];
        this.contentLayout = (RelativeLayout) bindings[4];
        this.createDealerButton = (TextView) bindings[5];
        this.dealerRecycler = (RecyclerView) bindings[6];
        this.refreshLayout = (SwipeRefreshLayout) bindings[7];
        this.topBar = (LayoutTopToolbarBinding) bindings[8];
        // This routes rebind requests from topBar through this binding.
        setContainedBinding(this.topBar);
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The child's flag is set too, so a full invalidation also rebinds the toolbar.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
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
        // The toolbar's bindings run after this binding's flag is cleared, within the same pass.
        executeBindingsOn(topBar);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so this never
        // triggers a rebind.
        return false;
    }
}

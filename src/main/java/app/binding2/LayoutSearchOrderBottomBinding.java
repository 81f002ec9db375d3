/*
 * Holds a root layout and one confirm text view as public final fields, found by a single
 * mapBindings walk over two slots. Nothing is bound to them, so the binding passes only clear the
 * dirty flag and the caller works with tvConfirm directly.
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

import com.teldato.distribution.R;

/**
 * Binds the confirm row under the order filter (layout_search_order_bottom).
 */
public class LayoutSearchOrderBottomBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; the view in slot 1 is found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 must stay below the count of 2 given to mapBindings.
        sViewsWithIds.put(R.id.tvConfirm, 1);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Every bit is set until the first pass clears it, so a pass counts as pending from the start.
     */
    public long dirtyFlags = -1L;

    public LayoutSearchOrderBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutSearchOrderBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The cast fails with ClassCastException if the view with this id is not a TextView.
        this.tvConfirm = (TextView) bindings[1];
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        // Ties this binding to the root for later lookup and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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
        // Ignores the value and still reports it as set.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Holds the views of the dealer-list header, which has no data variables: the root, two count text
 * views and the search row. The constructor takes them by slot from mapBindings, keeps them in
 * final fields and marks the binding dirty. executeBindings then clears the mark without writing
 * to any view.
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
 * Binds the dealer-list header: the dealer and member counts and the search row.
 */
public class SearchHeaderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 3; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.distributorCountText, 1);
        sViewsWithIds.put(R.id.memberCountText, 2);
        sViewsWithIds.put(R.id.searchLayout, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView distributorCountText;
    @NonNull
    public final TextView memberCountText;
    @NonNull
    public final LinearLayout searchLayout;
    /**
     * Begins with every bit set; the constructor's invalidateAll reduces it to 0x1, and each
     * executeBindings reduces it to 0.
     */
    public long dirtyFlags = -1L;

    public SearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.distributorCountText = (TextView) bindings[1];
        this.memberCountText = (TextView) bindings[2];
        this.searchLayout = (LinearLayout) bindings[3];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        // Tagging the root lets the library return this binding when asked for the binding of that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request does not hold this object's
        // monitor.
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
        // Returns true for every id, yet nothing is kept.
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

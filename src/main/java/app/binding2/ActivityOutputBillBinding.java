/*
 * Gives typed access to the bill export screen's views: the root plus six views mapped by id into
 * a 7-slot array. It watches no variables or observable fields, so a rebind pass does nothing
 * beyond clearing the dirty flag. Any content these views show has to be set directly on the
 * fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the bill export screen (activity_output_bill): status, time span, filter and export button.
 */
public class ActivityOutputBillBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusText, 1);
        sViewsWithIds.put(R.id.allTimeCheckBox, 2);
        sViewsWithIds.put(R.id.customTimeCheckBox, 3);
        sViewsWithIds.put(R.id.timeRangeText, 4);
        sViewsWithIds.put(R.id.filterText, 5);
        sViewsWithIds.put(R.id.exportButton, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CheckBox allTimeCheckBox;
    @NonNull
    public final CheckBox customTimeCheckBox;
    @NonNull
    public final TextView timeRangeText;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView exportButton;
    public long dirtyFlags = -1L;

    public ActivityOutputBillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 to 6; for example, exportButton's id maps to slot 6, and the
        // private constructor casts that slot to TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOutputBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.statusText = (TextView) bindings[1];
        this.allTimeCheckBox = (CheckBox) bindings[2];
        this.customTimeCheckBox = (CheckBox) bindings[3];
        this.timeRangeText = (TextView) bindings[4];
        this.filterText = (TextView) bindings[5];
        // Each cast must match the view's type in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        this.exportButton = (TextView) bindings[6];
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single nonzero bit is enough to mark a pass as needed, since there are no
            // expressions to track.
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, so hasPendingBindings turns false after the pass; no view is
        // touched.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

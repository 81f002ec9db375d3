/*
 * Holds the views of one dealer row in typed final fields, filled from the row's inflated root
 * through an 8-slot array. There are no variables or observed fields, so these fields are the only
 * way to put data into the row. The binding's passes just set and clear one flag.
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

import com.teldato.distribution.R;

/**
 * Binds one dealer row of the dealer lists: avatar, name, status and the two counts.
 */
public class DealerItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 7; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is paired with its slot here, from avatarImage in slot 1 to subMemberCountText
        // in slot 7, and the constructor casts each slot to its field.
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.dealerMemberText, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.itemLayout, 4);
        sViewsWithIds.put(R.id.nameText, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.subMemberCountText, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView dealerMemberText;
    /**
     * Typed as plain View, so the divider may be a widget of any type in the layout.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subMemberCountText;
    public long dirtyFlags = -1L;

    public DealerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one more than slot 7, the highest slot, used by subMemberCountText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DealerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange returns false for any id.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ImageView) bindings[1];
        this.dealerMemberText = (TextView) bindings[2];
        this.divider = (View) bindings[3];
        this.itemLayout = (RelativeLayout) bindings[4];
        this.nameText = (TextView) bindings[5];
        this.statusText = (TextView) bindings[6];
        this.subMemberCountText = (TextView) bindings[7];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One nonzero bit marks the pass as pending; no bit stands for a particular view.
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
        // Returns true without storing anything, for any variable id.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag so that hasPendingBindings returns false; no view is changed.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

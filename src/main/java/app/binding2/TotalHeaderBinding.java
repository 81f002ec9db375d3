/*
 * Maps the seven views of the totals header onto final fields and keeps only the data-binding
 * dirty-flag bookkeeping, since no variable is bound. The public constructor has mapBindings walk
 * the view tree into a seven-slot array. The private one casts each slot to its field, drops the
 * root's lookup tag and marks everything dirty. A rebind only resets dirtyFlags, so callers set
 * text and visibility on the fields themselves.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the totals header a level-2 account sees (item_home_two_dis): member and order
 * totals with their unread dots.
 */
public class TotalHeaderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 6; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.memberLayout, 1);
        sViewsWithIds.put(R.id.memberTotalText, 2);
        sViewsWithIds.put(R.id.memberUnreadDot, 3);
        sViewsWithIds.put(R.id.orderCountText, 4);
        sViewsWithIds.put(R.id.orderLayout, 5);
        sViewsWithIds.put(R.id.orderUnreadDot, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout memberLayout;
    @NonNull
    public final TextView memberTotalText;
    @NonNull
    public final View memberUnreadDot;
    @NonNull
    public final TextView orderCountText;
    @NonNull
    public final RelativeLayout orderLayout;
    @NonNull
    public final View orderUnreadDot;
    /**
     * Starts with every bit set, the constructor's invalidateAll narrows it to the single bit 0x1,
     * and zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public TotalHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TotalHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange returns false unconditionally.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.memberLayout = (RelativeLayout) bindings[1];
        this.memberTotalText = (TextView) bindings[2];
        this.memberUnreadDot = (View) bindings[3];
        this.orderCountText = (TextView) bindings[4];
        this.orderLayout = (RelativeLayout) bindings[5];
        this.orderUnreadDot = (View) bindings[6];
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
        // Schedules executeBindings, which is the only place the flag goes back to zero.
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
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is written here.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Resolves two count text views, an instruction text and a RecyclerView under a LinearLayout root
 * into final fields through a five-slot mapBindings pass. The constructor casts the slots, returns
 * the root's tag, stores itself as the root's binding and calls invalidateAll. The three
 * dirty-flag methods share the lock-guarded dirtyFlags. executeBindings writes to no view, so text
 * and list contents are left untouched.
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

import com.teldato.distribution.R;

/**
 * Binds one order chart page (fragment_home_item_day): the order and invalid-order counts of
 * the chosen bar, the instruction entry and the horizontal bar list.
 */
public class HomeOrderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 4; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the alphabetical order of the ids, instructionView at 1 through
        // recyclerView at 4, read back as bindings[1] to bindings[4].
        sViewsWithIds.put(R.id.instructionView, 1);
        sViewsWithIds.put(R.id.invalidCountText, 2);
        sViewsWithIds.put(R.id.orderCountText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView instructionView;
    @NonNull
    public final TextView invalidCountText;
    @NonNull
    public final TextView orderCountText;
    @NonNull
    public final RecyclerView recyclerView;
    public long dirtyFlags = -1L;

    public HomeOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 covers slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.instructionView = (TextView) bindings[1];
        this.invalidCountText = (TextView) bindings[2];
        this.orderCountText = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Java does not guarantee that a long write is atomic. The lock, shared with
        // executeBindings and hasPendingBindings, keeps every reader from seeing half a value.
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
        // Returns true for any id without storing the value.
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

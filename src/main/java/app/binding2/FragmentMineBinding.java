/*
 * Binds a LinearLayout tree that holds a help row, a status bar view and two included layouts,
 * whose own bindings become child fields. mapBindings builds a five-slot array and places binding
 * objects for the includes in slots 3 and 4. The private constructor casts each slot and registers
 * both children with setContainedBinding. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding's own flag and then on both children, so a parent rebind also runs the
 * children's bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the mine page (fragment_mine): the top bar and the member card are included layouts.
 */
public class FragmentMineBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views are found by id in slots 1 to 2; the included layouts, children of the root, take
     * slots 3 to 4. Slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sized 5 to match the bindings array. setIncludes(0, ...) places both includes directly
        // under the slot-0 root, and the layout names, slots and layout ids are parallel arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_top_toolbar", "include_mine_card"},
            new int[] {3, 4},
            new int[] {R.layout.layout_top_toolbar, R.layout.include_mine_card});
        sViewsWithIds.put(R.id.layoutHelp, 1);
        sViewsWithIds.put(R.id.statusBarView, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout layoutHelp;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final LayoutTopToolbarBinding top;
    @NonNull
    public final IncludeMineCardBinding info;
    public long dirtyFlags = -1L;

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.layoutHelp = (RelativeLayout) bindings[1];
        this.statusBarView = (View) bindings[2];
        this.top = (LayoutTopToolbarBinding) bindings[3];
        // Makes this binding the container of top, so rebind requests from top go through this
        // binding.
        setContainedBinding(this.top);
        this.info = (IncludeMineCardBinding) bindings[4];
        setContainedBinding(this.info);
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
        // The cascade marks the included layouts dirty too, so they rebind in the same pass as the
        // parent.
        top.invalidateAll();
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if either child has it, for example after only
        // info.invalidateAll was called.
        if (top.hasPendingBindings()) {
            return true;
        }
        if (info.hasPendingBindings()) {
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
        // Runs each child's bindings right after the parent's flag is cleared, top before info.
        executeBindingsOn(top);
        executeBindingsOn(info);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

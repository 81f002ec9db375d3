/*
 * Resolves two text buttons, a message, a version text and a divider from a LinearLayout tree into
 * typed fields, using a six-slot mapBindings pass. The private constructor casts the slots in
 * id-map order, gives the root its tag back, stores itself on the root and marks itself dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one flag guarded by the instance
 * monitor. executeBindings writes nothing to the views.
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
 * Binds the update dialog (dialog_update): version, release notes and the two buttons.
 */
public class DialogVersionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 5; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.vLine, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final View vLine;
    public long dirtyFlags = -1L;

    public DialogVersionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root slot plus five id slots; a count below 6 would put bindings[5] out of
        // range in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.btnCancel = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        this.tvMessage = (TextView) bindings[3];
        this.tvVersion = (TextView) bindings[4];
        // The cast is only to View, so any view class with the vLine id fits.
        this.vLine = (View) bindings[5];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag bit, and hasPendingBindings treats every nonzero value the
            // same way.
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This runs in the pass that requestRebind schedules; clearing the flag under the lock
            // lets hasPendingBindings report false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

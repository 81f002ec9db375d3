/*
 * Gives typed access to a RelativeLayout root, a close image, a RecyclerView and an image view of
 * one inflated tree. mapBindings fills four slots, and the private constructor casts them and
 * returns the root's lookup tag. It then registers itself on the root and requests its first
 * rebind. A lock-guarded dirtyFlags tracks pending work; no data is bound, so each pass simply
 * clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.distribution.R;

/**
 * Binds the share screen (activity_share): the saved image, the share targets and the close button.
 */
public class DisShareBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 3; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.shareImage, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView shareImage;
    public long dirtyFlags = -1L;

    public DisShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DisShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is cast to RelativeLayout, so a layout whose root is another class fails here
        // with a ClassCastException at construction.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.closeView = (ImageView) bindings[1];
        // Only the reference is kept; this binding sets neither an adapter nor a layout manager.
        this.recyclerView = (RecyclerView) bindings[2];
        this.shareImage = (ImageView) bindings[3];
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
        // Accepts and discards every variable, and executeBindings reads none.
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
        // With zero local fields no observable is registered, so a field change never asks for a
        // rebind.
        return false;
    }
}

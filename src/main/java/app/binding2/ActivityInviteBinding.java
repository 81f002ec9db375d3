/*
 * Binds the invite screen: a FrameLayout root and six views, the first container with its image
 * and label and the second container with its own. The public constructor maps seven slots, and
 * the private one casts them into final fields by index. invalidateAll then sets the lone dirty
 * bit and requests a rebind. There are no expressions, so executeBindings only zeroes dirtyFlags
 * and the binding itself writes nothing into the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the invite screen (activity_invite): the poster container with its background, store name, text and
 * code image, and the container shown once the poster is saved.
 */
public class ActivityInviteBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 6; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.firstContainer, 1);
        sViewsWithIds.put(R.id.firstImage, 2);
        sViewsWithIds.put(R.id.firstLabel, 3);
        sViewsWithIds.put(R.id.secondContainer, 4);
        sViewsWithIds.put(R.id.secondImage, 5);
        sViewsWithIds.put(R.id.secondLabel, 6);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout firstContainer;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstLabel;
    /**
     * secondContainer is a RelativeLayout while firstContainer is a FrameLayout. Each cast must
     * match the widget class the layout uses at that id.
     */
    @NonNull
    public final RelativeLayout secondContainer;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondLabel;
    public long dirtyFlags = -1L;

    public ActivityInviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.firstContainer = (FrameLayout) bindings[1];
        this.firstImage = (ImageView) bindings[2];
        this.firstLabel = (TextView) bindings[3];
        this.secondContainer = (RelativeLayout) bindings[4];
        this.secondImage = (ImageView) bindings[5];
        this.secondLabel = (TextView) bindings[6];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Always sets exactly 0x1 and replaces the initial -1, because 0x1 is the only flag
            // this class uses.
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
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Gives the dealer account manager screen typed access to its root and five views: the freeze icon
 * and label, and the next-level and password rows. mapBindings fills six slots from the inflated
 * tree, and the private constructor casts them into final fields. The binding then marks itself
 * dirty and requests a rebind. With no variables or observed fields, each rebind only clears
 * dirtyFlags under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the dealer account manager rows.
 */
public class ActivityDistributionManagerBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 5; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.freezeImage, 1);
        sViewsWithIds.put(R.id.freezeText, 2);
        sViewsWithIds.put(R.id.nextLevelLayout, 3);
        sViewsWithIds.put(R.id.nextLevelLine, 4);
        sViewsWithIds.put(R.id.passwordLayout, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView freezeImage;
    @NonNull
    public final TextView freezeText;
    @NonNull
    public final LinearLayout nextLevelLayout;
    @NonNull
    public final View nextLevelLine;
    @NonNull
    public final LinearLayout passwordLayout;
    public long dirtyFlags = -1L;

    public ActivityDistributionManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityDistributionManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed fields. None are used, which is why
        // onFieldChange can return false for every call.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.freezeImage = (ImageView) bindings[1];
        this.freezeText = (TextView) bindings[2];
        this.nextLevelLayout = (LinearLayout) bindings[3];
        this.nextLevelLine = (View) bindings[4];
        this.passwordLayout = (LinearLayout) bindings[5];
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
            // Reading under the same lock that invalidateAll and executeBindings write under makes
            // their latest value visible here, never a half-written long.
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

/*
 * Holds the views of a two-tab bar, each tab a container with a text and an arrow image, as public
 * final fields. One mapBindings walk fills seven slots: the root by its tag and the six tab views
 * by id. No variable is bound, so the caller drives text and arrow state through the fields and
 * every binding pass only clears the dirty flag.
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
 * Binds the order search tab bar (layout_search_order_tab): the status tab and the distribution tab.
 */
public class LayoutSearchOrderTabBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The status tab uses slots 1 to 3 and the other tab uses 4 to 6, both in container, text,
        // arrow order.
        sViewsWithIds.put(R.id.layoutStatusTab, 1);
        sViewsWithIds.put(R.id.tvStatusTab, 2);
        sViewsWithIds.put(R.id.ivStatusArrow, 3);
        sViewsWithIds.put(R.id.layoutDisTab, 4);
        sViewsWithIds.put(R.id.tvDisTab, 5);
        sViewsWithIds.put(R.id.ivDisArrow, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutStatusTab;
    @NonNull
    public final TextView tvStatusTab;
    @NonNull
    public final ImageView ivStatusArrow;
    @NonNull
    public final LinearLayout layoutDisTab;
    @NonNull
    public final TextView tvDisTab;
    @NonNull
    public final ImageView ivDisArrow;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutSearchOrderTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutSearchOrderTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.layoutStatusTab = (LinearLayout) bindings[1];
        this.tvStatusTab = (TextView) bindings[2];
        this.ivStatusArrow = (ImageView) bindings[3];
        this.layoutDisTab = (LinearLayout) bindings[4];
        this.tvDisTab = (TextView) bindings[5];
        this.ivDisArrow = (ImageView) bindings[6];
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        // Links this binding to the root view before the first pass is scheduled.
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
        // True for every id, with the value discarded.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

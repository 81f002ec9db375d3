/*
 * Holds typed references to the order detail views and to the two included layout bindings, all
 * taken from the inflated root by mapBindings. The constructor maps views into an 8-slot array,
 * casts each slot to its field, links the included bindings and clears the lookup tags before the
 * first invalidateAll. There are no variables or observed fields, so a rebind pass only clears
 * this binding's flag and runs the two included bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the order detail screen (activity_order_detail): progress strip, product and order info.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 2 to 5; slot 1 by tag
     * (binding_N); the included layouts take slots 6 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot count 8 must reach slot 7, the highest slot used, which holds the second
        // included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The first argument, 1, is the slot of the view whose children are the two included
        // layouts; their bindings land in slots 6 and 7, in the order of the name array.
        sIncludes.setIncludes(1,
            new String[] {"layout_order_detail_track", "layout_order_detail_info"},
            new int[] {6, 7},
            new int[] {R.layout.layout_order_detail_track, R.layout.layout_order_detail_info});
        sViewsWithIds.put(R.id.ivProduct, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.tvSku, 4);
        sViewsWithIds.put(R.id.tvProductNumber, 5);
    }
    // views
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvSku;
    @NonNull
    public final TextView tvProductNumber;
    @NonNull
    public final LayoutOrderDetailTrackBinding orderProgress;
    @NonNull
    public final LayoutOrderDetailInfoBinding orderInfo;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ActivityOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument, 0, means no observable fields are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (ScrollView) bindings[0];
        this.ivProduct = (ImageView) bindings[2];
        this.tvProductName = (TextView) bindings[3];
        this.tvSku = (TextView) bindings[4];
        this.tvProductNumber = (TextView) bindings[5];
        this.orderProgress = (LayoutOrderDetailTrackBinding) bindings[6];
        // Registers the included binding as contained by this one, so requestRebind calls on it
        // are passed up to this binding.
        setContainedBinding(this.orderProgress);
        this.orderInfo = (LayoutOrderDetailInfoBinding) bindings[7];
        setContainedBinding(this.orderInfo);
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The included bindings keep their own flags; without these calls they would not redraw on
        // a full refresh.
        orderProgress.invalidateAll();
        orderInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either included binding counts as pending here as well.
        if (orderProgress.hasPendingBindings()) {
            return true;
        }
        if (orderInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since there is no variable field to hold it.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the flag without reading the old value, because nothing here depends on which
        // bits were set.
        synchronized(this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's own pending pass as part of this one.
        executeBindingsOn(orderProgress);
        executeBindingsOn(orderInfo);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

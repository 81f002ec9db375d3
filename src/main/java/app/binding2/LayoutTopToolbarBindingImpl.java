/*
 * Binds a toolbar include to a TopBean. setTop stores the bean, raises bit 0x1, announces
 * BR.topBean and requests a rebind, after which executeBindings writes the bean's title into
 * summaryText. Five more views are found by resource id and passed to the base class along with
 * the tagged summaryText, but nothing is bound to them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.BR;
import com.teldato.distribution.R;

public class LayoutTopToolbarBindingImpl extends LayoutTopToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These ids map to slots 2 to 6; slot 0 is the tagged root and slot 1 the tagged
        // summaryText.
        viewIdMap.put(R.id.iv_type, 2);
        viewIdMap.put(R.id.bottom_line, 3);
        viewIdMap.put(R.id.anim_image, 4);
        viewIdMap.put(R.id.tv_state, 5);
        viewIdMap.put(R.id.left_bg, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout2;

    public LayoutTopToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: two tagged views plus five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private LayoutTopToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the two views mapped by tag.
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and falls within the 0x3 mask that executeBindings
                // tests, so the title is rewritten even if no bean was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.topBean is accepted; any other id returns false.
        if (BR.topBean == variableId) {
            setTop((com.teldato.distribution.entity.TopBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTop(@Nullable com.teldato.distribution.entity.TopBean Top) {
        // The bean is stored before the bit is raised, so the rebind this requests reads it.
        this.top = Top;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topTitle = null;
        // Read once into a local, so the title in this pass comes from a single bean.
        com.teldato.distribution.entity.TopBean top = this.top;

        // Example: setTop alone leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the title is read;
        // a pass with flags 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves topTitle null, so summaryText is given null text.
                if (top != null) {
                    topTitle = top.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, topTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
}

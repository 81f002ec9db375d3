/*
 * Holds the views of a dealer account layout and copies six strings from an ActivationWaitBean
 * into six of its text views. Construction maps the view tree once into eleven slots, keeps them
 * in final fields and marks everything dirty. setBean, or setVariable with id 2, stores a bean and
 * sets a flag, and the later executeBindings pass reads the bean once and writes the texts.
 * dirtyFlags, guarded by the instance lock, is the state shared between the setters and that pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.activation.ActivationWaitBean;

/**
 * Binds layout_dealer_info: the account of one dealer. The level and attribute lines are filled
 * by the screen; the other lines come from the bound bean.
 */
public class LayoutDealerInfoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 are the bound text views, found by their binding tags; slots 7 to 10 by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots here must stay below the count of 11 passed to mapBindings and must match the
        // indexes read in the private constructor.
        sViewsWithIds.put(R.id.accountLayout, 7);
        sViewsWithIds.put(R.id.accountLine, 8);
        sViewsWithIds.put(R.id.channelAttrText, 9);
        sViewsWithIds.put(R.id.channelLevelText, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final TextView bindMobileText;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final View accountLine;
    @NonNull
    public final TextView channelAttrText;
    @NonNull
    public final TextView channelLevelText;
    @Nullable
    public ActivationWaitBean bean;
    /**
     * Bit 0x1 means the bean changed and 0x2 means a full rebind; starting at -1 sets every bit,
     * so a pass is pending before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public LayoutDealerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutDealerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.nameText = (TextView) bindings[1];
        this.mobileText = (TextView) bindings[2];
        this.accountText = (TextView) bindings[3];
        this.passwordText = (TextView) bindings[4];
        this.bindMobileText = (TextView) bindings[5];
        this.storeNameText = (TextView) bindings[6];
        this.accountLayout = (LinearLayout) bindings[7];
        this.accountLine = (View) bindings[8];
        this.channelAttrText = (TextView) bindings[9];
        this.channelLevelText = (TextView) bindings[10];
        // Clears the lookup tags now that every tagged view is held in a field.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.mobileText.setTag(null);
        this.accountText.setTag(null);
        this.passwordText.setTag(null);
        this.bindMobileText.setTag(null);
        this.storeNameText.setTag(null);
        // Attaches this binding to the root for later lookup; invalidateAll then schedules the
        // first pass that writes the texts.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bean changed; the texts are written on the next binding pass.
     */
    public void setBean(@Nullable ActivationWaitBean bean) {
        this.bean = bean;
        // ORing keeps a pending 0x2 bit; notifyPropertyChanged(2) then alerts property listeners
        // and requestRebind schedules the pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops a pending 0x1 bit, which does no harm since 0x2 already makes the
            // pass rewrite every text.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 2, the one setBean reports, is accepted; other ids return false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setBean((ActivationWaitBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setBean arriving mid-pass leaves a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivationWaitBean bean = this.bean;
        String name = null;
        String mobile = null;
        String account = null;
        String password = null;
        String bindMobile = null;
        String storeName = null;
        // Mask 0x3 takes either bit: flags 0x2 after construction or 0x1 after setBean both lead
        // to writes, while 0 skips everything.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all six strings null, which blanks the six text views.
            if (bean != null) {
                name = bean.getName();
                mobile = bean.getMemberMobile();
                account = bean.getAccount();
                password = bean.getPassword();
                bindMobile = bean.getBindMobile();
                storeName = bean.getStoreName();
            }
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.mobileText, mobile);
            TextViewBindingAdapter.setText(this.accountText, account);
            TextViewBindingAdapter.setText(this.passwordText, password);
            TextViewBindingAdapter.setText(this.bindMobileText, bindMobile);
            TextViewBindingAdapter.setText(this.storeNameText, storeName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched; the superclass was given a local field count of 0.
        return false;
    }
}

/*
 * Binds the settings screen's root and eight views to typed final fields, filled in one pass by
 * mapBindings over a 9-slot array. Several fields have names that differ from their view ids, so
 * the slot number is what links an id to its field. Nothing is observed and no variable is kept,
 * so each rebind pass only resets the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the settings screen (activity_setting). The rows carry the set_* ids that SettingActivity's click
 * switch tests.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 8; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // An example of the id-to-field link: set_about goes to slot 1, which the constructor
        // casts to RelativeLayout and stores as aboutItem, while set_exit goes to slot 6 and
        // becomes the TextView exitItem.
        sViewsWithIds.put(R.id.set_about, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.set_avatar, 3);
        sViewsWithIds.put(R.id.set_channel, 4);
        sViewsWithIds.put(R.id.channelLayout, 5);
        sViewsWithIds.put(R.id.set_exit, 6);
        sViewsWithIds.put(R.id.set_phone, 7);
        sViewsWithIds.put(R.id.set_psd, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout aboutItem;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RelativeLayout avatarItem;
    @NonNull
    public final RelativeLayout channelItem;
    @NonNull
    public final LinearLayout channelLayout;
    @NonNull
    public final TextView exitItem;
    @NonNull
    public final RelativeLayout phoneItem;
    @NonNull
    public final RelativeLayout psdItem;
    public long dirtyFlags = -1L;

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must cover slot 8, the highest slot used, which is taken by set_psd.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.aboutItem = (RelativeLayout) bindings[1];
        this.avatar = (ImageView) bindings[2];
        this.avatarItem = (RelativeLayout) bindings[3];
        this.channelItem = (RelativeLayout) bindings[4];
        this.channelLayout = (LinearLayout) bindings[5];
        // The exit row is cast to TextView while the other rows are cast to RelativeLayout; a type
        // change in the layout needs the matching cast here.
        this.exitItem = (TextView) bindings[6];
        this.phoneItem = (RelativeLayout) bindings[7];
        this.psdItem = (RelativeLayout) bindings[8];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value only has to be nonzero for hasPendingBindings to report work.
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
        // Returns true for all ids, although no variable is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression is evaluated; the pass ends once the flag is zero.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Holds the views of an order progress strip as public final fields: a distributor row followed by
 * create, send, receive and finish steps, each with an icon, connector lines, a label and a time.
 * The public constructor asks mapBindings for 25 slots, with slot 0 the tagged root and slots 1 to
 * 24 found by id, and the private constructor casts them into the fields. No data is bound, so
 * executeBindings writes nothing and the screen styles the steps through the fields.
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
 * Binds the order progress strip (layout_order_detail_track): distributor row and four steps.
 */
public class LayoutOrderDetailTrackBinding extends ViewDataBinding {

    /**
     * Null: the strip has no included layouts with bindings of their own.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 1 to 24.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the field order; any new entry needs a slot below 25, a field, a cast in
        // the private constructor and a larger count in the public constructor.
        sViewsWithIds.put(R.id.layoutDistributor, 1);
        sViewsWithIds.put(R.id.tvDistributorLabel, 2);
        sViewsWithIds.put(R.id.tvDistributorName, 3);
        sViewsWithIds.put(R.id.tvMobileLabel, 4);
        sViewsWithIds.put(R.id.tvDistributorMobile, 5);
        sViewsWithIds.put(R.id.ivCreateStep, 6);
        sViewsWithIds.put(R.id.lineCreate, 7);
        sViewsWithIds.put(R.id.tvCreateLabel, 8);
        sViewsWithIds.put(R.id.tvCreateTime, 9);
        sViewsWithIds.put(R.id.layoutSend, 10);
        sViewsWithIds.put(R.id.ivSendStep, 11);
        sViewsWithIds.put(R.id.lineSendStart, 12);
        sViewsWithIds.put(R.id.lineSendEnd, 13);
        sViewsWithIds.put(R.id.tvSendLabel, 14);
        sViewsWithIds.put(R.id.tvSendTime, 15);
        sViewsWithIds.put(R.id.ivReceiveStep, 16);
        sViewsWithIds.put(R.id.lineReceiveStart, 17);
        sViewsWithIds.put(R.id.lineReceiveEnd, 18);
        sViewsWithIds.put(R.id.tvReceiveLabel, 19);
        sViewsWithIds.put(R.id.tvReceiveTime, 20);
        sViewsWithIds.put(R.id.ivFinishStep, 21);
        sViewsWithIds.put(R.id.lineFinish, 22);
        sViewsWithIds.put(R.id.tvFinishLabel, 23);
        sViewsWithIds.put(R.id.tvFinishTime, 24);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The distributor row spans slots 1 to 5: its container, then a label and a value text for the
     * name and for the mobile.
     */
    @NonNull
    public final LinearLayout layoutDistributor;
    @NonNull
    public final TextView tvDistributorLabel;
    @NonNull
    public final TextView tvDistributorName;
    @NonNull
    public final TextView tvMobileLabel;
    @NonNull
    public final TextView tvDistributorMobile;
    /**
     * The create step uses slots 6 to 9 and has a single connector line; the send and receive
     * steps each have a start and an end line, and the finish step again has one.
     */
    @NonNull
    public final ImageView ivCreateStep;
    @NonNull
    public final View lineCreate;
    @NonNull
    public final TextView tvCreateLabel;
    @NonNull
    public final TextView tvCreateTime;
    /**
     * The send step alone has its own container field, layoutSend in slot 10, ahead of its icon,
     * lines, label and time in slots 11 to 15.
     */
    @NonNull
    public final LinearLayout layoutSend;
    @NonNull
    public final ImageView ivSendStep;
    @NonNull
    public final View lineSendStart;
    @NonNull
    public final View lineSendEnd;
    @NonNull
    public final TextView tvSendLabel;
    @NonNull
    public final TextView tvSendTime;
    @NonNull
    public final ImageView ivReceiveStep;
    @NonNull
    public final View lineReceiveStart;
    @NonNull
    public final View lineReceiveEnd;
    @NonNull
    public final TextView tvReceiveLabel;
    @NonNull
    public final TextView tvReceiveTime;
    @NonNull
    public final ImageView ivFinishStep;
    @NonNull
    public final View lineFinish;
    @NonNull
    public final TextView tvFinishLabel;
    @NonNull
    public final TextView tvFinishTime;
    /**
     * All bits are set at creation, so a pass counts as pending even before invalidateAll sets
     * 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutOrderDetailTrackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private LayoutOrderDetailTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of another class at any slot's id makes its cast throw ClassCastException during
        // construction.
        this.rootLayout = (LinearLayout) bindings[0];
        this.layoutDistributor = (LinearLayout) bindings[1];
        this.tvDistributorLabel = (TextView) bindings[2];
        this.tvDistributorName = (TextView) bindings[3];
        this.tvMobileLabel = (TextView) bindings[4];
        this.tvDistributorMobile = (TextView) bindings[5];
        this.ivCreateStep = (ImageView) bindings[6];
        this.lineCreate = (View) bindings[7];
        this.tvCreateLabel = (TextView) bindings[8];
        this.tvCreateTime = (TextView) bindings[9];
        this.layoutSend = (LinearLayout) bindings[10];
        this.ivSendStep = (ImageView) bindings[11];
        this.lineSendStart = (View) bindings[12];
        this.lineSendEnd = (View) bindings[13];
        this.tvSendLabel = (TextView) bindings[14];
        this.tvSendTime = (TextView) bindings[15];
        this.ivReceiveStep = (ImageView) bindings[16];
        this.lineReceiveStart = (View) bindings[17];
        this.lineReceiveEnd = (View) bindings[18];
        this.tvReceiveLabel = (TextView) bindings[19];
        this.tvReceiveTime = (TextView) bindings[20];
        this.ivFinishStep = (ImageView) bindings[21];
        this.lineFinish = (View) bindings[22];
        this.tvFinishLabel = (TextView) bindings[23];
        this.tvFinishTime = (TextView) bindings[24];
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        // Tags the root with this binding for later lookup, then schedules the first pass.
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
        // Accepts every id and ignores the value, since no setter exists to store one.
        return true;
    }

    @Override
    public void executeBindings() {
        // The pass has no bindings to run, so clearing the flag under the lock is all it does.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: the superclass got a local field count of 0.
        return false;
    }
}

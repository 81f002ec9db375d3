/*
 * Holds typed references to a title, a message, two text buttons and a divider view inside a
 * LinearLayout root, resolved once from the inflated tree. mapBindings fills a six-slot array, and
 * the private constructor casts each slot, gives the root its tag back and marks the binding
 * dirty. Dirty state lives in one lock-guarded field, and because there are no variables,
 * executeBindings only clears it.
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
 * Binds dialog_create_member, DetailDialog's layout (title, message, two buttons and the line
 * between them); it declares no variables.
 */
public class DialogCreateMemberBinding extends ViewDataBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 5. Slot 0 is the root layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_message, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.v_line, 4);
    sViewsWithIds.put(R.id.btn_confirm, 5);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView btnCancel;
  @NonNull
  public final View vLine;
  @NonNull
  public final TextView btnConfirm;
  public long dirtyFlags = -1L;

  public DialogCreateMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold the root at 0 plus the five ids mapped to 1 through 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogCreateMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root tag before the other casts does no harm, because mapBindings has already
    // resolved every slot.
    this.rootLayout.setTag(null);
    this.tvTitle = (TextView) bindings[1];
    this.tvMessage = (TextView) bindings[2];
    this.btnCancel = (TextView) bindings[3];
    // The divider is typed as a plain View, so the cast accepts whatever view class carries that
    // id.
    this.vLine = (View) bindings[4];
    this.btnConfirm = (TextView) bindings[5];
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
      return true;
  }

  @Override
  public void executeBindings() {
    // The field is swapped to zero inside the lock. A concurrent invalidateAll that lands before
    // the swap is consumed, and one that lands after it leaves a rebind pending.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}

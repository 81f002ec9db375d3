/*
 * Gives the forgot-password screen typed fields for its root, the phone and code inputs, and the
 * send-code and next buttons, with no variables bound. mapBindings fills five slots and the
 * private constructor casts them into fields. invalidateAll then sets the single dirty bit and
 * requests a rebind. executeBindings swaps dirtyFlags to zero under the lock, which is all a
 * rebind does here.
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
import com.teldato.distribution.widget.ContainsEmojiEditText;

/**
 * Binds activity_forget (phone, SMS code, send and next buttons); it declares no variables.
 */
public class ActivityForgetBinding extends ViewDataBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 4. Slot 0 is the root layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.phone_et, 1);
    sViewsWithIds.put(R.id.verify_code_et, 2);
    sViewsWithIds.put(R.id.send_code_button, 3);
    sViewsWithIds.put(R.id.next_btn, 4);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ContainsEmojiEditText phoneEt;
  @NonNull
  public final ContainsEmojiEditText verifyCodeEt;
  @NonNull
  public final TextView sendCodeButton;
  @NonNull
  public final TextView nextBtn;
  public long dirtyFlags = -1L;

  public ActivityForgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityForgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before the other slots are cast. Those casts read only the array,
    // so this order has no effect on them.
    this.rootLayout.setTag(null);
    this.phoneEt = (ContainsEmojiEditText) bindings[1];
    this.verifyCodeEt = (ContainsEmojiEditText) bindings[2];
    this.sendCodeButton = (TextView) bindings[3];
    this.nextBtn = (TextView) bindings[4];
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears in one locked step, so an invalidateAll that arrives afterwards leaves
      // the bit set again for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}

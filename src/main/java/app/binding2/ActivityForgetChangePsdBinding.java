/*
 * Exposes the root, three labels and two password inputs of the reset-password screen as final
 * fields, with no variables or observed fields. mapBindings returns six slots, and the private
 * constructor casts each into its field by index. invalidateAll then sets the dirty bit and
 * requests a rebind. Every later rebind just reads and zeroes dirtyFlags under the lock.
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
 * Binds activity_forget_change_psd (store name and account, the new password twice, submit);
 * it declares no variables.
 */
public class ActivityForgetChangePsdBinding extends ViewDataBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 5. Slot 0 is the root layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow this put order, not the order the fields are declared in: secondLabel is 1,
    // firstLabel 2, secondInput 3 and firstInput 4. The constructor uses the same numbers.
    sViewsWithIds.put(R.id.second_label, 1);
    sViewsWithIds.put(R.id.first_label, 2);
    sViewsWithIds.put(R.id.second_input, 3);
    sViewsWithIds.put(R.id.first_input, 4);
    sViewsWithIds.put(R.id.third_label, 5);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView secondLabel;
  @NonNull
  public final TextView firstLabel;
  @NonNull
  public final ContainsEmojiEditText secondInput;
  @NonNull
  public final ContainsEmojiEditText firstInput;
  @NonNull
  public final TextView thirdLabel;
  public long dirtyFlags = -1L;

  public ActivityForgetChangePsdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 covers slot 0 for the root and the five ids numbered 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityForgetChangePsdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondLabel = (TextView) bindings[1];
    this.firstLabel = (TextView) bindings[2];
    this.secondInput = (ContainsEmojiEditText) bindings[3];
    this.firstInput = (ContainsEmojiEditText) bindings[4];
    this.thirdLabel = (TextView) bindings[5];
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
      // Pending while any bit remains, whether the -1 start value or the 0x1 set by invalidateAll,
      // until executeBindings zeroes it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every id without storing it, so setting a variable never marks the binding dirty.
      return true;
  }

  @Override
  public void executeBindings() {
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

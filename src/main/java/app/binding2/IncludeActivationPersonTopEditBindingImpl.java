/*
 * Binds the person edit header layout. It finds nine views by id, passes them in a fixed slot
 * order to the parent binding, registers itself on the root and schedules a first bind.
 * executeBindings pushes no values and only clears dirtyFlags, which every method guards with the
 * instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

@SuppressWarnings("unchecked")
public class IncludeActivationPersonTopEditBindingImpl extends IncludeActivationPersonTopEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.etDetailAddress, 1);
    sViewsWithIds.put(R.id.layoutGender, 2);
    sViewsWithIds.put(R.id.tvGender, 3);
    sViewsWithIds.put(R.id.layoutBirthday, 4);
    sViewsWithIds.put(R.id.tvBirthday, 5);
    sViewsWithIds.put(R.id.etUserName, 6);
    sViewsWithIds.put(R.id.layoutAddress, 7);
    sViewsWithIds.put(R.id.tvAddress, 8);
    sViewsWithIds.put(R.id.phone_edit, 9);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Every bit stays set until the constructor's invalidateAll stores 0x1.
   */
  public long dirtyFlags = -1L;

  public IncludeActivationPersonTopEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 10 slots: one for the root plus nine for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private IncludeActivationPersonTopEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pass views by slot, not map order. Slot 1 (etDetailAddress) comes first, slot 6
    // (etUserName) second and slot 9 (phone_edit) sixth, so any edit to the map must be mirrored
    // here.
    super(bindingComponent, root, 0
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[1]
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared, since the other views were found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last step, so the first pass runs on fully assigned fields.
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
    // Reads and resets the flags atomically, so a concurrent invalidateAll is not lost.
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

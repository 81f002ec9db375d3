/*
 * Binds the entity edit layout. It looks up six views by id, hands them to EntityEditBaseBinding,
 * registers itself on the root and schedules a first bind. No data is bound, so executeBindings
 * only clears dirtyFlags. All reads and writes of that flag happen under the instance lock.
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
public class EntityEditBinding extends EntityEditBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.code_edit, 1);
    sViewsWithIds.put(R.id.name_edit, 2);
    sViewsWithIds.put(R.id.remark_edit, 3);
    sViewsWithIds.put(R.id.layoutAddress, 4);
    sViewsWithIds.put(R.id.tvAddress, 5);
    sViewsWithIds.put(R.id.phone_edit, 6);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long dirtyFlags = -1L;

  public EntityEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 7 slots: the root plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private EntityEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to base fields by position. layoutAddress (slot 4) becomes contentLayout and
    // tvAddress (slot 5) becomes typeText, so a field's name does not match the id it holds.
    super(bindingComponent, root, 0
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[1]
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes after rootLayout is assigned, so the first scheduled pass sees a complete binding.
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
    // Swapping under the lock keeps a flag set during a pass for the next one.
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

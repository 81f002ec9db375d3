/*
 * Binds a person info row. It finds the divider, subtitle, title and value views by id, passes
 * them with the root to PersonInfoBaseBinding, registers itself on the root and schedules a first
 * bind. No data is bound, so a rebind only clears dirtyFlags, which is read and written under the
 * instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

@SuppressWarnings("unchecked")
public class PersonInfoBinding extends PersonInfoBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.value_text, 4);
  }
  /**
   * All bits are set until the constructor's invalidateAll stores 0x1.
   */
  public long dirtyFlags = -1L;

  public PersonInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 5 slots: the root plus four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PersonInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 becomes container, and line (slot 1) is passed last even though it is
    // mapped first.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        );
    // container is the root, so this clears the root's tag.
    this.container.setTag(null);
    setRootTag(root);
    // Last step, so the first pass runs on a complete binding.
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
    // The locked swap keeps a flag set during a pass for the next one.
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

/*
 * Binds a share item row. It finds the avatar image and title by id, passes them with the root to
 * the parent binding as the row's views, registers itself on the root and schedules a first bind.
 * No values are bound, so executeBindings only clears dirtyFlags under the instance lock.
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
public class LayoutShareItemBindingImpl extends LayoutShareItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.avatar_image, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
  }
  /**
   * All bits are set until the constructor's invalidateAll stores 0x1.
   */
  public long dirtyFlags = -1L;

  public LayoutShareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 3 slots: the root and two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is passed as a LinearLayout, so a different root type in the layout would
    // fail this cast.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the lookup tag on the root, reached here through layoutItem.
    this.layoutItem.setTag(null);
    setRootTag(root);
    // Comes after the tag work, so the first pass starts on a fully built binding.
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
    // The locked swap keeps any flag set during a pass for the next one.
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

/*
 * Binds the login layout. The constructor finds the root and eight views by id through
 * sViewsWithIds, passes them as typed views to the parent binding, registers this binding on the
 * root and schedules a first bind. No values are pushed into the views, so a rebind only clears
 * dirtyFlags. invalidateAll, hasPendingBindings and executeBindings each read or write that flag
 * under the instance lock.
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
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.statusBarPlaceholder, 1);
    sViewsWithIds.put(R.id.avatar_image, 2);
    sViewsWithIds.put(R.id.first_input, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.second_input, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.first_label, 7);
    sViewsWithIds.put(R.id.login_button, 8);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Starts with every bit set, so the binding already reports pending work before the
   * constructor's invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 9 slots: the root in slot 0 plus the eight id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pick views by slot number rather than map order. For example, slot 3 (first_input)
    // is passed first and slot 1 (statusBarPlaceholder) fifth, so a changed slot must be changed
    // in both places.
    super(bindingComponent, root, 0
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[3]
        , (com.teldato.distribution.widget.ContainsEmojiEditText) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the scheduled bind never sees a half-built
    // binding.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called outside the lock, so the flag write and the scheduling do not hold the monitor
    // together.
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
    // Takes the flags and zeroes them in one locked step, so an invalidation that arrives after
    // the swap stays pending for the next pass.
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

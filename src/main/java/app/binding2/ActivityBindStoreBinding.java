/*
 * Gives typed access to the root LinearLayout and the RecyclerView of the store-account list. The
 * public constructor maps the tree into two slots, the private one casts them, and dirtyFlags
 * tracks the binding pass, which has nothing to evaluate.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.distribution.R;

/**
 * Binds activity_bind_store, the list of store accounts to choose from; it declares no variables.
 */
public class ActivityBindStoreBinding extends ViewDataBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the view id to slot 1. Slot 0 is the root layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The list is the only view found by id, in slot 1.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;
  public long dirtyFlags = -1L;

  public ActivityBindStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the list at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityBindStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root's tag before recyclerView is set is fine, because mapBindings has already
    // finished using tags.
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single invalidate-all bit and schedules a pass that only clears it.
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
      // Accepts any variable id and ignores the value, as the layout declares none.
      return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Cleared under the lock so an invalidateAll from another thread is not lost between the
      // read and the reset.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}

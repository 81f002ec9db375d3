/*
 * Binds a pull-to-refresh list layout. It finds the refresh container, list, empty-state layout
 * and empty image by id, passes them to RefreshListBaseBinding and keeps the root itself. It then
 * registers itself on the root and schedules a first bind. No data is bound, so executeBindings
 * only clears dirtyFlags, which is guarded by the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

@SuppressWarnings("unchecked")
public class RefreshListBinding extends RefreshListBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.empty_layout, 3);
    sViewsWithIds.put(R.id.empty_image, 4);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * All bits are set until invalidateAll stores 0x1.
   */
  public long dirtyFlags = -1L;

  public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 5 slots: the root plus four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's order. empty_image (slot 4) goes first, and
    // empty_layout (slot 3) last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        );
    // The root in slot 0 must be a RelativeLayout, or this cast fails.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes after rootLayout is assigned, so the first pass sees a complete binding.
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
      // Reads and resets the flags atomically, so a concurrent invalidateAll is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}

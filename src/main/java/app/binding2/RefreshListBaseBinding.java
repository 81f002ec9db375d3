/*
 * Holds the typed views of a pull-to-refresh list layout for a subclass, which finds the views and
 * passes them in. The refresh container, list and empty-state layout are stored in final fields;
 * the empty image is taken but not stored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout emptyLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  public RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView emptyImage
      , RecyclerView recyclerView
      , SwipeRefreshLayout refreshLayout
      , RelativeLayout emptyLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

}

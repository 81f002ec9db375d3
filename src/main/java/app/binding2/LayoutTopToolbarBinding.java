/*
 * Abstract base for the top toolbar binding: it keeps four of the passed views in final fields
 * plus the bindable top bean. It leaves setTop to the subclass, which stores the bean and requests
 * a rebind that writes the bean's title.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.entity.TopBean;

/**
 * The constructor leaves top null; only setTop, which subclasses implement, assigns it. Subclasses
 * must pass the six views in this parameter order.
 */
public abstract class LayoutTopToolbarBinding extends ViewDataBinding {

  @Bindable
  public TopBean top;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView subTitleText;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView summaryText;
  public LayoutTopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView iconImage
      , TextView subTitleText
      , View line
      , TextView titleText
      , RelativeLayout rootLayout
      , TextView textView5
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.subTitleText = subTitleText;
    this.rootLayout = rootLayout;
    // summaryText is filled from the titleText parameter, and it is the view the subclass binds
    // the bean's title into.
    this.summaryText = titleText;
  }
  public abstract void setTop(@Nullable TopBean top);

}

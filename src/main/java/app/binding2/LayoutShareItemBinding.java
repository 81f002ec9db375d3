/*
 * Abstract holder for the three views of a share item; a subclass finds the views and passes them
 * to the constructor, which keeps them in final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutShareItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final LinearLayout layoutItem;
  @NonNull
  public final TextView tvTitle;
  /**
   * Fields are set once here. Subclasses must follow this parameter order, including for
   * contentLayout.
   */
  public LayoutShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView avatarImage
      , LinearLayout contentLayout
      , TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields take their values from differently named parameters: avatarImage goes to ivIcon,
    // contentLayout to layoutItem and titleText to tvTitle.
    this.ivIcon = avatarImage;
    this.layoutItem = contentLayout;
    this.tvTitle = titleText;
  }

}

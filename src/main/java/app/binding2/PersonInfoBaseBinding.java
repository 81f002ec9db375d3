/*
 * Holds the typed views of a person info row for a subclass, which finds the views and passes them
 * in. The constructor stores four of them in final fields and takes the divider view without
 * storing it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PersonInfoBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView valueText;
  public PersonInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container
      , TextView subtitleText
      , TextView titleText
      , TextView valueText
      , View line
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

}

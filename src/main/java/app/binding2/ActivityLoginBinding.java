/*
 * Declares the eight views of the login screen as final fields, which a subclass supplies through
 * the constructor, already cast from its mapped slots.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.widget.ContainsEmojiEditText;

/**
 * Views of activity_login; ActivityLoginBindingImpl fills them.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final ContainsEmojiEditText firstInput;
  @NonNull
  public final ContainsEmojiEditText secondInput;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final LinearLayout statusBarPlaceholder;
  @NonNull
  public final TextView firstLabel;
  @NonNull
  public final TextView loginButton;
  @NonNull
  public final View line;

  /**
   * Parameters are matched by position, so passing the avatar where the icon belongs compiles
   * silently. Three pairs share a type: the two inputs, the two ImageViews, and firstLabel with
   * loginButton.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ContainsEmojiEditText firstInput
      , ContainsEmojiEditText secondInput
      , ImageView icon
      , ImageView avatarImage
      , LinearLayout statusBarPlaceholder
      , TextView firstLabel
      , TextView loginButton
      , View line
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.icon = icon;
    this.avatarImage = avatarImage;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.firstLabel = firstLabel;
    this.loginButton = loginButton;
    this.line = line;
  }

}

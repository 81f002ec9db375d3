/*
 * Holds the typed views of the entity edit layout for a subclass, which finds the views and passes
 * them in. The constructor forwards the binding setup to ViewDataBinding and stores each view in a
 * final field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.widget.ContainsEmojiEditText;

public abstract class EntityEditBaseBinding extends ViewDataBinding {

  @NonNull
  public final ContainsEmojiEditText codeEdit;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ContainsEmojiEditText nameEdit;
  @NonNull
  public final ContainsEmojiEditText phoneEdit;
  @NonNull
  public final ContainsEmojiEditText remarkEdit;
  @NonNull
  public final TextView typeText;
  /**
   * The parameters run in a different order from the field declarations, so a subclass must match
   * this list when passing views.
   */
  public EntityEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ContainsEmojiEditText codeEdit
      , ContainsEmojiEditText nameEdit
      , LinearLayout contentLayout
      , ContainsEmojiEditText phoneEdit
      , TextView typeText
      , ContainsEmojiEditText remarkEdit
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.nameEdit = nameEdit;
    this.contentLayout = contentLayout;
    this.phoneEdit = phoneEdit;
    this.typeText = typeText;
    this.remarkEdit = remarkEdit;
  }

}

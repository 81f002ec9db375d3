/*
 * Holds the typed views of the main navigation layout for a subclass, which finds them and passes
 * them in. Only contentLayout and bottomNavigation are kept as fields; the constructor takes the
 * rest but does not store them.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBaseBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;
  @NonNull
  public final RelativeLayout contentLayout;
  public MainNavigationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout contentLayout
      , FrameLayout container
      , BottomNavigationView bottomNavigation
      , View line
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.bottomNavigation = bottomNavigation;
  }

}

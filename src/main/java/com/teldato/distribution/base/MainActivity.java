/*
 * Main screen: a bottom navigation bar switches between two fragments, tagged "home" and "mine".
 * showFragment hides the current fragment, then either shows the fragment already registered under
 * the tag or creates one and adds it to R.id.content. Each fragment is therefore created once and
 * kept alive, hidden while another one is shown. The listener resets both icons before setting the
 * tapped item's icon. No instance state is written for this activity.
 */
package com.teldato.distribution.base;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding2.MainNavigationBaseBinding;
import app.dealer.home.HomeFragment;
import app.mine.ui.MineFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldato.distribution.R;

public class MainActivity extends BaseActivity<MainNavigationBaseBinding> {
  public Fragment currentFragment;
  public BottomNavigationView.OnNavigationItemSelectedListener navListener =
      item -> {
        // Both items first get their default icons, so only the tapped item keeps the alternate
        // icon set in the switch.
        binding.bottomNavigation.getMenu().findItem(R.id.bn_right).setIcon(R.drawable.icon_bottom_right_d);
        binding.bottomNavigation.getMenu().findItem(R.id.bn_mine).setIcon(R.drawable.icon_bottom_mine_d);
        switch (item.getItemId()) {
          case R.id.bn_right:
            showFragment("home");
            item.setIcon(R.drawable.icon_bottom_home_s);
              break;
          case R.id.bn_mine:
              showFragment("mine");
              item.setIcon(R.drawable.icon_bottom_mine_s);
              break;
          default:
              // Returning false for an unknown id tells BottomNavigationView not to select that
              // item.
              return false;
      }
          return true;
  };

  /**
   * The body is empty and does not call super, so nothing is written to outState. The lint check
   * for the missing super call is suppressed here.
   */
  @SuppressLint("MissingSuperCall")
    @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //让导航栏图标实现原来色
    binding.bottomNavigation.setItemIconTintList(null);
    // The first fragment, shown at the end of onCreate, does not go through this listener, so the
    // listener's icon changes happen only on taps.
    binding.bottomNavigation.setOnNavigationItemSelectedListener(navListener);

    showFragment("home");
  }

  public final void showFragment(String tag) {
    //隐藏当前Fragment
    if (currentFragment != null) {
      // The hide is committed in its own transaction before the next fragment is looked up.
      getSupportFragmentManager().beginTransaction()
          .hide(currentFragment)
          .commit();
    }

    // A fragment added earlier under the same tag is reused and only shown, so it keeps its state.
    currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
    FragmentTransaction transaction;
    if (currentFragment == null) {
      // Example: on the first tap on the mine item, the lookup returns null, so a MineFragment is
      // created and added under "mine". Later taps find it and only show it.
      switch (tag) {
        case "home":
          currentFragment = new HomeFragment();
          break;
        case "mine":
          currentFragment = new MineFragment();
          break;
        default:
      }
      transaction = getSupportFragmentManager().beginTransaction()
          .add(R.id.content, currentFragment, tag);
    } else {
      transaction = getSupportFragmentManager().beginTransaction()
          .show(currentFragment);
    }

    transaction.commit();
  }
}

/*
 * Serves a fixed set of fragments as ViewPager pages, each paired with the title at the same
 * index.
 */
package app.dealer.list.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

  public List<String> titles = new ArrayList<>();
  public List<Fragment> fragments = new ArrayList<>();

  /**
   * Both lists are copied, so later changes to the caller's lists do not reach the adapter. titles
   * needs at least as many entries as fragments, or getPageTitle throws for the extra pages.
   */
  public TitledFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
    super(fm);
    this.titles.clear();
    this.fragments.clear();
    this.titles.addAll(titles);
    this.fragments.addAll(fragments);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount() {
    // The page count follows fragments alone.
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}

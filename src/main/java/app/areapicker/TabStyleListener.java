package app.areapicker;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.teldato.distribution.R;
import com.teldato.distribution.widget.EnhanceTabLayout;

/**
 * Restyles every tab's custom view whenever a tab is selected; the other callbacks do nothing.
 */
public class TabStyleListener implements TabLayout.OnTabSelectedListener {

    public final EnhanceTabLayout tabLayout;

    public TabStyleListener(EnhanceTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        for (int i = 0; i < EnhanceTabLayout.tabLayoutOf(tabLayout).getTabCount(); i++) {
            View customView = EnhanceTabLayout.tabLayoutOf(tabLayout).getTabAt(i).getCustomView();
            // A null value ends the whole loop, so tabs after it keep their previous colors.
            if (customView == null) return;
            TextView tabTitle = customView.findViewById(R.id.tab_txt);
            View tabIndicator = customView.findViewById(R.id.tab_signal);

            // Only the tab whose index equals the tab's position gets the selected text color and
            // the indicator.
            if (i == tab.getPosition()) {
                tabTitle.setTextColor(EnhanceTabLayout.selectedTextColorOf(tabLayout));
                tabIndicator.setBackgroundColor(EnhanceTabLayout.indicatorColorOf(tabLayout));
                tabIndicator.setVisibility(View.VISIBLE);
            } else {
                tabTitle.setTextColor(EnhanceTabLayout.normalTextColorOf(tabLayout));
                // INVISIBLE rather than GONE keeps the indicator's space, so titles do not shift
                // when the selection moves.
                tabIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

package app.areapicker;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.teldato.distribution.R;
import com.teldato.distribution.widget.EnhanceTabLayout;

/**
 * Restyles every tab's custom view whenever callback b fires; a and c do nothing.
 */
public class TabStyleListener implements TabLayout.c_2 {

    public final EnhanceTabLayout tabLayout;

    public TabStyleListener(EnhanceTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {
        for (int i = 0; i < EnhanceTabLayout.tabLayoutOf(tabLayout).getTabCount(); i++) {
            View customView = EnhanceTabLayout.tabLayoutOf(tabLayout).c(i).e;
            // A null value ends the whole loop, so tabs after it keep their previous colors.
            if (customView == null) return;
            TextView tabTitle = customView.findViewById(R.id.tab_title);
            View tabIndicator = customView.findViewById(R.id.tab_indicator);

            // Only the tab whose index equals tab.d gets the selected text color and the
            // indicator.
            if (i == tab.d) {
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
    public void c(TabLayout.f_2 tab) {

    }
}

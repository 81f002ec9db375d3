/*
 * Keeps the list on each picker page scrolled to its current choice: when a page becomes selected,
 * its RecyclerView jumps to the dialog's selected index for that level, or to the top when that
 * index is -1.
 */
package app.areapicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final AreaPickerDialog dialog;
    /**
     * The province list, passed in because the dialog keeps no field for it.
     */
    public final RecyclerView firstList;

    public PageChangeListener(AreaPickerDialog dialog, RecyclerView firstList) {
        this.dialog = dialog;
        this.firstList = firstList;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                firstList.scrollToPosition(AreaPickerDialog.getSelectedProvince(dialog) == -1 ? 0 : AreaPickerDialog.getSelectedProvince(dialog));
                break;
            case 1:
                AreaPickerDialog.getCityRecycler(dialog).scrollToPosition(AreaPickerDialog.getSelectedCity(dialog) == -1 ? 0 : AreaPickerDialog.getSelectedCity(dialog));
                break;
            case 2:
                AreaPickerDialog.getCountryRecycler(dialog).scrollToPosition(AreaPickerDialog.getSelectedCountry(dialog) == -1 ? 0 : AreaPickerDialog.getSelectedCountry(dialog));
                break;
            // The pager has at most three pages, so other positions do nothing.
            default:
                break;
        }
    }
}

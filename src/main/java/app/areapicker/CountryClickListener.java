/*
 * Finishes a pick on the county page: it puts the county's name in the third tab, moves the
 * highlight from the previously selected county, stores the position as pending and selected, then
 * closes the dialog and reports province, city and county indices. The third title must already
 * exist, which the city tap ensures.
 */
package app.areapicker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CountryClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AreaPickerDialog dialog;

    public CountryClickListener(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AreaPickerDialog.getTabTitles(dialog).set(2, AreaPickerDialog.getCountryItems(dialog).get(position).getName());
        AreaPickerDialog.getTabLayout(dialog).setupWithViewPager(AreaPickerDialog.getViewPager(dialog));
        AreaPickerDialog.getPagerAdapter(dialog).notifyDataSetChanged();
        AreaPickerDialog.getCountryItems(dialog).get(position).setStatus(true);
        AreaPickerDialog.setPendingCountry(dialog, position);
        // The old index is valid in this list because a tap on a different city resets the
        // selected county to -1.
        if (AreaPickerDialog.getSelectedCountry(dialog) != -1 && AreaPickerDialog.getSelectedCountry(dialog) != position)
        {
            AreaPickerDialog.getCountryItems(dialog).get(AreaPickerDialog.getSelectedCountry(dialog)).setStatus(false);
        }
        AreaPickerDialog.setSelectedCountry(dialog, AreaPickerDialog.getPendingCountry(dialog));
        AreaPickerDialog.getCountryAdapter(dialog).notifyDataSetChanged();

        dialog.dismiss();
        AreaPickerDialog.getListener(dialog).onAreaSelected(AreaPickerDialog.getPendingProvince(dialog), AreaPickerDialog.getPendingCity(dialog), AreaPickerDialog.getPendingCountry(dialog));
    }
}

/*
 * Handles a tap on the city page: it records the city as pending and selected, moves the highlight
 * from the old city, and either loads that city's counties and moves to the county tab or, when
 * the city's children list is null, closes the dialog and reports province and city. It relies on
 * a province tap or selectIndices having filled the city list and made tabTitles at least two
 * long.
 */
package app.areapicker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CityClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AreaPickerDialog dialog;

    public CityClickListener(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AreaPickerDialog.getCountryItems(dialog).clear();
        // The tapped city is highlighted before the old one is cleared; the old one is found
        // through selectedProvince, which the province tap has already updated to the current
        // province.
        AreaPickerDialog.getCityItems(dialog).get(position).setStatus(true);
        AreaPickerDialog.setPendingCity(dialog, position);
        if (AreaPickerDialog.getSelectedCity(dialog) != -1 && AreaPickerDialog.getSelectedCity(dialog) != AreaPickerDialog.getPendingCity(dialog))
        {
            AreaPickerDialog.getProvinceItems(dialog).get(AreaPickerDialog.getSelectedProvince(dialog)).getChildren().get(AreaPickerDialog.getSelectedCity(dialog)).setStatus(false);
        }
        // Moving to a different city resets the county choice to -1, so CountryClickListener never
        // reads a county index that belongs to another city's list.
        if (position != AreaPickerDialog.getSelectedCity(dialog))
        {
            if (AreaPickerDialog.getSelectedCountry(dialog) != -1 && AreaPickerDialog.getCityItems(dialog).get(position).getChildren() != null)
            {
                AreaPickerDialog.getProvinceItems(dialog).get(AreaPickerDialog.getSelectedProvince(dialog)).getChildren().get(AreaPickerDialog.getSelectedCity(dialog)).getChildren().get(AreaPickerDialog.getSelectedCountry(dialog)).setStatus(false);
            }
            AreaPickerDialog.setSelectedCountry(dialog, -1);
        }
        AreaPickerDialog.setSelectedCity(dialog, AreaPickerDialog.getPendingCity(dialog));

        // A null children list marks a city with no counties; an empty non-null list still opens
        // the county tab.
        if (AreaPickerDialog.getCityItems(dialog).get(position).getChildren() != null)
        {
            AreaPickerDialog.getCountryItems(dialog).addAll(AreaPickerDialog.getCityItems(dialog).get(position).getChildren());
            AreaPickerDialog.getCityAdapter(dialog).notifyDataSetChanged();
            AreaPickerDialog.getCountryAdapter(dialog).notifyDataSetChanged();
            // Example: titles [province, 请选择] become [province, city, 请选择]; with three titles
            // already present the third is reset to 请选择.
            AreaPickerDialog.getTabTitles(dialog).set(1, AreaPickerDialog.getCityItems(dialog).get(position).getName());
            if (AreaPickerDialog.getTabTitles(dialog).size() == 2) {
                AreaPickerDialog.getTabTitles(dialog).add("请选择");
            } else if (AreaPickerDialog.getTabTitles(dialog).size() == 3) {
                AreaPickerDialog.getTabTitles(dialog).set(2, "请选择");
            }
            AreaPickerDialog.getTabLayout(dialog).setupWithViewPager(AreaPickerDialog.getViewPager(dialog));
            AreaPickerDialog.getPagerAdapter(dialog).notifyDataSetChanged();
            AreaPickerDialog.getTabLayout(dialog).getTabAt(2).select();
        } else {
            AreaPickerDialog.setSelectedCountry(dialog, -1);
            AreaPickerDialog.getCityAdapter(dialog).notifyDataSetChanged();
            AreaPickerDialog.getCountryAdapter(dialog).notifyDataSetChanged();
            AreaPickerDialog.getTabTitles(dialog).set(1, AreaPickerDialog.getCityItems(dialog).get(position).getName());
            AreaPickerDialog.getTabLayout(dialog).setupWithViewPager(AreaPickerDialog.getViewPager(dialog));
            AreaPickerDialog.getPagerAdapter(dialog).notifyDataSetChanged();
            dialog.dismiss();
            // Dismisses before notifying, and passes two indices, province and city; listener must
            // be set by now.
            AreaPickerDialog.getListener(dialog).onAreaSelected(AreaPickerDialog.getPendingProvince(dialog), AreaPickerDialog.getPendingCity(dialog));
        }
    }
}

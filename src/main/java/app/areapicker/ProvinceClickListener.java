/*
 * Handles a tap on the province page: it highlights the province, loads its cities into the city
 * list, updates the tab titles and moves to the city tab. When a different province is picked, the
 * old province, city and county highlights are cleared and the selected city and county reset to
 * -1; a repeat tap on the same province keeps them.
 */
package app.areapicker;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ProvinceClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AreaPickerDialog dialog;

    public ProvinceClickListener(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("AreaPickerView", AreaPickerDialog.getSelectedProvince(dialog) + "~~~" + AreaPickerDialog.getSelectedCity(dialog) + "~~~" + AreaPickerDialog.getSelectedCountry(dialog));
        AreaPickerDialog.getCityItems(dialog).clear();
        AreaPickerDialog.getCountryItems(dialog).clear();
        AreaPickerDialog.getProvinceItems(dialog).get(position).setStatus(true);
        AreaPickerDialog.setPendingProvince(dialog, position);
        // selectedProvince still holds the previous choice here and through the title step; it is
        // updated only at the end, so all these checks and lookups see the old province.
        if (AreaPickerDialog.getSelectedProvince(dialog) != -1 && AreaPickerDialog.getSelectedProvince(dialog) != AreaPickerDialog.getPendingProvince(dialog))
        {
            AreaPickerDialog.getProvinceItems(dialog).get(AreaPickerDialog.getSelectedProvince(dialog)).setStatus(false);
            Log.e("AreaPickerView", "清空");
        }


        //如果没有在当前省内选择市则，清空市和县
        if (position != AreaPickerDialog.getSelectedProvince(dialog))
        {
            if (AreaPickerDialog.getSelectedCity(dialog) != -1)
            {
                AreaPickerDialog.getProvinceItems(dialog).get(AreaPickerDialog.getSelectedProvince(dialog)).getChildren().get(AreaPickerDialog.getSelectedCity(dialog)).setStatus(false);
            }
            if (AreaPickerDialog.getSelectedCountry(dialog) != -1)
            {
                AreaPickerDialog.getProvinceItems(dialog).get(AreaPickerDialog.getSelectedProvince(dialog)).getChildren().get(AreaPickerDialog.getSelectedCity(dialog)).getChildren().get(AreaPickerDialog.getSelectedCountry(dialog)).setStatus(false);
            }
            AreaPickerDialog.setSelectedCity(dialog, -1);
            AreaPickerDialog.setSelectedCountry(dialog, -1);
        }


        // Each province must have a non-null children list, since it is added whole to the city
        // list.
        AreaPickerDialog.getCityItems(dialog).addAll(AreaPickerDialog.getProvinceItems(dialog).get(position).getChildren());
        AreaPickerDialog.getProvinceAdapter(dialog).notifyDataSetChanged();
        AreaPickerDialog.getCityAdapter(dialog).notifyDataSetChanged();
        AreaPickerDialog.getCountryAdapter(dialog).notifyDataSetChanged();

        // Example: titles [A, B, C] and a tap on a different province D give [D, 请选择]; a first tap
        // on [请选择] also gives [D, 请选择]; a repeat tap on the same province keeps the later titles.
        AreaPickerDialog.getTabTitles(dialog).set(0, AreaPickerDialog.getProvinceItems(dialog).get(position).getName());
        if (AreaPickerDialog.getTabTitles(dialog).size() == 1) {
            AreaPickerDialog.getTabTitles(dialog).add("请选择");
        } else if (AreaPickerDialog.getTabTitles(dialog).size() > 1 && position != AreaPickerDialog.getSelectedProvince(dialog)) {
            AreaPickerDialog.getTabTitles(dialog).set(1, "请选择");
            if (AreaPickerDialog.getTabTitles(dialog).size() == 3) {
                AreaPickerDialog.getTabTitles(dialog).remove(2);
            }
        }
        AreaPickerDialog.getTabLayout(dialog).setupWithViewPager(AreaPickerDialog.getViewPager(dialog));
        AreaPickerDialog.getPagerAdapter(dialog).notifyDataSetChanged();

        // Tab 1 exists on every path above, since the titles are at least two long by now.
        AreaPickerDialog.getTabLayout(dialog).getTabAt(1).select();
        AreaPickerDialog.setSelectedProvince(dialog, AreaPickerDialog.getPendingProvince(dialog));
    }
}

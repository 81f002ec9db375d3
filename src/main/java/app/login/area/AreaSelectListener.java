package app.login.area;

import app.areapicker.AreaPickerDialog;
import app.binding2.ActivityActivationCompanyEditBinding;

import com.teldato.distribution.entity.login.AreaBean;
import com.teldato.distribution.module.login.ActivationCompanyEditActivity;

/**
 * Writes the picked area codes into the activity's edit bean and shows the picked names in the
 * area field.
 */
public class AreaSelectListener implements AreaPickerDialog.OnAreaSelectedListener {
    public final ActivationCompanyEditActivity activity;

    public AreaSelectListener(ActivationCompanyEditActivity activity) {
        this.activity = activity;
    }

    // Three indices select province, city and area; otherwise only province and city are taken.
    @Override
    public void onAreaSelected(int... indexes) {
        // Stores the raw indices before any lookup, so they are kept even if a later parse throws.
        ActivationCompanyEditActivity.setSelectedAreas(activity, indexes);
        if (indexes.length == 3) {
            // Each index is a position in the list one level down: indexes[1] indexes the province's
            // children, indexes[2] the city's children. The codes must be numeric, or parseInt throws
            // NumberFormatException.
            ActivationCompanyEditActivity.getEditBean(activity).setProvince(Integer.parseInt(ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getCode()));
            ActivationCompanyEditActivity.getEditBean(activity).setCity(Integer.parseInt(ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getCode()));
            ActivationCompanyEditActivity.getEditBean(activity).setArea(Integer.parseInt(ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getCode()));

            ((ActivityActivationCompanyEditBinding) ActivationCompanyEditActivity.getBinding(activity)).companyInfo.areaText.setText(ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getName() + " " + ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getName() + " " + ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getName());
        } else {
            // This branch reads indexes[0] and indexes[1], so the dialog must report at least two indices.
            // The area stays as it was.
            ActivationCompanyEditActivity.getEditBean(activity).setProvince(Integer.parseInt(ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getCode()));
            ActivationCompanyEditActivity.getEditBean(activity).setCity(Integer.parseInt(ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getCode()));

           ((ActivityActivationCompanyEditBinding) ActivationCompanyEditActivity.getBinding(activity)).companyInfo.areaText.setText(ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getName() + " " + ActivationCompanyEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getName());
        }
    }
}

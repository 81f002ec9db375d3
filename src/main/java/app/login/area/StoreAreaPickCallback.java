/*
 * Applies the province, city and optional district chosen in the area picker to the store
 * activation form. The picker reports positions into the activity's area tree. Each position is
 * resolved to a node: its code, parsed as an int, goes into the edit record, and its name goes
 * into the channel area text. The selected indexes are also stored on the activity.
 */
package app.login.area;

import app.areapicker.AreaPickerDialog;

import com.teldato.distribution.module.login.ActivationStoreEditActivity;

public class StoreAreaPickCallback implements AreaPickerDialog.OnAreaSelectedListener {
    public final ActivationStoreEditActivity activity;

    public StoreAreaPickCallback(ActivationStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(int... indexes) {
        // The selection is stored before any lookup, so it is kept even if a lookup below throws.
        ActivationStoreEditActivity.setSelectedAreas(activity, indexes);

        // Three indexes mean province, city and district, and any other length is handled as two
        // levels. For {2, 1, 0}, the codes of areaList[2], of its child 1 and of that child's
        // child 0 set province, city and area. The text then joins their three names with spaces.
        if (indexes.length == 3) {
            // A code that is not numeric throws NumberFormatException. An index outside its list
            // throws IndexOutOfBoundsException.
            ActivationStoreEditActivity.getEditBean(activity).setProvince(Integer.parseInt(ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getCode()));
            ActivationStoreEditActivity.getEditBean(activity).setCity(Integer.parseInt(ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getCode()));
            ActivationStoreEditActivity.getEditBean(activity).setArea(Integer.parseInt(ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getCode()));
            ActivationStoreEditActivity.getBinding(activity).channelInfo.areaText.setText(
                    ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getName()
                            + " " +
                            ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getName()
                            + " " +
                            ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getName()
            );
        } else {
            // Only province and city are set here, and area keeps its earlier value. indexes[1] is
            // read unconditionally, so at least two indexes are expected.
            ActivationStoreEditActivity.getEditBean(activity).setProvince(Integer.parseInt(ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getCode()));
            ActivationStoreEditActivity.getEditBean(activity).setCity(Integer.parseInt(ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getCode()));
            ActivationStoreEditActivity.getBinding(activity).channelInfo.areaText.setText(
                    ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getName()
                            + " " +
                            ActivationStoreEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getName()
            );
        }
    }
}

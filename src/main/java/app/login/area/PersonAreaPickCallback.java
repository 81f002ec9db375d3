/*
 * Applies the province, city and optional district chosen in the area picker to the person
 * activation form. The picker reports positions into the area tree held by the activity. Each
 * position is resolved to a node: its code, parsed as an int, goes into the person record, and its
 * name goes into the address text. The selected indexes are also stored on the activity.
 */
package app.login.area;

import app.areapicker.AreaPickerDialog;

import com.teldato.distribution.module.login.ActivationPersonEditActivity;

public class PersonAreaPickCallback implements AreaPickerDialog.OnAreaSelectedListener {
    public final ActivationPersonEditActivity activity;

    public PersonAreaPickCallback(ActivationPersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(int... indexes) {
        // The indexes are stored before any lookup, so they are kept even if a lookup below
        // throws.
        ActivationPersonEditActivity.setSelectedAreaIndexes(activity, indexes);

        // Three indexes mean province, city and district, and any other length is handled as two
        // levels. For {1, 0, 2}, the codes of areaList[1], of its child 0 and of that child's
        // child 2 set province, city and area. The label then joins their three names with spaces.
        if (indexes.length == 3) {
            // A code that is not numeric throws NumberFormatException. An index outside its list
            // throws IndexOutOfBoundsException.
            ActivationPersonEditActivity.getPerson(activity).setProvince(Integer.parseInt(ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getCode()));
            ActivationPersonEditActivity.getPerson(activity).setCity(Integer.parseInt(ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getCode()));
            ActivationPersonEditActivity.getPerson(activity).setArea(Integer.parseInt(ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getCode()));
            ActivationPersonEditActivity.getBinding(activity).person.tvAddress.setText(
                    ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getName()
                            + " " +
                            ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getName()
                            + " " +
                            ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getName()
            );
        } else {
            // Only province and city are set here, and area keeps its earlier value. indexes[1] is
            // read unconditionally, so at least two indexes are expected.
            ActivationPersonEditActivity.getPerson(activity).setProvince(Integer.parseInt(ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getCode()));
            ActivationPersonEditActivity.getPerson(activity).setCity(Integer.parseInt(ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getCode()));
            ActivationPersonEditActivity.getBinding(activity).person.tvAddress.setText(
                    ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getName()
                            + " " +
                            ActivationPersonEditActivity.getAreaList(activity).get(indexes[0]).getChildren().get(indexes[1]).getName()
            );
        }
    }
}

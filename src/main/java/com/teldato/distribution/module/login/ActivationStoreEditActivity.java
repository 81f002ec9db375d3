/*
 * Collects a store's channel details for dealer activation, starting from a bean passed in the
 * DATA_EDIT extra when there is one, and submits them. Unlike the company form, it hides the
 * document section and needs no image upload. The action button checks the fields and copies them
 * into editBean, then calls saveActivationStore with a StoreSubmitCallback. The area field loads
 * areas through AreaModel with a StoreListCallback, then opens an AreaPickerDialog whose
 * selections go to a StoreAreaPickCallback. The static helpers expose the area list, selection,
 * edit bean, binding and picker to outside code.
 */
package com.teldato.distribution.module.login;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityActivationStoreEditBinding;
import app.login.area.StoreAreaPickCallback;
import app.login.area.StoreListCallback;
import app.login.area.StoreSubmitCallback;
import app.util.ToastUtils;
import app.areapicker.AreaPickerDialog;
import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.activation.ActivationStoreEditBean;
import com.teldato.distribution.entity.login.AreaBean;
import com.teldato.distribution.http.viewmodel.ActivationViewModel;
import com.teldato.distribution.http.viewmodel.AreaModel;

import java.util.List;

/*
 * 经销激活-门店信息编辑
 */

public class ActivationStoreEditActivity extends BaseToolBarActivity<ActivityActivationStoreEditBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_store_edit;
    }


    /**
     * Starts empty and is replaced by the passed bean. Province and city ids for validation are
     * read from here, not from the views.
     */
    public ActivationStoreEditBean editBean = new ActivationStoreEditBean();
    public int pageFrom;
    /**
     * Null until setSelectedAreas stores a value. It is handed to the dialog on each open to
     * restore the last choice.
     */
    public int[] selectedAreas;
    /**
     * Null means the areas are not loaded yet, which makes showAreaPicker fetch them.
     */
    public List<AreaBean> areaList;

    public AreaModel areaModel;
    public ActivationViewModel viewModel;
    public AreaPickerDialog areaDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value of 1 selects user-info mode; 0, the default when the extra is absent, means
        // activation mode.
        pageFrom = getIntent().getIntExtra("PAGE_FROM", 0);
        if (pageFrom == 1) {
            setToolbarTitle(R.string.title_user_info);
            binding.hintView.setVisibility(View.VISIBLE);
            binding.actionButton.setText(R.string.tv_submit);
        } else {
            setToolbarTitle(R.string.title_account_activation);
        }

        // The document section is hidden because a store needs no document image, and validation
        // does not ask for one.
        binding.principalInfo.documentLayout.setVisibility(View.GONE);
        binding.principalInfo.documentLayout.setVisibility(View.GONE);
        binding.channelInfo.areaPicker.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        areaModel = ViewModelProviders.of(this).get(AreaModel.class);
        viewModel = ViewModelProviders.of(this).get(ActivationViewModel.class);

        ActivationStoreEditBean passed = (ActivationStoreEditBean) getIntent().getSerializableExtra("DATA_EDIT");
        if (passed != null) {
            // The passed bean itself becomes editBean, so its area ids already satisfy the area
            // check.
            editBean = passed;
            binding.channelInfo.channelName.setText(passed.getChannelName());
            binding.channelInfo.channelManager.setText(passed.getChannelManager());
            binding.channelInfo.channelPhone.setText(passed.getChannelPhone());
            binding.channelInfo.address.setText(passed.getAddress());
            binding.channelInfo.areaText.setText(passed.getProvinceName() + " " + passed.getCityName() + " " + passed.getAreaName());
            binding.principalInfo.firstPrincipal.setText(passed.getFirstPrincipal());
            binding.principalInfo.firstPrincipalPhone.setText(passed.getFirstPrincipalPhone());
            binding.principalInfo.secondPrincipal.setText(passed.getSecondPrincipal());
            binding.principalInfo.secondPrincipalPhone.setText(passed.getSecondPrincipalPhone());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_button:
                // -1 means no check failed. The first failing check stores a positive message
                // resource id, and the toast shows only that one.
                int toastHint = -1;
                if (EditTextUtils.isEmpty(binding.channelInfo.channelName)) {
                    toastHint = R.string.hint_input_channel_name;
                } else if (EditTextUtils.isEmpty(binding.channelInfo.channelManager)) {
                    toastHint = R.string.hint_channel_manager;
                } else if (EditTextUtils.isEmpty(binding.channelInfo.channelPhone)) {
                    toastHint = R.string.hint_channel_phone;
                } else if (editBean.getProvince() == 0 || editBean.getCity() == 0) {
                    toastHint = R.string.hint_area_picker;
                } else if (EditTextUtils.isEmpty(binding.channelInfo.address)) {
                    toastHint = R.string.hint_input_address;
                } else if (EditTextUtils.isEmpty(binding.principalInfo.firstPrincipal) || EditTextUtils.isEmpty(binding.principalInfo.secondPrincipal)) {
                    toastHint = R.string.hint_contact_no_empty;
                } else if (EditTextUtils.isEmpty(binding.principalInfo.firstPrincipalPhone) || EditTextUtils.isEmpty(binding.principalInfo.secondPrincipalPhone)) {
                    // Phone fields are checked only for being empty.
                    toastHint = R.string.hint_contact_phone_format_error;
                }
                if (toastHint > 0) {
                    ToastUtils.showToastRes(this, toastHint);
                    return;
                }
                // Fields are copied only after every check passes, so a rejected submit leaves
                // editBean's fields as they were.
                editBean.setChannelName(binding.channelInfo.channelName.getText().toString());
                editBean.setChannelManager(binding.channelInfo.channelManager.getText().toString());
                editBean.setChannelPhone(binding.channelInfo.channelPhone.getText().toString());
                editBean.setAddress(binding.channelInfo.address.getText().toString());

                editBean.setFirstPrincipal(binding.principalInfo.firstPrincipal.getText().toString());
                editBean.setFirstPrincipalPhone(binding.principalInfo.firstPrincipalPhone.getText().toString());
                editBean.setSecondPrincipal(binding.principalInfo.secondPrincipal.getText().toString());
                editBean.setSecondPrincipalPhone(binding.principalInfo.secondPrincipalPhone.getText().toString());
                // submit this page
                showProgress(false);
                // The form is saved straight away, with no upload step, because there is no
                // document.
                viewModel.saveActivationStore(this, editBean, new StoreSubmitCallback(this));
                break;
            case R.id.area_picker:
                showAreaPicker();
                break;
        }

    }

    public final void showAreaPicker() {
        // While areaList is null, each call shows loading and requests the areas with a
        // StoreListCallback. The dialog does not open on that call.
        if (areaList == null) {
            showLoading();
            areaModel.getAreaInfo(this, new StoreListCallback(this));
        } else {
            if (areaDialog == null) {
                // The dialog is built from areaList once and reused; StoreAreaPickCallback
                // receives its selections.
                areaDialog = new AreaPickerDialog(this, R.style.BottomDialog, areaList);
                areaDialog.listener = new StoreAreaPickCallback(this);
            }
            // The stored indices are applied before each show so the last choice is restored.
            areaDialog.selectIndices(selectedAreas);
            if (!areaDialog.isShowing()) {
                areaDialog.show();
            }
        }
    }

    public static List<AreaBean> getAreaList(ActivationStoreEditActivity activity) {
        return activity.areaList;
    }

    /**
     * Takes a raw List, stores it as areaList and returns the same reference.
     */
    public static List setAreaList(ActivationStoreEditActivity activity, List areaList) {
        activity.areaList = areaList;
        return areaList;
    }

    public static int[] setSelectedAreas(ActivationStoreEditActivity activity, int[] selectedAreas) {
        activity.selectedAreas = selectedAreas;
        return selectedAreas;
    }

    public static ActivationStoreEditBean getEditBean(ActivationStoreEditActivity activity) {
        return activity.editBean;
    }

    /**
     * This returns the binding with its typed class, while getDataBinding returns the same object
     * as a plain ViewDataBinding.
     */
    public static ActivityActivationStoreEditBinding getBinding(ActivationStoreEditActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding getDataBinding(ActivationStoreEditActivity activity) {
        return activity.binding;
    }

    public static void openAreaPicker(ActivationStoreEditActivity activity) {
        activity.showAreaPicker();
    }
}

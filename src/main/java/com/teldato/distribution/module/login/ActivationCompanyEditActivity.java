/*
 * Collects a company's details for dealer activation, starting from a bean passed in the DATA_EDIT
 * extra when there is one, and submits them. onClick handles three views. The action button checks
 * the fields in a fixed order, copies them into editBean and hands the document path to
 * ImageUploader with a CompanyUploadCallback. The area field opens an AreaPickerDialog whose data
 * is loaded on first use. The document image checks camera and storage permissions and then offers
 * album or camera. A picked image comes back through onActivityResult into editBean. The static
 * helpers give outside code access to areaList, selectedAreas, editBean, binding, showAreaPicker
 * and the save request through ActivationViewModel.
 */
package com.teldato.distribution.module.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityActivationCompanyEditBinding;
import app.dialog.listener.ChoiceDialogFragment;
import app.login.area.AreaSelectListener;
import app.login.area.CompanyListCallback;
import app.login.area.CompanySubmitCallback;
import app.login.area.CompanyUploadCallback;
import app.upload.ImageUploader;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.areapicker.AreaPickerDialog;
import common.text.EditTextUtils;
import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.activation.ActivationCompanyEditBean;
import com.teldato.distribution.entity.login.AreaBean;
import com.teldato.distribution.http.viewmodel.ActivationViewModel;
import com.teldato.distribution.http.viewmodel.AreaModel;
import com.teldato.distribution.util.GlideUtils;
import com.teldato.distribution.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 经销激活-企业信息编辑
 *
 * 企业信息页面
 */

public class ActivationCompanyEditActivity extends BaseToolBarActivity<ActivityActivationCompanyEditBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_company_edit;
    }


    /**
     * Starts empty and is replaced by the passed bean. Validation reads province, city and
     * document from here, not from the views.
     */
    public ActivationCompanyEditBean editBean = new ActivationCompanyEditBean();
    /**
     * A value of 1 switches the page to user-info mode; 0, the default when the extra is absent,
     * means activation mode.
     */
    public int pageFrom;
    /**
     * Null until setSelectedAreas stores a value. showAreaPicker hands it to the dialog each time
     * so the last selection is restored.
     */
    public int[] selectedAreas;
    /**
     * Null means the areas are not loaded yet; showAreaPicker then requests them instead of
     * opening the dialog.
     */
    public List<AreaBean> areaList;

    public AreaModel areaModel;
    public ActivationViewModel viewModel;
    /**
     * Built once, the first time areaList is available, and reused on every later open.
     */
    public AreaPickerDialog areaDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageFrom = getIntent().getIntExtra("PAGE_FROM", 0);
        if (pageFrom == 1) {
            setToolbarTitle(R.string.title_user_info);
            binding.hintView.setVisibility(View.VISIBLE);
            binding.actionButton.setText(R.string.tv_submit);
        } else {
            setToolbarTitle(R.string.title_account_activation);
        }

        // 企业证件照 宽=屏幕宽-左右边距，高=宽*160/320
        int cardWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 54.0F);
        // The height is half the width, using integer division. Example: on a 1080 px screen, if
        // dpToPx gives 162, the width is 918 and the height is 918*160/320 = 459.
        int cardHeight = (cardWidth * 160) / 320;
        RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        binding.principalInfo.documentImage.setLayoutParams(cardLayoutParams);
        // The document block is shown here because a company must upload a document image.
        binding.principalInfo.documentLayout.setVisibility(View.VISIBLE);

        binding.companyInfo.areaPicker.setOnClickListener(this);
        binding.principalInfo.documentImage.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        areaModel = ViewModelProviders.of(this).get(AreaModel.class);
        viewModel = ViewModelProviders.of(this).get(ActivationViewModel.class);

        ActivationCompanyEditBean passed = (ActivationCompanyEditBean) getIntent().getSerializableExtra("DATA_EDIT");
        if (passed != null) {
            // The passed bean itself becomes editBean, so its area ids and document path already
            // count as chosen when the page is validated.
            editBean = passed;
            binding.companyInfo.entName.setText(passed.getEntName());
            binding.companyInfo.entCode.setText(passed.getEntCode());
            binding.companyInfo.creditCode.setText(passed.getCreditCode());
            binding.companyInfo.legalPerson.setText(passed.getLegalPersonName());
            binding.companyInfo.address.setText(passed.getAddress());
            binding.companyInfo.areaText.setText(passed.getProvinceName() + " " + passed.getCityName() + " " + passed.getAreaName());
            binding.principalInfo.firstPrincipal.setText(passed.getFirstPrincipal());
            binding.principalInfo.firstPrincipalPhone.setText(passed.getFirstPrincipalPhone());
            binding.principalInfo.secondPrincipal.setText(passed.getSecondPrincipal());
            binding.principalInfo.secondPrincipalPhone.setText(passed.getSecondPrincipalPhone());

            // This repeats the card size from above so the loaded image matches the view's layout
            // params.
            int documentWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 54.0F);
            int documentHeight = (documentWidth * 160) / 320;
            // ic_det_bg is shown as the placeholder while Glide loads the stored document.
            GlideUtils.INS.loadImage(this, passed.getDocument(), binding.principalInfo.documentImage, R.mipmap.ic_det_bg, documentWidth, documentHeight);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_button:
                // -1 means no check failed. The first failing check stores its message resource
                // id, which is positive, so any failure triggers the toast and returns.
                int toastHint = -1;
                if (EditTextUtils.isEmpty(binding.companyInfo.entName)) {
                    toastHint = R.string.hint_input_ent_name;
                } else if (EditTextUtils.isEmpty(binding.companyInfo.entCode)) {
                    toastHint = R.string.hint_input_ent_code;
                } else if (EditTextUtils.isEmpty(binding.companyInfo.creditCode)) {
                    toastHint = R.string.hint_credit_code;
                } else if (EditTextUtils.isEmpty(binding.companyInfo.legalPerson)) {
                    toastHint = R.string.hint_legal_person;
                } else if (editBean.getProvince() == 0 || editBean.getCity() == 0) {
                    toastHint = R.string.hint_area_picker;
                } else if (EditTextUtils.isEmpty(binding.companyInfo.address)) {
                    toastHint = R.string.hint_input_address;
                } else if (EditTextUtils.isEmpty(binding.principalInfo.firstPrincipal) || EditTextUtils.isEmpty(binding.principalInfo.secondPrincipal)) {
                    toastHint = R.string.hint_contact_no_empty;
                } else if (EditTextUtils.isEmpty(binding.principalInfo.firstPrincipalPhone) || EditTextUtils.isEmpty(binding.principalInfo.secondPrincipalPhone)) {
                    toastHint = R.string.hint_contact_phone_format_error;
                } else if (TextUtils.isEmpty(editBean.getDocument())) {
                    toastHint = R.string.hint_upload_document;
                }
                if (toastHint > 0) {
                    ToastUtils.showToastRes(this, toastHint);
                    return;
                }
                // Text is copied into editBean only after every check passes, so a failed submit
                // leaves editBean's fields as they were.
                editBean.setEntName(binding.companyInfo.entName.getText().toString());
                editBean.setEntCode(binding.companyInfo.entCode.getText().toString());
                editBean.setCreditCode(binding.companyInfo.creditCode.getText().toString());
                editBean.setLegalPersonName(binding.companyInfo.legalPerson.getText().toString());
                editBean.setAddress(binding.companyInfo.address.getText().toString());

                editBean.setFirstPrincipal(binding.principalInfo.firstPrincipal.getText().toString());
                editBean.setFirstPrincipalPhone(binding.principalInfo.firstPrincipalPhone.getText().toString());
                editBean.setSecondPrincipal(binding.principalInfo.secondPrincipal.getText().toString());
                editBean.setSecondPrincipalPhone(binding.principalInfo.secondPrincipalPhone.getText().toString());
                // submit this page
                showProgress(false);
                // The upload list holds one path, the document. uploadNext starts the upload, and
                // what follows is left to CompanyUploadCallback.
                List<String> fileList = new ArrayList<>();
                fileList.add(editBean.getDocument());
                ImageUploader uploader = new ImageUploader(this, fileList, new CompanyUploadCallback(this));
                uploader.uploadNext();
                break;
            case R.id.area_picker:
                showAreaPicker();
                break;
            case R.id.document_image:
                List<String> permissionRequestList = new ArrayList<>();
                Context context = getApplicationContext();
                // Only the permissions not yet granted are collected, so the list holds zero, one
                // or two entries.
                if (!PermissionUtil.INS.hasPermission(context, Manifest.permission.CAMERA)) {
                    permissionRequestList.add(Manifest.permission.CAMERA);
                }
                if (!PermissionUtil.INS.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionRequestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                int count = permissionRequestList.size();
                if (count > 0) {
                    String[] permissions = new String[count];
                    for (int i = 0; i < count; i++) {
                        permissions[i] = permissionRequestList.get(i);
                    }
                    // The missing permissions are requested with request code 16. In this method
                    // the album/camera chooser opens only when nothing is missing.
                    PermissionUtil.INS.request(this, permissions, 16);
                } else {
                    // The list order fixes the choice index: 0 album, 1 camera, 2 cancel. Choice 2
                    // matches no branch and does nothing. openImageSelector's flag opens the camera.
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(getString(R.string.tv_album));
                    strings.add(getString(R.string.tv_camera));
                    strings.add(getString(R.string.tv_cancel));
                    ChoiceDialogFragment mChoiceDialog = new ChoiceDialogFragment();
                    // set data
                    Bundle args = new Bundle();
                    args.putSerializable("data_list", strings);
                    // set args
                    mChoiceDialog.setArguments(args);
                    mChoiceDialog.listener = choice -> {
                        if (choice == 0) {
                            ActivityNavigator.openImageSelector(this, false, 0);
                        } else if (choice == 1) {
                            ActivityNavigator.openImageSelector(this, true, 0);
                        }
                    };
                    mChoiceDialog.show(getSupportFragmentManager(), "ThreeSelectDialog");
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the openImageSelector calls. Only the first selected path is used. On
        // cancel or an empty result, editBean keeps its previous document.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && list.size() > 0) {
                // load image
                int documentWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 54.0F);
                int documentHeight = (documentWidth * 160) / 320;
                // The preview is sized like the card above. The picked path is only stored here
                // and is uploaded later, on submit.
                GlideUtils.INS.loadImage(this, list.get(0), binding.principalInfo.documentImage, R.mipmap.ic_det_bg, documentWidth, documentHeight);
                editBean.setDocument(list.get(0));
            }
        }
    }

    public final void showAreaPicker() {
        // While areaList is null, each call shows loading and asks AreaModel again with a
        // CompanyListCallback. The dialog does not open on that call.
        if (areaList == null) {
            showLoading();
            areaModel.getAreaInfo(this, new CompanyListCallback(this));
        } else {
            if (areaDialog == null) {
                // The dialog takes areaList when it is created; later changes to areaList do not
                // rebuild a dialog that already exists.
                areaDialog = new AreaPickerDialog(this, R.style.BottomDialog, areaList);
                areaDialog.listener = new AreaSelectListener(this);
            }
            areaDialog.selectIndices(selectedAreas);
            // The isShowing guard stops a second show() when the dialog is already on screen.
            if (!areaDialog.isShowing()) {
                areaDialog.show();
            }
        }
    }

    public static void saveCompany(ActivationCompanyEditActivity activity) {
        // Submits the current editBean through ActivationViewModel with a CompanySubmitCallback.
        // It shows no progress itself.
        activity.viewModel.saveActivationCompany(activity, activity.editBean, new CompanySubmitCallback(activity));
    }

    public static List<AreaBean> getAreaList(ActivationCompanyEditActivity activity) {
        return activity.areaList;
    }

    /**
     * Takes a raw List, stores it as areaList and returns the same reference.
     */
    public static List setAreaList(ActivationCompanyEditActivity activity, List areaList) {
        activity.areaList = areaList;
        return areaList;
    }

    public static int[] setSelectedAreas(ActivationCompanyEditActivity activity, int[] selectedAreas) {
        activity.selectedAreas = selectedAreas;
        return selectedAreas;
    }

    public static ActivationCompanyEditBean getEditBean(ActivationCompanyEditActivity activity) {
        return activity.editBean;
    }

    public static ViewDataBinding getBinding(ActivationCompanyEditActivity activity) {
        return activity.binding;
    }

    /**
     * This returns the same binding as getBinding.
     */
    public static ViewDataBinding getDataBinding(ActivationCompanyEditActivity activity) {
        return activity.binding;
    }

    public static void openAreaPicker(ActivationCompanyEditActivity activity) {
        activity.showAreaPicker();
    }
}

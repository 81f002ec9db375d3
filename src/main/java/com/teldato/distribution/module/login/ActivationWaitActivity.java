/*
 * Shows the details of an account that is waiting for activation, and in one mode lets the user
 * edit that account's name and phone numbers. onCreate reads the PAGE_FROM extra to set the
 * toolbar and decide which controls appear, and sizes the document image views. It then loads data
 * in one of two ways. With a non-empty MEMBER_CODE extra it asks DistributerModel for that member
 * through WaitInfoCallback; otherwise it asks ActivationViewModel for the logged-in account
 * through WaitInfoReloadCallback. The static fillWaitInfo draws whatever the public activationWait
 * field holds, and nothing in this class assigns that field, so it must be set before the call. In
 * page type 3, each editable row opens showEditDialog, and its confirm button sends one changed
 * value through updateMemberAccount.
 */
package com.teldato.distribution.module.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.login.area.WaitInfoReloadCallback;
import app.login.area.WaitInfoCallback;
import app.login.area.WaitFieldUpdateCallback;
import app.binding2.ActivityActivationWaitBinding;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.storage.MmkvStorage;
import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.dialog.CustomDialog;
import com.teldato.distribution.entity.activation.ActivationCompanyEditBean;
import com.teldato.distribution.entity.activation.ActivationPersonEditBean;
import com.teldato.distribution.entity.activation.ActivationStoreEditBean;
import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.http.viewmodel.ActivationViewModel;
import com.teldato.distribution.http.viewmodel.DistributerModel;
import com.teldato.distribution.util.GlideUtils;

/**
 * 该帐号待激活页面
 */

public class ActivationWaitActivity extends BaseToolBarActivity<ActivityActivationWaitBinding> {

    /**
     * Used only when memberCode is empty, to load the logged-in account's activation record.
     */
    public ActivationViewModel activationViewModel;
    /**
     * Used both to load a member account by memberCode and to send edited name or phone values for
     * that same code.
     */
    public DistributerModel distributerModel;

    /**
     * Set in onCreate to half the screen width left after a 64dp allowance. fillWaitInfo reuses
     * this width and imageHeight as the target size for every document image it loads.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * The record that fillWaitInfo draws and that the resubmit and rejected-state handlers read.
     * Those handlers do nothing while it is null, so taps that come before data arrives are
     * ignored.
     */
    public ActivationWaitBean activationWait;

    /**
     * Filled only for page types 2 and 3. When it is non-empty it switches the data source in
     * onCreate, and updateMemberAccount sends it to say which member is updated.
     */
    public String memberCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_wait;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1 means the current account's own record, with a resubmit action. 2 and 3 mean a member
        // account looked up by code, and 3 also lets the user edit it. Any other value, including
        // the default 0 when the extra is missing, is the registration flow: the back button is
        // hidden and the member code is never read.
        int pageType = getIntent().getIntExtra("PAGE_FROM", 0);
        if(pageType == 1) {
            setToolbarTitle(R.string.my_eb);
            binding.removeStore.setVisibility(View.GONE);
            // The editor is chosen from the stored login entity's channel attribute, not from the
            // displayed record: 2 opens the company editor, 1 the store editor, and any other
            // value the personal editor. After it opens, this page finishes so it does not stay
            // behind the editor.
            setRightText(R.string.resubmit, v -> {
                LoginEntity loginEntity = MmkvStorage.getInstance().getLoginEntity();
                if(loginEntity!=null && activationWait != null){
                    if(loginEntity.getChannelAttr() == 2){
                        ActivityNavigator.openCompanyEdit(ActivationWaitActivity.this, activationWait.getEnterpriseInfo(), 1);
                    }else if(loginEntity.getChannelAttr() == 1){
                        ActivityNavigator.openStoreEdit(ActivationWaitActivity.this, activationWait.getDirectInfo(), 1);
                    }else {
                        ActivityNavigator.openPersonEdit(ActivationWaitActivity.this, activationWait.getPersonalInfo(), 1);
                    }
                    finish();
                }
            });
        }else if(pageType ==2 ||pageType==3)  {
            setToolbarTitle(R.string.my_eb);
            memberCode = getIntent().getStringExtra("MEMBER_CODE");
            binding.removeStore.setVisibility(View.GONE);
            // Only type 3 shows the three edit rows. Each row passes the TextView it changes, and
            // showEditDialog compares against that reference to choose the label, the input type
            // and which field to update.
            if(pageType==3) {
                binding.waitStatusLayout.anxiuID.setVisibility(View.VISIBLE);
                binding.waitStatusLayout.checkAccountRelativeLayout.setVisibility(View.VISIBLE);
                binding.waitStatusLayout.editTelRelativeLayout.setVisibility(View.VISIBLE);
                binding.waitStatusLayout.anxiuID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The anxiuID row edits the account name.
                        showEditDialog(binding.waitStatusLayout.accountName);
                    }
                });
                binding.waitStatusLayout.checkAccountRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This row edits the contact number shown in accountTel.
                        showEditDialog(binding.waitStatusLayout.accountTel);
                    }
                });
                binding.waitStatusLayout.editTelRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This row edits the bound phone shown in accountPhone.
                        showEditDialog(binding.waitStatusLayout.accountPhone);

                    }
                });
            }
        }else{
            hideBackButton();
            setToolbarTitle(R.string.register_title);
        }
        // The listener is attached in every page type, but types 1 to 3 hide the button, so it can
        // only be reached in the registration flow.
        binding.removeStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startStoreAccountList(ActivationWaitActivity.this);
            }
        });
        // Worked example: a 1080px screen at density 3 turns 64dp into 192px, so the width is
        // (1080-192)/2 = 444. The height then keeps a 156:107 ratio using integer division:
        // 444*107/156 = 47508/156 = 304.
        imageWidth = (ScreenUtils.getScreenWidth(this)- ScreenUtils.dpToPx(ActivationWaitActivity.this, 64f))/2;
        imageHeight = imageWidth*107/156;
        // A single LayoutParams instance is shared by all three image views, so each of them gets
        // the same size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        binding.personalLayout.frontImage.setLayoutParams(layoutParams);
        binding.personalLayout.backImage.setLayoutParams(layoutParams);
        binding.companyLayout.documentImage.setLayoutParams(layoutParams);


        activationViewModel = ViewModelProviders.of(this).get(ActivationViewModel.class);
        distributerModel = ViewModelProviders.of(this).get(DistributerModel.class);

        showProgress(false);
        // A null member code and an empty one both take the own-account path.
        if(!TextUtils.isEmpty(memberCode)) {
            distributerModel.getMemberAccount(this, memberCode, new WaitInfoCallback(this));
        } else{
            activationViewModel.getActivationWait(this, new WaitInfoReloadCallback(this));
        }


    }

    /**
     * This method is static and takes the activity explicitly. When activationWait is null it
     * changes nothing on screen.
     */
    public static void fillWaitInfo(ActivationWaitActivity activity){
        if(activity.activationWait != null) {
            activity.binding.waitStatusLayout.accountName.setText(String.format(activity.getString(R.string.check_account_name), activity.activationWait.getName()));
            activity.binding.waitStatusLayout.accountTel.setText(String.format(activity.getString(R.string.check_account_contach),activity.activationWait.getMemberMobile()));
            // Channel level 1 and 2 each map to their own type label. Every other level, including
            // 0, falls through to the third label.
            if (activity.activationWait.getChannelLevel() == 1) {
                activity.binding.waitStatusLayout.userType.setText(String.format(activity.getString(R.string.visitor_account_type), activity.getString(R.string.type_and)));
            } else if (activity.activationWait.getChannelLevel() == 2) {
                activity.binding.waitStatusLayout.userType.setText(String.format(activity.getString(R.string.visitor_account_type), activity.getString(R.string.type_electric_bound)));
            } else {
                activity.binding.waitStatusLayout.userType.setText(String.format(activity.getString(R.string.visitor_account_type), activity.getString(R.string.type_electric_electricity)));
            }
            // Channel attribute 1 shows the store section, 2 the company section and 3 the
            // personal section. Any other value only sets the activation type text and leaves
            // section visibility as it was.
            if (activity.activationWait.getChannelAttr() == 1) {//直营渠道
                activity.binding.waitStatusLayout.activationType.setText(String.format(activity.getString(R.string.visitor_activation_type), activity.getString(R.string.type_direct)));
                activity.binding.personalLayout.rootLayout.setVisibility(View.GONE);
                activity.binding.companyLayout.container.setVisibility(View.GONE);
                activity.binding.storeLayout.rootLayout.setVisibility(View.VISIBLE);
                ActivationStoreEditBean directInfo = activity.activationWait.getDirectInfo();
                activity.binding.storeLayout.channelNameText.setText(String.format(activity.getString(R.string.store_name), directInfo.getChannelName()));
                activity.binding.storeLayout.channelPhoneText.setText(String.format(activity.getString(R.string.store_phone), directInfo.getChannelPhone()));
                activity.binding.storeLayout.channelManagerText.setText(String.format(activity.getString(R.string.store_manager), directInfo.getChannelManager()));
                // Missing region parts are turned into empty strings so they don't print as
                // "null". The street address is appended unguarded after province, city and area.
                String province = directInfo.getProvinceName() == null ? "" : directInfo.getProvinceName();
                String city = directInfo.getCityName() == null ? "" : directInfo.getCityName();
                String area = directInfo.getAreaName()==null ? "" : directInfo.getAreaName();
                activity.binding.storeLayout.addressText.setText(province+city+area+directInfo.getAddress());
                activity.binding.storeLayout.firstPrincipalText.setText(String.format(activity.getString(R.string.store_principal), directInfo.getFirstPrincipal()));
                activity.binding.storeLayout.firstPrincipalPhoneText.setText(String.format(activity.getString(R.string.store_principal_phone),directInfo.getFirstPrincipalPhone()));
                activity.binding.storeLayout.secondPrincipalText.setText(String.format(activity.getString(R.string.fmt_second_principal), directInfo.getSecondPrincipal()));
                activity.binding.storeLayout.secondPrincipalPhoneText.setText(String.format(activity.getString(R.string.store_principal_phone),directInfo.getSecondPrincipalPhone()));
            } else if (activity.activationWait.getChannelAttr() == 2) {//企业渠道
                activity.binding.waitStatusLayout.activationType.setText(String.format(activity.getString(R.string.visitor_activation_type), activity.getString(R.string.type_company)));
                activity.binding.companyLayout.container.setVisibility(View.VISIBLE);
                activity.binding.personalLayout.rootLayout.setVisibility(View.GONE);
                activity.binding.storeLayout.rootLayout.setVisibility(View.GONE);
                ActivationCompanyEditBean companyInfo = activity.activationWait.getEnterpriseInfo();
                activity.binding.companyLayout.entNameText.setText(String.format(activity.getString(R.string.visitor_company_name), companyInfo.getEntName()));
                activity.binding.companyLayout.entCodeText.setText(String.format(activity.getString(R.string.visitor_company_code), companyInfo.getEntCode()));
                activity.binding.companyLayout.creditCodeText.setText(String.format(activity.getString(R.string.visitor_social_code), companyInfo.getCreditCode()));
                activity.binding.companyLayout.legalPersonNameText.setText(String.format(activity.getString(R.string.visitor_legal_name), companyInfo.getLegalPersonName()));

                String province = companyInfo.getProvinceName() == null ? "" : companyInfo.getProvinceName();
                String city = companyInfo.getCityName() == null ? "" : companyInfo.getCityName();
                String area = companyInfo.getAreaName()==null ? "" : companyInfo.getAreaName();
                activity.binding.companyLayout.addressText.setText(province+city+area+companyInfo.getAddress());

                activity.binding.companyLayout.firstPrincipalText.setText(String.format(activity.getString(R.string.store_principal), companyInfo.getFirstPrincipal()));
                activity.binding.companyLayout.firstPrincipalPhoneText.setText(String.format(activity.getString(R.string.store_principal_phone),companyInfo.getFirstPrincipalPhone()));
                activity.binding.companyLayout.secondPrincipalText.setText(String.format(activity.getString(R.string.fmt_second_principal), companyInfo.getSecondPrincipal()));
                activity.binding.companyLayout.secondPrincipalPhoneText.setText(String.format(activity.getString(R.string.store_principal_phone),companyInfo.getSecondPrincipalPhone()));
                // The single company document is loaded at the same size computed for the personal
                // images.
                GlideUtils.INS.loadImage(activity, companyInfo.getDocument(), activity.binding.companyLayout.documentImage, activity.imageWidth, activity.imageHeight);
            }else if(activity.activationWait.getChannelAttr() == 3){//个体经营
                activity.binding.waitStatusLayout.activationType.setText(String.format(activity.getString(R.string.visitor_activation_type), activity.getString(R.string.type_private)));
                activity.binding.personalLayout.rootLayout.setVisibility(View.VISIBLE);
                activity.binding.companyLayout.container.setVisibility(View.GONE);
                activity.binding.storeLayout.rootLayout.setVisibility(View.GONE);
                ActivationPersonEditBean personInfo =activity.activationWait.getPersonalInfo();
                activity.binding.personalLayout.nameText.setText(String.format(activity.getString(R.string.personal_name), personInfo.getName()));
                // Gender code 2 uses the male string and 1 the female string. Any other code,
                // including 0, uses the combined string.
                activity.binding.personalLayout.sexText.setText(String.format(activity.getString(R.string.personal_sex), personInfo.getGender()==2?activity.getString(R.string.male):personInfo.getGender()==1?activity.getString(R.string.female):activity.getString(R.string.male_female)));
                activity.binding.personalLayout.birthdayText.setText(String.format(activity.getString(R.string.personal_time), personInfo.getBirthday()));
                activity.binding.personalLayout.phoneText.setText(String.format(activity.getString(R.string.personal_phone), personInfo.getPhone()));

                String province = personInfo.getProvinceName() == null ? "" : personInfo.getProvinceName();
                String city = personInfo.getCityName() == null ? "" : personInfo.getCityName();
                String area = personInfo.getAreaName()==null ? "" : personInfo.getAreaName();
                activity.binding.personalLayout.addressText.setText(province+city+area+personInfo.getAddress());

                activity.binding.personalLayout.emergencyContactText.setText(String.format(activity.getString(R.string.personal_emergency), personInfo.getEmergencyContact()));
                activity.binding.personalLayout.emergencyContactPhoneText.setText(String.format(activity.getString(R.string.personal_emergency_phone),personInfo.getEmergencyContactPhone()));

                // The array is preferred. If it is null or empty, the comma-separated document
                // string is split instead, so "a.jpg,b.jpg" puts a.jpg on the front image and
                // b.jpg on the back. A single entry leaves the back image untouched, and entries
                // beyond the second are ignored.
                String[] documents = personInfo.getDocumentArray();
                if((documents==null || documents.length==0) && personInfo.getDocument()!=null) {
                    documents = personInfo.getDocument().split(",");
                }
                if(documents != null && documents.length > 0) {
                    GlideUtils.INS.loadImage(activity, documents[0], activity.binding.personalLayout.frontImage, activity.imageWidth, activity.imageHeight);
                    if(documents.length > 1) {
                        GlideUtils.INS.loadImage(activity, documents[1], activity.binding.personalLayout.backImage, activity.imageWidth, activity.imageHeight);
                    }
                }
            }else{
                activity.binding.waitStatusLayout.activationType.setText(String.format(activity.getString(R.string.visitor_activation_type), activity.getString(R.string.type_electric_electricity)));
            }
            activity.binding.waitStatusLayout.accountID.setText(String.format(activity.getString(R.string.check_account_id), activity.activationWait.getAccount()));
            // The numeric status is turned into display text through
            // AccountStatusEnum.getValueByKey.
            activity.binding.waitStatusLayout.accountStatus.setText(String.format(activity.getString(R.string.check_account_status), AccountStatusEnum.getValueByKey(activity.activationWait.getStatus())));
            // Records with channel level 0 skip the rejection handling. Otherwise, a status equal
            // to the BAN key shows the audit message and sets the right toolbar action. That
            // action maps to the editor the same way the type 1 resubmit does, but it doesn't
            // finish this page.
            if(activity.activationWait.getChannelLevel() != 0) {
                if (activity.activationWait.getStatus() ==AccountStatusEnum.BAN.getKey()) {//审核没通过
                    activity.binding.waitApproveLayout.ebLayout.setVisibility(View.VISIBLE);
                    activity.binding.waitApproveLayout.ebReason.setText(String.format(activity.getString(R.string.call_accept_eb_reason), activity.activationWait.getAuditMsg()));
                    activity.setRightText(R.string.call_accept_counterman, v -> {
                        LoginEntity loginEntity = MmkvStorage.getInstance().getLoginEntity();
                        if(loginEntity!=null && activity.activationWait != null){
                            if(loginEntity.getChannelAttr() == 2){
                                ActivityNavigator.openCompanyEdit(activity, activity.activationWait.getEnterpriseInfo(), 1);
                            }else if(loginEntity.getChannelAttr() == 1){
                                ActivityNavigator.openStoreEdit(activity, activity.activationWait.getDirectInfo(), 1);
                            }else {
                                ActivityNavigator.openPersonEdit(activity, activity.activationWait.getPersonalInfo(), 1);
                            }
                        }
                    });
                }
            }
            // The bound mobile and the store name are filled for every channel attribute.
            activity.binding.waitStatusLayout.accountPhone.setText(String.format(activity.getString(R.string.get_account_bind),activity.activationWait.getBindMobile()));
            activity.binding.waitStatusLayout.accountStore.setText(activity.activationWait.getStoreName());
        }
    }

    /**
     * Compares the passed TextView by reference against the three status fields. The name field
     * keeps the default input, while both phone fields switch to phone input limited by
     * setMaxEms(11). A reference that matches none of them gets no label and no update on confirm.
     */
    public final void showEditDialog(TextView textView){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_account_layout, null);
        EditText editText = view.findViewById(R.id.dialog_edit);
        TextView label = view.findViewById(R.id.dialog_lable);
        if(binding.waitStatusLayout.accountName == textView){
            label.setText(R.string.change_account_name);
        }else if(binding.waitStatusLayout.accountPhone == textView){
            label.setText(R.string.change_account_phone);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setMaxEms(11);
        }else if(binding.waitStatusLayout.accountTel == textView){
            label.setText(R.string.change_account_check_phone);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setMaxEms(11);
        }

        // Empty input shows a toast and sends nothing. Otherwise only the matching field's value
        // is passed and the other two stay null.
        DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
            String input = editText.getText().toString();
            if(TextUtils.isEmpty(input)){
                ToastUtils.showToastRes(ActivationWaitActivity.this, R.string.null_input);
                return;
            }
            if(binding.waitStatusLayout.accountName == textView){
                updateMemberAccount(binding.waitStatusLayout.accountName, input, null, null);
            }else if(binding.waitStatusLayout.accountTel == textView){
                updateMemberAccount(binding.waitStatusLayout.accountTel, null, input, null);
            }else if(binding.waitStatusLayout.accountPhone == textView){
                updateMemberAccount(binding.waitStatusLayout.accountPhone, null, null, input);
            }
        };
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
        };
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setCustomView(view)
                .setPositiveButton(R.string.confirm, confirmListener)
                .setNegativeButton(R.string.cancel, cancelListener);
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * The typed accessor exposes this page's binding fields. The accessors below return the same
     * object typed as ViewDataBinding.
     */
    public static ActivityActivationWaitBinding getBinding(ActivationWaitActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding bindingOf(ActivationWaitActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding viewBinding(ActivationWaitActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding layoutBinding(ActivationWaitActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding dataBinding(ActivationWaitActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding pageBinding(ActivationWaitActivity activity) {
        return activity.binding;
    }

    /**
     * Shows loading, then sends memberCode with the three values, of which showEditDialog fills
     * exactly one. The callback gets the target TextView and the same values, so it can update the
     * row that changed.
     */
    public final void updateMemberAccount(TextView textView, String nameStr, String  phoneStr, String accountPhoneStr) {
        showLoading();
        distributerModel.updateMemberAccount(this, memberCode, nameStr, phoneStr, accountPhoneStr,
                new WaitFieldUpdateCallback(this, textView, nameStr, phoneStr, accountPhoneStr));
    }

    /**
     * Any child screen that returns RESULT_OK closes this page, whatever the request code was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(resultCode == RESULT_OK)
           finish();
    }
}

/*
 * Form for registering a new dealer under an account name fetched from the server. loadHomeList
 * runs on creation, on the refresh view and on every resume after a pause, and its memberLiveData
 * result fills the account text that submit later sends. A tips dialog appears until the user
 * confirms it once, remembered by a key in MMKV storage. Three toggle buttons act as a single
 * choice stored in selectedType, and submit validates the fields before calling registerDealer
 * with a CreateDealerCallback.
 */
package com.teldato.distribution.module.dealer;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityCreateDealerBinding;
import app.dealer.ui.CreateDealerCallback;
import app.dealer.viewmodel.DealerViewModel;
import app.areapicker.DetailDialog;
import app.storage.MmkvStorage;
import app.util.ToastUtils;

import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.http.ApiException;
import com.teldato.distribution.util.UserManager;

public class CreateDealerActivity extends BaseToolBarActivity<ActivityCreateDealerBinding> {
    public DetailDialog memberTipsDialog;
    public DealerViewModel viewModel;
    /**
     * Type code sent on submit, 1 to 3; it stays 1 until another toggle is checked.
     */
    public int selectedType = 1;
    /**
     * Starts true so the first onResume does not repeat the load onCreate already began; onPause
     * clears it and nothing sets it back, so every later resume reloads.
     */
    public boolean isActive = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_dealer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.tip_home_btn_dealer);
        viewModel = ViewModelProviders.of(this).get(DealerViewModel.class);
        showLoading();
        viewModel.loadHomeList(this);
        viewModel.memberLiveData.observe(this, new Observer<MCHttpResult<String>>() {
            @Override
            public void onChanged(MCHttpResult<String> result) {
                if (result != null) {
                    hideLoading();
                    // The fetched value is shown here and read back from this view as the account
                    // on submit.
                    binding.accountText.setText(result.getData());
                }
            }
        });
        viewModel.errorLiveData.observe(this, new Observer<ApiException>() {
            @Override
            public void onChanged(ApiException apiException) {
                if (apiException != null) {
                    hideLoading();
                    ToastUtils.showToastDuration(CreateDealerActivity.this, 0, apiException.getMessage());
                }

            }
        });
        // Only the confirm button writes the key, so cancelling leaves it unset and the dialog
        // returns next time.
        if (!MmkvStorage.getInstance().containsKey("is_close_create_member_tips")){
            // A level of 0 shows the merchant text; any other level shows the dealer text.
            String tips = UserManager.INSTANCE.getDisLevel() == 0 ? getResources().getString(R.string.tip_home_create_merchant): getResources().getString(R.string.tip_home_create_dealer);
            memberTipsDialog = new DetailDialog(tips, getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
            memberTipsDialog.show(getSupportFragmentManager(), "createMemberTips");
            memberTipsDialog.confirmListener = () -> {
                MmkvStorage.getInstance().mmkv.putBoolean("is_close_create_member_tips", true);
                    memberTipsDialog.dismiss();
            };
            memberTipsDialog.cancelListener = () -> memberTipsDialog.dismiss();
        }
        binding.refreshView.setOnClickListener(v -> {
            showLoading();
            viewModel.loadHomeList(this);
        });
        // Unchecking the others fires their listeners with isChecked false, which do nothing, so
        // the toggles don't loop.
        binding.typeOneButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedType = 1;
                binding.typeTwoButton.setChecked(false);
                binding.typeThreeButton.setChecked(false);
            }
        });
        binding.typeTwoButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedType = 2;
                binding.typeOneButton.setChecked(false);
                binding.typeThreeButton.setChecked(false);
            }
        });
        binding.typeThreeButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedType = 3;
                binding.typeTwoButton.setChecked(false);
                binding.typeOneButton.setChecked(false);
            }
        });
        binding.submitButton.setOnClickListener(view -> {
            // Checks run in order and the first one that fails shows its toast and stops the
            // submit.
            if (EditTextUtils.isEmpty(binding.nameEdit)) {
                ToastUtils.showToastDuration(this, 0, getResources().getString(R.string.tip_create_dealer_name));
                return;
            }
            if (EditTextUtils.isEmpty(binding.phoneEdit)) {
                ToastUtils.showToastDuration(this, 0, getResources().getString(R.string.tip_create_dealer_phone));
                return;
            }
            if (EditTextUtils.isEmpty(binding.contactPhoneEdit)) {
                ToastUtils.showToastDuration(this, 0, getResources().getString(R.string.tip_create_dealer_remark));
                return;
            }
            // The password is optional: empty passes, 1 to 5 characters fail, e.g. length 4 is
            // rejected while 0 and 6 are accepted.
            if (binding.passwordEdit.getText().toString().length() < 6 && binding.passwordEdit.getText().toString().length() > 0){
                ToastUtils.showToastDuration(this, 0, getResources().getString(R.string.tip_create_dealer_pwd_error));
                return;
            }
            // Both numbers must be exactly 11 characters long; only length is checked, so a
            // 10-digit number fails and any 11 characters pass.
            if (binding.phoneEdit.getText().toString().length() != 11 || binding.contactPhoneEdit.getText().toString().length() != 11) {
                ToastUtils.showToastDuration(this, 0, getResources().getString(R.string.tip_create_dealer_phone_num));
                return;
            }
            showLoading();
            // The account comes from accountText, so if the fetch has not finished it holds
            // whatever the view shows at that moment.
            viewModel.registerDealer(this,
                    binding.accountText.getText().toString(),
                    binding.passwordEdit.getText().toString(),
                    selectedType,
                    binding.nameEdit.getText().toString(),
                    binding.phoneEdit.getText().toString(),
                    binding.contactPhoneEdit.getText().toString(),
                    new CreateDealerCallback(CreateDealerActivity.this));
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume without a view model; otherwise only a resume after a
        // pause triggers the reload.
        if (viewModel != null && !isActive) {
            showLoading();
            viewModel.loadHomeList(this);
        }
    }
}

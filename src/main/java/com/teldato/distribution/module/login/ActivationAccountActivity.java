/*
 * Shows the details of a dealer account that is not yet activated and sends the user to the editor
 * that fits the account's channel type. onCreate sets up the toolbar and shows the loading
 * indicator. It then asks ActivationViewModel for the account and passes an UnActivatedCallback.
 * showAccount fills the views from the returned bean and from the login record stored in MMKV; it
 * is reached directly or through the static onAccountLoaded. The next button opens the company,
 * store or person editor and then finishes this page.
 */
package com.teldato.distribution.module.login;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityActivationAccountBinding;
import app.login.area.UnActivatedCallback;
import app.storage.MmkvStorage;
import common.navigation.ActivityNavigator;

import com.google.gson.Gson;
import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.activation.UnActivationBean;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.http.viewmodel.ActivationViewModel;

/*
 * 账号信息页面
 */

public class ActivationAccountActivity extends BaseToolBarActivity<ActivityActivationAccountBinding> {

    public ActivationViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back button is hidden, so the exit text on the right is the only toolbar way off
        // this page.
        hideBackButtonAndSetTitle(getString(R.string.title_account_activation));
        setRightText(R.string.tv_exit, view -> {
            ActivityNavigator.openLogin(this);
            // Finishing here removes this page from the stack, so pressing back on the login
            // screen does not come back to it.
            finish();
        });
        viewModel = ViewModelProviders.of(this).get(ActivationViewModel.class);
        // The loading indicator goes up before the request starts, so the wait for the
        // asynchronous callback is covered.
        showLoading();
        viewModel.getActivationAccount(this, new UnActivatedCallback(this));
    }

    public final void showAccount(UnActivationBean bean) {
        // A null bean leaves every view as the layout set it, and no listener is attached to the
        // next button.
        if (bean != null) {
            binding.deliverTo.setText(String.format(getString(R.string.hint_deliver_to), bean.getContact()));
            binding.orderContact.setText(String.format(getString(R.string.hint_order_contact), bean.getContactPhone()));
            // Grade 1 and grade 2 each get their own dealer label; any other grade, including 0,
            // keeps this default label.
            String dealerLevel = "商家";
            if (bean.getGrade() == 1) {
                dealerLevel = "一级经销商";
            } else if (bean.getGrade() == 2) {
                dealerLevel = "二级经销商";
            }
            binding.dealerLevel.setText(String.format(getString(R.string.hint_account_info_for_dealer_level), dealerLevel));
            // The account name is not in the bean. It comes from the JSON stored under "user_info"
            // in MMKV (default "" when absent), which Gson parses into a LoginEntity.
            String json = MmkvStorage.getInstance().mmkv.decodeString("user_info", "");
            LoginEntity loginEntity = new Gson().fromJson(json, LoginEntity.class);
            binding.user.setText(String.format(getString(R.string.hint_user_account), loginEntity.getAccount()));
            // The status line is written only for the UN_ACTIVATED key; any other status leaves
            // accountStatus with its layout content.
            if (bean.getStatus() == AccountStatusEnum.UN_ACTIVATED.getKey()) {
                // The formatted message gets the activation text appended inside a font-colour
                // tag, which Html.fromHtml turns into styled text.
                String unActivatedStatusStr = String.format(getString(R.string.msg_un_activation), AccountStatusEnum.UN_ACTIVATED.getValue()) +
                        "<font color=\"#FF7B1B\">" +
                        getString(R.string.msg_activation) + "</font>";
                // The flags overload of Html.fromHtml exists from API 24 (N); older devices use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.accountStatus.setText(Html.fromHtml(unActivatedStatusStr, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.accountStatus.setText(Html.fromHtml(unActivatedStatusStr));
                }
            }
            binding.accountDeliverTime.setText(String.format(getString(R.string.hint_account_info_for_deliver_time), bean.getPhone()));
            // 帐号经销店名称
            binding.accountDealerName.setText(bean.getStoreName());
            // 帐号激活期限 激活时间
            binding.accountActivateTime.setText(String.format(getString(R.string.hint_account_info_activate_time), bean.getDeadline()));
            // 根据帐号经销类型，显示提示
            String type = "个人";
            // Only channel types 2 and 1 get their own labels; type 3 and any unknown type show
            // the default label.
            if (bean.getChannelType() == 2) {
                type = "企业";
            } else if (bean.getChannelType() == 1) {
                type = "直营";
            }
            binding.confirmDistributor.setText(String.format(getString(R.string.hint_account_info_confirm_distributor), type));
            binding.nextExtend.setOnClickListener(view -> {
                // Type 3 opens the person editor even though it shows the default label. An
                // unknown type returns before finish(), so the tap does nothing and the page
                // stays.
                if (bean.getChannelType() == 2) {
                    // 企业
                    ActivityNavigator.openCompanyEdit(this, null, 0);
                } else if (bean.getChannelType() == 1) {
                    // 直营
                    ActivityNavigator.openStoreEdit(this, null, 0);
                } else if (bean.getChannelType() == 3) {
                    // 跳到个人信息页
                    ActivityNavigator.openPersonEdit(this, null, 0);
                } else {
                    return;
                }
                finish();
            });
        }
    }

    // Static entry used by callbacks outside this class
    public static void onAccountLoaded(ActivationAccountActivity activity, UnActivationBean bean) {
        activity.showAccount(bean);
    }
}

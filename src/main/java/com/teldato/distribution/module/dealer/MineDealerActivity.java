/*
 * Shows one dealer account, picked by the member_code extra, and offers actions that depend on its
 * status. onCreate asks DealerViewModel to load the member and then observes two LiveData streams.
 * activationLiveData fills the shared dealerInfo section and, per status, sets the icon, the
 * status label and up to two action texts. errorLiveData hides the progress and toasts the
 * message. showActivation and resetViews decide which detail panel is visible, while audit, delete
 * and an InputDialog show loading and call back into the same view model with memberCode.
 */
package com.teldato.distribution.module.dealer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityMineDealerBinding;
import app.dealer.ui.DealerBindCallback;
import app.dealer.ui.DealerAuditCallback;
import app.dealer.ui.DealerEditCallback;
import app.dealer.viewmodel.DealerViewModel;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.areapicker.InputDialog;
import app.areapicker.MessageDialog;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.enums.ChannelAttrEnum;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.enums.SexEnum;
import com.teldato.distribution.util.GlideUtils;

/**
 * 我的营销号页面
 **/
public class MineDealerActivity extends BaseToolBarActivity<ActivityMineDealerBinding> {

    /**
     * Read once in onCreate and reused by loadMember, auditDealer and activateDealer, so every
     * request from this screen targets the same member.
     */
    public String memberCode;
    public DealerViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_dealer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.mine_dealer);
        memberCode = getIntent().getStringExtra("member_code");
        // ViewModelProviders.of(this) scopes the view model to this activity, so the two observers
        // and every dialog action share one instance.
        viewModel = ViewModelProviders.of(this).get(DealerViewModel.class);
        // The loading indicator is hidden again in either observer once a result or an error
        // arrives.
        showLoading();
        viewModel.loadMember(this, memberCode);
        viewModel.activationLiveData.observe(this, activationResult -> {
            if(activationResult != null){
                dismissProgress();
                ActivationWaitBean bean = activationResult.getData();
                // The resource strings serve as String.format templates, and the enums turn the
                // bean's numeric keys into the text that fills the placeholder.
                binding.dealerInfo.channelLevelText.setText(String.format(getResources().getString(R.string.dis_levels), DisTypeEnum.getValueByKey(bean.getChannelLevel())));
                binding.dealerInfo.channelAttrText.setText(String.format(getResources().getString(R.string.channels_attributes), ChannelAttrEnum.getValueByKey(bean.getChannelAttr())));
                binding.dealerInfo.setBean(bean);
                // Only statuses 0, 1, 2 and 4 have branches; for any other value the icon, the
                // labels and the action texts keep whatever state they already had.
                switch (bean.getStatus()){
                    // Status 0 shows the account rows and hides every detail panel through
                    // resetViews. Its single action, on phoneText, copies a summary to the
                    // clipboard.
                    case 0:
                        binding.icon.setBackground(getResources().getDrawable(R.mipmap.icon_not_activation));
                        binding.emergencyNameText.setText(getResources().getString(R.string.underway));
                        binding.emergencyNameText.setTextColor(getResources().getColor(R.color.color_af75ff));
                        binding.dealerInfo.accountLayout.setVisibility(View.VISIBLE);
                        binding.dealerInfo.accountLine.setVisibility(View.VISIBLE);
                        resetViews();
                        binding.birthdayText.setVisibility(View.GONE);
                        binding.phoneText.setVisibility(View.VISIBLE);
                        binding.phoneText.setText(getResources().getString(R.string.viewa_details));
                        // The listener captures this emission's bean, so the copied text reflects
                        // the data from the most recent status-0 result.
                        binding.phoneText.setOnClickListener(view -> {
                            //复制信息
                            StringBuilder sb = new StringBuilder();
                            sb.append("您的渠道营销账号已生成，以下是您的重要信息，请自行保存，并且及时修改登录密码：\n");
                            sb.append("1.您的姓名：").append(bean.getName()).append("，联系方式：").append(bean.getMemberMobile()).append("\n");
                            sb.append("2.渠道属性：").append(ChannelAttrEnum.getValueByKey(bean.getChannelAttr())).append("\n");
                            sb.append("3.渠道等级：").append(DisTypeEnum.getValueByKey(bean.getChannelLevel())).append("\n");
                            sb.append("4.登录账号：").append(bean.getAccount()).append("，登录密码：").append(bean.getPassword()).append(";\n");
                            sb.append("5.绑定手机：").append(bean.getBindMobile()).append(";\n");
                            // A null store name becomes an empty string, while the other fields
                            // are appended as returned, so a null among them shows up as the text
                            // "null".
                            sb.append("6.绑定店铺：").append(bean.getStoreName() == null ? "" : bean.getStoreName()).append("。");

                            // The clipboard entry holds the whole message under the label "Label",
                            // including the login account and password taken from the bean.
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", sb));
                            ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, getResources().getString(R.string.copy_successfully));
                        });
                        break;
                    // Status 1 hides all detail panels and leaves one action, on phoneText, which
                    // opens the delete() dialog.
                    case 1:
                        binding.icon.setBackground(getResources().getDrawable(R.mipmap.icon_activation));
                        binding.emergencyNameText.setText(getResources().getString(R.string.activation));
                        binding.emergencyNameText.setTextColor(getResources().getColor(R.color.color_1ed617));
                        resetViews();
                        binding.birthdayText.setVisibility(View.GONE);
                        binding.phoneText.setVisibility(View.VISIBLE);
                        binding.phoneText.setText(getResources().getString(R.string.logout_return));
                        binding.phoneText.setOnClickListener(view -> {
                            delete();
                        });
                        break;
                    // Status 2 shows emergencyPhoneText and the panel that matches the channel
                    // attribute. It offers two actions: birthdayText rejects with a typed reason,
                    // and phoneText runs audit with the PASS key.
                    case 2:
                        binding.icon.setBackground(getResources().getDrawable(R.mipmap.icon_unapproved));
                        binding.emergencyNameText.setText(getResources().getString(R.string.pass_reason));
                        binding.emergencyNameText.setTextColor(getResources().getColor(R.color.color_unapproved));
                        binding.emergencyPhoneText.setVisibility(View.VISIBLE);
                        showActivation(bean);
                        binding.birthdayText.setVisibility(View.VISIBLE);
                        binding.birthdayText.setText(getResources().getString(R.string.reject));
                        binding.birthdayText.setOnClickListener(view -> {
                            // A new dialog is built on every click and shown under the tag
                            // "audit_ban".
                            InputDialog dialog = new InputDialog();
                            // The confirm listener sends the request here. It audits with the BAN
                            // key and uses the typed content as the reason. The cancel listener
                            // only closes the dialog.
                            dialog.confirmListener = content -> {
                                dialog.dismiss();
                                showLoading();
                                // The activity and the already dismissed dialog are handed to
                                // DealerBindCallback along with the request.
                                viewModel.auditDealer(MineDealerActivity.this, memberCode, AccountStatusEnum.BAN.key, content, new DealerBindCallback(MineDealerActivity.this, dialog));
                            };
                            dialog.cancelListener = () -> {
                                dialog.dismiss();
                            };
                            dialog.show(getSupportFragmentManager(), "audit_ban");
                        });
                        binding.phoneText.setVisibility(View.VISIBLE);
                        binding.phoneText.setText(getResources().getString(R.string.pass));
                        binding.phoneText.setOnClickListener(view -> {
                            audit(AccountStatusEnum.PASS.key);
                        });
                        break;
                    // Status 4 hides the status label and shows the container, with the bean's
                    // reason in addressText, plus the matching detail panel. Its actions are
                    // delete on birthdayText and audit(PASS) on phoneText.
                    case 4:
                        binding.icon.setBackground(getResources().getDrawable(R.mipmap.icon_activation));
                        binding.emergencyNameText.setVisibility(View.GONE);
                        binding.container.setVisibility(View.VISIBLE);
                        binding.emergencyPhoneText.setVisibility(View.VISIBLE);
                        binding.addressText.setText(bean.getReason());

                        showActivation(bean);
                        binding.birthdayText.setVisibility(View.VISIBLE);
                        binding.birthdayText.setText(getResources().getString(R.string.logout_return));
                        binding.birthdayText.setOnClickListener(view -> {
                            delete();
                        });
                        binding.phoneText.setVisibility(View.VISIBLE);
                        binding.phoneText.setText(getResources().getString(R.string.pass_audit));
                        binding.phoneText.setOnClickListener(view -> {
                            audit(AccountStatusEnum.PASS.key);
                        });
                        break;
                }
            }
        });
        viewModel.errorLiveData.observe(this, throwable -> {
            if(throwable != null){
                dismissProgress();
                ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, throwable.getMessage());
            }
        });
    }

    /**
     * Compares getChannelAttr() with the DIRECT, COMPANY and PERSON keys, makes that one panel
     * visible and binds the matching info object. Any other key leaves panel visibility unchanged.
     */
    public final void showActivation(ActivationWaitBean bean){
        int key = bean.getChannelAttr();
        if(key == ChannelAttrEnum.DIRECT.key){
            binding.storeInfo.rootLayout.setVisibility(View.VISIBLE);
            binding.companyInfo.container.setVisibility(View.GONE);
            binding.personInfo.rootLayout.setVisibility(View.GONE);
            binding.storeInfo.setItem(bean.getDirectInfo());
        }else if(key == ChannelAttrEnum.COMPANY.key){
            binding.storeInfo.rootLayout.setVisibility(View.GONE);
            binding.companyInfo.container.setVisibility(View.VISIBLE);
            binding.personInfo.rootLayout.setVisibility(View.GONE);
            // The image box is 156dp wide, with height scaled by 107/156. For example, if dpToPx
            // returns 468, the height is 468*107/156 = 321. Multiplying before the integer
            // division keeps the result exact.
            int width = ScreenUtils.dpToPx(this, 156.0F);
            GlideUtils.INS.loadImage(this, bean.getEnterpriseInfo().getDocument(), binding.companyInfo.documentImage, width, width * 107 / 156);
            binding.companyInfo.setCompany(bean.getEnterpriseInfo());
        }else if(key == ChannelAttrEnum.PERSON.key){
            binding.personInfo.setItem(bean.getPersonalInfo());
            binding.personInfo.sexText.setText(String.format(getResources().getString(R.string.sex), SexEnum.getValueByKey(bean.getPersonalInfo().getGender())));
            // getDocument() must be non-null for split to work. One comma-separated part fills
            // only the front image, two parts fill front and back, and any other count loads no
            // image.
            String[] imgs = bean.getPersonalInfo().getDocument().split(",");
            int width = ScreenUtils.dpToPx(this, 156.0F);
            if(imgs.length == 1){
                GlideUtils.INS.loadImage(this, imgs[0], binding.personInfo.frontImage, width, width * 107 / 156);
            }else if(imgs.length == 2){
                GlideUtils.INS.loadImage(this, imgs[0], binding.personInfo.frontImage, width, width * 107 / 156);
                GlideUtils.INS.loadImage(this, imgs[1], binding.personInfo.backImage, width, width * 107 / 156);
            }
            binding.storeInfo.rootLayout.setVisibility(View.GONE);
            binding.companyInfo.container.setVisibility(View.GONE);
            binding.personInfo.rootLayout.setVisibility(View.VISIBLE);
            binding.personInfo.setItem(bean.getPersonalInfo());
        }
    }

    /**
     * Hides the emergency phone text and all three detail panels. Statuses 0 and 1 use it because
     * they show no detail panel.
     */
    public final void resetViews(){
        binding.emergencyPhoneText.setVisibility(View.GONE);
        binding.storeInfo.rootLayout.setVisibility(View.GONE);
        binding.companyInfo.container.setVisibility(View.GONE);
        binding.personInfo.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Of the two listeners, only cancelListener sends the request. It calls auditDealer with the
     * given code and an empty reason, while confirmListener only closes the dialog.
     */
    public final void audit(int code){
        MessageDialog dialog = new MessageDialog(getResources().getString(R.string.logout_prompt2),
                getResources().getString(R.string.logout_prompt3),
                getResources().getString(R.string.logout_confirm));
        dialog.confirmListener = () -> {
            dialog.dismiss();
        };
        dialog.cancelListener = () -> {
            showLoading();
            // The dialog stays open here and is passed with the activity to DealerEditCallback.
            viewModel.auditDealer(this, memberCode, code, "", new DealerEditCallback(this, dialog));
        };
        dialog.show(getSupportFragmentManager(), "audit");
    }

    /**
     * Has the same shape as audit: cancelListener shows loading and calls activateDealer for
     * memberCode, passing the dialog to DealerAuditCallback, while confirmListener only dismisses.
     */
    public final void delete(){
        MessageDialog dialog = new MessageDialog(getResources().getString(R.string.logout_prompt),
                getResources().getString(R.string.logout_prompt1),
                getResources().getString(R.string.logout_cancel));
        dialog.confirmListener = () -> {
            dialog.dismiss();
        };
        dialog.cancelListener = () -> {
            showLoading();
            viewModel.activateDealer(this, memberCode, new DealerAuditCallback(this, dialog));
        };
        dialog.show(getSupportFragmentManager(), "delete");
    }

    /**
     * These static accessors return the fields of the given activity instance to code that holds
     * only the activity reference.
     */
    public static DealerViewModel getViewModel(MineDealerActivity activity) {
        return activity.viewModel;
    }

    public static String getMemberCode(MineDealerActivity activity) {
        return activity.memberCode;
    }
}

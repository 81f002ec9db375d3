/*
 * Shows the signed-in member's profile page. onActivityCreated sets up the title bar, wires the
 * settings, invite and help taps, and creates the MineModel. Each onResume shows the progress
 * dialog and requests the profile. MineInfoCallback then stores the result through setMineEntity
 * and calls refreshView. refreshView fills in the name, phone, avatar, role, counts and unread
 * dots from that stored entity, and does nothing while it is null.
 */
package app.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import common.navigation.ActivityNavigator;
import app.ui.ApiConstants;
import app.ui.BindingFragment;
import app.binding2.FragmentMineBinding;
import app.util.ScreenUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.TopBean;
import com.teldato.distribution.entity.mine.MineEntity;
import com.teldato.distribution.http.viewmodel.MineModel;
import com.teldato.distribution.module.mine.InviteMemberActivity;
import com.teldato.distribution.module.setting.SettingActivity;
import com.teldato.distribution.module.webview.WebViewActivity;
import com.teldato.distribution.util.GlideUtils;

public class MineFragment extends BindingFragment<FragmentMineBinding> {
    public MineModel mineModel;
    public MineEntity mineEntity;

    /**
     * Reinstalls the member and order tap handlers on every refresh. They read mineEntity at tap
     * time, so a later load changes which member code they pass.
     */
    public static void refreshView(MineFragment fragment) {
        if (fragment.mineEntity != null) {
            fragment.binding.info.nameText.setText(fragment.mineEntity.getMemberName());
            fragment.binding.info.accountText.setText(String.format(fragment.getString(R.string.txt_phone_number), fragment.mineEntity.getLoginAccount()));
            // The avatar is a 71 dp circle, converted once to pixels and used for both width and
            // height.
            int size = ScreenUtils.dpToPx(fragment.getContext(), 71.0F);
            GlideUtils.INS.loadCircleImageDefault(fragment.getContext(), fragment.mineEntity.getMemberHeadImg(), fragment.binding.info.avatarImage, R.drawable.ic_mine_default, size, size);

            // Levels 1 and 2 show the channel layout and the invite entry. Any other level is
            // labelled administrator and hides the invite entry. That branch leaves
            // actionLayout's visibility unchanged.
            if (fragment.mineEntity.getChannelLevel() == 1) {
                fragment.binding.info.roleText.setText(R.string.txt_first_level);
                fragment.binding.info.actionLayout.setVisibility(View.VISIBLE);
                fragment.binding.info.roleText.setBackgroundResource(R.drawable.bg_vip_tag_1);
                fragment.binding.info.layoutInvite.setVisibility(View.VISIBLE);
            } else if (fragment.mineEntity.getChannelLevel() == 2) {
                fragment.binding.info.roleText.setText(R.string.txt_second_level);
                fragment.binding.info.actionLayout.setVisibility(View.VISIBLE);
                fragment.binding.info.roleText.setBackgroundResource(R.drawable.bg_vip_tag_2);
                fragment.binding.info.layoutInvite.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.info.roleText.setText("管理员");
                fragment.binding.info.roleText.setBackgroundResource(R.drawable.bg_vip_tag_0);
                fragment.binding.info.layoutInvite.setVisibility(View.GONE);
            }

            fragment.binding.info.layoutMember.setOnClickListener(v -> ActivityNavigator.openMemberList(fragment.getActivity(), fragment.mineEntity.getMemberCode()));
            fragment.binding.info.layoutOrder.setOnClickListener(v -> ActivityNavigator.openOrderList(fragment.getActivity(), fragment.mineEntity.getMemberCode()));
            // A read flag of 0 shows the unread dot and any other value hides it. The order dot
            // below follows the same rule.
            if (fragment.mineEntity.getMemberIsRead() == 0) {
                fragment.binding.info.viewMemberDot.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.info.viewMemberDot.setVisibility(View.GONE);
            }
            fragment.binding.info.memberCountText.setText(String.format(fragment.getString(R.string.txt_dis_member_count), fragment.mineEntity.getBindUserNum()));

            if (fragment.mineEntity.getOrderIsRead() == 0) {
                fragment.binding.info.viewOrderDot.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.info.viewOrderDot.setVisibility(View.GONE);
            }
            fragment.binding.info.orderCountText.setText(String.format(fragment.getString(R.string.txt_dis_order_count), fragment.mineEntity.getOrderNum()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gives this view at least the status bar's height.
        binding.statusBarView.setMinimumHeight(ScreenUtils.getStatusBarHeight(getActivity()));

        String title = getResources().getString(R.string.txt_title_mine);
        binding.top.iconImage.setVisibility(View.GONE);
        TopBean topBean = new TopBean();
        topBean.setTitle(title);
        binding.top.setTop(topBean);
        binding.top.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_background_mine));
        binding.top.summaryText.setTextColor(getResources().getColor(R.color.color_white));

        binding.top.subTitleText.setVisibility(View.VISIBLE);
        // The settings tap passes the current mineEntity under "MINE_INFO". Before the first load
        // succeeds, that value is null.
        binding.top.subTitleText.setOnClickListener(v -> {
            Activity activity = getActivity();
            Intent intent = new Intent();
            intent.setClass(activity, SettingActivity.class);
            intent.putExtra("MINE_INFO", mineEntity);
            activity.startActivity(intent);
        });

        binding.info.layoutInvite.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), InviteMemberActivity.class));
        });

        binding.layoutHelp.setOnClickListener(v -> {
            Activity activity = getActivity();
            // The help page URL is ApiConstants.h5BaseUrl followed by ApiConstants.helpPath. It
            // opens in WebViewActivity under the help-centre title.
            String url = ApiConstants.h5BaseUrl + ApiConstants.helpPath;
            String webTitle = getString(R.string.txt_help_center);
            Intent intent = new Intent();
            intent.setClass(activity, WebViewActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("web_title", webTitle);
            activity.startActivity(intent);
        });

        // A view holds one click listener, so this one replaces the earlier invite handler. It
        // passes the member code, or an empty string when the code is null, and does nothing
        // before an entity has loaded.
        binding.info.layoutInvite.setOnClickListener(v -> {
            if (mineEntity != null) {
                Intent intent = new Intent(getActivity(), InviteMemberActivity.class);
                intent.putExtra("member_code", mineEntity.getMemberCode() == null ? "" : mineEntity.getMemberCode());
                startActivity(intent);
            }
        });

        // onResume runs after onActivityCreated in the fragment lifecycle, so the model exists by
        // the time getMineInfo is called.
        mineModel = ViewModelProviders.of(this).get(MineModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown only when it exists and is not already showing. MineInfoCallback
        // calls dismissProgress on both success and failure.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        // A new request goes out on every resume, so coming back to this screen reloads the
        // profile.
        mineModel.getMineInfo(getContext(), new MineInfoCallback(this));
    }

    /**
     * Returns the value just assigned. MineInfoCallback uses it to store the loaded profile before
     * calling refreshView.
     */
    public static MineEntity setMineEntity(MineFragment fragment, MineEntity mineEntity) {
        return fragment.mineEntity = mineEntity;
    }
}

/*
 * Shows account settings and handles taps on its rows in onClick: opening the channel, phone,
 * password and about screens, picking a new avatar, and logging out. The avatar flow spans several
 * steps. Camera and storage permissions are checked, and a choice dialog opens the image selector
 * with request code 0. onActivityResult then uploads the first chosen image through ImageUploader,
 * and uploadAvatar passes an address to MineModel.changeMineLogo. MineModel is created in onCreate
 * and also serves the logout request.
 */
package com.teldato.distribution.module.setting;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import common.navigation.ActivityNavigator;
import app.ui.ApiConstants;
import app.binding2.ActivitySettingBinding;
import app.dialog.listener.ChoiceDialogFragment;
import app.ui.setting.AvatarCallback;
import app.ui.setting.NoOpSettingCallback;
import app.ui.setting.SettingUploadCallback;
import app.upload.ImageUploader;
import app.util.ScreenUtils;
import app.storage.MmkvStorage;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.dialog.CustomDialog;
import com.teldato.distribution.entity.mine.MineEntity;
import com.teldato.distribution.http.viewmodel.MineModel;
import com.teldato.distribution.module.webview.WebViewActivity;
import com.teldato.distribution.util.GlideUtils;
import com.teldato.distribution.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseToolBarActivity<ActivitySettingBinding> implements View.OnClickListener {

    /**
     * Created at the end of onCreate; used by logout and by the avatar change.
     */
    public MineModel mineModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.txt_title_setting);
        // Profile passed by the caller; when it is absent, the channel row and the avatar keep
        // their layout state.
        MineEntity mineEntity = (MineEntity) getIntent().getSerializableExtra("MINE_INFO");
        if (mineEntity != null) {
            // A channel level of 0 hides the channel row; any other value shows it.
            binding.channelLayout.setVisibility(mineEntity.getChannelLevel() == 0 ? View.GONE : View.VISIBLE);
            // The avatar is loaded at 40dp square, converted to pixels for this screen.
            int height = ScreenUtils.dpToPx(this, 40.0f);
            GlideUtils.INS.loadCircleImageDefault(this, mineEntity.getMemberHeadImg(),
                    binding.avatar, R.mipmap.default_head, height, height);
        }
        binding.avatarItem.setOnClickListener(this);
        binding.channelItem.setOnClickListener(this);
        binding.phoneItem.setOnClickListener(this);
        binding.psdItem.setOnClickListener(this);
        binding.exitItem.setOnClickListener(this);
        binding.aboutItem.setOnClickListener(this);
        mineModel = ViewModelProviders.of(this).get(MineModel.class);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Cases match on view ids, so each row wired in onCreate must carry the matching set_* id
        // in the layout for its tap to do anything.
        switch (v.getId()) {
            case R.id.set_channel:
                ActivityNavigator.openAccountStatus(this, "", 1);
                break;
            case R.id.set_avatar:
                List<String> permList = new ArrayList<>();
                Context context = getApplicationContext();
                // Only permissions not yet granted are collected, so the request asks for just
                // those.
                if (!PermissionUtil.INS.hasPermission(context,
                        Manifest.permission.CAMERA)) {
                    permList.add(Manifest.permission.CAMERA);
                }
                if (!PermissionUtil.INS.hasPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                int size = permList.size();
                // If any permission is missing, it is requested and no dialog is shown on this
                // tap.
                if (size > 0) {
                    String[] permArray = new String[size];
                    for (int i = 0; i < size; i++) {
                        permArray[i] = permList.get(i);
                    }
                    PermissionUtil.INS.request(this,
                            permArray,
                            16);
                } else {
                    // 弹出选择框
                    List<String> stringList = new ArrayList<>();
                    stringList.add(getString(R.string.tv_camera));
                    stringList.add(getString(R.string.tv_album));
                    stringList.add(getString(R.string.tv_cancel));
                    ChoiceDialogFragment dialogFragment = new ChoiceDialogFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("data_list", (ArrayList<String>) stringList);
                    dialogFragment.setArguments(args);
                    // Index 0, the camera entry, passes true; index 1, the album entry, passes
                    // false; index 2, the cancel entry, does nothing. Both calls use request code
                    // 0, which onActivityResult checks for.
                    dialogFragment.listener = index -> {
                        if (index == 0) {
                            ActivityNavigator.openImageSelector(this, true, 0);
                        } else if (index == 1) {
                            ActivityNavigator.openImageSelector(this, false, 0);
                        }
                    };
                    dialogFragment.show(getSupportFragmentManager(), "ThreeSelectDialog");
                }
                break;
            case R.id.set_phone:
                intent = new Intent();
                intent.setClass(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.set_psd:
                intent = new Intent();
                intent.setClass(this, ChangePsdActivity.class);
                startActivity(intent);
                break;
            case R.id.set_about:
                String url = ApiConstants.h5BaseUrl + ApiConstants.aboutMePath;
                String title = getString(R.string.txt_setting_about);
                intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("web_title", title);
                startActivity(intent);
                break;
            case R.id.set_exit:
                // Confirming sends the logout request, empties the stored "user_info" and opens
                // login at once, without waiting for the request's callback.
                DialogInterface.OnClickListener sureListener = (dialog, which) -> {
                    mineModel.loginOut(SettingActivity.this, new NoOpSettingCallback(SettingActivity.this));
                    MmkvStorage.getInstance().mmkv.putString("user_info", "");
                    ActivityNavigator.openLogin(SettingActivity.this);
                };
                DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
                };
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定退出登录？")
                        .setPositiveButton(R.string.btn_confirm, sureListener)
                        .setNegativeButton(R.string.btn_cancel, cancelListener);
                builder.setCancelable(false);
                builder.create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0, the code used by the avatar choice dialog,
        // is handled here; other codes only reach the superclass call above.
        if (resultCode == RESULT_OK && requestCode == 0) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                // Only the first selected path is uploaded, wrapped in a one-item list for
                // ImageUploader.
                String avatarUrl = paths.get(0);
                showProgress(false);
                List<String> pathList = new ArrayList<>();
                pathList.add(avatarUrl);
                ImageUploader imageUploader = new ImageUploader(this, pathList, new SettingUploadCallback(this, avatarUrl));
                // uploadNext starts the upload; its outcome is reported to SettingUploadCallback.
                imageUploader.uploadNext();
            }
        }
    }

    /**
     * Sends the given address to changeMineLogo unless the activity is finishing, so no request
     * starts once the screen is closing; AvatarCallback receives the result.
     */
    public static void uploadAvatar(SettingActivity activity, String avatarUrl) {
        if (!activity.isFinishing()) {
            activity.mineModel.changeMineLogo(activity, avatarUrl, new AvatarCallback(activity, avatarUrl));
        }
    }
}

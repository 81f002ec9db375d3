/*
 * Offers freeze and password-management actions for the member named by the MEMBER_CODE extra.
 * onCreate reads the frozen state and the next-level flag passed from DistributerActivity, shows
 * the next-level rows only when that flag is set, and paints the freeze button through
 * updateStatusView. Tapping the freeze image requests the opposite state and hands that flag to
 * DistributionManagerCallback. The static accessors let code holding the activity read and replace
 * frozenState.
 */
package com.teldato.distribution.module.distributer;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import common.navigation.ActivityNavigator;
import app.binding2.ActivityDistributionManagerBinding;
import app.distributer.list.DistributionManagerCallback;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.http.viewmodel.DistributerModel;

/**
 * 分销账号管理页面
 **/
public class DistributionManagerActivity extends BaseToolBarActivity<ActivityDistributionManagerBinding> {

    public DistributerModel distributerModel;
    public int frozenState;
    public boolean nextLevel;
    public String memberCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribution_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.password_manager);
        memberCode = getIntent().getStringExtra("MEMBER_CODE");
        nextLevel = getIntent().getBooleanExtra("IS_NEXT_LEVEL", false);
        binding.nextLevelLayout.setVisibility(nextLevel ? View.VISIBLE : View.GONE);
        binding.nextLevelLine.setVisibility(nextLevel ? View.VISIBLE : View.GONE);
        frozenState = getIntent().getIntExtra("IS_FREEZE", 0);
        updateStatusView(frozenState);
        distributerModel = ViewModelProviders.of(this).get(DistributerModel.class);
        binding.freezeImage.setOnClickListener(view -> {
            // Requests the opposite state: 0 becomes 1 and any other value becomes 0. frozenState
            // itself is not changed here, only through setFrozenState.
            int flag = frozenState == 0 ? 1 : 0;
            showLoading();
            distributerModel.freezeAccount(this, memberCode, flag, new DistributionManagerCallback(this, flag));
        });
        binding.passwordLayout.setOnClickListener(view -> {
            // The mode number passed is 3 when nextLevel is set and 2 otherwise.
            ActivityNavigator.openAccountStatus(this, memberCode, nextLevel ? 3 : 2);
        });
    }

    public final void updateStatusView(int status){
        // A status of 1 shows the unfreeze image and label, and every other value shows the freeze
        // state.
        if(status == 1){
            binding.freezeImage.setImageResource(R.mipmap.icon_freeze_unclick);
            binding.freezeText.setText(R.string.unfreeze);
            binding.freezeText.setTextColor(getResources().getColor(R.color.color_1ed617));
        }else{
            binding.freezeImage.setImageResource(R.mipmap.icon_freeze);
            binding.freezeText.setText(R.string.freeze);
            binding.freezeText.setTextColor(getResources().getColor(R.color.color_515151));
        }
    }

    public static int getFrozenState(DistributionManagerActivity activity) {
        return activity.frozenState;
    }

    public static void setFrozenState(DistributionManagerActivity activity, int frozenState) {
        activity.frozenState = frozenState;
    }
}

/*
 * Shows a notice for a merchant whose membership is not yet open, with a toolbar skip action that
 * leads to the home screen.
 */
package com.teldato.distribution.module.login;

import android.os.Bundle;

import app.binding2.ActivityMerchantUnactivationBinding;

import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;

public class MerchantUnactivationActivity extends BaseToolBarActivity<ActivityMerchantUnactivationBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_unactivation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.merchant_unactivation_title);
        setRightText(R.string.merchant_unactivation_skip, v -> {
            // Finishing after opening home keeps this notice out of the back stack.
            ActivityNavigator.openHome(this);
            finish();
        });
    }
}

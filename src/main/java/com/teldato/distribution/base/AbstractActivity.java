/*
 * Base activity that draws content under a translucent status bar and owns one progress dialog per
 * activity. onCreate sets the window flag, then creates the dialog, and the show/hide helpers
 * check the dialog's state before acting. Subclasses call setStatusBarPlaceholder to give a
 * container the status bar's height, so their content is not covered by it. handleMessage returns
 * false, so a Handler using this callback still runs its own handleMessage.
 */
package com.teldato.distribution.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ScreenUtils;

import com.teldato.distribution.widget.UserProgressDialog;

public abstract class AbstractActivity
        extends AppCompatActivity implements Handler.Callback {
  public UserProgressDialog progressDialog;

  @Override
  public boolean handleMessage(@NonNull Message msg) {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The flag is applied only on API 19 and above. It is added before super.onCreate, so it is
    // already on the window when subclasses set their content.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      //4.4以上，沉浸式状态栏
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    super.onCreate(savedInstanceState);

    // Until this point the dialog is null, which is why the helpers below check for null.
    progressDialog = new UserProgressDialog(this);
  }

  /**
   * The id must name a LinearLayout in the activity's current view tree. The height is measured
   * from this activity, not from the activity passed in.
   */
  public void setStatusBarPlaceholder(Activity activity, @IdRes int placeholderId) {
    //状态栏高度
    int statusHeight = ScreenUtils.getStatusBarHeight(this);

    //状态栏占位容器
    LinearLayout container = activity.findViewById(placeholderId);

    container.setMinimumHeight(statusHeight);
  }

  public void showProgress(boolean cancelable) {
    // If the dialog is already showing, nothing changes, including its cancelable setting.
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.setCancelable(cancelable);
      progressDialog.show();
    }
  }

  public void dismissProgress() {
    // Any exception from dismiss is printed and swallowed, so callers can hide the dialog at any
    // time without guarding.
    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void showLoading() {
    // The dialog keeps whatever cancelable value was last set through showProgress.
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  public void hideLoading() {
    dismissProgress();
  }

}

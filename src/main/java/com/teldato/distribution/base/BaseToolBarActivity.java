/*
 * Wraps each subclass layout in a shared toolbar frame. onCreate replaces the content root with a
 * vertical LinearLayout and inflates the toolbar into it. The subclass layout then goes below the
 * toolbar through the overridden setContentView, which also stores the data binding. Toolbar views
 * are looked up once into fields. The helpers set the title, and they switch the right side
 * between an icon and a text, so that only one of the two is visible.
 */
package com.teldato.distribution.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * 带有ToolBar的Activity基类
 */
public abstract class BaseToolBarActivity<VB extends ViewDataBinding> extends AbstractActivity {
  public ImageView rightButton;
  public TextView rightTextView;
  public VB binding;
  public LinearLayout contentContainer;
  public ImageView backButton;
  public TextView titleView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewGroup rootContainer = findViewById(android.R.id.content);
    // Clears the content root so the new vertical container is its only child.
    rootContainer.removeAllViews();

    contentContainer = new LinearLayout(this);
    contentContainer.setOrientation(LinearLayout.VERTICAL);

    rootContainer.addView(contentContainer);
    // The toolbar is inflated first, so in the vertical container it sits above the subclass
    // layout.
    LayoutInflater.from(this).inflate(R.layout.activity_base_toolbar, contentContainer, true);

    // findViewById searches the whole window, which now holds the toolbar views inflated just
    // above.
    backButton = findViewById(R.id.back_button);
    rightButton = findViewById(R.id.right_button);
    titleView = findViewById(R.id.title);

    //该文本位于标题栏最右侧，在单独使用文本时请按需使用
    rightTextView = findViewById(R.id.right_text);

    // Pads the placeholder to the status bar height, because AbstractActivity made the status bar
    // translucent.
    setStatusBarPlaceholder(this, R.id.statusBarPlaceholder);

    // This goes through the overridden setContentView, so the subclass layout is appended under
    // the toolbar instead of replacing the frame.
    setContentView(getLayoutId());
    backButton.setOnClickListener(v -> onBackPressed());
  }

  public void setToolbarTitle(int resId) {
    if (titleView != null) {
      titleView.setText(getString(resId));
    }
  }

  public void setTitleText(String title) {
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    // Inflates into contentContainer with attach set to true, so each call adds one more layout
    // after the existing children and replaces binding. contentContainer must already exist, as it
    // does once onCreate has built it.
    binding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, contentContainer, true);
  }

  public abstract int getLayoutId();

  public void hideBackButton() {
    backButton.setVisibility(View.GONE);
  }

  public void hideBackButtonAndSetTitle(String title) {
    backButton.setVisibility(View.GONE);
    setTitleText(title);
  }

  /**
   * The right text is hidden first, so only the icon shows on the right.
   */
  public void setRightIcon(@DrawableRes int resourceId, View.OnClickListener onClickListener) {
    if (rightButton != null) {
      //显示rightButton时，关闭rightText
      rightTextView.setVisibility(View.GONE);
      rightButton.setVisibility(View.VISIBLE);
      rightButton.setImageResource(resourceId);
      rightButton.setOnClickListener(onClickListener);
    }
  }

  public void setRightText(@StringRes int resourceId, View.OnClickListener onClickListener) {
    if (rightTextView != null) {
      //显示rightText时，关闭rightButton
      rightButton.setVisibility(View.GONE);
      // The resource id is resolved to a string here, at the time of the call.
      rightTextView.setVisibility(View.VISIBLE);
      rightTextView.setText(getString(resourceId));
      rightTextView.setOnClickListener(onClickListener);
    }
  }

  /**
   * 获取ToolBar最右侧文本控件，在使用非统一图片右侧文本时，使用此控件
   */
  public TextView getRightTextView() {
    // Falls back to a lookup when the field has not been set yet, such as before onCreate has
    // finished.
    return rightTextView == null ?
            findViewById(R.id.right_text) : rightTextView;
  }
}

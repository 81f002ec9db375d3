/*
 * Adds data binding on top of AbstractActivity: onCreate inflates the subclass's getLayoutId
 * layout as the content view and keeps the binding for subclasses. The binding is null until
 * super.onCreate has run here.
 */
package com.teldato.distribution.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<VB extends ViewDataBinding>
    extends AbstractActivity {
  public VB binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, getLayoutId());
  }

  public abstract int getLayoutId();
}

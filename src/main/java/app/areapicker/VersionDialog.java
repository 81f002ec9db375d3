/*
 * A DialogFragment announcing a new version: it shows the version with a V prefix and the update
 * text, and routes confirm and cancel taps to optional listeners without closing itself. The
 * boolean from the constructor decides whether the cancel button and its divider line are shown.
 */
package app.areapicker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding2.DialogVersionBinding;

import com.teldato.distribution.R;

/**
 * 弹窗
 */
public class VersionDialog extends DialogFragment {
  // 版本号
  public String version;
  // 更新内容
  public String message;
  // 仅确认
  public boolean showActions;
  public DialogVersionBinding binding;

  public interface VersionConfirmListener{
    void onConfirm();
  }
  public VersionConfirmListener confirmListener;

  public interface VersionCancelListener{
    void onCancel();
  }
  public VersionCancelListener cancelListener;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    //设置背景透明
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    binding =  DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_update, container,
        false);
    // A version string s is shown as V followed by s; a null version shows as Vnull, since %s
    // formats null as the word null.
    binding.tvVersion.setText(String.format("V%s",version));
    binding.tvMessage.setText(message);
    // True hides the cancel button and the vLine divider, leaving confirm as the only action;
    // false shows both.
    if (showActions){
      binding.btnCancel.setVisibility(View.GONE);
      binding.vLine.setVisibility(View.GONE);
    }else{
      binding.btnCancel.setVisibility(View.VISIBLE);
      binding.vLine.setVisibility(View.VISIBLE);
    }

    binding.btnConfirm.setOnClickListener(v -> {
      if (confirmListener != null){
        confirmListener.onConfirm();
      }
    });
    binding.btnCancel.setOnClickListener(v -> {
      if (cancelListener != null){
        cancelListener.onCancel();
      }
    });
    return binding.getRoot();
  }

  /**
   * 版本号，内容，是否仅允许确认
   * @param version 版本号
   * @param message 内容
   * @param showActions 是否仅允许确认
   */
  public VersionDialog(String version, String message, boolean showActions) {
    this.version = version;
    this.message = message;
    this.showActions = showActions;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style is set in onCreate so it applies when the dialog is built.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog);
  }

}

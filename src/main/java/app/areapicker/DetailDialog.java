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

import app.binding2.DialogCreateMemberBinding;

import com.teldato.distribution.R;

/**
 * 说明弹窗：提示文字，确定按钮，取消按钮
 */
public class DetailDialog extends DialogFragment {
  public String message;
  public String confirmText;
  public String cancelText;
  // Visibility of the cancel button and of the line between the two buttons.
  public int cancelVisibility = View.VISIBLE;
  public int lineVisibility = View.VISIBLE;
  public DialogCreateMemberBinding binding;
  public ClickListener confirmListener;
  public ClickListener cancelListener;
  public interface ClickListener {
    void onClick();
  }

  /**
   * For the fragment manager, which builds a shown dialog again when its activity is recreated.
   */
  public DetailDialog() {
  }

  public DetailDialog(String message, String confirmText, String cancelText) {
    this.message = message;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  public DetailDialog(String message, String confirmText, String cancelText, int cancelVisibility,
      int lineVisibility) {
    this(message, confirmText, cancelText);
    this.cancelVisibility = cancelVisibility;
    this.lineVisibility = lineVisibility;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    //设置背景透明
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_create_member,
        container, false);
    binding.tvMessage.setText(message);
    binding.btnConfirm.setText(confirmText);
    binding.btnCancel.setText(cancelText);
    binding.btnCancel.setVisibility(cancelVisibility);
    binding.vLine.setVisibility(lineVisibility);
    // Neither button dismisses by itself; the listeners do it.
    binding.btnConfirm.setOnClickListener(v -> {
      if (confirmListener != null) {
        confirmListener.onClick();
      }
    });
    binding.btnCancel.setOnClickListener(v -> {
      if (cancelListener != null) {
        cancelListener.onClick();
      }
    });
    return binding.getRoot();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog);
    // Built again after a recreation, it has lost its texts and listeners, so it closes.
    if (savedInstanceState != null) {
      dismiss();
    }
  }
}

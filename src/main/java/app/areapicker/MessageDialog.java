/*
 * A DialogFragment showing a title, a message and a cancel button whose texts come from the
 * three-argument constructor. Tapping the message text view calls confirmListener, and the cancel
 * button calls cancelListener; both listeners are optional and neither tap closes the dialog by
 * itself.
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

import app.binding2.DialogNormalBinding;

import com.teldato.distribution.R;

/**
 * 通用提示消息弹窗
 */
public class MessageDialog extends DialogFragment {
  // 提示语
  public String message;
  // 标题
  public String title;
  // 取消按钮文本
  public String cancelText;
  public DialogNormalBinding binding;
  public ConfirmListener confirmListener;
  public interface ConfirmListener{
    void onConfirm();
  }

  public CancelListener cancelListener;
  public interface CancelListener{
    void onCancel();
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    //设置背景透明
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    binding =  DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_normal, container,
        false);
    // Fields still null show as empty text, as TextView treats null as empty.
    binding.tvHint.setText(title);
    binding.tvMessage.setText(message);
    binding.btnCancel.setText(cancelText);
    // The confirm action is bound to the message text view, not to a separate button.
    binding.tvMessage.setOnClickListener(v -> {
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
   * For the fragment manager, which builds a shown dialog again when its activity is recreated.
   */
  public MessageDialog() {
  }

  /**
   * 标题，提示文字，取消文字
   */
  public MessageDialog(String title,String message, String cancelText) {
    // Stores the texts only; they are put on the views in onCreateView.
    this.title = title;
    this.message = message;
    this.cancelText = cancelText;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style is set in onCreate so it applies when the dialog is built.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog);
    // Built again after a recreation, it has lost its texts and listeners, so it closes.
    if (savedInstanceState != null) {
      dismiss();
    }
  }

}

/*
 * A DialogFragment with a text field and confirm and cancel buttons, inflated through data
 * binding; confirm passes the field's current text to confirmListener and cancel calls
 * cancelListener. Neither button closes the dialog here, so closing is up to the listeners or the
 * caller, and a listener left null makes its button do nothing.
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

import app.binding2.DialogAuditBinding;

import com.teldato.distribution.R;

/**
 * 输入弹窗
 */
public class InputDialog extends DialogFragment {

  public InputCancelListener cancelListener;
  public interface InputCancelListener{
    void onCancel();
  }

  public InputConfirmListener confirmListener;
  public interface InputConfirmListener{
    void onConfirm(String text);
  }

  public DialogAuditBinding binding;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    //设置背景透明
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Inflated without attaching to container; the fragment attaches the returned root itself.
    binding =  DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_audit, container,
        false);
    binding.btnCancel.setOnClickListener(v -> {
      if (cancelListener != null){
        cancelListener.onCancel();
      }
    });
    binding.btnConfirm.setOnClickListener(v -> {
      if (confirmListener != null){
        confirmListener.onConfirm(binding.etInput.getText().toString());
      }
    });
    return binding.getRoot();
  }


  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run before the dialog is built, so it is called in onCreate, ahead of
    // onCreateView.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog);
  }

}

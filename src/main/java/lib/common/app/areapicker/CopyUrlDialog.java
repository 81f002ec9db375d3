package lib.common.app.areapicker;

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

import app.binding2.DialogBillBinding;

import com.teldato.distribution.R;

/**
 * Shows the exported document URL; copy hands it to copyListener, then the dialog closes.
 */
public class CopyUrlDialog extends DialogFragment {
    // 单据地址
    public String url;
    public DialogBillBinding binding;
    public CopyListener copyListener;
    public interface CopyListener {
        void onCopy();
    }

    /**
     * For the fragment manager, which builds a shown dialog again when its activity is recreated.
     */
    public CopyUrlDialog() {
    }

    public CopyUrlDialog(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog);
        // Built again after a recreation, it has lost its address and listener, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_bill, container, false);
        binding.tvUrl.setText(url);
        binding.btnCopy.setOnClickListener(v -> {
            if (copyListener != null) {
                copyListener.onCopy();
            }
            dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}

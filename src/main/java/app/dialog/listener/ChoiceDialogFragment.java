/*
 * Shows a full-width dialog anchored to the bottom with three text rows, and reports a tapped row
 * as index 0, 1 or 2 to the listener the caller put in the public field. onCreateDialog sends all
 * three rows to this fragment's onClick and takes their labels from the "data_list" argument.
 * onClick maps the view id to an index, calls the listener if one is set, then dismisses.
 */
package app.dialog.listener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.teldato.distribution.R;

import java.util.ArrayList;

public class ChoiceDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The listener lives only in this field and not in the arguments, so a recreated fragment
     * starts with it null, and a tap then only dismisses.
     */
    public OnChoiceSelectedListener listener;

    // 定义回调接口
    public interface OnChoiceSelectedListener {
        void onChoiceSelected(int choice);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.SelectorDialog); // 主题为自定义
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choice_list);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度为全屏
        window.setAttributes(params); // 设置对话框位置等属性

        TextView tvCamera = dialog.findViewById(R.id.tv_choice_1);
        TextView tvGallery = dialog.findViewById(R.id.tv_choice_2);
        TextView tvUrl = dialog.findViewById(R.id.tv_choice_3);

        tvCamera.setOnClickListener(this);
        tvGallery.setOnClickListener(this);
        tvUrl.setOnClickListener(this);
        Bundle args = getArguments();

        // getArguments() must be non-null here or this throws. Labels change only when the list
        // has at least three entries. A shorter or absent list leaves the layout's own texts, and
        // entries past the third are ignored.
        ArrayList<CharSequence> choice = (ArrayList<CharSequence>)args.getSerializable("data_list");
        args.getInt("data_sel",-1);

        if(choice!=null&&choice.size()>=3){
            tvCamera.setText(choice.get(0));
            tvGallery.setText(choice.get(1));
            tvUrl.setText(choice.get(2));
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Any other view id returns before dismissing, so the dialog stays open. Dismissing with
        // state loss allowed means a tap after the host has saved state does not throw.
        int choice = -1;
        if (v.getId() == R.id.tv_choice_1) {
            choice = 0;
            if (listener != null) {
                listener.onChoiceSelected(choice); // 通过接口回调传递选择的索引
            }
        } else if (v.getId() == R.id.tv_choice_2) {
            choice = 1;
            if (listener != null) {
                listener.onChoiceSelected(choice); // 通过接口回调传递选择的索引
            }
        } else if (v.getId() == R.id.tv_choice_3) {
            choice = 2;
            if (listener != null) {
                listener.onChoiceSelected(choice); // 通过接口回调传递选择的索引
            }
        } else {
            return;
        }
        dismissAllowingStateLoss();
    }
}

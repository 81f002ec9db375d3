/*
 * Bottom-anchored, full-width dialog that shows a list of strings on one DatePickerView wheel and
 * returns the picked string through OnItemPickedListener. The constructor builds the dialog and
 * wires the cancel and confirm views; show() loads the items, moves to the given value and
 * displays the dialog. ItemSelectListener keeps selectedValue in step with the wheel, and
 * ConfirmClickListener hands it to the listener before dismissing.
 */
package app.areapicker;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldato.distribution.R;
import com.teldato.distribution.widget.DatePickerView;

import java.util.ArrayList;

//项目定制的一个选择器，带了底部弹出的选择器的对话框
public class SelectorDialog {

    public Context context;
    public Dialog dialog;
    public OnItemPickedListener listener;
    public DatePickerView pickerView;
    public TextView cancelView;
    public TextView confirmView;
    public ArrayList<String> items;
    /**
     * Written by show() and by ItemSelectListener; ConfirmClickListener passes it to the listener.
     */
    public String selectedValue = "";

    public SelectorDialog(Context context, OnItemPickedListener listener, ArrayList<String> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_transparent);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.selector_datepicker_layout);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);//底部弹出
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Makes the window as wide as the display in pixels, for example 1080 on a screen 1080
            // pixels wide.
            wlp.width = dm.widthPixels;
            window.setAttributes(wlp);
        }
        // These views come from selector_datepicker_layout, so the content view must be set before
        // these lookups.
        pickerView = dialog.findViewById(R.id.date_picker_view);
        cancelView = dialog.findViewById(R.id.cancel);
        confirmView = dialog.findViewById(R.id.confirm);
        cancelView.setOnClickListener(new CancelClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
    }

    public void show(String selected) {
        pickerView.setData(items);
        // The wheel is reset to index 0 first, then moved to the requested value after the select
        // listener is attached.
        pickerView.setSelected(0);
        updateCanScroll();
        pickerView.setOnSelectListener(new ItemSelectListener(this));
        pickerView.setSelected(selected);
        // Assigned directly as well, so selectedValue equals the requested value whatever
        // setSelected reports.
        selectedValue = selected;
        updateCanScroll();

        dialog.show();
    }

    public final void updateCanScroll() {
        // Scrolling is enabled only for two or more items; an empty or one-item list stays fixed.
        pickerView.setCanScroll(items.size() > 1);
    }

    //定义接口，回调选中的结果
    public interface OnItemPickedListener {
        void onSelected(String selected);
    }
}

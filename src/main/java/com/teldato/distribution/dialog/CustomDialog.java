/*
 * Builds a dialog from one fixed layout. Callers set texts, listeners and flags on the nested
 * Builder, then call create(), which shows or hides each part depending on whether its text is
 * set. The confirm, cancel and extra buttons appear only for non-blank text. When all three are
 * hidden, a default cancel-labelled extra button appears unless noDefaultButton is true. Button
 * listeners are constructed with the Builder itself, whose dialog field holds the dialog being
 * built.
 */
package com.teldato.distribution.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldato.distribution.R;

import app.dialog.listener.ExtraButtonListener;
import app.dialog.listener.DismissButtonListener;
import app.dialog.listener.NegativeButtonListener;
import app.dialog.listener.NeutralButtonListener;
import app.dialog.listener.PositiveButtonListener;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters return this for chaining. Title, subtitle, tip, neutral text and listener, key
     * listener, gravity, button colour and noDefaultButton have no setters here, so they are
     * assigned through the public fields before create().
     */
    @SuppressLint("NewApi")
    public static class Builder {

        public Context context;
        public String message;
        public String title;
        public String tip;
        public String subtitle;
        /**
         * create() fills this with the subtitle view of the layout it inflates, so it refers to
         * the most recently created dialog.
         */
        public TextView subtitleView;
        public String positiveText, negativeText, neutralText;

        public DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
        public DialogInterface.OnKeyListener keyListener;
        public boolean cancelable = true;
        // 按钮文字的颜色
        public int buttonTextColor;
        // 为true时不显示默认按钮
        public boolean noDefaultButton = false;
        public View customView; //显示自定义的View
        /**
         * create() assigns the new dialog here, replacing any earlier one, before it attaches the
         * button listeners that receive this Builder.
         */
        public CustomDialog dialog;
        // 消息文字的对齐方式
        public int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            // The resource must be plain text: getText returns a CharSequence, and a styled
            // resource would fail the String cast with ClassCastException.
            this.negativeText = (String) context
                    .getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call inflates a fresh layout and dialog from the current field values, so later
         * field changes do not reach a dialog already created.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dialog = new CustomDialog(context, R.style.CustomDialog);
            View layout = inflater.inflate(R.layout.custom_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            subtitleView = layout.findViewById(R.id.subtitle);
            // TextUtils.isEmpty treats null and "" alike and hides the subtitle, while
            // whitespace-only text is still shown.
            if(TextUtils.isEmpty(subtitle)){
                subtitleView.setVisibility(View.GONE);
            }else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            }
            if (TextUtils.isEmpty(title)) {
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            // Text that is blank after trimming, such as "  ", hides the confirm button even when
            // a listener was set.
            if (positiveText != null
                    && positiveText.trim().length() > 0) {
                ((Button) layout.findViewById(R.id.confirm))
                        .setText(positiveText);
                // Zero counts as no colour chosen and keeps the layout's colour, so a colour value
                // of 0 cannot be applied; only the confirm button is recoloured.
                if (buttonTextColor != 0)
                    ((Button) layout.findViewById(R.id.confirm)).setTextColor(buttonTextColor);
                if (positiveListener != null)
                    layout.findViewById(R.id.confirm).setOnClickListener(new PositiveButtonListener(this));
            } else {
                layout.findViewById(R.id.confirm).setVisibility(View.GONE);
            }

            if (negativeText != null
                    && negativeText.trim().length() > 0) {
                ((Button) layout.findViewById(R.id.cancel))
                        .setText(negativeText);
                if (negativeListener != null)
                    layout.findViewById(R.id.cancel).setOnClickListener(new NegativeButtonListener(this));
            } else {
                layout.findViewById(R.id.cancel).setVisibility(View.GONE);
            }
            // Neutral text makes the extra button visible and hides button_down; without it, the
            // else branch hides both extra and button_up.
            if (neutralText != null
                    && neutralText.trim().length() > 0) {
                ((Button) layout.findViewById(R.id.extra)).setText(neutralText);
                layout.findViewById(R.id.button_down).setVisibility(View.GONE);
                if (neutralListener != null)
                    layout.findViewById(R.id.extra).setOnClickListener(new NeutralButtonListener(this));
            } else {
                layout.findViewById(R.id.extra).setVisibility(View.GONE);
                layout.findViewById(R.id.button_up).setVisibility(View.GONE);
            }

            //当按钮都不显示时显示默认按钮
            if (!noDefaultButton && layout.findViewById(R.id.confirm).getVisibility() == View.GONE && layout.findViewById(R.id.cancel).getVisibility() == View.GONE && layout.findViewById(R.id.extra).getVisibility() == View.GONE) {
                // Reached only when noDefaultButton is false and all three buttons were hidden
                // above. For example, with no positive, negative or neutral text, button_up and
                // the extra button show, labelled with R.string.btn_cancel.
                layout.findViewById(R.id.button_up).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.button_down).setVisibility(View.GONE);
                layout.findViewById(R.id.extra).setVisibility(View.VISIBLE);
                ((Button) layout.findViewById(R.id.extra)).setText(context.getResources().getString(R.string.btn_cancel));
                // A neutral listener set without neutral text is still used here through
                // ExtraButtonListener; otherwise DismissButtonListener is attached.
                if (neutralListener != null)
                    layout.findViewById(R.id.extra).setOnClickListener(new ExtraButtonListener(this));
                else
                    layout.findViewById(R.id.extra).setOnClickListener(new DismissButtonListener(this));
            }
            //显示tip(文字说明)
            if (tip != null && !tip.equals("")) {
                // Only null or "" hides the tip, so a tip of spaces is still shown.
                TextView tipView = layout.findViewById(R.id.tip);
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(tip);
            } else {
                layout.findViewById(R.id.tip).setVisibility(View.GONE);
            }

            // A non-null message, even "", takes the content area, and customView is then ignored.
            // Only when the message is null is the content emptied and customView added, centred
            // horizontally. Android refuses to add a view that already has a parent, so one custom
            // view fits one created dialog.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setGravity(gravity);
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (customView != null) { // 未设置消息内容时显示自定义的view
                // 此处需要将content内的内容全部删除再添加
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((LinearLayout) layout.findViewById(R.id.content)).setGravity(Gravity.CENTER_HORIZONTAL);
            }
            // Set only when non-null, so otherwise the dialog keeps default key handling.
            if (keyListener != null)
                dialog.setOnKeyListener(keyListener);

            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Same plain-text requirement as the resource overload of setNegativeButton.
            this.positiveText = (String) context
                    .getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }
    }
}

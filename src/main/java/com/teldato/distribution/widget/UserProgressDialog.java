/*
 * Progress dialog that shows a custom layout with a spinning image and an optional message. The
 * views and the rotation animation are created in onCreate, which Dialog runs during the first
 * show. So show starts the spin after the superclass call, and dismiss stops it.
 */
package com.teldato.distribution.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldato.distribution.R;

public class UserProgressDialog extends ProgressDialog {

    /**
     * Kept for loading the animation in onCreate.
     */
    private Context context;
    private ImageView loadingImage;
    private TextView messageView;
    private String message;
    private Animation rotateAnimation;
    private LinearInterpolator interpolator ;

    public UserProgressDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // the image only exists once onCreate has run
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progresst_layout);
        loadingImage = findViewById(R.id.progressDialogLoadingImage);
        messageView = findViewById(R.id.progressDialogMessage);

        // A linear interpolator keeps the rotation at constant speed instead of easing at each
        // cycle.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.load_rotate);
        interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);

        // An empty or null message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
    }

    @Override
    public void show() {
        // Returning early keeps a second show call from restarting the animation mid-spin.
        if (isShowing()) {
            return;
        }
        super.show();
        // After a first super.show(), onCreate has run, so the animation and loadingImage are set
        // by this point.
        if (rotateAnimation != null) {
            loadingImage.startAnimation(rotateAnimation);
        }
    }
}

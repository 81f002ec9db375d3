/*
 * Glide target that receives the bitmap at full size, sets the ImageView's height so the image
 * spans the screen width at its own aspect ratio, then shows the bitmap.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.teldato.distribution.util.GlideUtils;

public class ImageViewTarget extends SimpleTarget<Bitmap> {

    public final Context context;
    public final ImageView imageView;

    public ImageViewTarget(GlideUtils glideUtils, ImageView imageView, Context context) {
        // SIZE_ORIGINAL for both dimensions asks Glide for the full-resolution bitmap instead of
        // one scaled to the view.
        super(SIZE_ORIGINAL, SIZE_ORIGINAL);
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();
        // The view must already have layout params, which is the case once it has been inflated
        // into a parent.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int mScreenWidth = ScreenUtils.getScreenWidth(context);
        // Example: a screen 1080 wide and a bitmap 600 by 400 give 1080 * 400 / 600 = 720;
        // multiplying first keeps precision in integer arithmetic.
        params.height = mScreenWidth * imageHeight / imageWidth;
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(resource);
    }
}

/*
 * Loads images into ImageView widgets through Glide, with one shared enum instance holding every
 * loader. Remote http or https URLs are rewritten to ask for a size-specific variant, and the
 * request carries a timestamp header plus a token signed from that timestamp and KEY. Except in
 * loadCircleImage, other non-empty strings go to Glide unchanged. Empty URLs, and in the resizing
 * loaders URLs with no dot past index 0, show a fallback drawable instead. Any exception thrown
 * while building a request is caught and ignored, leaving the view as it was.
 */
package com.teldato.distribution.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageViewTarget;
import com.app.common.util.SignUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.teldato.distribution.R;
import com.teldato.distribution.widget.GlideCircleTransform;

/**
 * Glide加载工具类（类似单例模式）
 */
public enum GlideUtils {
    /**
     * Sole constant; callers reach every loader through GlideUtils.INS, and the enum holds no
     * mutable state.
     */
    INS;
    /**
     * Concatenated after the timestamp string as the input to SignUtils.sign, so for timestamp
     * 12345 the signed input is 12345 followed by this value.
     */
    public static final String KEY = "YOUR_SIGN_KEY";

    /**
     * ic_user_default_photo_s serves as placeholder, error and empty-URL image; width and height
     * only matter for remote URLs, where they become the size suffix.
     */
    public void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.ic_user_default_photo_s);
                return;
            }
            // Anything without an http or https prefix, such as a local path, is loaded as given,
            // with no size suffix and no signing headers.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {

                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.mipmap.ic_user_default_photo_s)
                        .placeholder(R.mipmap.ic_user_default_photo_s)
                        .into(imageView);

            } else {
                String temp = url.replace("_360x360", "");
                int index = temp.lastIndexOf(".");
                // lastIndexOf gives -1 when there is no dot, and that case shows the default image
                // instead of loading.
                if (index > 0) {
                    temp = temp.substring(0, index) + "_" + width + "x" + height + temp.substring(index);
                    // Taken fresh on each call, so every request carries a new timestamp and a
                    // token computed from it.
                    String timestamp = System.currentTimeMillis() + "";
                    GlideUrl imageUrl = new GlideUrl(temp,
                            new LazyHeaders.Builder()
                                    .addHeader("timestamp", timestamp)
                                    .addHeader("token", SignUtils.sign(timestamp + KEY))
                                    .build());

                    // asBitmap decodes a still bitmap, and DiskCacheStrategy.SOURCE keeps the
                    // downloaded original on disk.
                    Glide.with(context)
                            .load(imageUrl)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(R.mipmap.ic_user_default_photo_s)
                            .placeholder(R.mipmap.ic_user_default_photo_s)
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.mipmap.ic_user_default_photo_s);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the URL exactly as given, with no size suffix, headers or scheme check, and delivers
     * into an ImageViewTarget built from this instance, the view and the context rather than
     * straight into the view.
     */
    public void loadImageDetail(Context context, String url, ImageView imageView) {
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.ic_user_default_photo_s);
                return;
            }
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.ic_user_default_photo_s)
                    .placeholder(R.mipmap.ic_user_default_photo_s)
                    .into(new ImageViewTarget(this, imageView, context));

        } catch (Exception e) {
        }
    }

    /**
     * Same flow as the five-argument loadImage, with the caller's resId as empty, placeholder and
     * error image; local paths are fitCenter-scaled, while remote ones skip asBitmap and fade in
     * with crossFade.
     */
    public void loadImage(Context context, String url, ImageView imageView, int resId, int width, int height) {
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(resId);
                return;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {

                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(resId)
                        .placeholder(resId)
                        .into(imageView);

            } else {
                String temp = url.replace("_360x360", "");
                int index = temp.lastIndexOf(".");
                if (index > 0) {
                    temp = temp.substring(0, index) + "_" + width + "x" + height + temp.substring(index);
                    String timestamp = System.currentTimeMillis() + "";
                    GlideUrl imageUrl = new GlideUrl(temp,
                            new LazyHeaders.Builder()
                                    .addHeader("timestamp", timestamp)
                                    .addHeader("token", SignUtils.sign(timestamp + KEY))
                                    .build());

                    Glide.with(context)
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(resId)
                            .placeholder(resId)
                            .crossFade()
                            .into(imageView);
                } else {
                    imageView.setImageResource(resId);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other loaders, applies the size suffix and signing headers to every non-empty URL
     * with no http or https check, and sets no placeholder; GlideCircleTransform crops the result,
     * and ic_user_default_photo is the fallback.
     */
    public void loadCircleImage(Context context, String url, ImageView imageView, int width, int height) {
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.ic_user_default_photo);
                return;
            }
            String temp = url.replace("_360x360", "");
            int index = temp.lastIndexOf(".");
            if (index > 0) {
                temp = temp.substring(0, index) + "_" + width + "x" + height + temp.substring(index);
                String timestamp = System.currentTimeMillis() + "";
                GlideUrl imageUrl = new GlideUrl(temp,
                        new LazyHeaders.Builder()
                                .addHeader("timestamp", timestamp)
                                .addHeader("token", SignUtils.sign(timestamp + KEY))
                                .build());

                // No diskCacheStrategy call here, so Glide's default disk caching applies.
                Glide.with(context)
                        .load(imageUrl)
                        .error(R.mipmap.ic_user_default_photo)
                        .transform(new GlideCircleTransform(context))
                        .into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.ic_user_default_photo);
            }
        } catch (Exception e) {
        }
    }

    public void loadCircleImageDefault(Context context, String url, ImageView imageView, int resId, int width, int height) {
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(resId);
                return;
            }

            // Local strings load unchanged with the circle transform, and the return skips the
            // resizing path below.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Glide.with(context)
                        .load(url)
                        .error(resId)
                        .transform(new GlideCircleTransform(context))
                        .into(imageView);
                return;
            }

            String temp = url.replace("_360x360", "");
            int index = temp.lastIndexOf(".");
            if (index > 0) {
                temp = temp.substring(0, index) + "_" + width + "x" + height + temp.substring(index);
                String timestamp = System.currentTimeMillis() + "";
                GlideUrl imageUrl = new GlideUrl(temp,
                        new LazyHeaders.Builder()
                                .addHeader("timestamp", timestamp)
                                .addHeader("token", SignUtils.sign(timestamp + KEY))
                                .build());

                Glide.with(context)
                        .load(imageUrl)
                        .error(resId)
                        .transform(new GlideCircleTransform(context))
                        .into(imageView);
            } else {
                imageView.setImageResource(resId);
            }
        } catch (Exception e) {
        }
    }
}

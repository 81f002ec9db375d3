/*
 * Paints a translucent full-screen mask with transparent holes over the areas listed in
 * GuideViewBean entries. Each onDraw builds a bitmap the size of the canvas, fills it with the
 * mask colour, and cuts each bean's shape into it with a transparent SRC_OUT paint before drawing
 * it onto the canvas. Nothing is drawn unless showBackground is true and a bean list has been set,
 * and the list is read again on every draw. The shape enum picks how a bean's centre, radius and
 * halfHeight become a hole.
 */
package com.teldato.distribution.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.widget.RelativeLayout;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.guideview.GuideViewBean;

import java.util.List;

public class MultiGuideView extends RelativeLayout {

    private final String TAG = MultiGuideView.class.getSimpleName();

    /**
     * 目标view的位置  左、定点坐标。在RelativeLayout中的位置
     */
    private int[] location;

    /**
     * 遮罩层的颜色
     */
    private int bgColor;

    /**
     * 是否显示灰色背景(遮罩层)  默认不显示
     */
    private boolean showBackground;
    /**
     * Rebuilt in each onDraw; kept as fields but not read between draws.
     */
    private PorterDuffXfermode xferMode;
    private Canvas overlayCanvas;
    private Bitmap overlayBitmap;
    /**
     * The only paint kept across draws; its mode and colour are reset on every pass.
     */
    private Paint maskPaint;
    private List<GuideViewBean> guideViewBeans;


    public MultiGuideView(Context context) {
        super(context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.v(TAG,"onDraw");
        if (!showBackground) {
            return;
        }
        Log.v(TAG,"drawBackground");
        // A new bitmap is created and later recycled on every pass, so a list change shows up on
        // the next redraw.
        if (guideViewBeans != null) {
            /*
             * 初始化overlayBitmap、overlayCanvas
             */
            overlayBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlayBitmap);
            /*
             * 绘制灰色遮罩背景
             */
            Paint bgPaint = new Paint();
            // A bgColor of 0 means "unset" and picks the resource colour, so fully transparent
            // black cannot be chosen.
            bgPaint.setColor(bgColor == 0 ? getResources().getColor(R.color.main_black_1_transparency_40) : bgColor);
            overlayCanvas.drawRect(0, 0, overlayCanvas.getWidth(), overlayCanvas.getHeight(), bgPaint);
            if (maskPaint == null) {
                maskPaint = new Paint();
            }
            /*
             * SRC_OUT：在遮罩层上挖空目标区域
             */
            xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
            // With SRC_OUT and a transparent source colour, every pixel a shape covers becomes
            // fully transparent, punching through the mask instead of painting on it.
            maskPaint.setXfermode(xferMode);
            maskPaint.setAntiAlias(true);
            maskPaint.setColor(Color.TRANSPARENT);

            // Each bean's center must hold at least x and y; holes that overlap just merge.
            for (GuideViewBean guideViewBean : guideViewBeans) {
                MyShape myShape = guideViewBean.myShape;
                int[] center = guideViewBean.center;
                int radius = guideViewBean.radius;
                if (myShape != null) {
                    RectF rectF = new RectF();
                    switch (myShape) {
                        // radius is the half-width and halfHeight the half-height; center
                        // (100,200), radius 60, halfHeight 20 gives a hole from (40,180) to
                        // (160,220).
                        case RECT:
                            rectF.left = center[0] - radius;
                            rectF.top = center[1] - guideViewBean.halfHeight;
                            rectF.right = center[0] + radius;
                            rectF.bottom = center[1] + guideViewBean.halfHeight;
                            overlayCanvas.drawRect(rectF, maskPaint);
                            break;
                        case CIRCULAR:
                            overlayCanvas.drawCircle(center[0], center[1], radius, maskPaint);
                            break;
                        // The oval is a fixed 300×100 px around the centre and ignores radius.
                        case ELLIPSE:
                            rectF.left = center[0] - 150;
                            rectF.top = center[1] - 50;
                            rectF.right = center[0] + 150;
                            rectF.bottom = center[1] + 50;
                            overlayCanvas.drawOval(rectF, maskPaint);
                            break;
                        // Same fixed 300×100 px box as the ellipse; here radius only sets the
                        // corner rounding.
                        case RECTANGULAR:
                            rectF.left = center[0] - 150;
                            rectF.top = center[1] - 50;
                            rectF.right = center[0] + 150;
                            rectF.bottom = center[1] + 50;
                            overlayCanvas.drawRoundRect(rectF, radius, radius, maskPaint);
                            break;
                    }
                } else {
                    // A bean with no shape falls back to a circle.
                    overlayCanvas.drawCircle(center[0], center[1], radius, maskPaint);
                }
            }
            canvas.drawBitmap(overlayBitmap, 0, 0, bgPaint);
            // The bitmap has already been drawn, so it can be recycled here; the next onDraw
            // allocates a new one.
            overlayBitmap.recycle();
        }
    }

    public static class Builder {
        static {
            new Builder();
        }

        public Builder(Context context) {
            this();
        }


        public Builder() {
        }



    }

    public interface OnGuideClickListener {
    }



    /**
     * 引导方向
     */
    public enum Direction {
        LEFT,           //在目标左方
        TOP,            //在目标上方
        RIGHT,          //在目标右方
        BOTTOM,         //在目标下方
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    /**
     * 区域形状
     */
    public enum MyShape {
        CIRCULAR,   //圆形
        ELLIPSE,
        RECTANGULAR,
        RECT
    }


    /**
     * set the location of target
     */
    public void setLocation(int[] location) {
        // Stored and returned only; onDraw places holes from the beans, not from this.
        this.location = location;
    }

    public int[] getLocation() {
        return this.location;
    }

    /**
     * set the color of the mask background
     */
    public void setBgColor(int bgColor) {
        // Takes effect on the next onDraw; 0 restores the resource default.
        this.bgColor = bgColor;
    }


    public void setOnclickListener(OnGuideClickListener listener) {
    }


    public void setBaseGuideViewLayout(RelativeLayout layout) {
    }


    public void setGuideViewBeanList(List<GuideViewBean> guideViewBeans) {
        // The list is kept as given and read on every onDraw; null turns off drawing of the mask.
        this.guideViewBeans = guideViewBeans;
    }

    //是否点击空白退出
    public void setOnClickExit(boolean isOnclickExit) {
    }

    public void setShowGuideKey(String key) {
    }

}

/*
 * Bundles a target View, sizes (radius, halfHeight and two offsets), a center array, a
 * MultiGuideView Direction and MyShape, and a second custom View. The fields are public and the
 * accessors only copy values in and out, so nothing here is computed or checked.
 */
package com.teldato.distribution.entity.guideview;

import android.view.View;

import com.teldato.distribution.widget.MultiGuideView;

public class GuideViewBean {

    public View targetView;
    /**
     * All four ints default to 0, and halfHeight has no getter or setter, so it is reached only
     * through the public field.
     */
    public int radius, halfHeight, offsetX, offsetY;
    /**
     * setCenter keeps the caller's array reference, so later changes to that array show through
     * getCenter.
     */
    public int[] center;
    public MultiGuideView.Direction direction;
    public MultiGuideView.MyShape myShape;
    public View customGuideView;

    public int[] getCenter() {
        return center;
    }

    public View getCustomGuideView() {
        return customGuideView;
    }

    public MultiGuideView.Direction getDirection() {
        return direction;
    }

    public MultiGuideView.MyShape getMyShape() {
        return myShape;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getRadius() {
        return radius;
    }

    public View getTargetView() {
        return targetView;
    }

    public void setCenter(int[] center) {
        this.center = center;
    }

    public void setCustomGuideView(View customGuideView) {
        this.customGuideView = customGuideView;
    }

    public void setDirection(MultiGuideView.Direction direction) {
        this.direction = direction;
    }

    public void setMyShape(MultiGuideView.MyShape myShape) {
        this.myShape = myShape;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }
}

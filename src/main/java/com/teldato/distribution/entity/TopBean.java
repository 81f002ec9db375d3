/*
 * Holds a title and an integer height, and its setters return this for chaining, as in new
 * TopBean().setTitle(t).setHeight(h).
 */
package com.teldato.distribution.entity;

public class TopBean {
    public String title;
    public int height;

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public TopBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public TopBean() {
    }

    public TopBean(String title, int height) {
        this.title = title;
        this.height = height;
    }
}

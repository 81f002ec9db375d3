/*
 * Holds invitation data: background image URL, body text, store name, QR code URL and a
 * distribution permission flag. Every setter returns this, so an instance can be filled in one
 * chained expression such as new InviteEntity().setStoreName(name).setzCodeUrl(url).
 */
package com.teldato.distribution.entity.mine;

public class InviteEntity {

    //背景底图
    public String backImgUrl;
    //正文
    public String content;
    //是否有分销权限
    public Integer distributionSwitch;
    //商家名称
    public String storeName;
    //二维码
    public String zCodeUrl;

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public InviteEntity setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
        return this;
    }

    public String getContent() {
        return content;
    }

    public InviteEntity setContent(String content) {
        this.content = content;
        return this;
    }

    public Integer getDistributionSwitch() {
        return distributionSwitch;
    }

    /**
     * The flag is an Integer, not an int, so it stays null until set, and unboxing it to int in
     * that state throws NullPointerException.
     */
    public InviteEntity setDistributionSwitch(Integer distributionSwitch) {
        this.distributionSwitch = distributionSwitch;
        return this;
    }

    public String getStoreName() {
        return storeName;
    }

    public InviteEntity setStoreName(String storeName) {
        this.storeName = storeName;
        return this;
    }

    public String getzCodeUrl() {
        return zCodeUrl;
    }

    public InviteEntity setzCodeUrl(String zCodeUrl) {
        this.zCodeUrl = zCodeUrl;
        return this;
    }
}

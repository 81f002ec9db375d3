/*
 * Carries one 渠道商 record as ten public fields, each paired with a setter and getter that store and
 * return the value unchanged, with no checks or derived values. Because the fields are public,
 * callers may also read or write them directly and skip the accessors.
 */
package com.teldato.distribution.entity.distributer;

/**
 * @description: 渠道商信息
 */
public class DistributerBean {

    public String imgUrl;
    public String loginAccount;
    public String name;
    /**
     * The int fields status, memberCount, orderCount, channelLevel and freeze default to 0 until
     * set, so a zero looks the same as a value that was never filled in.
     */
    public int status;
    public int memberCount;
    public int orderCount;
    /**
     * memberId and memberCode are independent strings, and setting one never changes the other.
     */
    public String memberId;
    public int channelLevel;
    public String memberCode;
    public int freeze;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getChannelLevel() {
        return channelLevel;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public int getFreeze() {
        return freeze;
    }

}

/*
 * Serializable summary for one member: login account, invite code, name, avatar, channel level,
 * frozen amount, counts of bound users and distribution orders, and counts of new members and
 * orders still to be read. Unlike the invite and member list entities, its setters return void and
 * cannot be chained. Every number here is a primitive int, so a value never set reads as 0, never
 * null.
 */
package com.teldato.distribution.entity.mine;

import java.io.Serializable;

public class MineEntity implements Serializable {

    //绑定用户数
    public int bindUserNum;

    //邀请码
    public String memberCode;
    //等级
    public int channelLevel;
    //解冻账户金额
    public int freeze;
    //登录账号
    public String loginAccount;
    //用户头像
    public String memberHeadImg;
    //用户名称
    public String memberName;
    //新增带读用户数量
    public int memberIsRead;
    //新增待读订单数量
    public int orderIsRead;
    //分销订单数量
    public int orderNum;


    public int getBindUserNum() {
        return bindUserNum;
    }

    public int getChannelLevel() {
        return channelLevel;
    }

    /**
     * freeze is a whole int, while amounts in the order entities are strings, so an amount with a
     * fractional part cannot be held here without scaling or loss.
     */
    public int getFreeze() {
        return freeze;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    /**
     * memberIsRead is an int count of new entries, not a boolean; 0 means none are waiting and any
     * positive number is how many.
     */
    public int getMemberIsRead() {
        return memberIsRead;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getOrderIsRead() {
        return orderIsRead;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setBindUserNum(int bindUserNum) {
        this.bindUserNum = bindUserNum;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
    }

    public void setMemberIsRead(int memberIsRead) {
        this.memberIsRead = memberIsRead;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderIsRead(int orderIsRead) {
        this.orderIsRead = orderIsRead;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}

/*
 * One row of a member list: bind time, purchase count, amount spent, avatar, name and phone, with
 * setters that each return this for chaining. Purchase count and amount are held as strings, so
 * they must be parsed before any sum or comparison.
 */
package com.teldato.distribution.entity.mine;

public class MemberListEntity {

    //绑定时间
    public long bindTime;
    //购买次数
    public String buyCount;
    //消费金额
    public String consumeAmount;
    //用户头像
    public String headImg;
    //用户名称
    public String name;
    //用户电话
    public String phone;

    public long getBindTime() {
        return bindTime;
    }

    /**
     * bindTime is a primitive long, so a record whose bind time was never set reads as 0 rather
     * than null, which cannot be told apart from a real 0.
     */
    public MemberListEntity setBindTime(long bindTime) {
        this.bindTime = bindTime;
        return this;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public MemberListEntity setBuyCount(String buyCount) {
        this.buyCount = buyCount;
        return this;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public MemberListEntity setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
        return this;
    }

    public String getHeadImg() {
        return headImg;
    }

    public MemberListEntity setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getName() {
        return name;
    }

    public MemberListEntity setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public MemberListEntity setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}

/*
 * Holds home page totals as four counts stored as Strings and two read flags stored as ints, each
 * with a getter and setter.
 */
package com.teldato.distribution.entity.home;

/**
 * @description: 获取首页总数实体类数据
 */
public class HomeCountEntity {


    /**
     * orderIsRead : 0
     * memberCount : 3
     * orderCount : 1
     * memberIsRead : 0
     */

    public String distributorCount;
    /**
     * The counts are Strings, so a caller must parse them before any arithmetic, and they stay
     * null until set.
     */
    public String waitAuditCount;
    public String orderCount;
    /**
     * The read flags are ints that default to 0 when the data never sets them.
     */
    public int orderIsRead;
    public String memberCount;
    public int memberIsRead;

    public String getDistributorCount() {
        return distributorCount;
    }

    public void setDistributorCount(String distributorCount) {
        this.distributorCount = distributorCount;
    }

    public String getWaitAuditCount() {
        return waitAuditCount;
    }

    public void setWaitAuditCount(String waitAuditCount) {
        this.waitAuditCount = waitAuditCount;
    }

    public int getOrderIsRead() {
        return orderIsRead;
    }

    /**
     * setOrderIsRead and setMemberIsRead return this, so they can be chained, as in
     * entity.setOrderIsRead(1).setMemberIsRead(1); the other setters return void and cannot be
     * chained.
     */
    public HomeCountEntity setOrderIsRead(int orderIsRead) {
        this.orderIsRead = orderIsRead;
        return this;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public int getMemberIsRead() {
        return memberIsRead;
    }

    public HomeCountEntity setMemberIsRead(int memberIsRead) {
        this.memberIsRead = memberIsRead;
        return this;
    }
}

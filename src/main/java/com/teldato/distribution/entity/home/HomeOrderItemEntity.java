/*
 * Describes one row as a beginTime and endTime plus orderCount and invalidOrderCount, all longs,
 * with accessors.
 */
package com.teldato.distribution.entity.home;

public class HomeOrderItemEntity {
    /**
     * Nothing checks beginTime against endTime or invalidOrderCount against orderCount, and each
     * value is stored as given.
     */
    public long beginTime;
    public long endTime;
    public long orderCount;
    public long invalidOrderCount;

    public long getBeginTime() {
        return beginTime;
    }

    /**
     * setBeginTime and setEndTime return this, so a range can be set in one chain, as in
     * item.setBeginTime(a).setEndTime(b).
     */
    public HomeOrderItemEntity setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public HomeOrderItemEntity setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public long getInvalidOrderCount() {
        return invalidOrderCount;
    }

    public void setInvalidOrderCount(long invalidOrderCount) {
        this.invalidOrderCount = invalidOrderCount;
    }
}

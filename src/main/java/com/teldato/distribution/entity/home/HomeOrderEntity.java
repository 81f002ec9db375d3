/*
 * Pairs one long maxOrderCount with a List of HomeOrderItemEntity rows, both exposed as public
 * fields and plain accessors.
 */
package com.teldato.distribution.entity.home;

import java.util.List;

/**
 * @description: 首页订单传实体类
 */
public class HomeOrderEntity {

    /**
     * maxOrderCount : xx
     * orderList:[{
     * beginTime:xx,
     * endTime:xx,
     * orderCount:xx,
     * invalidOrderCount:xx
     * }]
     */

    public long maxOrderCount;
    /**
     * setOrderList keeps the caller's list itself, and the field stays null until set, so readers
     * must handle a null list.
     */
    public List<HomeOrderItemEntity> orderList;

    public long getMaxOrderCount() {
        return maxOrderCount;
    }

    public void setMaxOrderCount(long maxOrderCount) {
        this.maxOrderCount = maxOrderCount;
    }

    public List<HomeOrderItemEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<HomeOrderItemEntity> orderList) {
        this.orderList = orderList;
    }
}

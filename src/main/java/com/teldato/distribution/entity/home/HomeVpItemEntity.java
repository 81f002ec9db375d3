package com.teldato.distribution.entity.home;

/**
 * @description: 用于首页viewpager中子视图的数据
 */
public class HomeVpItemEntity {
}

package com.teldato.distribution.entity.login;

/**
 * @description: 列举激活的类型
 */
public class ActivationEntity {
    // 常量定义
    public static int ACTIVATION_MERCHANT = 1;// 商家激活
    public static int ACTIVATION_DIRECT_SALE = 2;// 自营激活
    /**
     * 0 is also the default of an unset int, so an unset field reads as a personal user.
     */
    public static int ACTIVATION_PERSON = 0;// 个人用户
}

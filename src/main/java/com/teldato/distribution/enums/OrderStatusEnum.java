/*
 * Maps order status codes to labels: -1 all, 0 not signed, 1 signed, 2 after-sale and 3 refunded.
 * getValueByKey goes from code to label, and the static getKey(String) goes from label back to
 * code.
 */
package com.teldato.distribution.enums;

public enum OrderStatusEnum {

    ALL(-1, "全部"),
    NO_SIGN(0, "未签收"),
    SIGN(1, "已签收"),
    AFTER_SALE(2, "售后中"),
    REFUND(3, "已退款");

    public String value;
    public int key;

    OrderStatusEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public OrderStatusEnum setKey(int key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(int key) {
        OrderStatusEnum[] values = values();
        for (OrderStatusEnum value : values) {
            if (value.getKey() == key) {
                return value.getValue();
            }
        }
        return "";
    }

    /**
     * Any label other than the four specific ones, including "全部" itself or an empty string, falls
     * to default and returns -1, so getKey("售后中") gives 2 while getKey("x") gives -1. A null
     * argument throws NullPointerException from the string switch.
     */
    public static int getKey(String value) {
        OrderStatusEnum status;
        switch (value) {
            case "未签收":
                status = NO_SIGN;
                break;
            case "已签收":
                status = SIGN;
                break;
            case "售后中":
                status = AFTER_SALE;
                break;
            case "已退款":
                status = REFUND;
                break;
            default:
                status = ALL;
                break;
        }
        return status.getKey();
    }

}

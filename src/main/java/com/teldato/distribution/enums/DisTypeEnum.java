/*
 * Maps distributor tiers to labels: 0 merchant, 1 first-level and 2 second-level distributor.
 * getValueByKey searches the constants one by one, so getValueByKey(1) returns "一级经销商" and any
 * other code, such as 3, returns an empty string.
 */
package com.teldato.distribution.enums;

public enum DisTypeEnum{

    //商家 一级经销商 二级经销商
    MERCHANT(0, "商家"),
    ONE_DIS(1, "一级经销商"),
    TWO_DIS(2, "二级经销商");

    public String value;
    public int key;

    DisTypeEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public DisTypeEnum setKey(int key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(int key) {
        DisTypeEnum[] values = values();
        for (DisTypeEnum value : values) {
            if (value.getKey() == key) {
                return value.getValue();
            }
        }
        return "";
    }

}

/*
 * Maps period codes to labels: 0 day, 1 week, 2 month and 3 total. getValueByKey checks each
 * constant in order, so getValueByKey(2) yields "月"; an unknown code yields an empty string, which
 * is not null, so a null check alone does not catch it.
 */
package com.teldato.distribution.enums;

/**
 * @Describe 首页分类的key
 */

public enum HomeOrderTypeEnum {

    DAY(0, "日"),
    WEEK(1, "周"),
    MONTH(2, "月"),
    ALL(3, "总");

    public String value;
    public int key;

    HomeOrderTypeEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public HomeOrderTypeEnum setKey(int key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(int key) {
        HomeOrderTypeEnum[] values = values();
        for (HomeOrderTypeEnum value : values) {
            if (value.getKey() == key) {
                return value.getValue();
            }
        }
        return "";
    }

}

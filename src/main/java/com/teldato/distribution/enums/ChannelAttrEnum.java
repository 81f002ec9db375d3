/*
 * Maps channel attribute codes 0 to 3 to labels for merchant, direct, company and person.
 * getValueByKey walks the constants in order and returns the first matching label; a code outside
 * 0 to 3, such as -1, gets an empty string, never null.
 */
package com.teldato.distribution.enums;

public enum ChannelAttrEnum {

    MERCHANT(0, "商家"),
    DIRECT(1, "直营"),
    COMPANY(2, "企业"),
    PERSON(3, "个人");

    public String value;
    public int key;

    ChannelAttrEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public ChannelAttrEnum setKey(int key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(int key) {
        ChannelAttrEnum[] values = values();
        for (ChannelAttrEnum value : values) {
            if (value.getKey() == key) {
                return value.getValue();
            }
        }
        return "";
    }

}

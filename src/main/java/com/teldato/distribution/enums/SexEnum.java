/*
 * Maps sex codes to labels: 0 undisclosed, 1 female and 2 male. getValueByKey returns the label of
 * the first constant whose key equals the argument, so 2 gives "男" and an unlisted code such as 3
 * gives an empty string.
 */
package com.teldato.distribution.enums;

public enum SexEnum {

    SECRET(0, "保密"),
    WOMEN(1, "女"),
    MAN(2, "男");

    public String value;
    public int key;

    SexEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public SexEnum setKey(int key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(int key) {
        SexEnum[] values = values();
        for (SexEnum value : values) {
            if (value.getKey() == key) {
                return value.getValue();
            }
        }
        return "";
    }

}

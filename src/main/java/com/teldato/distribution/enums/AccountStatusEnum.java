/*
 * Maps account status codes 0 to 5 to labels, such as 2 to "待审核". getValueByKey scans the
 * constants in declaration order and returns the label of the first whose key matches, or an empty
 * string for an unlisted code such as 6.
 */
package com.teldato.distribution.enums;

public enum AccountStatusEnum {

    UN_ACTIVATED(0, "未激活"),
    ACTIVATED(1, "已失效"),
    CHECK_PENDING(2, "待审核"),
    PASS(3, "已激活"),
    BAN(4, "未通过"),
    DELETE(5, "已删除");

    public String value;
    public int key;

    AccountStatusEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public AccountStatusEnum setKey(int key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(int key) {
        AccountStatusEnum[] values = values();
        for (AccountStatusEnum value : values) {
            if (value.getKey() == key) {
                return value.getValue();
            }
        }
        return "";
    }

}

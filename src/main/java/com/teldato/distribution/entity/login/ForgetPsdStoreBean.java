/*
 * Holds one store's memberCode, storeName and storeAccount as Strings with plain accessors.
 */
package com.teldato.distribution.entity.login;

import java.io.Serializable;

/**
 * @description: 忘记密码-门店信息
 */
public class ForgetPsdStoreBean implements Serializable {

    /**
     * Implementing Serializable lets the whole object be written with Java serialization, and all
     * three fields are Strings, which also serialize.
     */
    public String memberCode;
    public String storeName;
    public String storeAccount;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAccount() {
        return storeAccount;
    }

    public void setStoreAccount(String storeAccount) {
        this.storeAccount = storeAccount;
    }

}

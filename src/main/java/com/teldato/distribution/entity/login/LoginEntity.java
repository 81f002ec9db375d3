/*
 * Holds a user's login and profile fields, along with int constants for channel attribute, channel
 * level and gender. The setters accept any int, and nothing ties channelAttr or channelLevel to
 * their constants, so a value outside the listed ones is stored as given. All fields are public,
 * so the accessors can be skipped.
 */
package com.teldato.distribution.entity.login;

/**
 * 登录实体类
 * NOTE 定义登录和基本信息所需要的字段
 */
public class LoginEntity {
    /**
     * 渠道属性-- 注册成渠道属性的门店
     */
    public static final int CHANNEL_ATTR_STORE = 1;
    /**
     * 渠道属性-- 注册成渠道属性的公司
     */
    public static final int CHANNEL_ATTR_COMPANY = 2;
    /***
     * 渠道属性-- 注册成渠道属性的个人
     */
    public static final int CHANNEL_ATTR_PERSON = 3;

    /**
     * 渠道属性的层级--商户
     */
    public static final int CHANNEL_LEVEL_MERCHANT = 0;
    /**
     * 属性层级--一级
     */
    public static final int CHANNEL_LEVEL_FIRST = 1;
    /**
     * 属性层级--二级
     */
    public static final int CHANNEL_LEVEL_SECOND = 2;

    /**
     * 性别 0保密 1女 2男
     */
    public static final int GENDER_SECRET = 0;
    /**
     * The GENDER constants 0 to 2 have no matching field in this class.
     */
    public static final int GENDER_WOMAN = 1;
    public static final int GENDER_MAN = 2;

    /**
     * 字段描述
     */
    public String phone;// 手机号码
    public String password;// 密码
    public String account;// 账号
    public String token;
    public String storeName;// 门店名
    /**
     * The boolean field isOpenMember is exposed through isOpenMember() and setOpenMember(), which
     * JavaBeans naming reads as a property named openMember.
     */
    public boolean isOpenMember;
    public int channelAttr;// 渠道属性
    public int channelLevel;// 渠道属性分级
    /**
     * channelAttr, channelLevel and activationStatus default to 0 when unset. For channelLevel, 0
     * is the same as CHANNEL_LEVEL_MERCHANT, while channelAttr has no constant for 0.
     */
    public int activationStatus;// 激活状态


    public boolean isOpenMember() {
        return isOpenMember;
    }

    public void setOpenMember(boolean openMember) {
        // The assignment needs no this. because the parameter is named openMember, not
        // isOpenMember.
        isOpenMember = openMember;
    }

    public int getChannelLevel() {
        return channelLevel;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }


    public int getChannelAttr() {
        return channelAttr;
    }

    public void setChannelAttr(int channelAttr) {
        this.channelAttr = channelAttr;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

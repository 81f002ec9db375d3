/*
 * Groups login fields (account, password, bound and member mobile), an audit message and reason,
 * integer status and channel values, a store name and three nested info beans. Unlike the nested
 * store and company beans, this class is not Serializable, so Java serialization of a whole
 * instance throws NotSerializableException.
 */
package com.teldato.distribution.entity.activation;

public class ActivationWaitBean {
    public String account;
    public String auditMsg;
    public String bindMobile;
    /**
     * Plain ints that stay 0 when unset.
     */
    public int channelAttr;
    public int channelLevel;
    /**
     * Each nested info bean is null until set, so readers check it before touching its fields.
     */
    public ActivationStoreEditBean directInfo;
    public ActivationCompanyEditBean enterpriseInfo;
    public String memberMobile;
    public String name;
    public String password;
    public ActivationPersonEditBean personalInfo;
    public String reason;
    public int status;
    public String storeName;

    public String getAccount() {
        return account;
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public int getChannelAttr() {
        return channelAttr;
    }

    public int getChannelLevel() {
        return channelLevel;
    }

    public ActivationStoreEditBean getDirectInfo() {
        return directInfo;
    }

    public ActivationCompanyEditBean getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public ActivationPersonEditBean getPersonalInfo() {
        return personalInfo;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setChannelAttr(int channelAttr) {
        this.channelAttr = channelAttr;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
    }

    /**
     * Direct info uses the store form type, ActivationStoreEditBean.
     */
    public void setDirectInfo(ActivationStoreEditBean directInfo) {
        this.directInfo = directInfo;
    }

    public void setEnterpriseInfo(ActivationCompanyEditBean enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only setPassword and setReason return this, so chaining works through these two but not
     * through the void setters.
     */
    public ActivationWaitBean setPassword(String password) {
        this.password = password;
        return this;
    }

    public void setPersonalInfo(ActivationPersonEditBean personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * Returns this like setPassword.
     */
    public ActivationWaitBean setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}

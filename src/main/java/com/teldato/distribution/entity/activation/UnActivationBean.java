/*
 * Read-only holder of an account's data before activation. It has getters only, so values arrive
 * through deserialization or direct field writes. channelType, grade and status are int codes
 * passed through unchanged.
 */
package com.teldato.distribution.entity.activation;

/**
 * Account data shown before activation (user/getAccountInfo).
 */
public class UnActivationBean {

    public int channelType;
    public String contact;
    public String contactPhone;
    public String deadline;
    public int grade;
    public String phone;
    public int status;
    public String storeName;

    public int getChannelType() {
        return channelType;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDeadline() {
        return deadline;
    }

    public int getGrade() {
        return grade;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }
}

/*
 * Serializable holder of a person's activation data, so it can travel in an Intent or Bundle. Its
 * fields are public and are also read through getters. Setters exist for the values a form fills
 * in. The name fields and documentArray have getters only, so they get values only from
 * deserialized data or direct field writes.
 */
package com.teldato.distribution.entity.activation;

import java.io.Serializable;

/**
 * Personal activation data: sent by the person form and returned inside ActivationWaitBean.
 */
public class ActivationPersonEditBean implements Serializable {

    public String address;
    /**
     * area, city and province are int codes set through setters. Their names sit in areaName,
     * cityName and provinceName, and nothing here keeps the names in step with the codes.
     */
    public int area;
    public String areaName;
    public String birthday;
    public int city;
    public String cityName;
    /**
     * document is settable, documentArray is only readable, and nothing here derives one from the
     * other.
     */
    public String document;
    public String[] documentArray;
    public String emergencyContact;
    public String emergencyContactPhone;
    /**
     * A plain int, 0 until it is set.
     */
    public int gender;
    public String name;
    public String phone;
    public int province;
    public String provinceName;

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDocument() {
        return document;
    }

    public String[] getDocumentArray() {
        return documentArray;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(int province) {
        this.province = province;
    }
}

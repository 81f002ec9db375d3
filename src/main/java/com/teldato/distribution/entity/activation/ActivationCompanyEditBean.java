/*
 * Serializable company form record holding an address, region, codes, legal person name and two
 * contacts with phone numbers, each behind a plain getter and setter. Each region level is stored
 * twice, as an int code and as a name string, and nothing here keeps the two in step.
 */
package com.teldato.distribution.entity.activation;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes earlier serialized copies unreadable.
 */
public class ActivationCompanyEditBean implements Serializable {

    public String address;
    /**
     * Int code that stays 0 until set; areaName carries the text.
     */
    public int area;
    public String areaName;
    public int city;
    public String cityName;
    public String creditCode;
    public String document;
    public String entCode;
    public String entName;
    /**
     * First contact name, with firstPrincipalPhone holding the number; the second pair mirrors
     * this.
     */
    public String firstPrincipal;
    public String firstPrincipalPhone;
    public String legalPersonName;
    /**
     * Province, city and area all pair an int code with a name, so set both together when the
     * region changes.
     */
    public int province;
    public String provinceName;
    public String secondPrincipal;
    public String secondPrincipalPhone;

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getDocument() {
        return document;
    }

    public String getEntCode() {
        return entCode;
    }

    public String getEntName() {
        return entName;
    }

    public String getFirstPrincipal() {
        return firstPrincipal;
    }

    public String getFirstPrincipalPhone() {
        return firstPrincipalPhone;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public int getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSecondPrincipal() {
        return secondPrincipal;
    }

    public String getSecondPrincipalPhone() {
        return secondPrincipalPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Changes only the code; areaName keeps its old value unless it is set too.
     */
    public void setArea(int area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setFirstPrincipal(String firstPrincipal) {
        this.firstPrincipal = firstPrincipal;
    }

    public void setFirstPrincipalPhone(String firstPrincipalPhone) {
        this.firstPrincipalPhone = firstPrincipalPhone;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSecondPrincipal(String secondPrincipal) {
        this.secondPrincipal = secondPrincipal;
    }

    public void setSecondPrincipalPhone(String secondPrincipalPhone) {
        this.secondPrincipalPhone = secondPrincipalPhone;
    }
}

/*
 * Serializable store form record holding an address, province, city and area, channel manager,
 * channel name and phone, and two contacts with phone numbers, all behind plain getters and
 * setters. Each region level is kept as an int code beside a name string, updated through separate
 * setters.
 */
package com.teldato.distribution.entity.activation;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes earlier serialized copies unreadable.
 */
public class ActivationStoreEditBean implements Serializable {

    public String address;
    /**
     * Int fields stay 0 and String fields stay null until set, so a fresh instance has no region
     * and no text.
     */
    public int area;
    public String areaName;
    public String channelManager;
    public String channelName;
    public String channelPhone;
    public int city;
    public String cityName;
    /**
     * Contacts come as name and phone pairs, first and second, each set on its own.
     */
    public String firstPrincipal;
    public String firstPrincipalPhone;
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

    public String getChannelManager() {
        return channelManager;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelPhone() {
        return channelPhone;
    }

    public int getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFirstPrincipal() {
        return firstPrincipal;
    }

    public String getFirstPrincipalPhone() {
        return firstPrincipalPhone;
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
     * Sets only the code; setAreaName must be called too to keep the name matching.
     */
    public void setArea(int area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChannelManager(String channelManager) {
        this.channelManager = channelManager;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPhone(String channelPhone) {
        this.channelPhone = channelPhone;
    }

    /**
     * Like setArea, this leaves cityName unchanged.
     */
    public void setCity(int city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFirstPrincipal(String firstPrincipal) {
        this.firstPrincipal = firstPrincipal;
    }

    public void setFirstPrincipalPhone(String firstPrincipalPhone) {
        this.firstPrincipalPhone = firstPrincipalPhone;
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

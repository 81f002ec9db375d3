/*
 * Holds one picture's path and name plus an optional capture date, location and address parts,
 * pixel size and country code, and bases identity on the path alone. The short constructor fills
 * only path, name and a date string built from a long, and the long one fills every field except
 * isCover and content. equals and hashCode both key on path, so two Image objects with the same
 * path count as one entry in hash sets and map keys.
 */
package com.teldato.distribution.entity.imageSelector;

import android.text.TextUtils;

/**
 * 存放一张图片 肯定是有意义的 所以只定义path name是否是图案的图片即可
 */
public class Image {
    public String path;
    public String name;
    public String date;//拍摄日期
    public String lat;//纬度
    public String lng;//经度
    public String country;//国家
    public String state;//州
    public String city;//城市
    public String district;//区
    public String town;//城镇信息
    public String street;//街道
    public String street_number;//门牌号
    public String address;//地址
    public String altitude;//海拔
    public int width;//图片宽度
    public int height;//图片高度
    public String countryCode;
    public boolean isCover;
    /**
     * volatile makes a write to content from one thread visible to reads on other threads without
     * extra locking.
     */
    public volatile String content;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        // String concatenation turns the long into its decimal text, so 1500000000000 is stored as
        // "1500000000000".
        this.date = "" + time;
    }

    /**
     * Neither constructor sets isCover or content, so they start as false and null.
     */
    public Image(String path, String name, String date, String lat, String lng, String country, String state, String city, String district,
                 String town, String street, String street_number, String address, String altitude, int width, int height, String countryCode) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.lat = lat;
        this.lng = lng;
        this.country = country;
        this.state = state;
        this.address = address;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
        this.street_number = street_number;
        this.altitude = altitude;
        this.width = width;
        this.height = height;
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object o) {
        try {
            // A non-Image argument makes this cast throw ClassCastException, which is caught, so
            // the method falls back to Object identity.
            Image other = (Image) o;
            // TextUtils.equals also reports two null paths as equal.
            return TextUtils.equals(this.path, other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    /** Equal images, those with the same path, hash alike. */
    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}

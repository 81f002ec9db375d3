/*
 * Holds one list entry: two counts stored as Strings, a code, a name and an image url, plus int
 * status and freeze values, each behind a getter and setter.
 */
package com.teldato.distribution.entity.home;

public class HomeListEntity {

    /**
     * memberCount and subMemberCount are Strings rather than numbers, so they stay null until set
     * and need parsing before any math.
     */
    public String memberCount;
    public String subMemberCount;
    public String memberCode;
    public int status;
    public String imgUrl;
    public String name;
    public int freeze;

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getSubMemberCount() {
        return subMemberCount;
    }

    public void setSubMemberCount(String subMemberCount) {
        this.subMemberCount = subMemberCount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFreeze() {
        return freeze;
    }

    /**
     * Only setFreeze returns this, so it alone can be chained, as in new
     * HomeListEntity().setFreeze(1).
     */
    public HomeListEntity setFreeze(int freeze) {
        this.freeze = freeze;
        return this;
    }
}

/*
 * Carries an update notice made of desc text, a url, a version string, an integer versionNumber
 * and a force flag, with getters and chainable setters.
 */
package com.teldato.distribution.entity.home;

public class UpdateEntity {

    /**
     * desc : 版本号：1.0.1
     修改内容：
     1.修改已知bug
     2.修改已知bug
     3.修改已知bug

     * force : true
     * url : 下载地址
     * version : 1.0.1
     * versionNumber : 2
     */
    public String desc;
    public String url;
    public String version;
    /**
     * versionNumber is an int kept apart from the version string, and nothing here keeps the two
     * in step.
     */
    public int versionNumber;
    /**
     * force defaults to false when it is never set.
     */
    public boolean force;

    public String getDesc() {
        return desc;
    }

    /**
     * Every setter returns this, so a whole notice can be built in one chain.
     */
    public UpdateEntity setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public UpdateEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public UpdateEntity setVersion(String version) {
        this.version = version;
        return this;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public UpdateEntity setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }
}

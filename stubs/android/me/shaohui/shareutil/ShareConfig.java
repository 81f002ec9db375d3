// Stand-in for me.shaohui.shareutil.ShareConfig (the share library is not served on Maven
// Central): the app ids the share targets are registered under.
package me.shaohui.shareutil;

public class ShareConfig {
    private String qqId;
    private String wxId;

    public ShareConfig qqId(String id) {
        qqId = id;
        return this;
    }

    public ShareConfig wxId(String id) {
        wxId = id;
        return this;
    }

    public String getQqId() {
        return qqId;
    }

    public String getWxId() {
        return wxId;
    }
}

// Stand-in for me.shaohui.shareutil.share.ShareListener (the share library is not served on Maven
// Central): the outcome of one share.
package me.shaohui.shareutil.share;

public abstract class ShareListener {
    public abstract void shareSuccess();

    public abstract void shareFailure(Exception e);

    public abstract void shareCancel();
}

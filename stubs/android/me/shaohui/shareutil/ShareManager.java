// Stand-in for me.shaohui.shareutil.ShareManager (the share library is not served on Maven
// Central): holds the configuration given at start-up.
package me.shaohui.shareutil;

public class ShareManager {
    public static ShareConfig CONFIG;

    public static void init(ShareConfig config) {
        CONFIG = config;
    }
}

// Stand-in for me.shaohui.shareutil.ShareUtil (the share library is not served on Maven Central):
// shares to QQ (1), QZone (2), WeChat (3) and WeChat Moments (4). For now it only checks that the
// target app is installed; the hand-off to the target app is not wired yet.
package me.shaohui.shareutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WX_PACKAGE = "com.tencent.mm";

    public static void shareImage(Context context, int platform, Bitmap bitmap,
            ShareListener listener) {
        boolean wx = platform == 3 || platform == 4;
        String pkg = wx ? WX_PACKAGE : QQ_PACKAGE;
        String appName = wx ? "WeChat" : "QQ";
        if (!isInstalled(context, pkg)) {
            listener.shareFailure(new Exception(appName + " is not installed"));
            return;
        }
        listener.shareFailure(new Exception("sharing to " + appName + " is not available yet"));
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

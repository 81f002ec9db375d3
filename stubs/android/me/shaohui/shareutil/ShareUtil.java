// Stand-in for me.shaohui.shareutil.ShareUtil (the share library is not served on Maven Central):
// shares an image to QQ (1), QZone (2), WeChat (3) and WeChat Moments (4). WeChat shares go to the
// WeChat SDK (com.tencent.mm.opensdk), QQ and QZone shares to the project's openapi.Tencent from
// ShareActivity, which hands QQ's answer back.
package me.shaohui.shareutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {
    /** Side of the WeChat thumbnail, pixels. */
    private static final int THUMB_SIZE = 150;

    /** platform: 1 QQ, 2 QZone, 3 WeChat, 4 WeChat Moments (SharePlatform's values). */
    public static void shareImage(Context context, int platform, Bitmap bitmap,
            ShareListener listener) {
        if (platform == 3 || platform == 4) {
            shareToWeChat(context, platform == 4, bitmap, listener);
        } else if (platform == 1 || platform == 2) {
            shareToQQ((Activity) context, platform == 2, bitmap, listener);
        }
    }

    /**
     * WeChat answers through the app's wxapi.WXEntryActivity, which this app does not declare, so
     * only a failed hand-off is reported.
     */
    private static void shareToWeChat(Context context, boolean moments, Bitmap bitmap,
            ShareListener listener) {
        String appId = ShareManager.CONFIG.getWxId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            listener.shareFailure(new Exception("WeChat is not installed"));
            return;
        }
        api.registerApp(appId);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            listener.shareFailure(new Exception("WeChat did not take the share"));
        }
    }

    /** The QQ or QZone share that ShareActivity carries out. */
    static String qqImagePath;
    static boolean qqToQzone;
    static ShareListener qqListener;

    /**
     * QQ and QZone read the image from a file: the bitmap is saved to the app's cache first, then
     * ShareActivity shares it and receives QQ's answer.
     */
    private static void shareToQQ(Activity activity, boolean qzone, Bitmap bitmap,
            ShareListener listener) {
        try {
            qqImagePath = saveImage(activity, bitmap);
        } catch (IOException e) {
            listener.shareFailure(e);
            return;
        }
        qqToQzone = qzone;
        qqListener = listener;
        activity.startActivity(new Intent(activity, ShareActivity.class));
    }

    private static String saveImage(Context context, Bitmap bitmap) throws IOException {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "share_image.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}

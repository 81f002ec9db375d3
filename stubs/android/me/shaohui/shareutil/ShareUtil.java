// Stand-in for me.shaohui.shareutil.ShareUtil (the share library is not served on Maven Central):
// shares an image to QQ (1), QZone (2), WeChat (3) and WeChat Moments (4). WeChat shares go to the
// WeChat SDK (com.tencent.mm.opensdk), QQ and QZone shares to the project's openapi.Tencent.
package me.shaohui.shareutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.shaohui.shareutil.share.ShareListener;
import openapi.ErrorInfo;
import openapi.Tencent;
import openapi.UiListener;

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

    /** QQ and QZone read the image from a file: the bitmap is saved to the app's cache first. */
    private static void shareToQQ(Activity activity, boolean qzone, Bitmap bitmap,
            ShareListener listener) {
        Tencent tencent = Tencent.createInstance2(ShareManager.CONFIG.getQqId(), activity);
        if (tencent == null) {
            listener.shareFailure(new Exception("The QQ activities are not declared"));
            return;
        }
        String path;
        try {
            path = saveImage(activity, bitmap);
        } catch (IOException e) {
            listener.shareFailure(e);
            return;
        }
        UiListener uiListener = new UiListener() {
            @Override
            public void onComplete(Object response) {
                listener.shareSuccess();
            }

            @Override
            public void onError(ErrorInfo error) {
                listener.shareFailure(new Exception(error.message));
            }

            @Override
            public void onCancel() {
                listener.shareCancel();
            }
        };
        Bundle params = new Bundle();
        if (qzone) {
            ArrayList<String> images = new ArrayList<>();
            images.add(path);
            params.putInt("req_type", 3);
            params.putStringArrayList("imageUrl", images);
            tencent.publishToQzone2(activity, params, uiListener);
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", path);
            tencent.shareToQQ2(activity, params, uiListener);
        }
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

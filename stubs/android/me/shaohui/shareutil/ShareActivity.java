// Stand-in for the share library's own share screen (the share library is not served on Maven
// Central): carries out the QQ or QZone share that ShareUtil left pending, through the project's
// openapi.Tencent, and hands QQ's answer to the ShareListener. It closes once the answer is in or
// nothing of QQ's (its app, its download dialog) covers it any more.
package me.shaohui.shareutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import me.shaohui.shareutil.share.ShareListener;
import openapi.ErrorInfo;
import openapi.Tencent;
import openapi.UiListener;

public class ShareActivity extends Activity {
    private UiListener uiListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareListener listener = ShareUtil.qqListener;
        uiListener = new UiListener() {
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
        Tencent tencent = Tencent.createInstance(ShareManager.CONFIG.getQqId(), this);
        if (tencent == null) {
            listener.shareFailure(new Exception("The QQ activities are not declared"));
            finish();
            return;
        }
        Bundle params = new Bundle();
        if (ShareUtil.qqToQzone) {
            ArrayList<String> images = new ArrayList<>();
            images.add(ShareUtil.qqImagePath);
            params.putInt("req_type", 3);
            params.putStringArrayList("imageUrl", images);
            tencent.publishToQzone(this, params, uiListener);
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", ShareUtil.qqImagePath);
            tencent.shareToQQ(this, params, uiListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.handleResultData(data, uiListener);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            finish();
        }
    }
}

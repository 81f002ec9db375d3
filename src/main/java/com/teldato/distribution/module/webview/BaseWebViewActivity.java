/*
 * Base screen for an embedded web page with a title bar and a back button. onCreate inflates the
 * subclass layout and configures the WebView with JavaScript, DOM storage, file access, no caching
 * and mixed content. It then attaches the clients below and calls onContentReady, the hook where
 * subclasses load content. Page titles flow into titleView, and page start and finish toggle the
 * loading indicator. tel: links and the app scheme become intents, and downloads go to an external
 * app. The back button and the hardware back key share goBackOrClose, and the lifecycle methods
 * pause, resume and finally destroy the WebView.
 */
package com.teldato.distribution.module.webview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.webview.dialog.DismissClickListener;
import app.util.AppContext;
import app.util.ToastUtils;
import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.base.AbstractActivity;
import com.teldato.distribution.dialog.CustomDialog;
import com.teldato.distribution.util.UserManager;

import java.net.URLEncoder;

public abstract class BaseWebViewActivity extends AbstractActivity {

    /**
     * Set in onCreate and nulled in onDestroy; onPause and onResume check it for null before
     * forwarding.
     */
    public WebView webView;
    public TextView titleView;
    public WebSettings webSettings;
    public abstract int getLayoutId();

    /**
     * Called last in onCreate, after webView, titleView and webSettings are ready; it does nothing
     * unless a subclass overrides it.
     */
    public void onContentReady() {

    }

    /**
     * Steps back through page history when there is any; otherwise stops loading and closes the
     * screen. The cache mode is set to no-cache again before going back, so the previous page is
     * fetched from the network rather than from cache.
     */
    public void goBackOrClose() {
        if (null != webView && webView.canGoBack()) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
        } else {
            webView.stopLoading();
            finish();
        }
    }
    class BackButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            goBackOrClose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must supply the views looked up below; webView and the back button
        // are used directly after lookup.
        setContentView(getLayoutId());
        setStatusBarPlaceholder(this, R.id.status_bar_placeholder);

        webView = (WebView) findViewById(R.id.webviews);
        titleView = (TextView) findViewById(R.id.title);
        RelativeLayout webViewLl = (RelativeLayout) findViewById(R.id.ll_webView);

        this.webSettings = webView.getSettings();
        if (null != webSettings) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Mixed-content mode exists only from API 21, so older versions keep their default
            // behaviour.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // Remote debugging of the pages only in a debuggable build.
                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        }
        webView.requestFocus();
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.setWebChromeClient(new TitleChromeClient());
        webView.setDownloadListener(new ExternalDownloadListener());

        findViewById(R.id.iv_titlebar_back).setOnClickListener(new BackButtonClickListener());


        onContentReady();
    }

    protected class TitleChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and the about:blank placeholder are skipped, so a title set earlier,
            // for example from an intent extra, stays visible.
            if (titleView != null && !TextUtils.isEmpty(title) && !TextUtils.equals(title, "about:blank")) {
                titleView.setText(title);
            }
        }
    }

    public class CustomWebViewClient extends WebViewClient {

        public Context context;

        public CustomWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request,
                                    WebResourceError error) {
            // 忽略加载错误
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            //证书校验失败时终止加载
            handler.cancel();

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the loading indicator on every navigation; onPageFinished dismisses it.
            showLoading();
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Returning true keeps the WebView from loading the URL itself. A tel: link first opens a
         * confirmation dialog showing the number with the tel: prefix removed. Only the positive
         * button opens the dialer with ACTION_DIAL, which does not place the call. URLs claimed by
         * openAppScheme are handed off as well, and every other URL follows the default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("呼叫:" + url.replaceAll("tel:", "")).setNegativeButton("取消", new DismissClickListener(this)).setPositiveButton("呼叫", (dialog1, which) -> {
                    dialog1.dismiss();
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    context.startActivity(intent);
                });
                Dialog dial = builder.create();

                dial.setOnDismissListener(dialog -> dialog.dismiss());
                dial.show();
                return true;
            }
            if(openAppScheme( url)){
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            String title = webView.getTitle();
            // Closes the indicator shown in onPageStarted.
            dismissProgress();
        }

    }

    public final boolean openAppScheme(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("msfnapp://msfn.app")) {
            ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return true;
        }

        return false;
    }

    public static String appendQueryParams(Context context, String data) {
        if (!TextUtils.isEmpty(data) && data.indexOf("file://") < 0) {
            String imeis = URLEncoder.encode(AppContext.getDeviceId(context));

            String version = ActivityNavigator.getVersionName(context);

            String token = UserManager.INSTANCE.getToken();
            StringBuffer imei2 = new StringBuffer(data);
            if (data.indexOf("imei=") > 0) {
                int start = data.indexOf("imei=");
                int end = data.indexOf("&", start);
                // Example: in ?imei=old&b=2 the span from imei= up to the & is replaced, keeping
                // &b=2; when no & follows, the rest of the string is replaced.
                if (end > 0) {
                    imei2.replace(start, end, "imei=" + imeis);
                } else {
                    imei2.replace(start, data.length(), "imei=" + imeis);
                }

            } else {
                String symbol = data.indexOf("?") > 0 ? "&imei=" : "?imei=";
                imei2.append(symbol).append(imeis);
            }
            data = imei2.toString();

            imei2 = new StringBuffer(data);
            // Same replace-or-append step as for imei, now applied to the token.
            if (data.indexOf("token=") > 0) {
                int start = data.indexOf("token=");
                int end = data.indexOf("&", start);
                if (end > 0) {
                    imei2.replace(start, end, "token=" + token);
                } else {
                    imei2.replace(start, data.length(), "token=" + token);
                }

            } else {
                String symbol = data.indexOf("?") > 0 ? "&token=" : "?token=";
                imei2.append(symbol).append(token);
            }
            data = imei2.toString();

            imei2 = new StringBuffer(data);
            if (data.indexOf("version=") > 0) {
                int start = data.indexOf("version=");
                int end = data.indexOf("&", start);
                if (end > 0) {
                    imei2.replace(start, end, "version=" + version);
                } else {
                    imei2.replace(start, data.length(), "version=" + version);
                }

            } else {
                String symbol = data.indexOf("?") > 0 ? "&version=" : "?version=";
                imei2.append(symbol).append(version);
            }
            data = imei2.toString();

            imei2 = new StringBuffer(data);
            if (data.indexOf("sysid=") > 0) {
                int start = data.indexOf("sysid=");
                int end = data.indexOf("&", start);
                if (end > 0) {
                    imei2.replace(start, end, "sysid=" + "sg");
                } else {
                    imei2.replace(start, data.length(), "sysid=" + "sg");
                }

            } else {
                String symbol = data.indexOf("?") > 0 ? "&sysid=" : "?sysid=";
                imei2.append(symbol).append("sg");
            }
            data = imei2.toString();

            imei2 = new StringBuffer(data);
            if (data.indexOf("xt=") > 0) {
                int start = data.indexOf("xt=");
                int end = data.indexOf("&", start);
                if (end > 0) {
                    imei2.replace(start, end, "xt=" + "1");
                } else {
                    imei2.replace(start, data.length(), "xt=" + "1");
                }
            } else {
                String symbol = data.indexOf("?") > 0 ? "&xt=" : "?xt=";
                imei2.append(symbol).append("1");
            }
            data = imei2.toString();
        }
        return data;
    }

    /**
     * Every download request is passed as a VIEW intent to whatever app handles the URL; nothing
     * is downloaded inside this screen.
     */
    class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops and clears the WebView before destroy(), then drops the reference so the null
        // checks elsewhere skip it. Any exception during teardown is ignored.
        if (null != webView) {
            try {
                webView.stopLoading();
                webView.clearHistory();
                webView.clearFormData();
                webView.removeAllViews();
                webView.clearView();
                webView.destroy();
                webView = null;
                System.gc();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so going back in page history comes before leaving
        // the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBackOrClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loading is stopped as well as paused while the screen is in the background.
        if (null != webView) {
            webView.stopLoading();
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

}

/*
 * Web screen that shows either a remote page or an HTML fragment, both passed in the launching
 * intent.
 */
package com.teldato.distribution.module.webview;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.teldato.distribution.R;

public class WebViewActivity extends BaseWebViewActivity {



    @Override
    public void onContentReady() {
        // web_url may hold a URL or raw HTML. web_title, when non-empty, is shown until the page
        // reports a non-empty title of its own.
        String data = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("web_title");

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(data)) {
            // 如果是个URL则直接加载
            if (data.startsWith("http://") || data.startsWith("https://")) {
                data = appendQueryParams(this, data);
                webView.loadUrl(data);
            } else {
                // Non-URL text is wrapped in a body whose font size comes from getTextSize and
                // whose images and videos fill the width. Every .mp4 reference gets the #t=0.1
                // media fragment, so the video starts at 0.1 seconds.
                String html = new StringBuilder()
                        .append("<html><body><style> body{word-wrap:break-word;font-size:")
                        .append(getTextSize()).append("px;padding:0px;margin:0px} img{ width:100%; height:auto;}")
                        .append("video{ width:100%; height:auto;}</style>")
                        .toString() + data + "</body></html>";
                if (html.indexOf(".mp4") > 0) {
                    html = html.replace(".mp4", ".mp4#t=0.1");
                }
                webView.loadDataWithBaseURL(null, html,
                        "text/html", "UTF-8",null);
            }

        }
    }

    /**
     * Picks a fixed pixel size from screen density: 3.0 gives 42, 2.0 gives 28, and 1.5 gives 12.
     */
    public int getTextSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        if (density >= 2.75) {
            return 42;
        } else if (density < 2.75 && density >= 2) {
            return 28;
        } else {
            return 12;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}

// Stand-in for the maker's JsBridge web view (com.pelvatix.jsbridge, not published): a WebView ready
// for pages that talk to the app. JavaScript and DOM storage are on, so objects added with
// addJavascriptInterface can be called from the page, and links open inside the view so that
// back steps through them.
package com.pelvatix.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}

/*
 * Shows a web page in a WebView under the shared toolbar. onCreate reads the "title" and "url"
 * extras, turns on JavaScript and DOM storage, and loads the page. After that, onBackPressed steps
 * back through the page's history before it lets the activity close. The toolbar's back arrow also
 * calls onBackPressed, so it behaves exactly like the system back key.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 网页: the page at the "url" its caller hands it, under the caller's "title"; links open in the
 * page, and back goes back in the page before it closes the screen.
 */
public class WebActivity extends BaseLoadActivity {
    /**
     * Assigned in onCreate. onBackPressed reads it, so it relies on onCreate having run first.
     */
    protected WebView webView;

    @Override
    public String getPageName() {
        return "网页";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ToolbarNew toolbar = findView(R.id.toolbar);
        String title = getIntent().getStringExtra("title");
        // When there is no "title" extra, the toolbar falls back to the page name.
        toolbar.setTitle(title == null ? getPageName() : title);
        toolbar.showLeft(v -> onBackPressed());
        webView = findView(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The "url" extra is read only once, here. Nothing later in this class reloads or changes
        // it.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

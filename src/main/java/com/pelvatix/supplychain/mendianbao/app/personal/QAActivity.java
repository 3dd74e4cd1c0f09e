/*
 * Shows the questions site in WebActivity's web page and adds two hooks: when the page asks for a
 * file, PictureUtil takes or picks a picture and hands its Uri back to the page; when the page
 * offers a download, DownloadUtil fetches it. PictureUtil gets its result through
 * onActivityResult, which the activity forwards to it.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.qa.DownloadUtil;
import com.pelvatix.supplychain.mendianbao.app.personal.qa.PictureUtil;

/**
 * 问题反馈: the questions site (qa_url) in a web page; a picture the page asks for is taken or
 * picked through PictureUtil, and a file the page offers is downloaded through DownloadUtil.
 */
public class QAActivity extends WebActivity {
    private PictureUtil pictureUtil;

    @Override
    public String getPageName() {
        return "问题反馈";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The url extra is written before super.onCreate, so it is already in the intent while the
        // base class's onCreate runs.
        getIntent().putExtra("url", getString(R.string.qa_url));
        super.onCreate(savedInstanceState);
        // webView is only touched after super.onCreate.
        pictureUtil = new PictureUtil(this, webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // One picture at most, and the chooser params are not used; a null Uri sends null,
                // which tells the page the choice was cancelled, so the callback is answered
                // either way.
                pictureUtil.selectPicture(uri -> filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri}));
                // true tells the WebView that filePathCallback will be answered, here from
                // selectPicture's result.
                return true;
            }
        });
        // A new DownloadUtil for each download the page starts.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                new DownloadUtil(this, url, contentDisposition, mimeType).download());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; picking out its own request codes is left to PictureUtil.
        pictureUtil.handleActivityResult(requestCode, resultCode, data);
    }
}

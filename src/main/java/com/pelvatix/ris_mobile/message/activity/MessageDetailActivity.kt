/*
 * Shows one message passed in through the launching Intent: the header views get its title,
 * reformatted publish date and publisher, and its HTML body is rendered in a WebView built in code
 * and added to the container. start() stores the item under the "message" key that initData reads
 * back. The field keeps that WebView so the back key can walk its history and onDestroy can tear
 * it down.
 */
package com.pelvatix.ris_mobile.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.convertDatePattern
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.MessageItem

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_message_detail.*

class MessageDetailActivity : BaseActivity() {
    private var webView: WebView? = null

    companion object {
        @JvmStatic
        fun start(context: Context, messageItem: MessageItem) {
            // The "message" key must match the one read in initData.
            context.startActivity(Intent(context, MessageDetailActivity::class.java).putExtra("message", messageItem))
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst passes the first click and drops the rest within one second, so a double
        // tap calls finish only once.
        iv_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { finish() }
    }

    fun initData() {
        try {
            // If the extra is missing or of another type, the cast throws and the catch below logs
            // it, leaving the header and body empty.
            val message = intent.extras?.get("message") as MessageItem
            tv_subject.text = message.messageTitle
            tv_publish_time.text = message.publishDate.convertDatePattern(
                    newPattern = "yyyy-MM-dd HH:mm:ss"
            )
            tv_publisher.text = message.publisherName

            webView = WebView(this).apply {
                initWebView(this)
                // A null base URL means the HTML is loaded as data with no origin, decoded as
                // UTF-8.
                loadDataWithBaseURL(
                        null,
                        message.messageContent,
                        "text/html",
                        "utf-8",
                        null
                )

                fl_container.addView(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initWebView(webView: WebView) {
        with(webView.settings) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This setting exists only from Lollipop on; NEVER_ALLOW stops an HTTPS page from
                // loading HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            javaScriptEnabled = false
            setPluginState(WebSettings.PluginState.ON_DEMAND)
            setSupportZoom(true)
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setGeolocationEnabled(true)
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            allowFileAccess = false
        }

        webView.webViewClient = object : WebViewClient() {
            // Network images are blocked once a page finishes and allowed again when the next one
            // starts.
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                view?.settings?.blockNetworkImage = true
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                view?.settings?.blockNetworkImage = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading is stopped, then history and cache are cleared (true also removes disk files)
        // before destroy; nulling the field turns later calls into no-ops.
        webView?.let {
            it.stopLoading()
            it.removeAllViews()
            it.clearHistory()
            it.clearCache(true)
            it.destroy()
        }
        webView = null
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back first steps through the WebView history and closes the activity only when there is
        // none; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理webview的返回事件
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                finish()
            }
            return true
        }

        return super.onKeyUp(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        // The content is reloaded each time the activity leaves the screen.
        webView?.reload()
    }
}

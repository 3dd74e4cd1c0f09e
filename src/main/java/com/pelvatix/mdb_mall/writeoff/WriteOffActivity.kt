/*
 * Hosts a web page for writing off a scanned code. onCreate reads the code from the intent, then
 * builds the page URL from the signed-in user's token, group, shop and user IDs. It loads that URL
 * in a bridge web view placed in the content frame. Back moves through web history before leaving,
 * and the web view is torn down when the activity is destroyed.
 */
package com.pelvatix.mdb_mall.writeoff

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.jsbridge.BridgeWebView
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.scan.OrderScanActivity
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.config.UserConfig
import okhttp3.HttpUrl

class WriteOffActivity: BaseLoadActivity() {

    private var webView: BridgeWebView? = null
    /**
     * Assigned in onCreate before initView runs, so loadWebView can read it. A missing extra
     * becomes an empty string.
     */
    private lateinit var mScanCode: String

    companion object {
        @JvmStatic
        fun start(context: Context, scanCode: String) {
            context.startActivity(Intent(context, WriteOffActivity::class.java).apply {
                putExtra("scanCode", scanCode)
            })
        }
    }

    fun initView() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this::onBackClick)
        findViewById<ImageView>(R.id.img_scan).setOnClickListener(this::onScanClick)
        loadWebView()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Opens the scanner and finishes this screen, so the flow does not return here afterwards.
     */
    private fun onScanClick(view: View) {
        OrderScanActivity.start(this)
        finish()
    }

    /**
     * Web history is used first. The activity closes only when there is no web view or no earlier
     * page to go back to.
     */
    override fun onBackPressed() {
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_writeoff)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        mScanCode = intent?.getStringExtra("scanCode")?: ""
        initView()
    }

    /**
     * Detaches the web view from its container before stopping and destroying it. Clearing the
     * field afterwards makes later back presses fall through to the default.
     */
    override fun onDestroy() {
        findViewById<FrameLayout>(R.id.web_content).removeAllViews()
        releaseWebView()
        super.onDestroy()
    }

    private fun releaseWebView() {
        webView?.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
        webView = null
    }

    @SuppressLint("AddJavascriptInterface")
    fun loadWebView() {
        val url = HttpUrl.parse(HttpConfig.get22CityWriteOffHost())
        // If the configured host cannot be parsed, nothing is loaded and the content area stays
        // empty.
        url ?: return

        val finalUrl = url.newBuilder()
                .addQueryParameter("accessToken", UserConfig.accessToken())
                .addQueryParameter("groupID", UserConfig.getGroupID().toString())
                .addQueryParameter("scanCode", mScanCode)
                .addQueryParameter("shopID", UserConfig.getOrgID().toString())
                .addQueryParameter("shopName", UserConfig.getOrgName())
                .addQueryParameter("userID", UserConfig.getId())
                .build()

        webView = BridgeWebView(this).apply {
            setBackgroundColor(Color.TRANSPARENT)
            // Exposes the bridge object to page scripts under the name mdbApp.
            addJavascriptInterface(WriteOffJSBridge(this@WriteOffActivity), "mdbApp")
            loadUrl(finalUrl.toString())
        }

        findViewById<FrameLayout>(R.id.web_content).addView(webView)
    }
}

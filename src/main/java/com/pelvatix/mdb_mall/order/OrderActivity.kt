/*
 * Hosts the mall order list: a tabbed pager of order states with search, filter and scan buttons.
 * Results from the filter and search screens update date, filterType and searchText. The pages are
 * then told to reload through a RefreshOrder post on EventBus rather than direct calls. An intent
 * carrying a subBillNo can open the write-off dialog and posts WriteOffOrder for that order.
 */
package com.pelvatix.mdb_mall.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.event.RefreshOrder
import com.pelvatix.mdb_mall.event.WriteOffOrder
import com.pelvatix.mdb_mall.order.filter.OrderFilterActivity
import com.pelvatix.mdb_mall.order.scan.OrderScanActivity
import com.pelvatix.mdb_mall.order.search.OrderSearchActivity
import com.pelvatix.supplychain.base.BaseLoadActivity
import kotlinx.android.synthetic.main.mall_activity_order.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/mall/order")
class OrderActivity : BaseLoadActivity() {
    companion object {
        /**
         * Both extras are read back by dealWithWriteOff; an empty subBillNo suppresses the event.
         */
        @JvmStatic
        fun start(context: Context, subBillNo: String, showWriteOffDialog: Boolean) {
            context.startActivity(
                Intent(context, OrderActivity::class.java)
                    .putExtra("subBillNo", subBillNo)
                    .putExtra("showWriteOffDialog", showWriteOffDialog)
            )
        }
    }

    /**
     * Filter state starts as an empty date and type 0 until a filter result arrives, and is passed
     * back into the filter screen when it reopens.
     */
    private var filterType = 0
    var date = ""
        private set
    var searchText = ""
        private set

    /**
     * Shows the dialog at once if asked, then after delay ms posts WriteOffOrder on the UI thread;
     * a missing or empty subBillNo posts nothing. EventBus.post reaches only subscribers
     * registered at that moment.
     */
    private fun Intent.dealWithWriteOff(delay: Long = 0) {
        if (getBooleanExtra("showWriteOffDialog", false)) {
            OrderWriteOffDialog(this@OrderActivity).show()
        }
        window.decorView.postDelayed({
            getStringExtra("subBillNo")?.let { subBillNo ->
                if (subBillNo.isNotEmpty()) {
                    EventBus.getDefault().post(WriteOffOrder(subBillNo))
                }
            }
        }, delay)
    }

    private fun initView() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        viewPager.adapter = OrderPagerAdapter(supportFragmentManager)
        // Titles are paired with pages by index.
        tablayout.setViewPager(viewPager, arrayOf("全部", "备货中", "待核销/待收货", "已完成", "已取消"))
        img_back.setOnClickListener {
            finish()
        }
        btn_scan.setOnClickListener {
            OrderScanActivity.start(this)
        }
        img_filter.setOnClickListener {
            OrderFilterActivity.start(this, date, filterType)
        }
        // Emptying the text also fires the watcher, which hides this button and posts
        // RefreshOrder.
        img_search_clear.setOnClickListener {
            txt_search.text = ""
            searchText = ""
        }
        txt_search.setOnClickListener {
            OrderSearchActivity.launch(this, searchText)
        }
        txt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change, typed or set in code, posts a refresh: a search result of abc sets the
            // text, searchText becomes abc, the clear icon shows and one RefreshOrder goes out.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                img_search_clear.visibility = if (s?.isEmpty() == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                searchText = s?.toString() ?: ""
                EventBus.getDefault().post(RefreshOrder())
            }
        })
    }

    fun getFilterType(): Int {
        return filterType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // result of the filter screen
                17 -> {
                    // Throws if the filter result has no date extra; type falls back to 0.
                    date = data.getStringExtra("date")!!
                    filterType = data.getIntExtra("type", 0)
                    EventBus.getDefault().post(RefreshOrder())
                }
                // result of the search screen
                101 -> {
                    // Setting the text fires the watcher, which updates searchText and posts the
                    // refresh.
                    txt_search.text = data.getStringExtra("search")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_order)
        initView()
        // The first launch posts 1000 ms later, while onNewIntent posts without delay, giving
        // subscribers created during start-up time to register.
        intent?.let {
            it.dealWithWriteOff(1000)
        }
    }

    /**
     * Handles an intent sent to this existing instance; the activity's stored intent is left
     * unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.dealWithWriteOff()
    }
}

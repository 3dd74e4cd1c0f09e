/*
 * Shows the after-sales list screen: a view pager of fragments from AfterSalesPagerAdapter with
 * five titled tabs, plus a search field. Every text change in txt_search stores the text in
 * mSearchText and posts a RefreshAfterSales event on the default EventBus. getSearchText hands
 * that stored text to whichever code reacts to the event. Tapping the field opens
 * OrderSearchActivity, and a matching result writes its text back into the field, which runs
 * through the same watcher path. initView must run after setContentView because it reads the
 * synthetic layout views.
 */
package com.pelvatix.mdb_mall.aftersales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.event.RefreshAfterSales
import com.pelvatix.mdb_mall.order.search.OrderSearchActivity
import com.pelvatix.supplychain.base.BaseLoadActivity
import kotlinx.android.synthetic.main.mall_activity_aftersales.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/mall/after_sales")
class AfterSalesActivity : BaseLoadActivity() {
    /**
     * Mirrors txt_search; the watcher updates it on each change, so it starts empty and is never
     * null.
     */
    private var mSearchText = ""

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSearchClearClicked(view: View) {
        // Setting empty text also fires onTextChanged, which hides the clear icon and posts a
        // refresh.
        txt_search.setText("")
        mSearchText = ""
    }

    private fun onSearchClicked(view: View) {
        OrderSearchActivity.launch(this, mSearchText)
    }

    private fun initView() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        viewPager.adapter = AfterSalesPagerAdapter(supportFragmentManager)
        tabLayout.setViewPager(viewPager, arrayOf("全部", "待审核", "已审核", "已驳回", "已完成"))
        img_back.setOnClickListener(::onBackClicked)
        img_search_clear.setOnClickListener(::onSearchClearClicked)
        txt_search.setOnClickListener(::onSearchClicked)
        txt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null s counts as non-empty here, so the icon stays visible in that case.
                img_search_clear.visibility = if (s?.isEmpty() == true) View.GONE else View.VISIBLE
                mSearchText = s?.toString() ?: ""
                // Posted on every change, including clears and results written back from the
                // search screen.
                EventBus.getDefault().post(RefreshAfterSales())
            }

        })
    }

    /**
     * RefreshAfterSales carries no data, so the current query is read from here instead.
     */
    fun getSearchText(): String {
        return mSearchText
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only request code 101 with RESULT_OK and non-null data is handled; setText then
            // triggers the watcher, which updates mSearchText and posts a refresh.
            if (requestCode == 101) {
                val search = data.getStringExtra("search")
                txt_search.setText(search)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_aftersales)
        initView()
    }
}

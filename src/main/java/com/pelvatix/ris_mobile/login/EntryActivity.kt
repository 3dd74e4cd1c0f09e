/*
 * Shows a menu where the back button closes this screen and three buttons each open another one:
 * home POS, order search or daily report. Each target is started with an explicit Intent. Nothing
 * here finishes the menu when a screen opens, so the menu stays beneath it.
 */
package com.pelvatix.ris_mobile.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.order.daily.DailyReportActivity
import com.pelvatix.ris_mobile.search.OrderSearchActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView

class EntryActivity : BaseActivity() {
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onOrderClicked(view: View) {
        openHomePos()
    }

    private fun onSearchClicked(view: View) {
        openOrderSearch()
    }

    private fun onDailyReportClicked(view: View?) {
        openDailyReport()
    }



    @SuppressLint("CheckResult")
    private fun initView() {
        // initView must run after setContentView, as onCreate does, or these lookups find no
        // views.
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { onBackClicked(it) }
        findViewById<RoundTextView>(R.id.rv_order).setOnClickListener { onOrderClicked(it) }
        findViewById<RoundTextView>(R.id.rv_search).setOnClickListener { onSearchClicked(it) }
        findViewById<RoundTextView>(R.id.rv_daily_report).setOnClickListener { onDailyReportClicked(it) }

    }

    private fun openDailyReport() {
        // An empty Intent with setClass names the target explicitly, and no flags or extras are
        // passed to the opened screen.
        val intent = Intent()
        intent.setClass(this, DailyReportActivity::class.java)
        startActivity(intent)
    }

    private fun openHomePos() {
        val intent = Intent()
        intent.setClass(this, HomePosActivity::class.java)
        startActivity(intent)
    }

    private fun openOrderSearch() {
        val intent = Intent()
        intent.setClass(this, OrderSearchActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activiyt_entry)
        initView()
    }
}

/*
 * Shows a full-screen, non-cancellable list of store info strings that the user closes with one
 * button. The caller passes the strings to showStoreInfo, which shows the dialog first so that
 * onCreate builds the adapter before the data is set. Dismissing empties the list again.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.mobile.adapter.GoodsStoreInfoAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.widget.SpaceItemDecorationBottom
import java.util.concurrent.TimeUnit

class GoodsStoreHintDialog(private val activity: Activity) : BaseDialog(activity) {

    private lateinit var goodsStoreInfoAdapter: GoodsStoreInfoAdapter

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initViews() {
        // Taps within one second of the first are dropped, so a quick burst dismisses only once.
        findViewById<RoundTextView>(R.id.tv_has_known).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onHasKnownClick(it) }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            goodsStoreInfoAdapter = GoodsStoreInfoAdapter()
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecorationBottom(dpToPx(3).toInt()))
            adapter = goodsStoreInfoAdapter
        }
    }

    fun showStoreInfo(storeInfoList: List<String>) {
        // show() must come first: on the first call it runs onCreate, which creates
        // goodsStoreInfoAdapter; setting data earlier would hit an uninitialised lateinit.
        show()
        goodsStoreInfoAdapter.setNewData(storeInfoList)
    }

    private fun onHasKnownClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing after closing means a later showStoreInfo never briefly shows the previous
        // list.
        goodsStoreInfoAdapter.setNewData(emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_goods_store_warn)
        setCanceledOnTouchOutside(false)
        // With both cancel paths off, the known button is the only way to close the dialog.
        setCancelable(false)
        setFullScreenLayout()
        initViews()
    }
}

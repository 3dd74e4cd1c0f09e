/*
 * Modal dialog that shows a vertical list of order details, with its views built once when the
 * dialog is first shown. showGoods shows the dialog and then loads the goods into the adapter. Its
 * single button passes the adapter's current list to onSuccess and closes the dialog. Back presses
 * and outside touches are ignored, so that button is the user's only way out.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.mobile.adapter.ExtractHintAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import java.util.concurrent.TimeUnit

class ExtractHintDialog(
    context: Context,
    private val onSuccess: (List<OrderDetailModel>) -> Unit
) : BaseDialog(context){

    /**
     * Created in setupViews during onCreate, so it is uninitialized until the first show().
     */
    private lateinit var extractHintAdapter: ExtractHintAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_extract_hint)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreenLayout()
        setupViews()
    }

    fun showGoods(goods: List<OrderDetailModel>) {
        // show() comes first so that onCreate has created the adapter before setNewData uses it.
        show()
        extractHintAdapter.setNewData(goods)
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {
        // Reports the list the adapter currently holds through onSuccess, then dismisses; taps are
        // throttled to one per second.
        findViewById<RoundTextView>(R.id.tv_cancel)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onSuccess.invoke(extractHintAdapter.data)
                dismiss()
            }

        findViewById<RecyclerView>(R.id.recycler_goods).apply {
            extractHintAdapter = ExtractHintAdapter()
            adapter = extractHintAdapter
            layoutManager = LinearLayoutManager(context)
            // Adds spacing of 8 between the list items.
            addItemDecoration(
                GridItemDecoration.Builder(context)
                    .setSpacing(8)
                    .build()
            )
        }
    }
}

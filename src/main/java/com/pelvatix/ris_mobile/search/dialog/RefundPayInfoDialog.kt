/*
 * Displays the given PayInfoModel entries through RefundPayInfoAdapter, together with the refund
 * total. Only a cancel button is wired, so it returns nothing to the caller and only shows the
 * data it was given at construction.
 */
package com.pelvatix.ris_mobile.search.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.order.PayInfoModel
import com.pelvatix.ris_mobile.search.adapter.RefundPayInfoAdapter
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.math.BigDecimal

class RefundPayInfoDialog(
    context: Context,
    private val payInfoList: List<PayInfoModel>,
    private val totalAmt: BigDecimal
) : BaseDialog(context) {

    /**
     * Assigned in initViews during onCreate, so it is unset until the dialog is first shown.
     */
    lateinit var editAdapter: RefundPayInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_pay_info)
        setFullScreenLayout()
        initViews()
    }

    private fun initViews() {
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        editAdapter = RefundPayInfoAdapter()
        recyclerview.adapter = editAdapter
        editAdapter.setNewData(payInfoList)
        // The total is rendered with a scale argument of 2, for example 12.5 passed as 2 decimal
        // places.
        findViewById<AppCompatTextView>(R.id.tv_refund_amount).text = totalAmt.toScaledString(2)
        findViewById<RoundTextView>(R.id.rv_cancel).setOnClickListener { dismiss() }
    }

}

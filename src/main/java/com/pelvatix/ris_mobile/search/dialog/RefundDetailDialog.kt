/*
 * Shows a full-screen refund dialog that lists the payment entries through RefundPayTypeAdapter
 * and the refund total. Confirm hands payInfoList to the caller only when the entries'
 * paymentAmount values add up exactly to totalAmt. Cancel just closes the dialog.
 */
package com.pelvatix.ris_mobile.search.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo
import com.pelvatix.ris_mobile.search.adapter.RefundPayTypeAdapter
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.math.BigDecimal

/**
 * @Description:订单退款
 */
class RefundDetailDialog(
    context: Context,
    private val payInfoList: List<PayInfo>,
    private val totalAmt: BigDecimal,
    private val listener: (List<PayInfo>) -> Unit
) : BaseDialog(context) {

    /**
     * Assigned in initViews during onCreate, so reading it before the dialog has been created
     * throws.
     */
    lateinit var refundPayTypeAdapter: RefundPayTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_detail)
        setFullScreenLayout()
        initViews()
    }

    private fun initViews() {
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        refundPayTypeAdapter = RefundPayTypeAdapter()
        recyclerview.adapter = refundPayTypeAdapter
        refundPayTypeAdapter.setNewData(payInfoList)
        findViewById<AppCompatTextView>(R.id.tv_refund_amount).text = totalAmt.toScaledString(2)
        findViewById<RoundTextView>(R.id.rv_cancel).setOnClickListener { dismiss() }
        findViewById<RoundTextView>(R.id.rv_confirm).setOnClickListener {
            // 用 BigDecimal 累加, 避免浮点误差导致金额比较失败
            val sum =
                payInfoList.map { it.paymentAmount }.sumOf { BigDecimal(it.toString()) }
            // compareTo ignores scale, so 10.0 and 10.00 count as equal, which equals would not.
            // An empty list sums to zero, so it passes only when totalAmt is zero.
            if (sum.compareTo(totalAmt) != 0) {
                // On a mismatch the dialog stays open and the listener is not called, so the user
                // can retry.
                ToastUtil.showToast("累计退款不等于退款总额", context);return@setOnClickListener
            }
            // The listener gets the same list instance the dialog was built with.
            listener(payInfoList)
            dismiss()
        }
    }

}

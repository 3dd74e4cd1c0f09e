/*
 * Lets the user pick refund products from one order and then go on to the refund check. onCreate
 * reads the order number from the subBillNo extra and sets up the list, then registers with a new
 * presenter and starts it. getOrderNumber serves that number back, and showOrderInfo receives the
 * loaded order. Next moves on only once an order has arrived and something is selected.
 */
package com.pelvatix.mdb_mall.aftersales.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.aftersales.refund.AfterSalesVerifyActivity
import com.pelvatix.mdb_mall.util.SubjectGroup
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.ToastUtils
import kotlinx.android.synthetic.main.mall_activity_aftersales_apply.*

/**
 * 售后申请：the order's products are chosen with their refund quantities, then the refund is
 * confirmed on AfterSalesVerifyActivity. Orders paid by member card or voucher are returned whole.
 */
class AfterSalesApplyActivity : BaseLoadActivity(), IAfterSalesApplyContract.IAfterSalesApplyView {
    companion object {
        @JvmStatic
        fun start(context: Context, subBillNo: String) {
            context.startActivity(Intent(context, AfterSalesApplyActivity::class.java).putExtra("subBillNo", subBillNo))
        }
    }

    private lateinit var orderNumber: String
    private lateinit var adapter: AfterSalesApplyAdapter
    private var order: OrderResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_aftersales_apply)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        // A missing extra becomes an empty string, so the lateinit field is always set before use.
        orderNumber = intent.getStringExtra("subBillNo") ?: ""
        adapter = AfterSalesApplyAdapter(View.OnFocusChangeListener { _, _ -> })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        img_back.setOnClickListener { finish() }
        txt_next.setOnClickListener { onNextClick() }
        AfterSalesApplyPresenter().apply {
            register(this@AfterSalesApplyActivity)
            start()
        }
    }

    private fun onNextClick() {
        // Until showOrderInfo has run, order is null and the tap does nothing.
        val resp = order ?: return
        if (!resp.hasRefundSelect()) {
            ToastUtils.showToast(this, "请选择退货商品")
            return
        }
        AfterSalesVerifyActivity.start(this, resp)
    }

    override fun getOrderNumber(): String {
        return orderNumber
    }

    override fun showOrderInfo(order: OrderResp) {
        this.order = order
        adapter.setNewData(order.productInfos.toMutableList())
        // Refund mode is true when any payment line's subject group is member card or voucher;
        // e.g. one line of another group plus one voucher line gives true, and an order with no
        // payment lines gives false.
        adapter.setRefundMode(order.payInfo.any {
            it.paySubjectGroupCode == SubjectGroup.membershipCard.getValue() || it.paySubjectGroupCode == SubjectGroup.voucher.getValue()
        })
    }
}

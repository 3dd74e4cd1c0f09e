/*
 * Displays one after-sales refund bill and lets the user approve, reject or refund it. The bill
 * number arrives as an intent extra. The presenter, registered with this view, loads the bill and
 * hands it back through showOrderDetail, which fills the header, product list, footer and bottom
 * buttons. Button clicks open a RefundVerifyRejectDialog whose callback calls a presenter action.
 * Each success callback then shows a toast, reloads the bill and posts RefreshAfterSales on
 * EventBus so other listeners can reload.
 */
package com.pelvatix.mdb_mall.aftersales.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.aftersales.detail.view.AfterSalesDetailFooter
import com.pelvatix.mdb_mall.aftersales.detail.view.AfterSalesDetailHeader
import com.pelvatix.mdb_mall.aftersales.refund.RefundVerifyRejectDialog
import com.pelvatix.mdb_mall.event.RefreshAfterSales
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.ToastUtils
import com.pelvatix.supplychain.util.ViewUtils
import kotlinx.android.synthetic.main.mall_activity_order_detail.*
import org.greenrobot.eventbus.EventBus

class AfterSalesDetailActivity : BaseLoadActivity(), IAfterSalesDetailContract.IAfterSalesDetailView {

    private lateinit var refundBillNo: String
    /**
     * Set only by showOrderDetail, so it stays uninitialized until the first load finishes.
     */
    private lateinit var resp: OrderResp

    private lateinit var header: AfterSalesDetailHeader
    private lateinit var footer: AfterSalesDetailFooter

    private lateinit var adapter: AfterSalesDetailAdapter

    private var shouldRefreshOnBack = false

    private lateinit var presenter: IAfterSalesDetailContract.IAfterSalesDetailPresenter

    private lateinit var groupBottom: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_order_detail)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        // The non-null assertion throws if the extra is absent; the companion start always
        // supplies it.
        refundBillNo = intent.getStringExtra("billNo")!!
        presenter = AfterSalesDetailPresenter()
        presenter.register(this)
        presenter.start()
        // showOrderDetail writes to header, footer, adapter and groupBottom, all assigned in
        // initView, so a result delivered before initView returns would hit uninitialized
        // properties.
        initView()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onBackPressed() {
        // The isInitialized check keeps a back press made before the bill has loaded from reading
        // the uninitialized resp.
        if (::resp.isInitialized && shouldRefreshOnBack) {
            EventBus.getDefault().post(resp)
        }
        super.onBackPressed()
    }

    private fun onPositiveClick(view: View) {
        // Bills awaiting review open the review dialog; refundable bills open the refund dialog
        (if (resp.refundBillStatus == 1) {
            // Only the amount from the dialog is forwarded here; in the refund branch below,
            // neither callback argument is used.
            RefundVerifyRejectDialog(this, resp, 1, { reason, amount ->
                presenter.changeAfterSalesStatus(resp, amount)
            })
        } else if (resp.refundBillType == 3 && resp.refundBillStatus == 2
                ||
                resp.refundBillType == 1 && resp.refundBillStatus == 4) {
            RefundVerifyRejectDialog(this, resp, 2, { reason, amount ->
                presenter.refundPart(resp)
            })
        } else {
            // Returning from the function skips the trailing show() when neither case matches, so
            // the if-expression only ever yields a dialog.
            return
        }).show()
    }

    private fun onNegativeClick(view: View) {
        RefundVerifyRejectDialog(this, resp, 0, { reason, amount ->
            presenter.rejectAfterSalesDetail(resp, reason)
        }).show()
    }

    private fun initView() {
        groupBottom = listOf(txt_negative, txt_positive, bg_bottom)
        txt_negative.text = "驳回"
        txt_positive.text = "审核"
        txt_title.text = intent.getStringExtra("title")
        img_back.setOnClickListener(this::onBackClick)
        header = AfterSalesDetailHeader(this)
        footer = AfterSalesDetailFooter(this)
        adapter = AfterSalesDetailAdapter()
        // Headers and footers mirror each other: a plain 8 dp gap, then rounded-top and
        // rounded-bottom white spacers that frame the product rows as one card.
        adapter.addHeaderView(header)
        adapter.addHeaderView(createSpacerView())
        adapter.addHeaderView(createSpacerView().apply {
            setBackgroundResource(R.drawable.mall_bg_radius_top_8_solid_white)
        })
        adapter.addFooterView(createSpacerView().apply { setBackgroundResource(R.drawable.mall_bg_radius_bottom_8_solid_white) })
        adapter.addFooterView(createSpacerView())
        adapter.addFooterView(footer)
        recyclerView.adapter = adapter
        txt_positive.setOnClickListener(this::onPositiveClick)
        txt_negative.setOnClickListener(this::onNegativeClick)
    }

    override fun getRefundBillNo(): String = refundBillNo

    override fun showOrderDetail(resp: OrderResp) {
        this.resp = resp
        header.setData(resp)
        footer.setData(resp)
        adapter.setNewData(resp.productInfos)
        // Example: type 3 with status 2 first hides all three views here, then the block below
        // shows only txt_positive and bg_bottom, labelled as refund, so txt_negative stays hidden.
        groupBottom.forEach { it.visibility = if (resp.refundBillStatus != 1) View.GONE else View.VISIBLE }
        if (resp.refundBillType == 3 && resp.refundBillStatus == 2 ||
                resp.refundBillType == 1 && resp.refundBillStatus == 4) {
            txt_positive.text = "退款"
            txt_positive.visibility = View.VISIBLE
            bg_bottom.visibility = View.VISIBLE
        }
    }

    override fun showVerifySuccess(subBillNo: String) {
        ToastUtils.showToast(this, "审核成功")
        // Restarting the presenter reloads the bill, so the buttons follow its new status.
        presenter.start()
        EventBus.getDefault().post(RefreshAfterSales())
    }

    override fun showRejectSuccess(subBillNo: String) {
        ToastUtils.showToast(this, "驳回成功")
        presenter.start()
        EventBus.getDefault().post(RefreshAfterSales())
    }

    override fun showRefundSuccess(refundBillNo: String) {
        ToastUtils.showToast(this, "退款成功")
        presenter.start()
        EventBus.getDefault().post(RefreshAfterSales())
    }

    override fun showRefundAllSuccess(refundBillNo: String) {
        ToastUtils.showToast(this, "全部退款成功")
        presenter.start()
        EventBus.getDefault().post(RefreshAfterSales())
    }

    /**
     * Full-width spacer 8 dp tall, converted to pixels for this activity's display.
     */
    private fun createSpacerView() = View(this).apply { layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(this@AfterSalesDetailActivity, 8F)) }

    companion object {
        @JvmStatic
        fun start(context: Context, refundBillNo: String, title: String) {
            context.startActivity(Intent(context, AfterSalesDetailActivity::class.java).putExtra("billNo", refundBillNo).putExtra("title", title))
        }
    }
}

/*
 * Shows the promotions applied to one order. The caller passes an OrderDetailBaseModel through
 * start, and onCreate builds the list before reading that model back from the intent. Each
 * eligible pay record becomes a history-promotion row and collects the order's goods lines that
 * used its payID. The rows are then handed to PromotionInfoAdapter, and the back button simply
 * finishes the activity.
 */
package com.pelvatix.ris_mobile.mobile.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.mobile.adapter.PromotionInfoAdapter
import com.pelvatix.ris_mobile.order.toExecuteHistoryPromotion
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformGoods
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_promotion_info.*

import qiu.niorgai.StatusBarCompat

import java.util.concurrent.TimeUnit

class PromotionInfoActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, item: OrderDetailBaseModel) {
            // The model travels as a Parcelable extra under the key that initData reads, so the
            // two keys must match or initData finds nothing.
            context.startActivity(Intent(context, PromotionInfoActivity::class.java)
                .putExtra("PROMOTION_INFO", item)
            )
        }
    }

    /**
     * Bound to rv_promotion in initView and filled once in initData.
     */
    private lateinit var promotionInfoAdapter: PromotionInfoAdapter
    private lateinit var posViewModel: PosViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_info)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_EAEDF2))
        // initView must run before initData, because initData fills promotionInfoAdapter and
        // reading that lateinit before it is set throws UninitializedPropertyAccessException.
        initView()
        initData()
    }

    private fun initData() {
        posViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        // If the extra is missing, nothing in this block runs and the list gets no data at all.
        intent.getParcelableExtra<OrderDetailBaseModel>("PROMOTION_INFO")?.apply {
            // Only pay records with isJoinReceived equal to 0 become rows. Each row then collects
            // the goods lines whose coupon list holds its payID, using the first matching coupon
            // on each line.
            payInfo?.filter { it.isJoinReceived == 0 }
                ?.map { it.toExecuteHistoryPromotion() }
                ?.onEach { executeHistoryPromotion ->

                    orderDetailList.forEach { goods ->
                        val payIdInfo = goods.goodsCouponList.find { it.payID == executeHistoryPromotion.payID }
                        payIdInfo?.let {
                            // The goods list is rebuilt with + rather than changed in place,
                            // appending one transformed line per match with that coupon's
                            // discountAmt. For example, two order lines that both carry payID 7
                            // give the row for payID 7 two goods.
                            executeHistoryPromotion.goods = executeHistoryPromotion.goods + goods.transformGoods(it.discountAmt)
                        }
                    }
                }.let {
                    // This let is not a safe call, so it still runs when payInfo is null and then
                    // passes null to setNewData.
                    promotionInfoAdapter.setNewData(it)
                }
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst passes the first tap and drops any further taps within one second, so
        // rapid taps reach onBackClicked at most once per second.
        aciv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onBackClicked()
            }
        rv_promotion.apply {
            promotionInfoAdapter = PromotionInfoAdapter()
            layoutManager = LinearLayoutManager(context)
            // Item spacing is 8 passed through dpToPx and truncated to an Int.
            addItemDecoration(SpaceItemDecoration(8.dpToPx().toInt()))
            adapter = promotionInfoAdapter
        }
    }

    private fun onBackClicked() {
        finish()
    }
}

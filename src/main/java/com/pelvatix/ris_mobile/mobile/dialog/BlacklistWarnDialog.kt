/*
 * Shows a modal warning before an order goes on, in one of two forms: a sale-forbidden notice or a
 * list of blacklisted goods for the order's product. showWarning opens the dialog, stores the
 * continuation and fills the matching group. The cancel and acknowledge buttons run onCancel and
 * close the dialog. Confirm passes the stored order detail to the continuation. dismiss hides both
 * groups, so each call starts from a layout with neither group showing.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.mobile.adapter.BlacklistAdapter
import com.pelvatix.ris_mobile.ris_base.extension.buildSpannableString
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import kotlinx.android.synthetic.main.dialog_blacklist_warn.*
import java.util.concurrent.TimeUnit

class BlacklistWarnDialog(val activity: Activity, private val onCancel: (() -> Unit)? = null) :
    BaseDialog(activity) {

    /**
     * Created in initView, so it exists only after the dialog's first show() has run onCreate.
     */
    private lateinit var goodsAdapter: BlacklistAdapter

    private var orderDetail: OrderDetailModel? = null
    private var nextAction: ((OrderDetailModel) -> Unit)? = null


    fun showWarning(
        warnType: Int?,
        detail: OrderDetailModel,
        blacklist: List<GoodsBlacklist>,
        next: ((OrderDetailModel) -> Unit)
    ) {
        // show() must come first: on the first call it triggers onCreate, which creates
        // goodsAdapter and binds the views used below.
        show()
        this.nextAction = next
        if (warnType == 3) {  //3 表示商品质量有问题，禁售
            visible(group_waring)
            tv_content.buildSpannableString {
                addText("该商品质量有问题，")
                addText("禁止售卖！") {
                    setColor(Color.parseColor("#E64242"))
                }
            }


        } else {
            // Only this branch stores the detail that the confirm button later hands to
            // nextAction.
            this.orderDetail = detail
            visible(group_black)
            goodsAdapter.setGoodsAndData(detail.productName, blacklist)
        }

    }

    override fun dismiss() {
        super.dismiss()
        gone(group_black)
        gone(group_waring)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_blacklist_warn)
        // Neither outside taps nor the back key close the dialog, so closing it from the screen
        // goes through the buttons and their callbacks.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreenLayout()
        initView()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initView() {
        tv_content.movementMethod = ScrollingMovementMethod()
        tv_content.isScrollbarFadingEnabled = true
        // throttleFirst ignores further taps within one second of the first, so onCancel and
        // dismiss run once per burst of taps.
        tv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onCancel?.invoke()
                dismiss()
            }

        tv_has_known.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onCancel?.invoke()
            dismiss()
        }

        tv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                nextAction?.invoke(orderDetail!!)
                dismiss()
            }

        goodsAdapter = BlacklistAdapter()
        recycler_goods.adapter = goodsAdapter
        recycler_goods.layoutManager = LinearLayoutManager(activity)
        recycler_goods.addItemDecoration(
            GridItemDecoration.Builder(recycler_goods.context)
                .setSpacing(8)
                .build()
        )

    }
}

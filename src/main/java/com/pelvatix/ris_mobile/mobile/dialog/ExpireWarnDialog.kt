/*
 * Modal dialog that warns about a product's shelf life before it is sold, in one of two modes
 * chosen by a level number. showWithDetail shows the dialog, stores the order detail and fills in
 * the views. Level 1 lets the user cancel or sell, and the sell button passes the stored detail to
 * onContinue. Any other level, including null, blocks the sale and offers only an acknowledge
 * button, which cancels. Every button accepts at most one tap per second and dismisses the dialog
 * after running its callback.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.setSpannedText
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.util.concurrent.TimeUnit

class ExpireWarnDialog(
    private val activity: Activity,
    private val onCancel: (() -> Unit)? = null,
    private val onContinue: (OrderDetailModel) -> Unit
) : BaseDialog(activity) {

    /**
     * Set by showWithDetail and read by refresh and the confirm click; it stays null until the
     * first showWithDetail call.
     */
    private var orderDetail: OrderDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_expire_warn)
        // With both cancel paths disabled, the user can close the dialog only through its buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreenLayout()
        bindClicks()
    }

    fun showWithDetail(level: Int?, detail: OrderDetailModel) {
        // show() must come first because on the first call it runs onCreate, which sets the
        // content view that the findViewById lookups in refresh need.
        show()
        orderDetail = detail
        refresh(level)
    }

    private fun refresh(level: Int?) {
        findViewById<AppCompatTextView>(R.id.tv_source_code).text = orderDetail?.sourceCode
        findViewById<AppCompatTextView>(R.id.tv_goods_name).text = orderDetail?.productName
        // Only level 1 allows the sale; null or any other value falls to the blocking branch.
        when (level) {
            1 -> {
                findViewById<RoundTextView>(R.id.tv_has_known).hide()
                findViewById<Group>(R.id.group_confirm).show()

                // The hour threshold comes from Config and goes into the highlighted middle span
                // of the warning.
                val diff = Config.reminderHour
                val warning = findViewById<AppCompatTextView>(R.id.tv_warning)
                warning.setSpannedText {
                    addText("该商品保质期")
                    addText("小于${diff}小时") { setColor(Color.parseColor("#FAD492")) }
                    addText("，确定售卖吗？")
                }
                // Only this branch sets the confirm label; the other branch hides the confirm
                // group instead.
                findViewById<RoundTextView>(R.id.tv_confirm).text = activity.getString(R.string.sell)
            }
            else -> {
                findViewById<RoundTextView>(R.id.tv_has_known).show()
                findViewById<Group>(R.id.group_confirm).hide()
                val diff = Config.sellEndHour
                val warning = findViewById<AppCompatTextView>(R.id.tv_warning)
                warning.setSpannedText {
                    addText("该商品保质期")
                    addText("小于${diff}小时，禁止售卖") { setColor(Color.parseColor("#E64242")) }
                    addText("")
                }
            }
        }
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun bindClicks() {
        findViewById<RoundTextView>(R.id.tv_cancel)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onCancel?.invoke()
                dismiss()
            }
        // The acknowledge button behaves like cancel and runs onCancel if one was given.
        findViewById<RoundTextView>(R.id.tv_has_known)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onCancel?.invoke()
                dismiss()
            }
        findViewById<RoundTextView>(R.id.tv_confirm)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Passes the detail stored by the last showWithDetail call.
                onContinue.invoke(orderDetail!!)
                dismiss()
            }
    }
}

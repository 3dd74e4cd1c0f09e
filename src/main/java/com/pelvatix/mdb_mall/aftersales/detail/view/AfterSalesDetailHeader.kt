/*
 * Renders the upper card of an after-sales detail screen: a three-step progress indicator, the
 * order time and a status message, all driven by refundBillStatus of one OrderResp. Construction
 * inflates the layout and applies padding and a rounded white background. setData then sets the
 * visibility and alpha of the step views and picks the tip text by status. Each call sets every
 * step's visibility and the alpha of steps 2 and 3, but the tip and message text change only for
 * statuses 1, 4, 5 and 6.
 */
package com.pelvatix.mdb_mall.aftersales.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.CalendarUtils
import com.pelvatix.supplychain.util.ViewUtils

class AfterSalesDetailHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.mall_view_aftersales_detail_header, this)
        // 4dp in pixels times 3 gives 12dp padding on three sides, and times 4 gives 16dp at the
        // bottom.
        ViewUtils.dip2px(context, 4f).apply {
            setPadding(this * 3, this * 3, this * 3, this * 4)
        }
        setBackgroundResource(R.drawable.mall_bg_radius_8_solid_white)
    }

    @SuppressLint("SetTextI18n")
    fun setData(item: OrderResp) {

        // step indicators are hidden once the refund is rejected (status 6 and above)
        arrayOf(
            findViewById<ImageView>(R.id.img_step_1),
            findViewById<ImageView>(R.id.img_step_2),
            findViewById<ImageView>(R.id.img_step_3),
            findViewById<View>(R.id.view_step_1),
            findViewById<View>(R.id.view_step_2),
            findViewById<TextView>(R.id.txt_step_1),
            findViewById<TextView>(R.id.txt_step_2),
            findViewById<TextView>(R.id.txt_step_3)
        ).forEach {
            it.visibility = if (item.refundBillStatus >= 6) View.GONE else View.VISIBLE
        }

        when {
            // Step 2 and the connector leading to it are at full opacity from status 4 up and
            // dimmed to 0.4 below that. Example: status 1 dims steps 2 and 3, status 4 lights step
            // 2 only, and status 5 lights both.
            item.refundBillStatus >= 4 -> {
                findViewById<ImageView>(R.id.img_step_2).alpha = 1f
                findViewById<TextView>(R.id.txt_step_2).alpha = 1f
                findViewById<View>(R.id.view_step_1).alpha = 1f
            }
            else -> {
                findViewById<ImageView>(R.id.img_step_2).alpha = 0.4f
                findViewById<TextView>(R.id.txt_step_2).alpha = 0.4f
                findViewById<View>(R.id.view_step_1).alpha = 0.4f
            }
        }

        // Step 3 lights only at exactly status 5. Status 6 lights step 2 above, but the whole
        // indicator is hidden then.
        when (item.refundBillStatus) {
            5 -> {
                findViewById<ImageView>(R.id.img_step_3).alpha = 1f
                findViewById<TextView>(R.id.txt_step_3).alpha = 1f
                findViewById<View>(R.id.view_step_2).alpha = 1f
            }
            else -> {
                findViewById<ImageView>(R.id.img_step_3).alpha = 0.4f
                findViewById<TextView>(R.id.txt_step_3).alpha = 0.4f
                findViewById<View>(R.id.view_step_2).alpha = 0.4f
            }
        }

        // Uses the same parsing and yyyy.MM.dd HH:mm:ss format as the footer's time field.
        findViewById<TextView>(R.id.txt_time)
            .text = (CalendarUtils.parseDate(item.orderTime))
            .run {
                CalendarUtils.format(this, "yyyy.MM.dd HH:mm:ss")
            }

        // Statuses without a branch, such as 2 or 3, change nothing here, so txt_tip and
        // txt_message keep their earlier content.
        when (item.refundBillStatus) {
            1 -> {
                // Means "user has submitted the application". The message line is hidden in
                // statuses 1, 4 and 5.
                findViewById<TextView>(R.id.txt_tip).text = "用户已提交申请"
                findViewById<TextView>(R.id.txt_message).setGone()
            }
            4 -> {
                findViewById<TextView>(R.id.txt_tip).text = "用户已提交申请，等待商家处理"
                findViewById<TextView>(R.id.txt_message).setGone()
            }
            5 -> {
                findViewById<TextView>(R.id.txt_tip).text = "退款成功"
                findViewById<TextView>(R.id.txt_message).setGone()
            }

            6 -> {
                // On rejection the tip reads "merchant rejected, refund closed", and the message
                // line shows refuseReason after the prefix 驳回原因 (rejection reason).
                findViewById<TextView>(R.id.txt_tip).text = "商家已驳回，退款关闭"
                findViewById<TextView>(R.id.txt_message).text =
                    "驳回原因：${item.refuseReason}"
                findViewById<TextView>(R.id.txt_message).setVisible()
            }
        }


    }
}

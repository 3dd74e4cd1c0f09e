/*
 * Screen that edits the order list's filter and hands it back as an activity result. start() opens
 * it for result with request code 17 and seeds the date and kind. The date lives in a field and
 * the kind in the radio group. Only confirm returns them, so leaving by back keeps the caller's
 * filter as it was.
 */
package com.pelvatix.mdb_mall.order.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.widget.DateDialog
import com.pelvatix.supplychain.util.CalendarUtils
import kotlinx.android.synthetic.main.mall_activity_order_filter.*
import java.util.Calendar

/**
 * Filter of the order list: one order date ("yyyy-MM-dd", empty for any) and the order kind, where
 * 0 is every order, 1 self-pickup and -1 delivery (the types OrderFragment maps to subBillTypes and
 * deliverType). Returns both as "date" and "type".
 */
class OrderFilterActivity : BaseLoadActivity() {
    companion object {
        @JvmStatic
        fun start(context: Activity, date: String, type: Int) {
            context.startActivityForResult(
                Intent(context, OrderFilterActivity::class.java)
                    .putExtra("date", date)
                    .putExtra("type", type), 17
            )
        }
    }

    private var date = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_order_filter)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        date = intent.getStringExtra("date") ?: ""
        showDate()
        // Any kind other than 1 or -1, including the default 0 when no extra was passed, checks
        // the all-orders button.
        rg_type.check(
            when (intent.getIntExtra("type", 0)) {
                1 -> R.id.rb_type_self
                -1 -> R.id.rb_type_deliver
                else -> R.id.rb_type_all
            }
        )
        img_back.setOnClickListener { finish() }
        txt_date.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker opens at the stored date; when that date is empty or parseDate yields
            // null, it starts at the current day.
            CalendarUtils.parseDate(date, "yyyy-MM-dd")?.let { calendar.time = it }
            DateDialog(this, calendar) { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // The date is stored in the same pattern that parseDate reads, so reopening the
                // picker starts at the chosen day.
                date = CalendarUtils.formatDate(calendar.time, "yyyy-MM-dd")
                showDate()
            }.show()
        }
        txt_reset.setOnClickListener {
            // Reset only clears the screen; nothing reaches the caller until confirm.
            date = ""
            showDate()
            rg_type.check(R.id.rb_type_all)
        }
        txt_confirm.setOnClickListener {
            // This mapping is the reverse of the one in onCreate, so a kind passed in comes back
            // unchanged if the cashier only confirms.
            val type = when (rg_type.checkedRadioButtonId) {
                R.id.rb_type_self -> 1
                R.id.rb_type_deliver -> -1
                else -> 0
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("date", date).putExtra("type", type))
            finish()
        }
    }

    private fun showDate() {
        txt_date.text = if (date.isEmpty()) "全部日期" else date
    }
}

/*
 * Sets the day summary dialog's text from a delivered order list: any orders show an error text,
 * while none shows the summary message dated the day after the store's work date.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DaySummaryDialogShowDialogClosure(private val dialog: DaySummaryDialog) : (List<OrderModel>) -> Unit {
    override fun invoke(list: List<OrderModel>) {
        if (list.isNotEmpty()) {
            val txtDaySummary = dialog.findViewById<AppCompatTextView>(R.id.txt_day_summary_text)
            txtDaySummary.text = dialog.activity.getString(R.string.day_summary_error_title_3)
        } else {
            val workDate = App.service.basicData.store().realWorkDate()
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // A null parse result returns early and leaves the text view unchanged.
            val date = sdf.parse(workDate) ?: return

            // the summary refers to the day after the current work date
            val cal = Calendar.getInstance()
            cal.time = date
            // Calendar rolls over month and year ends, so a month's last day becomes the next
            // month's first.
            cal.add(Calendar.DATE, 1)

            val txtDaySummary = dialog.findViewById<AppCompatTextView>(R.id.txt_day_summary_text)
            // The shifted date is passed as epoch milliseconds, formatted year-month-day, into the
            // summary string.
            txtDaySummary.text = String.format(
                dialog.activity.getString(R.string.day_summary),
                cal.time.time.formatTimestamp("yyyy-MM-dd")
            )
        }
    }

}

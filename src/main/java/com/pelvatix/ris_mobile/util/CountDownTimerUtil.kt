/*
 * Shows a countdown on a text view. Each tick writes the remaining whole seconds in the tick
 * colour, and at the end the view shows the mobile_get_verity_code text in the finish colour. As
 * with any CountDownTimer, nothing happens until start() is called, and by default it runs 60
 * seconds with 1-second ticks.
 */
package com.pelvatix.ris_mobile.util

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.pelvatix.ris_mobile.R

class CountDownTimerUtil(
        private val context: Context,
        private val msgTv: AppCompatTextView,
        millisInFuture: Long = 60000L,
        countDownInterval: Long = 1000L,
        private val tickColor: Int = Color.parseColor("#999999"),
        private val finishColor: Int = Color.parseColor("#1DB8F2")) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        msgTv.setTextColor(finishColor)
        msgTv.text = context.resources.getString(R.string.mobile_get_verity_code)
    }

    override fun onTick(millisUntilFinished: Long) {
        msgTv.setTextColor(tickColor)
        // Integer division truncates, so 59999 ms remaining shows as 59.
        msgTv.text = context.resources.getString(R.string.mobile_count_down_timer, millisUntilFinished / 1000)
    }

    companion object

}

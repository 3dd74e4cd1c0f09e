/*
 * Shows a seconds countdown on a text view, which stays dimmed and disabled while it runs and is
 * restored with the dispatch label when it ends. Each start builds a fresh timer over the given
 * order, and every tick writes the remaining milliseconds into that order; stopCountDown cancels
 * the current timer.
 */
package com.pelvatix.mdb_mall.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelvatix.supplychain.base.model.mall.OrderResp

class CustomCountDownTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    fun stopCountDown() {
        countDownTimer?.cancel()
    }

    fun startCountDown(countDownTime: Long, interval: Long, order: OrderResp) {
        countDownTimer = MyCountDownTimer(countDownTime, interval, order)
        countDownTimer?.start()
    }

    private var countDownTimer: MyCountDownTimer? = null


    private inner class MyCountDownTimer(countDownTime: Long, interval: Long, private var order: OrderResp) : CountDownTimer(countDownTime, interval) {
        override fun onFinish() {
            // Zero in the order marks the countdown as over.
            order.countDownTime = 0
            setText("派单")
            alpha = 1.0f
            isEnabled = true
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            isEnabled = false
            alpha = 0.55f
            // Integer division truncates, so 12,700 ms left shows "12S".
            text = "${millisUntilFinished / 1000}S"
            order.countDownTime = millisUntilFinished
        }

    }
}

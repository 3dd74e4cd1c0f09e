/*
 * Numeric keypad for entering a money amount, kept as the string input. It inflates its key layout
 * and gives every key in the grid one shared click listener. Each key edits the string through a
 * helper, which reports the result to onInputListener; the confirm key only reports. After
 * setInputValue presets an amount, the next non-confirm key first resets it to "0", so typing
 * replaces the preset.
 */
package com.pelvatix.ris_mobile.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.toPriceString
import java.math.BigDecimal

class MobileNumberPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * onInputChanged follows edits, including clears of an amount that is already "0". Rejected
     * keys, such as a second decimal point, send nothing.
     */
    interface OnInputListener {
        fun onInputChanged(input: String)
        fun confirm(input: String)
    }

    //按键
    inner class OnButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (v == null) return
            // After setInputValue, the first key press other than confirm clears the preset value,
            // so typing replaces it instead of appending.
            if (!freshInput && clearOnManualInput && v.id != R.id.btn_mobile_confirm) {
                freshInput = true
                // freshInput starts false, so the very first key also resets once. Resetting to
                // "0" lets appendDigit replace it: preset 12.50 then key 7 gives "7", and +10
                // gives "10".
                input = "0"
            }
            when (v.id) {
                R.id.btn_mobile_num_0 -> appendDigit("0")
                R.id.btn_mobile_num_1 -> appendDigit("1")
                R.id.btn_mobile_num_2 -> appendDigit("2")
                R.id.btn_mobile_num_3 -> appendDigit("3")
                R.id.btn_mobile_num_4 -> appendDigit("4")
                R.id.btn_mobile_num_5 -> appendDigit("5")
                R.id.btn_mobile_num_6 -> appendDigit("6")
                R.id.btn_mobile_num_7 -> appendDigit("7")
                R.id.btn_mobile_num_8 -> appendDigit("8")
                R.id.btn_mobile_num_9 -> appendDigit("9")
                R.id.btn_mobile_num_00 -> appendDigit("00")
                R.id.btn_mobile_num_10 -> addAmount(10)
                R.id.btn_mobile_num_20 -> addAmount(20)
                R.id.btn_mobile_num_50 -> addAmount(50)
                R.id.btn_mobile_num_100 -> addAmount(100)
                R.id.btn_mobile_num_point -> appendDecimalPoint()
                R.id.btn_mobile_num_delete -> deleteLastChar()
                R.id.btn_mobile_clear -> clearInput()
                R.id.btn_mobile_confirm -> notifyConfirm()
            }
        }
    }

    private val buttonClickListener = OnButtonClickListener()

    //最大长度
    var maxLength = 8

    //输入值
    var input = "0"

    //是否已开始手动输入
    private var freshInput = false

    //手动输入时是否自动清空
    var clearOnManualInput = true

    var onInputListener: OnInputListener? = null

    /**
     * Inflation must come first, because bindButtons looks up the grid among the inflated
     * children.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_mobile_number_pad_white, this, true)
        bindButtons()
    }

    private fun appendDecimalPoint() {
        if (!input.contains(".")) {
            input = "${input}."
            notifyInputChanged()
        }
    }

    private fun appendDigit(digit: String) {
        val dotIndex = input.indexOf(".")
        // At most two decimals are allowed: "5.1" accepts a digit, but "5.12" (4 - 1 = 3) does
        // not. Without a point, the integer part stops at maxLength characters.
        if (dotIndex >= 0 && input.length - dotIndex > 2) return
        if (dotIndex < 0 && input.length >= maxLength) return
        // A lone "0" is replaced rather than prefixed, so "0" then 7 gives "7", while "0." keeps
        // its zero.
        input = if (input != "0") {
            "${input}${digit}"
        } else {
            digit
        }
        notifyInputChanged()
    }

    private fun deleteLastChar() {
        // Removing the last remaining character falls back to "0": "12" becomes "1", then "0".
        if (input.length >= 2) {
            input = input.substring(0, input.length - 1)
        } else if (input.length <= 1) {
            input = "0"
        }
        notifyInputChanged()
    }

    private fun addAmount(amount: Int) {
        // Adding goes through BigDecimal, so "12.5" plus 20 gives "32.5" and the existing decimals
        // are kept.
        val inputValue = getInputValue().add(BigDecimal(amount))
        input = inputValue.toString()
        notifyInputChanged()
    }

    private fun clearInput() {
        if (input.isNotEmpty()) {
            input = "0"
        }
        notifyInputChanged()
    }

    private fun notifyConfirm() {
        onInputListener?.confirm(input)
    }

    //绑定按键点击事件
    private fun bindButtons() {
        val gridLayout = findViewById<GridLayout>(R.id.gl_mobile_num_container)
        // Only direct children of the grid are wired. A child whose id is missing from onClick's
        // when changes nothing beyond the one-time reset.
        for (i in 0 until gridLayout.childCount) {
            gridLayout.getChildAt(i).setOnClickListener(buttonClickListener)
        }
    }

    //获取输入值
    private fun getInputValue(): BigDecimal {
        // An empty string is written back as "0" before parsing.
        input = if (TextUtils.isEmpty(input)) {
            "0"
        } else {
            input
        }
        return BigDecimal(input)
    }

    private fun notifyInputChanged() {
        onInputListener?.onInputChanged(input)
    }

    fun setInputValue(value: BigDecimal) {
        // Re-arms the one-time reset for the next manual key.
        freshInput = false
        input = value.toPriceString()
        notifyInputChanged()
    }
}

/*
 * Lays six equal-weight text cells in a row and puts a transparent CodeEditText of the same height
 * over them. A TextWatcher copies the text into the cells after each change and calls the listener
 * at full and at empty length.
 */
package com.pelvatix.ris_mobile.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Six boxes for a six-digit verification code or payment password. The digits are typed into a
 * see-through CodeEditText laid over the boxes; each box shows one digit. The listener hears when
 * the sixth digit is in and when the input is emptied.
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface InputCompleteListener {
        fun onInputComplete(inputCode: String)
        fun onInputCleared()
    }

    private val codeLength = 6

    private val boxes = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    /**
     * The cells are made once, and their count also sets the LengthFilter and the complete length
     * below.
     */
    private val cells = List(codeLength) {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            setBackgroundColor(0xFFF5F6F7.toInt())
        }
    }

    val editText = CodeEditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        isCursorVisible = false
        // Transparent text and background leave only the cells visible, while the typed digits
        // stay in the EditText.
        setTextColor(0x00000000)
        setBackgroundColor(0x00000000)
    }

    private var listener: InputCompleteListener? = null

    init {
        val margin = (4 * resources.displayMetrics.density).toInt()
        val height = (44 * resources.displayMetrics.density).toInt()
        cells.forEach { cell ->
            boxes.addView(cell, LinearLayout.LayoutParams(0, height, 1f).apply { setMargins(margin, 0, margin, 0) })
        }
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, height))
        // Added after the row, the input is drawn on top and receives the touches.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, height))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // Each cell takes the character at its own index, or empty text past the end, so
                // deleting a digit blanks its cell.
                cells.forEachIndexed { index, cell -> cell.text = code.getOrNull(index)?.toString().orEmpty() }
                // Lengths 1 to 5 call nothing, and the filter keeps the text from going past six.
                when (code.length) {
                    codeLength -> listener?.onInputComplete(code)
                    0 -> listener?.onInputCleared()
                }
            }
        })
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        // One listener is kept at a time. Until one is set, changes only update the cells.
        this.listener = listener
    }
}

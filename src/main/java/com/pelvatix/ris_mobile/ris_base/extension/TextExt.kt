/*
 * Two builder-style helpers over Android text. TextWatcherDsl stores one optional block per
 * TextWatcher callback and forwards to it. SpannableDsl appends pieces to a
 * SpannableStringBuilder, SpanDsl styles the range each piece occupies, and the finished text is
 * then set on a TextView.
 */
package com.pelvatix.ris_mobile.ris_base.extension

import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Text watcher written as a block: only the callbacks set in it run.
 */
class TextWatcherDsl : TextWatcher {
    private var before: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var on: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var after: ((Editable?) -> Unit)? = null

    /**
     * Calling a setter again replaces the earlier block instead of adding another.
     */
    fun beforeTextChanged(block: (CharSequence?, Int, Int, Int) -> Unit) {
        before = block
    }

    fun onTextChanged(block: (CharSequence?, Int, Int, Int) -> Unit) {
        on = block
    }

    fun afterTextChanged(block: (Editable?) -> Unit) {
        after = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        before?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        on?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        after?.invoke(s)
    }
}

fun TextView.addTextChangedDsl(block: TextWatcherDsl.() -> Unit) {
    // Each call attaches a new watcher, and earlier ones stay attached.
    addTextChangedListener(TextWatcherDsl().apply(block))
}

fun TextView.addTextChangedListenerDsl(block: TextWatcherDsl.() -> Unit) = addTextChangedDsl(block)

/**
 * Builds styled text piece by piece: addText appends a piece, and its block styles that piece.
 */
class SpannableDsl {
    internal val builder = SpannableStringBuilder()

    fun addText(text: String, style: (SpanDsl.() -> Unit)? = null) {
        // The start is taken before the append, so a style covers only this piece: after
        // addText("¥") and addText("12.50") { setScale(1.5f) }, the scale spans 1 to 6.
        val start = builder.length
        builder.append(text)
        // A styled piece should not be empty, because Android refuses an exclusive span of zero
        // length.
        style?.let { SpanDsl(builder, start, builder.length).it() }
    }
}

class SpanDsl internal constructor(
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int
) {
    fun setColor(color: Int) = span(ForegroundColorSpan(color))

    /**
     * Bold.
     */
    fun setStyle(style: Int = Typeface.BOLD) = span(StyleSpan(style))

    /**
     * Text size relative to the rest, e.g. 1.5f.
     */
    fun setScale(proportion: Float) = span(RelativeSizeSpan(proportion))

    private fun span(what: Any) {
        // Exclusive on both ends, so text later inserted at either edge does not take the style.
        // Several setters on one piece stack their spans on the same range.
        builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun TextView.buildSpannableString(block: SpannableDsl.() -> Unit) {
    // Replaces the view's whole text.
    text = SpannableDsl().apply(block).builder
}

fun TextView.setSpannedText(block: SpannableDsl.() -> Unit) = buildSpannableString(block)

/*
 * Terminal models opt into features through interfaces. init and release act on the printer only,
 * and no other feature is set up here.
 */
package com.pelvatix.ris_mobile.ris_pos.pos

import android.content.Context
import com.pelvatix.ris_mobile.ris_pos.pos.printer.HasPrinter

/**
 * A POS terminal model. What it can do is told by the Has* interfaces it implements; init binds a
 * built-in printer when there is one, release unbinds it.
 */
interface Pos {
    fun init(context: Context) {
        (this as? HasPrinter)?.bind(context)
    }

    fun release(context: Context) {
        (this as? HasPrinter)?.unbind(context)
    }
}

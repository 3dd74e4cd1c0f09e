/*
 * Describes a text style as width and height multipliers plus a bold value, which is 0 or 1 in the
 * presets; each accessor returns its shared preset instance.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

data class TextFont(val width: Int, val height: Int, val bold: Int): Serializable {
    companion object {
        @JvmStatic
        val NORMAL = TextFont(1, 1, 0)
        @JvmStatic
        val NORMAL_BOLD = TextFont(1, 1, 1)
        @JvmStatic
        val HEIGHT_X2 = TextFont(1, 2, 0)
        @JvmStatic
        val HEIGHT_X2_BOLD = TextFont(1, 2, 1)
        @JvmStatic
        val WIDTH_X2_HEIGHT_X2_BOLD = TextFont(2, 2, 1)

        /**
         * These accessors let Java callers reach the presets as static methods, so repeated calls
         * yield the same object rather than a new one.
         */
        @JvmStatic
        fun normal() = NORMAL

        @JvmStatic
        fun normalBold() = NORMAL_BOLD

        @JvmStatic
        fun heightX2() = HEIGHT_X2

        @JvmStatic
        fun heightX2Bold() = HEIGHT_X2_BOLD

        @JvmStatic
        fun widthX2HeightX2Bold() = WIDTH_X2_HEIGHT_X2_BOLD
    }
}

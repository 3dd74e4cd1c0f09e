/*
 * Holds text content at an x and y position with a font, defaulting to TextFont.NORMAL.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

data class TextTag(
    val x: Int,
    val y: Int,
    val font: TextFont = TextFont.NORMAL,
    val content: String
): Line(), Serializable

/*
 * Text item without a position. Its font defaults to TextFont.normal().
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

data class Text(
    val font: TextFont = TextFont.normal(),
    val content: String
) : Line(), Serializable

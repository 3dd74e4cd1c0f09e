/*
 * Positioned logo. TscConverter skips it when its bitmap fails to load.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

data class LogoTag(
    val x: Int,
    val y: Int,
    val proportion: Double,
    val address: String
) : Line(), Serializable

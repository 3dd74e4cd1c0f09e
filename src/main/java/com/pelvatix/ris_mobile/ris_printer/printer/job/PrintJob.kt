/*
 * Ordered print items and a copy count, which defaults to one.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

open class PrintJob(var lines: List<Line>, var copies: Int = 1) : Serializable

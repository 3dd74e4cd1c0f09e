/*
 * Base for items carrying a string, which subclasses pass up.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

open class Code(open var code: String) : Line(), Serializable

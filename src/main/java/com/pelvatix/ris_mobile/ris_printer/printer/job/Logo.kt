/*
 * Logo item without a position, identified by an address string.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

class Logo(val address: String) : Line(), Serializable

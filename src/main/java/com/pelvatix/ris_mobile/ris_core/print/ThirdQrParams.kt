/*
 * Holds three strings, paraName, paraMap and desc, as an immutable value with data-class equality
 * and copy.
 */
package com.pelvatix.ris_mobile.ris_core.print

data class ThirdQrParams(val paraName: String, val paraMap: String, val desc: String)

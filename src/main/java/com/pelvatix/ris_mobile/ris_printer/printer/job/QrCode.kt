/*
 * qrcode is its own var, so reassigning it leaves code unchanged.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

data class QrCode(var qrcode: String) : Code(qrcode), Serializable

/*
 * Defines the two output forms a converter must produce: raw chunks for a byte stream, and Content
 * for vendor services. Label filling defaults to returning the command unchanged, so receipt
 * converters need not implement it. loadLogoBitmap is shared code: EscConverter calls it with
 * proportion 1.0 and scales the image itself.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.convert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.gprinter.command.LabelCommand
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.EscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.Code
import com.pelvatix.ris_mobile.ris_printer.printer.job.Line
import com.snbc.sdk.barcode.IBarInstruction.ILabelEdit
import timber.log.Timber
import java.net.URL

/**
 * Turns the lines of a print job into printer commands: raw bytes for receipt printers
 * (EscConverter) or label commands for the label printer SDKs (TscConverter).
 */
interface CommandConverter {

    /**
     * The job's lines as command chunks, each sent to the printer in order.
     */
    fun createBytes(lines: List<Line>): List<ByteArray>

    /**
     * The job's lines as contents for printers driven through a vendor service; a barcode or QR
     * code that cannot be encoded is reported through its callback and left out.
     */
    fun createContents(
        lines: List<Line>,
        onBarcodeFail: ((Code) -> Unit)? = null,
        onQrcodeFail: ((Code) -> Unit)? = null
    ): List<EscConverter.Content>

    /**
     * Writes the lines into a gprinter label command; converters without label support return it
     * unchanged.
     */
    fun fillLabel(labelEdit: LabelCommand, lines: List<Line>): LabelCommand = labelEdit

    /**
     * Writes the lines into an SNBC label editor; converters without label support return it
     * unchanged.
     */
    fun fillSnbcLabel(labelEdit: ILabelEdit, lines: List<Line>): ILabelEdit = labelEdit

    /**
     * An alias for createBytes, so callers can use one convert name for both forms.
     */
    fun convert(lines: List<Line>): List<ByteArray> = createBytes(lines)

    /**
     * An alias for fillLabel, for the gprinter label form.
     */
    fun convert(labelEdit: LabelCommand, lines: List<Line>): LabelCommand = fillLabel(labelEdit, lines)

    /**
     * Loads a logo from a URL or a file path and scales it by proportion (1.0 keeps the size);
     * null when it cannot be read.
     */
    fun loadLogoBitmap(address: String, proportion: Double): Bitmap? {
        return try {
            val bitmap = if (address.startsWith("http://") || address.startsWith("https://")) {
                URL(address).openStream().use { BitmapFactory.decodeStream(it) }
            } else {
                // When decoding yields null, the return inside the elvis exits the whole function
                // with null.
                BitmapFactory.decodeFile(address)
            } ?: return null
            // A proportion of zero or below, or exactly 1.0, keeps the original bitmap. For
            // example, 0.5 turns 200 by 80 into 100 by 40, and coerceAtLeast keeps each side at
            // one pixel or more.
            if (proportion <= 0 || proportion == 1.0) {
                bitmap
            } else {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * proportion).toInt().coerceAtLeast(1),
                    (bitmap.height * proportion).toInt().coerceAtLeast(1),
                    true
                )
            }
        } catch (e: Exception) {
            // Any exception, such as a failed download, is logged with the address and results in
            // null.
            Timber.e(e, "loadLogoBitmap(): $address")
            null
        }
    }
}

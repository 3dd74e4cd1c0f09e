/*
 * Builds ESC/POS byte chunks from receipt lines. createBytes and createContents both place the
 * per-line output of lineBytes between INIT and FEED_AND_CUT. They differ only in whether failed
 * codes are reported and in how the result is packaged. lineBytes sends each line to text,
 * barcode, qrcode or logo, and a null from any of these drops that line. pageSize is the only
 * state; it affects only logo width and has to be set before converting.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.convert.esc

import android.graphics.Bitmap
import android.graphics.Color
import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.BarCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Code
import com.pelvatix.ris_mobile.ris_printer.printer.job.Line
import com.pelvatix.ris_mobile.ris_printer.printer.job.Logo
import com.pelvatix.ris_mobile.ris_printer.printer.job.QrCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Text
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * Converts receipt lines into ESC/POS commands. The output starts with a chunk that resets the
 * printer and turns on Chinese (GBK) text, has one chunk per printable line and ends with a chunk
 * that feeds the paper and cuts it. Label lines (TextTag, BarCodeTag, LogoTag) are left out.
 */
class EscConverter : CommandConverter {

    /**
     * Paper width; decides how wide a logo may print (384 dots on 58mm, 576 on 80mm).
     */
    var pageSize: PageSize = PageSize.SIZE_58

    /**
     * What a vendor printer service is given for one part of a receipt: raw command bytes, or an
     * action to run with its parameter.
     */
    class Content(
        val bytes: List<ByteArray>? = null,
        val param: Any? = null,
        val action: ((Any) -> Unit)? = null
    )

    companion object {
        private const val ESC: Byte = 0x1B
        private const val FS: Byte = 0x1C
        private const val GS: Byte = 0x1D
        private const val LF: Byte = 0x0A

        /** ESC @ (reset) followed by FS & (Chinese character mode). */
        val INIT = byteArrayOf(ESC, 0x40, FS, 0x26)

        /** ESC d 4 (feed four lines) followed by GS V 66 0 (feed to the cutter and cut). */
        val FEED_AND_CUT = byteArrayOf(ESC, 0x64, 0x04, GS, 0x56, 0x42, 0x00)

        /**
         * Every centred block ends with ALIGN_LEFT, so the following text starts at the left
         * margin again.
         */
        private val ALIGN_LEFT = byteArrayOf(ESC, 0x61, 0x00)
        private val ALIGN_CENTER = byteArrayOf(ESC, 0x61, 0x01)

        /**
         * Text bytes must match the Chinese mode that INIT turns on. Characters GBK cannot encode
         * are replaced by the encoder's replacement byte.
         */
        private val GBK: Charset = Charset.forName("GBK")

        /** Largest QR payload GS ( k can store (model 2, level M). */
        private const val QR_MAX_BYTES = 2331
    }

    /**
     * An empty line list still gives two chunks, INIT and FEED_AND_CUT. Passing null callbacks
     * means failed codes are dropped without notice.
     */
    override fun createBytes(lines: List<Line>): List<ByteArray> {
        val result = mutableListOf(INIT)
        lines.forEach { line -> lineBytes(line, null, null)?.let { result.add(it) } }
        result.add(FEED_AND_CUT)
        return result
    }

    /**
     * Produces the same bytes as createBytes, but reports each failed barcode or QR code to its
     * callback.
     */
    override fun createContents(
        lines: List<Line>,
        onBarcodeFail: ((Code) -> Unit)?,
        onQrcodeFail: ((Code) -> Unit)?
    ): List<Content> {
        val bytes = mutableListOf(INIT)
        lines.forEach { line -> lineBytes(line, onBarcodeFail, onQrcodeFail)?.let { bytes.add(it) } }
        bytes.add(FEED_AND_CUT)
        // All chunks go into one Content with no action or param.
        return listOf(Content(bytes = bytes))
    }

    private fun lineBytes(
        line: Line,
        onBarcodeFail: ((Code) -> Unit)?,
        onQrcodeFail: ((Code) -> Unit)?
    ): ByteArray? =
        when (line) {
            is Text -> text(line.font, line.content)
            is BarCode -> barcode(line.code) ?: run { onBarcodeFail?.invoke(line); null }
            is QrCode -> qrcode(line.code) ?: run { onQrcodeFail?.invoke(line); null }
            is Logo -> loadLogoBitmap(line.address, 1.0)?.let { logo(it) }
            else -> null
        }

    /**
     * GS ! sets width and height (1 to 8 times), ESC E sets bold; the text ends with a line feed
     * and the size and bold are reset after it.
     */
    fun text(font: TextFont, content: String): ByteArray {
        // The values are clamped and then reduced by one, because the command counts from zero. A
        // width of 2 and height of 3 give (1 shl 4) or 2, which is 0x12, and a width of 0 is
        // treated as 1.
        val width = font.width.coerceIn(1, 8) - 1
        val height = font.height.coerceIn(1, 8) - 1
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(GS, 0x21, ((width shl 4) or height).toByte()))
        // Bold is turned on only when font.bold is exactly 1.
        out.write(byteArrayOf(ESC, 0x45, if (font.bold == 1) 1 else 0))
        out.write(content.toByteArray(GBK))
        out.write(LF.toInt())
        // Size and bold are reset after every line, so the next line never inherits them.
        out.write(byteArrayOf(GS, 0x21, 0x00, ESC, 0x45, 0x00))
        return out.toByteArray()
    }

    /**
     * CODE128 (code set B) centred, 80 dots high, module width 2, digits printed below; null when
     * the code is empty, too long or not printable ASCII.
     */
    fun barcode(code: String): ByteArray? {
        // The limit of 253 leaves room for the two-byte "{B" prefix within the one-byte length,
        // since 253 + 2 = 255. Printable ASCII guarantees one byte per character in US_ASCII.
        if (code.isEmpty() || code.length > 253 || code.any { it.code !in 0x20..0x7E }) {
            return null
        }
        val data = "{B$code".toByteArray(Charsets.US_ASCII)
        val out = ByteArrayOutputStream()
        out.write(ALIGN_CENTER)
        out.write(byteArrayOf(GS, 0x68, 80))
        out.write(byteArrayOf(GS, 0x77, 0x02))
        out.write(byteArrayOf(GS, 0x48, 0x02))
        // The length includes the prefix, so "12345" is sent with a length of 7.
        out.write(byteArrayOf(GS, 0x6B, 73, data.size.toByte()))
        out.write(data)
        out.write(LF.toInt())
        out.write(ALIGN_LEFT)
        return out.toByteArray()
    }

    /**
     * QR code (model 2, module size 6, error correction M) centred, through GS ( k; null when the
     * text is empty or too long.
     */
    fun qrcode(code: String): ByteArray? {
        // The limit applies to UTF-8 bytes, not characters. 800 Chinese characters take 2400 bytes
        // and are rejected.
        val data = code.toByteArray(Charsets.UTF_8)
        if (data.isEmpty() || data.size > QR_MAX_BYTES) {
            return null
        }
        // The stored length counts the three bytes 0x31 0x50 0x30 plus the data. 20 bytes give 23
        // (low byte 23, high byte 0), and 2331 bytes give 2334 (low byte 30, high byte 9).
        val storeLength = data.size + 3
        val out = ByteArrayOutputStream()
        out.write(ALIGN_CENTER)
        out.write(byteArrayOf(GS, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00))
        out.write(byteArrayOf(GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x06))
        out.write(byteArrayOf(GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31))
        out.write(byteArrayOf(GS, 0x28, 0x6B, (storeLength and 0xFF).toByte(), (storeLength shr 8).toByte(), 0x31, 0x50, 0x30))
        out.write(data)
        // This print step outputs the symbol that the store step just before it holds, so the two
        // must stay in this order.
        out.write(byteArrayOf(GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30))
        out.write(LF.toInt())
        out.write(ALIGN_LEFT)
        return out.toByteArray()
    }

    /**
     * The bitmap as a GS v 0 raster image, centred and scaled down to the paper width; a pixel
     * prints black when its luminance is below half.
     */
    fun logo(source: Bitmap): ByteArray {
        val maxWidth = if (pageSize == PageSize.SIZE_80) 576 else 384
        val bitmap = if (source.width > maxWidth) {
            // Only images wider than the paper are shrunk, and the height follows in integer
            // arithmetic. An 800 by 600 image on 58mm paper becomes 384 by 288. Narrower images
            // are never enlarged.
            Bitmap.createScaledBitmap(source, maxWidth, source.height * maxWidth / source.width, true)
        } else {
            source
        }
        // Rounds up to whole bytes. A width of 300 gives 38 bytes, and the last byte holds 4
        // pixels plus 4 zero bits.
        val widthBytes = (bitmap.width + 7) / 8
        val height = bitmap.height
        val out = ByteArrayOutputStream()
        out.write(ALIGN_CENTER)
        // Width in bytes and height in dots each follow as a low byte then a high byte.
        out.write(byteArrayOf(GS, 0x76, 0x30, 0x00,
            (widthBytes and 0xFF).toByte(), (widthBytes shr 8).toByte(),
            (height and 0xFF).toByte(), (height shr 8).toByte()))
        for (y in 0 until height) {
            for (xByte in 0 until widthBytes) {
                var b = 0
                for (bit in 0 until 8) {
                    val x = xByte * 8 + bit
                    // The bounds check keeps the padding bits clear and avoids reading beyond the
                    // bitmap.
                    if (x < bitmap.width && isDark(bitmap.getPixel(x, y))) {
                        // The leftmost pixel of each group of eight goes into the highest bit.
                        b = b or (0x80 shr bit)
                    }
                }
                out.write(b)
            }
        }
        out.write(LF.toInt())
        out.write(ALIGN_LEFT)
        return out.toByteArray()
    }

    private fun isDark(pixel: Int): Boolean {
        // Pixels that are mostly transparent never print, whatever their colour.
        if (Color.alpha(pixel) < 128) return false
        // The weights sum to 1000, so luminance stays within 0 to 255. Pure red gives 76 and
        // prints, while mid grey (128, 128, 128) gives 128 and stays white.
        val luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
        return luminance < 128
    }
}

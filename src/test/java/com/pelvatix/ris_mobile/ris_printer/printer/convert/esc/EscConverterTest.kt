/*
 * Pins the byte output of EscConverter. convert turns a list of print items into byte chunks: an
 * opening chunk, one chunk per item and a closing chunk. qrcode builds the bytes for one QR code.
 * createContents packs the items into print contents and passes any code it cannot encode to a
 * callback. The tests compare exact bytes, so any change to command order or parameters shows up
 * here.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.convert.esc

import com.pelvatix.ris_mobile.ris_printer.printer.job.BarCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Code
import com.pelvatix.ris_mobile.ris_printer.printer.job.QrCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Text
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.charset.Charset

/**
 * The ESC/POS bytes a receipt is printed with on USB, network and built-in printers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EscConverterTest {

    /**
     * Chinese text is compared in GBK, the encoding the text chunks are expected to use.
     */
    private val gbk = Charset.forName("GBK")

    /**
     * Builds a byte array from ints. Values above 0x7F wrap to negative bytes, as toByte does.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun receiptStartsWithResetEndsWithCutAndPrintsEachLine() {
        val chunks = EscConverter().convert(
            listOf(
                Text(TextFont.normal(), "门店A"),
                Text(TextFont.widthX2HeightX2Bold(), "合计 10.00"),
                BarCode("NO123")
            )
        )

        // Three items give five chunks: the opening chunk, one chunk per item and the closing
        // chunk.
        assertEquals(5, chunks.size)
        // ESC @, FS &
        assertArrayEquals(bytes(0x1B, 0x40, 0x1C, 0x26), chunks[0])
        // GS ! 0, ESC E 0, GBK text, LF, then size and bold reset
        assertArrayEquals(
            bytes(0x1D, 0x21, 0x00, 0x1B, 0x45, 0x00) + "门店A".toByteArray(gbk) + bytes(0x0A, 0x1D, 0x21, 0x00, 0x1B, 0x45, 0x00),
            chunks[1]
        )
        // double width and height (0x11) and bold
        assertArrayEquals(bytes(0x1D, 0x21, 0x11, 0x1B, 0x45, 0x01), chunks[2].copyOfRange(0, 6))
        // centred CODE128 set B: GS k 73, length, "{B" + data
        val data = "{BNO123".toByteArray(Charsets.US_ASCII)
        // Before GS k, the barcode chunk sets centre alignment, height 80, module width 2 and HRI
        // position 2. After the line feed it restores left alignment.
        assertArrayEquals(
            bytes(0x1B, 0x61, 0x01, 0x1D, 0x68, 80, 0x1D, 0x77, 0x02, 0x1D, 0x48, 0x02, 0x1D, 0x6B, 73, data.size) + data + bytes(0x0A, 0x1B, 0x61, 0x00),
            chunks[3]
        )
        // ESC d 4, GS V 66 0
        assertArrayEquals(bytes(0x1B, 0x64, 0x04, 0x1D, 0x56, 0x42, 0x00), chunks[4])
    }

    @Test
    fun qrCodeIsStoredThenPrintedWithItsLength() {
        // qrcode can return null; the !! turns that into a test failure.
        val qr = EscConverter().qrcode("https://e.example/1")!!
        val data = "https://e.example/1".toByteArray()
        // In the store command, the two length bytes count the data plus the three bytes 0x31 0x50
        // 0x30. With a zero high byte, data.size + 3 must stay below 256 for this expectation to
        // hold.
        val store = bytes(0x1D, 0x28, 0x6B, data.size + 3, 0x00, 0x31, 0x50, 0x30) + data
        val print = bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30)
        val text = qr.toList()
        // An index above 0 means other bytes come before the stored data.
        assertEquals(true, java.util.Collections.indexOfSubList(text, store.toList()) > 0)
        // The print command must start exactly where the store command ends.
        assertEquals(java.util.Collections.indexOfSubList(text, store.toList()) + store.size,
            java.util.Collections.indexOfSubList(text, print.toList()))
    }

    @Test
    fun barcodeThatCannotBeEncodedIsReportedAndLeftOut() {
        val failed = mutableListOf<Code>()
        val contents = EscConverter().createContents(
            listOf(Text(TextFont.normal(), "a"), BarCode("条码"), QrCode("")),
            onBarcodeFail = { failed.add(it) },
            onQrcodeFail = { failed.add(it) }
        )

        // Both bad codes reach their callbacks in item order: first the barcode with non-ASCII
        // data, then the empty QR code.
        assertEquals(listOf("条码", ""), failed.map { it.code })
        // reset, the text line, feed and cut: nothing for the two bad codes
        assertEquals(3, contents.single().bytes!!.size)
    }
}

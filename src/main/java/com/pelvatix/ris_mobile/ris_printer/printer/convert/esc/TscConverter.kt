/*
 * Turns a job's print items into TSC label commands along two paths: fillLabel adds drawing calls
 * to a gprinter LabelCommand, and appendBytes adds raw command byte arrays to a caller's list.
 * Both paths walk the lines in order and draw only TextTag, BarCodeTag and LogoTag items, skipping
 * every other kind. Each x and y is multiplied by 1.34 and truncated. A logo is drawn only when
 * loadLogoBitmap returns a bitmap. The SNBC label, content and byte methods do no conversion here.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.convert.esc

import com.gprinter.command.LabelCommand
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.BarCodeTag
import com.pelvatix.ris_mobile.ris_printer.printer.job.Code
import com.pelvatix.ris_mobile.ris_printer.printer.job.Line
import com.pelvatix.ris_mobile.ris_printer.printer.job.LogoTag
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextTag
import com.snbc.sdk.barcode.IBarInstruction.ILabelEdit

import net.posprinter.utils.BitmapToByteData
import net.posprinter.utils.DataForSendToPrinterTSC

/**
 * Each method builds its output only from the lines it is given, with no fields.
 */
class TscConverter : CommandConverter {
    /**
     * Barcode types 2, 3 and 4 map to CODE39, CODE93 and EAN13. Any other value, including 0, 1 or
     * a negative, prints as CODE128.
     */
    private fun toBarcodeType(barcodeType: Int): LabelCommand.BARCODETYPE {
        return when (barcodeType) {
            2 -> LabelCommand.BARCODETYPE.CODE39
            3 -> LabelCommand.BARCODETYPE.CODE93
            4 -> LabelCommand.BARCODETYPE.EAN13
            else -> LabelCommand.BARCODETYPE.CODE128
        }
    }

    /**
     * Values 2 to 10 map to the matching multiplier. Anything else, such as 0, 1 or 11, becomes
     * MUL_1, so an out-of-range font size prints at base size without any error.
     */
    private fun toFontMul(fontMul: Int): LabelCommand.FONTMUL {
        return when (fontMul) {
            2 -> LabelCommand.FONTMUL.MUL_2
            3 -> LabelCommand.FONTMUL.MUL_3
            4 -> LabelCommand.FONTMUL.MUL_4
            5 -> LabelCommand.FONTMUL.MUL_5
            6 -> LabelCommand.FONTMUL.MUL_6
            7 -> LabelCommand.FONTMUL.MUL_7
            8 -> LabelCommand.FONTMUL.MUL_8
            9 -> LabelCommand.FONTMUL.MUL_9
            10 -> LabelCommand.FONTMUL.MUL_10
            else -> LabelCommand.FONTMUL.MUL_1
        }
    }

    /**
     * Uses the same numbering as toBarcodeType but returns the text name for the raw byte path, so
     * a new type must be added to both.
     */
    private fun toBarcodeName(barcodeType: Int): String {
        return when (barcodeType) {
            2 -> "39"
            3 -> "93"
            4 -> "EAN13"
            else -> "128"
        }
    }

    /**
     * Adds items in list order to the caller's labelEdit and returns that same instance. Lines of
     * other kinds leave it unchanged.
     */
    override fun fillLabel(labelEdit: LabelCommand, lines: List<Line>): LabelCommand {

        lines.forEach {
            when (it) {
                is TextTag -> {//文字
                    // Coordinates are truncated after scaling: x = 100 gives 134, and x = 15 gives
                    // 20 (from 20.1). Font width and height go through toFontMul separately.
                    labelEdit.addText(
                        (it.x * 1.34).toInt(),
                        (it.y * 1.34).toInt(),
                        LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, //integer font
                        LabelCommand.ROTATION.ROTATION_0,
                        toFontMul(it.font.width),
                        toFontMul(it.font.height),
                        it.content
                    )

                }
                is BarCodeTag -> {//条形码
                    // Height is multiplied by 48, so height 2 gives 96. No rotation is applied.
                    labelEdit.add1DBarcode(
                        (it.x * 1.34).toInt(),
                        (it.y * 1.34).toInt(),
                        toBarcodeType(it.barcodeType),
                        it.height * 48,
                        LabelCommand.READABEL.EANBEL,
                        LabelCommand.ROTATION.ROTATION_0,
                        it.barcode
                    )
                }
                is LogoTag -> {//二维码
                    // A null result from loadLogoBitmap skips the logo silently. Otherwise it is
                    // placed at the scaled position with the fixed value 140.
                    loadLogoBitmap(
                        it.address,
                        it.proportion
                    )?.let { bitmap ->
                        labelEdit.addBitmap(
                            (it.x * 1.34).toInt(),
                            (it.y * 1.34).toInt(),
                            140,
                            bitmap
                        )
                    }
                }
                else -> {}
            }
        }
        return labelEdit
    }

    /**
     * Returns labelEdit unchanged and ignores lines.
     */
    override fun fillSnbcLabel(labelEdit: ILabelEdit, lines: List<Line>): ILabelEdit {

        return labelEdit
    }

    /**
     * Always returns a new empty list, and neither failure callback is ever invoked.
     */
    override fun createContents(
        lines: List<Line>,
        onBarcodeFail: ((Code) -> Unit)?,
        onQrcodeFail: ((Code) -> Unit)?
    ): List<EscConverter.Content> {
        return ArrayList()
    }

    /**
     * Always empty. Raw TSC bytes come only from appendBytes.
     */
    override fun createBytes(lines: List<Line>): List<ByteArray> {
        return ArrayList()
    }

    /**
     * 排版
     */
    fun appendBytes(list: MutableList<ByteArray>, lines: List<Line>) {

        // Appends one command byte array per drawable item to the caller's list, in line order. It
        // never clears the list.
        lines.forEach {
            when (it) {
                is TextTag -> {//文字
                    // Unlike fillLabel, font width and height are passed without mapping or
                    // clamping.
                    DataForSendToPrinterTSC.text(
                        (it.x * 1.34).toInt(),
                        (it.y * 1.34).toInt(),
                        "TSS24.BF2",
                        0,
                        it.font.width,
                        it.font.height,
                        it.content
                    ).let { cmd -> list.add(cmd) }
                }
                is BarCodeTag -> {//条形码
                    // Uses the same scaling and height × 48 as fillLabel. The barcode name comes
                    // from toBarcodeName.
                    DataForSendToPrinterTSC.barCode(
                        (it.x * 1.34).toInt(),
                        (it.y * 1.34).toInt(),
                        toBarcodeName(it.barcodeType),
                        it.height * 48,
                        1,
                        0,
                        2,
                        2,
                        it.barcode
                    ).let { cmd -> list.add(cmd) }
                }
                is LogoTag -> {//二维码
                    // The bitmap is sent dithered. When loading returns null, no command is
                    // appended.
                    loadLogoBitmap(
                        it.address,
                        it.proportion
                    )?.let { bitmap ->
                        DataForSendToPrinterTSC.bitmap(
                            (it.x * 1.34).toInt(),
                            (it.y * 1.34).toInt(),
                            0,
                            bitmap, BitmapToByteData.BmpType.Dithering
                        ).let { cmd ->
                            list.add(cmd)
                        }
                    }
                }
                else -> {}
            }
        }
    }

}

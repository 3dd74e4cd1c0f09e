/*
 * Lays out fixed-width receipt text for printers by measuring strings as GBK bytes, so a CJK
 * character counts as two columns and an ASCII one as one. getTextNumber picks the line width in
 * characters from the printer: 32, 48, or 42 for two USB device id pairs. Those same three values
 * are the branches of getSplitSpace, which turns a column code into a PrinterSplitType width.
 * splitSpace, centerText and the rule builders then pad or fill to such widths. The remaining
 * helpers map font-size strings to TextFont, round amounts, pick barcodes, test the order channel
 * and mask phone numbers, and the object keeps no state between calls.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.enums.takeout.TakeoutChannel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.print.PrinterSplitType
import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.pelvatix.ris_mobile.ris_printer.printer.print.usb.UsbPrinter
import java.io.UnsupportedEncodingException
import java.math.BigDecimal

object PrinterUtil {


    /**
     * Maps a line width (fontCode) and a column code (splitCode) to a column width from
     * PrinterSplitType, and returns 0 for any width other than 32, 48 or 42 and for any code not
     * listed, such as 28 or 29. For example, getSplitSpace(48, 5) returns
     * PAGE_80_5_GOOD_LIST_PRICE.value.
     */
    fun getSplitSpace(fontCode: Int, splitCode: Int): Int {
        var short = 0
        when (fontCode) {
            // The 32 branch maps code 190 to SHIFT_58_3_COLUMN_0 and code 19 to SHIFT_58_3_COLUMN,
            // whereas the 48 branch maps both codes to the same constant.
            32 -> {
                when (splitCode) {
                    190 -> short = PrinterSplitType.SHIFT_58_3_COLUMN_0.value
                    1 -> short = PrinterSplitType.PAGE_58_2_COLUMN_FRONT.value
                    2 -> short = PrinterSplitType.PAGE_58_2_COLUMN_AFTER.value
                    3 -> short = PrinterSplitType.PAGE_58_2_COLUMN_AFTER_NUM.value
                    4 -> short = PrinterSplitType.PAGE_58_5_GOOD_LIST_NAME.value
                    5 -> short = PrinterSplitType.PAGE_58_5_GOOD_LIST_PRICE.value
                    6 -> short = PrinterSplitType.PAGE_58_5_GOOD_LIST_NUM.value
                    7 -> short = PrinterSplitType.PAGE_58_5_GOOD_LIST_DISCOUNT.value
                    8 -> short = PrinterSplitType.PAGE_58_5_GOOD_LIST_AMOUNT.value
                    9 -> short = PrinterSplitType.PAGE_58_SUBJECT_PAYMENT_NAME.value
                    10 -> short = PrinterSplitType.PAGE_58_SUBJECT_PAYMENT_NUM.value
                    11 -> short = PrinterSplitType.PAGE_58_SUBJECT_DISCOUNT_NAME.value
                    12 -> short = PrinterSplitType.PAGE_58_SUBJECT_DISCOUNT_NUM.value
                    13 -> short = PrinterSplitType.PAGE_58_4_GOOD_LIST_NAME.value
                    14 -> short = PrinterSplitType.PAGE_58_4_GOOD_LIST_PRICE.value
                    15 -> short = PrinterSplitType.PAGE_58_4_GOOD_LIST_NUM.value
                    16 -> short = PrinterSplitType.PAGE_58_4_GOOD_LIST_AMOUNT.value
                    17 -> short = PrinterSplitType.SHIFT_58_5_AFTER.value
                    18 -> short = PrinterSplitType.SHIFT_58_4_AFTER.value
                    19 -> short = PrinterSplitType.SHIFT_58_3_COLUMN.value
                    20 -> short = PrinterSplitType.PAGE_58_2_GOOD_REQUIREMENT.value
                    21 -> short = PrinterSplitType.PAGE_58_2_GOOD_REQUIREMENT_PRICE.value
                    22 -> short = PrinterSplitType.RETURN_58_7_AFTER.value
                    23 -> short = PrinterSplitType.RETURN_58_7_AFTER_NUM.value
                    24 -> short = PrinterSplitType.RETURN_58_3_COLUMN.value
                    25 -> short = PrinterSplitType.RETURN_58_3_COLUMN_0.value
                    26 -> short = PrinterSplitType.RETURN_58_2_AFTER.value
                    27 -> short = PrinterSplitType.RETURN_58_2_AFTER_NUM.value
                    30 -> short = PrinterSplitType.SHIFT_58_4_COLUMN.value
                    31 -> short = PrinterSplitType.SHIFT_58_4_COLUMN_NAME.value
                    32 -> short = PrinterSplitType.SHIFT_58_4_COLUMN_UNIT_PRICE.value
                }
            }

            48 -> {
                when (splitCode) {
                    190 -> short = PrinterSplitType.SHIFT_80_3_COLUMN.value
                    1 -> short = PrinterSplitType.PAGE_80_2_COLUMN_FRONT.value
                    2 -> short = PrinterSplitType.PAGE_80_2_COLUMN_AFTER.value
                    3 -> short = PrinterSplitType.PAGE_80_2_COLUMN_AFTER_NUM.value
                    4 -> short = PrinterSplitType.PAGE_80_5_GOOD_LIST_NAME.value
                    5 -> short = PrinterSplitType.PAGE_80_5_GOOD_LIST_PRICE.value
                    6 -> short = PrinterSplitType.PAGE_80_5_GOOD_LIST_NUM.value
                    7 -> short = PrinterSplitType.PAGE_80_5_GOOD_LIST_DISCOUNT.value
                    8 -> short = PrinterSplitType.PAGE_80_5_GOOD_LIST_AMOUNT.value
                    9 -> short = PrinterSplitType.PAGE_80_SUBJECT_PAYMENT_NAME.value
                    10 -> short = PrinterSplitType.PAGE_80_SUBJECT_PAYMENT_NUM.value
                    11 -> short = PrinterSplitType.PAGE_80_SUBJECT_DISCOUNT_NAME.value
                    12 -> short = PrinterSplitType.PAGE_80_SUBJECT_DISCOUNT_NUM.value
                    13 -> short = PrinterSplitType.PAGE_80_4_GOOD_LIST_NAME.value
                    14 -> short = PrinterSplitType.PAGE_80_4_GOOD_LIST_PRICE.value
                    15 -> short = PrinterSplitType.PAGE_80_4_GOOD_LIST_NUM.value
                    16 -> short = PrinterSplitType.PAGE_80_4_GOOD_LIST_AMOUNT.value
                    17 -> short = PrinterSplitType.SHIFT_80_5_AFTER.value
                    18 -> short = PrinterSplitType.SHIFT_80_4_AFTER.value
                    19 -> short = PrinterSplitType.SHIFT_80_3_COLUMN.value
                    20 -> short = PrinterSplitType.PAGE_80_2_GOOD_REQUIREMENT.value
                    21 -> short = PrinterSplitType.PAGE_80_2_GOOD_REQUIREMENT_PRICE.value
                    22 -> short = PrinterSplitType.RETURN_80_7_AFTER.value
                    23 -> short = PrinterSplitType.RETURN_80_7_AFTER_NUM.value
                    24 -> short = PrinterSplitType.RETURN_80_3_COLUMN.value
                    25 -> short = PrinterSplitType.RETURN_80_3_COLUMN_0.value
                    26 -> short = PrinterSplitType.RETURN_80_2_AFTER.value
                    27 -> short = PrinterSplitType.RETURN_80_2_AFTER_NUM.value
                    30 -> short = PrinterSplitType.SHIFT_80_4_COLUMN.value
                    31 -> short = PrinterSplitType.SHIFT_80_4_COLUMN_NAME.value
                    32 -> short = PrinterSplitType.SHIFT_80_4_COLUMN_UNIT_PRICE.value
                }
            }

            // 42 is the width getTextNumber returns for the two matched USB devices, so these
            // constants are chosen over the 80 ones for them.
            42 -> {
                when (splitCode) {
                    190 -> short = PrinterSplitType.SHIFT_80_42_3_COLUMN.value
                    1 -> short = PrinterSplitType.PAGE_80_42_2_COLUMN_FRONT.value
                    2 -> short = PrinterSplitType.PAGE_80_42_2_COLUMN_AFTER.value
                    3 -> short = PrinterSplitType.PAGE_80_42_2_COLUMN_AFTER_NUM.value
                    4 -> short = PrinterSplitType.PAGE_80_42_5_GOOD_LIST_NAME.value
                    5 -> short = PrinterSplitType.PAGE_80_42_5_GOOD_LIST_PRICE.value
                    6 -> short = PrinterSplitType.PAGE_80_42_5_GOOD_LIST_NUM.value
                    7 -> short = PrinterSplitType.PAGE_80_42_5_GOOD_LIST_DISCOUNT.value
                    8 -> short = PrinterSplitType.PAGE_80_42_5_GOOD_LIST_AMOUNT.value
                    9 -> short = PrinterSplitType.PAGE_80_42_SUBJECT_PAYMENT_NAME.value
                    10 -> short = PrinterSplitType.PAGE_80_42_SUBJECT_PAYMENT_NUM.value
                    11 -> short = PrinterSplitType.PAGE_80_42_SUBJECT_DISCOUNT_NAME.value
                    12 -> short = PrinterSplitType.PAGE_80_42_SUBJECT_DISCOUNT_NUM.value
                    13 -> short = PrinterSplitType.PAGE_80_42_4_GOOD_LIST_NAME.value
                    14 -> short = PrinterSplitType.PAGE_80_42_4_GOOD_LIST_PRICE.value
                    15 -> short = PrinterSplitType.PAGE_80_42_4_GOOD_LIST_NUM.value
                    16 -> short = PrinterSplitType.PAGE_80_42_4_GOOD_LIST_AMOUNT.value
                    17 -> short = PrinterSplitType.SHIFT_80_42_5_AFTER.value
                    18 -> short = PrinterSplitType.SHIFT_80_42_4_AFTER.value
                    19 -> short = PrinterSplitType.SHIFT_80_42_3_COLUMN.value
                    20 -> short = PrinterSplitType.PAGE_80_42_GOOD_REQUIREMENT.value
                    21 -> short = PrinterSplitType.PAGE_80_42_GOOD_REQUIREMENT_PRICE.value
                    22 -> short = PrinterSplitType.RETURN_80_42_7_AFTER.value
                    23 -> short = PrinterSplitType.RETURN_80_42_7_AFTER_NUM.value
                    24 -> short = PrinterSplitType.RETURN_80_42_3_COLUMN.value
                    25 -> short = PrinterSplitType.RETURN_80_42_3_COLUMN_0.value
                    26 -> short = PrinterSplitType.RETURN_80_42_2_AFTER.value
                    27 -> short = PrinterSplitType.RETURN_80_42_2_AFTER_NUM.value
                    30 -> short = PrinterSplitType.SHIFT_80_42_4_COLUMN.value
                    31 -> short = PrinterSplitType.SHIFT_80_42_4_COLUMN_NAME.value
                    32 -> short = PrinterSplitType.SHIFT_80_42_4_COLUMN_UNIT_PRICE.value
                }
            }
        }
        return short
    }

    /**
     * Pads content with spaces up to the width, either on the left (before = true, right-aligned)
     * or on the right. Width is measured in GBK bytes. With page 32, before = true and content
     * "合计" (4 GBK bytes), the result is 28 spaces followed by the text. Content at or over the
     * width gets no padding and is not cut, so the line can overflow.
     */
    fun splitSpace(
        content: String,
        page: Int,
        before: Boolean,
        isHalf: Boolean = false
    ): String {
        // isHalf lays out half-line columns: a width of 48 becomes 24, and an odd 42 stays 21
        // through integer division.
        val pageWidth: Int = if (isHalf) page / 2 else page
        val sb = StringBuilder()
        var length: Int
        try {
            // If the GBK charset lookup fails, the platform default charset is used instead, and
            // its byte counts for non-ASCII text can differ.
            length = content.toByteArray(charset("GBK")).size

        } catch (e: UnsupportedEncodingException) {
            length = content.toByteArray().size
        }
        var spaceLength = 0
        if (before) {
            spaceLength = pageWidth - length
            for (i in 0 until spaceLength) {
                sb.append(" ")
            }
            sb.append(content)
        } else {
            sb.append(content)
            spaceLength = pageWidth - length
            for (i in 0 until spaceLength) {
                sb.append(" ")
            }
        }
        return sb.toString()
    }

    /**
     * 小票居中
     * @param page Int
     * @param content String
     * @param isHalf Boolean
     * @return String
     */
    fun centerText(page: Int, content: String, isHalf: Boolean = false): String {
        // Only leading spaces are added, never trailing ones. With width 32 and a length of 5
        // bytes, (32 - 5) / 2 = 13 spaces go before the text. If the text is wider than the line,
        // the negative count leaves it unpadded.
        val pageWidth: Int = if (isHalf) page / 2 else page
        val sb = StringBuilder()
        var length: Int
        try {
            length = content.toByteArray(charset("GBK")).size

        } catch (e: UnsupportedEncodingException) {
            length = content.toByteArray().size
        }
        var spaceLength = 0
        // The odd leftover column from integer division falls to the right of the text.
        spaceLength = (pageWidth - length) / 2
        for (i in 0 until spaceLength) {
            sb.append(" ")
        }
        sb.append(content)
        return sb.toString()
    }

    /**
     * page is a count of characters, not millimetres. Passing the getTextNumber width draws a
     * full-width dashed rule, and 0 or a negative value yields an empty string.
     */
    fun setLine(page: Int): String {
        val sb = StringBuilder()
        for (i in 0 until page) {
            sb.append("-")
        }
        return sb.toString()
    }

    /**
     * Same as setLine but with '=' characters, for a heavier separator at the same width.
     */
    fun setDoubleLine(page: Int): String {
        val sb = StringBuilder()
        for (i in 0 until page) {
            sb.append("=")
        }
        return sb.toString()
    }

    /**
     * 获取纸张大小
     */
    fun getPageSize(printer: BasePrinter): Int {
        // Any paper size other than 58 is reported as 80. The result is in millimetres, which is
        // the value is80mmPage tests, unlike the character widths used elsewhere.
        return if (printer.pageSize.value.toInt() == 58) {
            PageSize.SIZE_58.value.toInt()
        } else {
            PageSize.SIZE_80.value.toInt()
        }
    }


    /**
     * The character width checked here decides which branch of getSplitSpace and which width for
     * splitSpace apply.
     */
    fun getTextNumber(printer: BasePrinter): Int {
        if (printer is UsbPrinter) {
            // A USB printer whose clearFailedJobs() result matches either vendor/product pair gets
            // 42 columns. If that result is null, the safe calls make the comparison false and the
            // page-size rule below applies.
            if (printer.clearFailedJobs()?.vendorId == 5455 && printer.clearFailedJobs()?.productId == 4864) {
                return 42
            }

            if (printer.clearFailedJobs()?.vendorId == 5455 && printer.clearFailedJobs()?.productId == 5455) {
                return 42
            }
        }
        // Widths depend only on the page size for every other printer: 58 gives 32 characters and
        // anything else gives 48.
        return if (printer.pageSize.value.toInt() == 58) 32 else 48
    }

    /**
     * 是否80mm纸张
     */
    fun is80mmPage(page: Int): Boolean {
        return page == 80
    }

    fun format(value: BigDecimal, digits: Int): String {
        // Rounds half up and prints without exponent notation, so format(BigDecimal("2.345"), 2)
        // gives "2.35" and a value of 1E+3 with 0 digits gives "1000".
        return value.setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    /**
     * 添加打印标签字体大小
     * @param fontSize String
     * @return TextFont
     */
    fun getTagFrontSize(fontSize: String): TextFont {
        // Parses a tag size such as "2_1" into TextFont(2, 1, 0): the first part is the width zoom
        // and the second the height zoom. Any third part is ignored and the last argument is
        // always 0. The initial zoom values are always overwritten after the empty check.
        var widthZoom = 1
        var heightZoom = 0
        val format = fontSize.split("_")
        if (format.isNullOrEmpty()) {
            return TextFont(1, 1, 0)
        }
        // toInt throws NumberFormatException when a part is not an integer.
        widthZoom = format[0].toInt()
        heightZoom = format[1].toInt()
        return TextFont(widthZoom, heightZoom, 0)
    }

    fun getFrontSize(fontSize: String?): TextFont {
        // The key is width_height_bold. Only the four listed strings change the font; null or any
        // other value, including "2_2_0", falls back to normal.
        return when (fontSize) {
            "2_2_1" -> {
                /** 双倍宽加粗 */
                TextFont.widthX2HeightX2Bold()
            }
            "1_2_0" -> {
                /** 标准倍高 */
                TextFont.heightX2()
            }
            "1_2_1" -> {
                /** 标准倍高加粗 */
                TextFont.heightX2Bold()
            }
            "1_1_1" -> {
                /** 标准加粗 */
                TextFont.normalBold()
            }
            else -> {
                /** 标准 */
                TextFont.normal()
            }
        }
    }

    fun isBigSize(fontSize: String?): Boolean {
        // "2_2_1" is the same key getFrontSize maps to double width and height bold, so callers
        // can learn when the large font is in use.
        return fontSize == "2_2_1"
    }

    fun getBarCode(
        item: OrderDetailModel,
        printBarCode: Boolean? = false
    ): String {
        // A null printBarCode is treated as false and yields an empty string.
        return if (printBarCode == true) {
            // Weighed items (isWeigh == 1) print their PLU code, and all others print their
            // barcode, with null becoming an empty string in both cases.
            if (item.isWeigh == 1) {
                item.pluCode ?: ""
            } else {
                item.barcode ?: ""
            }
        } else {
            ""
        }
    }

    fun isWjtzOrTmcs(order: OrderDetailBaseModel): Boolean {
        // billSource is compared with the Int values of the WJTZ and TMCS takeout channels, and a
        // billSource of any other value returns false.
        return order.billSource == TakeoutChannel.WJTZ.value.toInt() || order.billSource == TakeoutChannel.TMCS.value.toInt()
    }

    fun phoneMask(phone: String):String{
        // Keeps the first character and the last three and puts exactly four asterisks between
        // them. For example, "13812345678" (length 11) has indices 1 to 7 replaced, which gives
        // "1****678". Numbers of four or fewer characters, including empty ones, return an empty
        // string rather than being shown.
        return if (phone.isNotEmpty() && phone.length > 4){
            StringBuilder(phone).replace(1, phone.length - 3, "****").toString()
        }else{
            ""
        }
    }
}

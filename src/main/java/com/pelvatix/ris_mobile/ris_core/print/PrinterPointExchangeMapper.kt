/*
 * Turns a point-exchange receipt into an ordered list of printer lines, driven by a receipt
 * template. Each template entry in printerModel is matched by its id and produces zero or more
 * Text, Logo or QrCode lines, so the printed order follows the template's order. Values come
 * either from the template entry itself (label, value, children, para) or from the
 * PointExchangePrintModel. Column layout uses two inputs: charsPerLine, which sets the widths
 * passed to PrinterUtil, and the 80mm flag, which chooses between a one-row and a two-row layout
 * for the gift table.
 */
package com.pelvatix.ris_mobile.ris_core.print

import com.pelvatix.ris_mobile.ris_base.extension.convertDatePattern
import com.pelvatix.ris_mobile.ris_base.util.MaskUtil
import com.pelvatix.ris_mobile.ris_base.util.actualLength
import com.pelvatix.ris_mobile.ris_core.model.member.GiftExchangeInfo
import com.pelvatix.ris_mobile.ris_core.model.member.PointExchangePrintModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_printer.printer.job.Line
import com.pelvatix.ris_mobile.ris_printer.printer.job.Logo
import com.pelvatix.ris_mobile.ris_printer.printer.job.QrCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Text
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont

/**
 * 积分兑换小票
 *
 * @param pointExchangeModel 积分兑换小票类
 * @param printerModel 小票模板
 * @param paperWidth 纸张宽度
 */
fun transPointExchangePrintModel(
    pointExchangeModel: PointExchangePrintModel,
    printerModel: PrinterModel,
    paperWidth: Int,
    charsPerLine: Int = if (paperWidth == 58) {
        // A paper width of exactly 58 gets 32 columns; any other width, 80 or otherwise, falls to
        // 48, unless the caller passes charsPerLine explicitly.
        32
    } else {
        48
    }
): MutableList<Line> {
    // Shared, nullable holder for the line being built; every add below follows an assignment on
    // the same path, so the !! never meets a leftover null.
    var line: Line?
    val lines = mutableListOf<Line>()
    // Derived from paperWidth on its own, so a caller who overrides charsPerLine still gets the
    // layout branch chosen by the paper width.
    val is80mm = PrinterUtil.is80mmPage(paperWidth)
    //Printing content
    printerModel.forEach {
        when (it.id) {
            "header" -> {
                // A header prints only when its value is non-empty and its alignment is 1; any
                // other alignment adds no line at all.
                if (it.value.isNotEmpty()) {
                    if (it.alignment == 1) {
                        // Each "\n"-separated piece is centred as its own line, so "A\nB" yields
                        // two centred rows.
                        it.value.split("\n").forEach { s ->
                            line = Text(
                                font = PrinterUtil.getFrontSize(it.fontSize),
                                content = PrinterUtil.centerText(
                                    charsPerLine,
                                    s,
                                    PrinterUtil.isBigSize(it.fontSize)
                                )
                            )
                            lines.add(line!!)
                        }
                    }
                }
            }
            "pointLine" -> {
                // Separator row built by setLine over the full charsPerLine width.
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = PrinterUtil.setLine(charsPerLine)
                )
                lines.add(line!!)
            }
            "slogan" -> {
                // The slogan prints the entry's label, not its value, centred.
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = PrinterUtil.centerText(
                        charsPerLine,
                        it.label,
                        PrinterUtil.isBigSize(it.fontSize)
                    )
                )
                lines.add(line!!)
            }
            "logo" -> {
                // The template value is handed to Logo unchanged.
                line = Logo(it.value)
                lines.add(line!!)
            }
            "shopName" -> {
                // The centred form prefixes the label; the other form prints only the name.
                // isCustom picks the template's value over the receipt's shopName.
                if (it.alignment == 1) {
                    line = Text(
                        font = PrinterUtil.getFrontSize(it.fontSize),
                        content = PrinterUtil.centerText(
                            charsPerLine,
                            it.label + (if (it.isCustom) it.value else pointExchangeModel.shopName),
                            PrinterUtil.isBigSize(it.fontSize)
                        )
                    )
                    lines.add(line!!)
                } else {
                    line = Text(
                        font = PrinterUtil.getFrontSize(it.fontSize),
                        content = if (it.isCustom) it.value else pointExchangeModel.shopName
                    )
                    lines.add(line!!)
                }
            }
            "goodList" -> {
                // One or more rows per gift; an empty giftList prints nothing for this entry.
                pointExchangeModel.giftList.forEach { info: GiftExchangeInfo ->
                    if (is80mm) {
                        // Names longer than one column width w = getSplitSpace(charsPerLine, 33),
                        // measured with actualLength, are split over two rows. The cut itself uses
                        // character indices.
                        if (info.goodName.actualLength() > PrinterUtil.getSplitSpace(charsPerLine, 33)) {
                            // First row: the name cut to w*6/10 characters, then quantity and
                            // points. With w = 16 the cut is 96/10 = 9 characters; minOf keeps the
                            // end index within the name's length. This row uses TextFont.normal()
                            // rather than the template font.
                            line = Text(
                                font = TextFont.normal(),
                                content = PrinterUtil.splitSpace(
                                    content = info.goodName
                                        .substring(
                                            startIndex = 0,
                                            endIndex = minOf(
                                                PrinterUtil.getSplitSpace(
                                                    charsPerLine,
                                                    33
                                                ) * 6 / 10,
                                                info.goodName.length
                                            )
                                        ),
                                    page = PrinterUtil.getSplitSpace(charsPerLine, 33),
                                    before = false
                                ) +
                                        PrinterUtil.splitSpace(
                                            info.exchangeNum.toString(),
                                            PrinterUtil.getSplitSpace(charsPerLine, 33),
                                            true
                                        ) +
                                        PrinterUtil.splitSpace(
                                            info.pointUse.toString(),
                                            PrinterUtil.getSplitSpace(charsPerLine, 33),
                                            before = true
                                        )
                            )
                            // Adds the first row only; the remainder line built next is added by
                            // the shared add after the if/else.
                            lines.add(line!!)
                            // Second row: the rest of the name from the same cut index to the end,
                            // unpadded. When the cut equals the name's length this is an empty
                            // row.
                            line = Text(
                                font = TextFont.normal(),
                                content = info.goodName
                                    .substring(
                                        startIndex = minOf(
                                            PrinterUtil.getSplitSpace(
                                                charsPerLine,
                                                33
                                            ) * 6 / 10,
                                            info.goodName.length
                                        ),
                                        endIndex = info.goodName.length
                                    )
                            )
                        } else {
                            // Short names fit on one row: name padded on one side (before =
                            // false), quantity and points padded on the other (before = true), all
                            // at width w.
                            line = Text(
                                font = PrinterUtil.getFrontSize(it.fontSize),
                                content = PrinterUtil.splitSpace(
                                    content = info.goodName,
                                    page = PrinterUtil.getSplitSpace(charsPerLine, 33),
                                    before = false
                                ) +
                                        PrinterUtil.splitSpace(
                                            info.exchangeNum.toString(),
                                            PrinterUtil.getSplitSpace(charsPerLine, 33),
                                            before = true
                                        ) +
                                        PrinterUtil.splitSpace(
                                            info.pointUse.toString(),
                                            PrinterUtil.getSplitSpace(charsPerLine, 33),
                                            before = true
                                        )
                            )
                        }
                        // Adds the remainder row from the long-name path or the single row from
                        // the short path.
                        lines.add(line!!)
                    } else {
                        // Narrower paper: the name takes its own row, padded with column argument
                        // 4.
                        line = Text(
                            font = PrinterUtil.getFrontSize(it.fontSize),
                            content = PrinterUtil.splitSpace(
                                content = info.goodName,
                                page = PrinterUtil.getSplitSpace(charsPerLine, 4),
                                before = false
                            )
                        )
                        lines.add(line!!)
                        // Quantity and points then share a second row. Only the points column
                        // receives the big-size flag.
                        line = Text(
                            font = PrinterUtil.getFrontSize(it.fontSize),
                            content = PrinterUtil.splitSpace(
                                content = info.exchangeNum.toString(),
                                page = PrinterUtil.getSplitSpace(charsPerLine, 33),
                                before = false
                            ) +
                                    PrinterUtil.splitSpace(
                                        info.pointUse.toString(),
                                        PrinterUtil.getSplitSpace(charsPerLine, 34),
                                        before = true,
                                        PrinterUtil.isBigSize(it.fontSize)
                                    )
                        )
                        lines.add(line!!)
                    }
                }
            }
            "goodListTitle" -> {
                // Column headers line up with the goodList rows above. children must hold at least
                // three entries, because indices 0 to 2 are read directly and fewer throw
                // IndexOutOfBoundsException.
                if (is80mm) {
                    // Same three-column width as the 80mm goodList row, so headers sit over name,
                    // quantity and points.
                    line = Text(
                        font = PrinterUtil.getFrontSize(it.fontSize),
                        content =
                        PrinterUtil.splitSpace(
                            content = it.children[0].label,
                            page = PrinterUtil.getSplitSpace(
                                charsPerLine,
                                33
                            ),
                            before = false,
                            PrinterUtil.isBigSize(it.fontSize)
                        ) +
                                PrinterUtil.splitSpace(
                                    content = it.children[1].label,
                                    page = PrinterUtil.getSplitSpace(
                                        charsPerLine,
                                        33
                                    ),
                                    before = true,
                                    PrinterUtil.isBigSize(it.fontSize)
                                ) +
                                PrinterUtil.splitSpace(
                                    content = it.children[2].label,
                                    page = PrinterUtil.getSplitSpace(
                                        charsPerLine,
                                        33
                                    ),
                                    before = true,
                                    PrinterUtil.isBigSize(it.fontSize)
                                )
                    )
                    lines.add(line!!)
                } else {
                    // The first header goes alone on its own row, matching the name-only row of
                    // the narrow goodList layout.
                    line = Text(
                        font = PrinterUtil.getFrontSize(it.fontSize),
                        content = it.children[0].label
                    )
                    lines.add(line!!)
                    // The remaining two headers use the same 33/34 column arguments as the narrow
                    // quantity/points row.
                    line = Text(
                        font = PrinterUtil.getFrontSize(it.fontSize),
                        content =
                        PrinterUtil.splitSpace(
                            content = it.children[1].label,
                            page = PrinterUtil.getSplitSpace(
                                charsPerLine,
                                33
                            ),
                            before = false,
                            PrinterUtil.isBigSize(it.fontSize)
                        ) +
                                PrinterUtil.splitSpace(
                                    content = it.children[2].label,
                                    page = PrinterUtil.getSplitSpace(
                                        charsPerLine,
                                        34
                                    ),
                                    before = true,
                                    PrinterUtil.isBigSize(it.fontSize)
                                )
                    )
                    lines.add(line!!)
                }
            }
            "memberList" -> {
                // The member block prints only for a receipt with a non-empty card number and a
                // template that enables it; otherwise nothing is added, not even the closing
                // separator.
                if (pointExchangeModel.cardNO.isNotEmpty()) {
                    if (it.isShowMember) {
                        // Child order in the template decides the order of member rows; ids not
                        // listed are skipped.
                        it.children.forEach { mode: Children ->
                            when (mode.id) {
                                "name" -> {
                                    line = Text(
                                        font = PrinterUtil.getFrontSize(mode.fontSize),
                                        content = mode.label + pointExchangeModel.customerName
                                    )
                                    lines.add(line!!)
                                }
                                "phoneNumber" -> {
                                    // Masking uses MaskUtil.maskMobile here, while the card number
                                    // below uses PrinterUtil.phoneMask.
                                    line = Text(
                                        font = PrinterUtil.getFrontSize(mode.fontSize),
                                        content = mode.label +
                                                if (mode.isEncryption) MaskUtil.maskMobile(
                                                    pointExchangeModel.customerMobile
                                                ) else
                                                    pointExchangeModel.customerMobile
                                    )
                                    lines.add(line!!)
                                }
                                "membershipCardNumber" -> {
                                    // The card number is printed raw unless the child asks for
                                    // encryption.
                                    var cardNo = pointExchangeModel.cardNO
                                    if (mode.isEncryption) {
                                        cardNo =
                                            PrinterUtil.phoneMask(pointExchangeModel.cardNO)
                                    }
                                    line = Text(
                                        font = PrinterUtil.getFrontSize(mode.fontSize),
                                        content = mode.label + cardNo
                                    )
                                    lines.add(line!!)
                                }
                                "membershipLevel" -> {
                                    line = Text(
                                        font = PrinterUtil.getFrontSize(mode.fontSize),
                                        content = mode.label + pointExchangeModel.cardLevelName
                                    )
                                    lines.add(line!!)
                                }
                                "theLntegral" -> {
                                    // The format pattern is the count's own toString text, so what
                                    // is printed is that text; the trailing 2 arguments do not
                                    // change it.
                                    line = Text(
                                        font = PrinterUtil.getFrontSize(mode.fontSize),
                                        content = mode.label
                                                + String.format(
                                            String.format(pointExchangeModel.integralUseCount.toString(), 2),
                                            2
                                        )
                                    )
                                    lines.add(line!!)
                                }
                                "integralBalance" -> {
                                    // Same nested formatting as the used-points row, applied to
                                    // the balance after the transaction.
                                    line = Text(
                                        font = PrinterUtil.getFrontSize(mode.fontSize),
                                        content = mode.label
                                                + String.format(
                                            String.format(pointExchangeModel.transAfterPointBalance.toString(), 2),
                                            2
                                        )
                                    )
                                    lines.add(line!!)
                                }
                            }
                        }
                        // Closing separator for the member block, using the parent entry's font
                        // size.
                        line = Text(
                            font = PrinterUtil.getFrontSize(it.fontSize),
                            content = PrinterUtil.setLine(charsPerLine)
                        )
                        lines.add(line!!)
                    }
                }
            }
            "orderNo" -> {
                // Label plus the order number, left as is.
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = it.label + pointExchangeModel.orderNo
                )
                lines.add(line!!)
            }
            "posCodeAndCashName" -> {
                // Two left-padded columns on one row: label plus POS code, then label plus
                // operator, using column arguments 1 and 2. children needs at least two entries.
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content =
                    PrinterUtil.splitSpace(
                        content = it.children[0].label + pointExchangeModel.posCode,
                        page = PrinterUtil.getSplitSpace(
                            charsPerLine,
                            1
                        ),
                        before = false,
                        PrinterUtil.isBigSize(it.fontSize)
                    ) +
                            PrinterUtil.splitSpace(
                                content = it.children[1].label + pointExchangeModel.operator,
                                page = PrinterUtil.getSplitSpace(
                                    charsPerLine,
                                    2
                                ),
                                before = false,
                                PrinterUtil.isBigSize(it.fontSize)
                            )
                )
                lines.add(line!!)
            }
            "checkOutTime" -> {
                // transTime already holds the yyyy-MM-dd HH:mm:ss text, so it is parsed with that
                // pattern. A null transTime makes the safe call yield null,
                // which string concatenation prints as the text "null".
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = it.label +
                            pointExchangeModel.transTime?.convertDatePattern(
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss"
                            )
                )
                lines.add(line!!)
            }
            "bottomText" -> {
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = PrinterUtil.centerText(
                        charsPerLine,
                        it.label,
                        PrinterUtil.isBigSize(it.fontSize)
                    )
                )
                lines.add(line!!)
            }
            "topText" -> {
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = PrinterUtil.centerText(
                        charsPerLine,
                        it.label,
                        PrinterUtil.isBigSize(it.fontSize)
                    )
                )
                lines.add(line!!)
            }
            "telNumber" -> {
                // Both candidates are prepared, and only one is printed: isCustom picks the
                // template's fixed number, otherwise the receipt's linTel.
                var fixPhone = ""
                var linTel = ""
                // Encryption masks both candidates with phoneMask; a null linTel becomes an empty
                // string in either branch.
                if (it.isEncryption) {
                    fixPhone = PrinterUtil.phoneMask(it.value)
                    linTel = if (pointExchangeModel.linTel != null) {
                        PrinterUtil.phoneMask(pointExchangeModel.linTel!!)
                    } else {
                        ""
                    }
                } else {
                    fixPhone = it.value
                    linTel = if (pointExchangeModel.linTel != null) {
                        pointExchangeModel.linTel!!
                    } else {
                        ""
                    }
                }
                // The chosen number follows the label on one centred line.
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = PrinterUtil.centerText(
                        charsPerLine,
                        it.label + if (it.isCustom) fixPhone else linTel,
                        PrinterUtil.isBigSize(it.fontSize)
                    )
                )
                lines.add(line!!)
            }
            "footer" -> {
                // An empty value suppresses the footer even when a label is set.
                if (it.value.isNotEmpty()) {
                    // The label is joined to the value before splitting, so it lands on the first
                    // centred row; with label "L" and value "a\nb" the rows are "La" and "b".
                    if (it.alignment == 1) {
                        (it.label + it.value).split("\n").forEach { s ->
                            line = Text(
                                font = PrinterUtil.getFrontSize(it.fontSize),
                                content = PrinterUtil.centerText(
                                    charsPerLine,
                                    s,
                                    PrinterUtil.isBigSize(it.fontSize)
                                )
                            )
                            lines.add(line!!)
                        }
                    } else {
                        // Any other alignment prints label and value as one unpadded line, keeping
                        // any embedded newlines.
                        line = Text(
                            font = PrinterUtil.getFrontSize(it.fontSize),
                            content = it.label + it.value
                        )
                        lines.add(line!!)
                    }
                }
            }
            "adImages" -> {
                // One Logo line per entry in values, in order.
                it.values.forEach { v ->
                    line = Logo(v)
                    lines.add(line!!)
                }
            }
            "link" -> {
                // The link entry centres its value rather than its label.
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = PrinterUtil.centerText(
                        charsPerLine,
                        content = it.value,
                        PrinterUtil.isBigSize(it.fontSize)
                    )
                )
                lines.add(line!!)
            }
            "slogans" -> {
                // Each child adds at most one row. The separator and blank row use the parent's
                // font size, while a slogan row uses the child's own.
                it.children.forEach { info ->
                    when (info.id) {
                        "pointLine" -> {
                            line = Text(
                                font = PrinterUtil.getFrontSize(it.fontSize),
                                content = PrinterUtil.setLine(charsPerLine)
                            )
                        }
                        "noneLine" -> {
                            // Empty text gives a blank spacer row.
                            line = Text(font = PrinterUtil.getFrontSize(it.fontSize), "")
                        }
                        "slogan" -> {
                            // The slogan value is printed as plain text after the label.
                            line = Text(
                                font = PrinterUtil.getFrontSize(info.fontSize),
                                content = info.label + info.value
                            )
                        }
                        else -> return@forEach
                    }
                    // Unknown child ids skip this add through return@forEach, which only moves on
                    // to the next child; it does not leave the function.
                    lines.add(line!!)
                }
            }
            "thirdQRCode" -> {
                // The label is printed centred above the code.
                line = Text(
                    font = PrinterUtil.getFrontSize(it.fontSize),
                    content = PrinterUtil.centerText(
                        charsPerLine,
                        it.label,
                        PrinterUtil.isBigSize(it.fontSize)
                    )
                )
                lines.add(line!!)
                var qrValue = ""
                // Parameters are joined as paraMap=paraName pairs separated by "$". For pairs (a,
                // x) and (b, y) this gives "a=x$b=y".
                if (!it.para.isNullOrEmpty()) {
                    it.para.forEachIndexed { index, paraX ->
                        qrValue += "${paraX.paraMap}=${paraX.paraName}"
                        // The separator is left off after the last pair, so a single pair gives
                        // just "a=x".
                        if (index != it.para.lastIndex) {
                            qrValue += "$"
                        }
                    }
                }
                // With parameters the code content is value + "?" + query; a null or empty para
                // list encodes the value alone.
                line = if (qrValue.isNotEmpty()) {
                    QrCode(it.value + "?" + qrValue)
                } else {
                    QrCode(it.value)
                }
                lines.add(line!!)
            }
        }
    }
    // The returned list is mutable, so callers can append further lines before printing.
    return lines
}

/*
 * Builds the customer copy of a takeout receipt as a list of printer job lines, and sends nothing
 * to a printer itself. The function walks a print template (PrinterModel) item by item. For each
 * item id it recognizes, it appends Text, BarCode or QrCode entries, so the output follows
 * template order and an unrecognized id adds nothing. Text is laid out with PrinterUtil helpers
 * that pad values into numbered column slots, sized from the row's character width. Order data
 * fills most fields, while each template item supplies its label, font size, alignment, custom
 * value and masking flags.
 */
package com.pelvatix.ris_mobile.ris_core.print

import com.pelvatix.ris_mobile.ris_base.extension.convertDatePattern
import com.pelvatix.ris_mobile.ris_base.util.MaskUtil
import com.pelvatix.ris_mobile.ris_core.config.HostConfig
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_printer.printer.job.BarCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Line
import com.pelvatix.ris_mobile.ris_printer.printer.job.QrCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Text
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont

/**
 * Returns a new ArrayList filled inside apply, so each call builds an independent list. When
 * lineWidth is not passed, it is derived from paperSize alone. shopPhone and shopAds are read only
 * by the shopPhone and shopAds template items, and only when those items are not marked custom.
 */
fun takeoutPrintForCustomer(
    order: OrderDetailBaseModel,
    paperSize: Int,
    printerModel: PrinterModel,
    lineWidth: Int = if (paperSize == 58) {
        // A 58 mm roll gets 32 characters per row. Every padded column and every centered line
        // below is computed against this width.
        32
    } else {
        // Any other paper size falls back to 48 characters, including 80 and any unexpected value.
        48
    }, //每行字符总宽度
    shopPhone: String?, //门店电话
    shopAds: String?, //门店广告
): List<Line> = ArrayList<Line>().apply {
    // When true, goods headers and rows use a two-column layout in slots 1 and 2 instead of the
    // five-column layout in slots 4 to 8.
    val showBasketNum = PrinterUtil.isWjtzOrTmcs(order)
    // Chosen independently of lineWidth. A caller that passes lineWidth explicitly changes the
    // column widths but not which layout is used: one combined row on 80 mm, or rows split over
    // several lines otherwise.
    val isPrint80Paper =
        PrinterUtil.is80mmPage(paperSize)  //是否是 80mm 纸, 当前打印出来的纸
    // Goods rows are built from the list returned by GoodsUtil.mergePrintGoods, not from
    // order.orderDetailList directly. The totals further down come from order fields, not from
    // this list.
    val goodsList = GoodsUtil.mergePrintGoods(order.orderDetailList)  //本单商品数据列表
    // An orderType of 2 prepends a centered bold banner. It is added before the template loop, so
    // it is always the first line. The false flag tells centerText the font is not the big size.
    if (order.orderType == 2) {
        add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.centerText(lineWidth, "###退货单###\n", false),
            )
        )
    }
    // Template items are processed strictly in list order, and each one appends zero or more
    // entries. Reordering the template reorders the printout, and an id repeated in the template
    // is rendered again each time.
    printerModel.forEach {
        // Ids are matched as exact strings. There is no else branch, so an id not listed here is
        // skipped silently.
        when (it.id) {
            /**
             * 商品
             */
            "goodsTableData" -> {
                // For each goods entry the output is: a name line, one or two column rows, then
                // optional package component lines and an optional remark line, in that order.
                goodsList.forEach model@{ model ->
                    add(
                        Text(
                            PrinterUtil.getFrontSize(it.fontSize),
                            when (model.isGift) {
                                // isGift 1 prefixes the name with a promotion tag and 2 with a
                                // gift tag. Any other value prints the bare product name.
                                1 -> "【促】${model.productName}"
                                2 -> "【赠】${model.productName}"
                                else -> model.productName
                            }
                        )
                    )
                    // On 80 mm paper every column for a product fits on a single row under the
                    // name line. The narrower paper splits the columns over extra rows below.
                    if (isPrint80Paper) {
                        add(
                            Text(
                                PrinterUtil.getFrontSize(it.fontSize),
                                if (showBasketNum) {
                                    // Two-column variant: the barcode in slot 1 and the sale price
                                    // in slot 2. As in every row here, the first column is passed
                                    // before = false and each following column before = true.
                                    // isHalf passes whether the template font is the big size, so
                                    // the padding helper can allow for wider characters.
                                    PrinterUtil.splitSpace(
                                        PrinterUtil.getBarCode(model, it.showBarCode),
                                        PrinterUtil.getSplitSpace(lineWidth, 1),
                                        before = false,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize)
                                    ) + PrinterUtil.splitSpace(
                                        PrinterUtil.format(model.goodsSalePrice, 2),
                                        PrinterUtil.getSplitSpace(lineWidth, 2),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize)
                                    )
                                } else {
                                    // Five-column variant in slots 4 to 8: barcode, sale price,
                                    // quantity, discount and paid amount. Weighed goods (isWeigh
                                    // 1) show quantity with 3 decimals and all others with 0. The
                                    // discount always gets a leading minus, so 1.5 prints as
                                    // -1.50.
                                    PrinterUtil.splitSpace(
                                        PrinterUtil.getBarCode(model, it.showBarCode),
                                        PrinterUtil.getSplitSpace(lineWidth, 4),
                                        before = false,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize),
                                    ) + PrinterUtil.splitSpace(
                                        PrinterUtil.format(model.goodsSalePrice, 2),
                                        PrinterUtil.getSplitSpace(lineWidth, 5),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize),
                                    ) + PrinterUtil.splitSpace(
                                        PrinterUtil.format(
                                            model.goodsQty,
                                            if (model.isWeigh == 1) 3 else 0,
                                        ),
                                        PrinterUtil.getSplitSpace(lineWidth, 6),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize)
                                    ) + PrinterUtil.splitSpace(
                                        "-${PrinterUtil.format(model.discountAmt, 2)}",
                                        PrinterUtil.getSplitSpace(lineWidth, 7),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize)
                                    ) + PrinterUtil.splitSpace(
                                        PrinterUtil.format(model.goodsPayAmt, 2),
                                        PrinterUtil.getSplitSpace(lineWidth, 8),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize),
                                    )
                                }
                            )
                        )
                    } else {
                        // Narrow paper, two-column variant: there is no barcode row. Price in slot
                        // 1 and quantity in slot 2 share one row, with the same 3-or-0 decimal
                        // rule for weighed goods.
                        if (showBasketNum) {
                            add(
                                Text(
                                    PrinterUtil.getFrontSize(it.fontSize),
                                    PrinterUtil.splitSpace(
                                        PrinterUtil.format(model.goodsSalePrice, 2),
                                        PrinterUtil.getSplitSpace(lineWidth, 1),
                                        before = false,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize)
                                    )
                                            + PrinterUtil.splitSpace(
                                        if (model.isWeigh == 1) PrinterUtil.format(
                                            model.goodsQty,
                                            3
                                        ) else PrinterUtil.format(model.goodsQty, 0),
                                        PrinterUtil.getSplitSpace(lineWidth, 2),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize),
                                    ),
                                ),
                            )
                        } else {
                            // Narrow paper, five-column variant: the barcode takes a row of its
                            // own in slot 4, mirroring the first header row emitted for
                            // goodsTableTitle.
                            add(
                                Text(
                                    PrinterUtil.getFrontSize(it.fontSize),
                                    PrinterUtil.splitSpace(
                                        PrinterUtil.getBarCode(model, it.showBarCode),
                                        PrinterUtil.getSplitSpace(lineWidth, 4),
                                        before = false,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize)
                                    ),
                                ),
                            )
                            // The second row starts with price, so it is the one passed before =
                            // false. Quantity, discount and amount keep the same slots 6 to 8 used
                            // on 80 mm paper, so they line up with the header labels.
                            add(
                                Text(
                                    PrinterUtil.getFrontSize(it.fontSize),
                                    PrinterUtil.splitSpace(
                                        PrinterUtil.format(model.goodsSalePrice, 2),
                                        PrinterUtil.getSplitSpace(lineWidth, 5),
                                        before = false,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize),
                                    )
                                            + PrinterUtil.splitSpace(
                                        if (model.isWeigh == 1) PrinterUtil.format(
                                            model.goodsQty,
                                            3
                                        ) else PrinterUtil.format(model.goodsQty, 0), //数量
                                        PrinterUtil.getSplitSpace(lineWidth, 6),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize),
                                    ) + PrinterUtil.splitSpace(
                                        "-${PrinterUtil.format(model.discountAmt, 2)}", //优惠
                                        PrinterUtil.getSplitSpace(lineWidth, 7),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize)
                                    )
                                            + PrinterUtil.splitSpace(
                                        PrinterUtil.format(model.goodsPayAmt, 2), //金额
                                        PrinterUtil.getSplitSpace(lineWidth, 8),
                                        before = true,
                                        isHalf = PrinterUtil.isBigSize(it.fontSize),
                                    ),
                                )
                            )
                        }
                    }

                    /**
                     * 套餐
                     */
                    if (model.productType == 9) {
                        // For package products (productType 9), each component prints two indented
                        // lines in TextFont.normal, whatever the template font size is. The
                        // component quantity is concatenated as is, not through
                        // PrinterUtil.format, so a component named Cola with quantity 2 prints as
                        // "  Cola*2".
                        model.goodsAssemblyList.forEach { _model ->
                            add(
                                Text(
                                    TextFont.normal(),
                                    "  " + _model.productName + "*" + _model.goodsQty,
                                )
                            )
                            // A null component barcode becomes an empty string, so the line still
                            // prints, holding only the two-space indent.
                            add(
                                Text(
                                    TextFont.normal(),
                                    "  " + (_model.barcode ?: "")
                                )
                            )
                        }
                    }

                    //商品备注
                    if (model.detailRemark.isNotEmpty()) {
                        // The remark line is added only when detailRemark is non-empty, and it
                        // uses the template font, unlike the package component lines.
                        add(
                            Text(
                                PrinterUtil.getFrontSize(it.fontSize),
                                "备注：" + model.detailRemark
                            )
                        )
                    }
                }
            }

            "goodsTableTitle" -> {
                // Header labels are taken from children by position and padded into the same slots
                // and before flags as the goods rows. Keep both branches in step when a column
                // changes. The two-column layout reads children 0 and 1; the five-column layout
                // needs at least five children, or indexing throws.
                if (isPrint80Paper) {
                    add(
                        Text(
                            PrinterUtil.getFrontSize(it.fontSize),
                            if (showBasketNum) {
                                // Two-column header: children 0 and 1 in slots 1 and 2, matching
                                // the barcode and price columns of the 80 mm row.
                                PrinterUtil.splitSpace(
                                    it.children[0].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 1),
                                    before = false,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[1].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 2),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                )
                            } else {
                                // Five-column header on one row, with labels 0 to 4 in slots 4 to
                                // 8, exactly as the 80 mm goods row places barcode, price,
                                // quantity, discount and amount.
                                PrinterUtil.splitSpace(
                                    it.children[0].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 4),
                                    before = false,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[1].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 5),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[2].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 6),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[3].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 7),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[4].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 8),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                )
                            },
                        ),
                    )
                } else {
                    // Narrow paper with the two-column layout: the header stays a single row in
                    // slots 1 and 2, the same as on 80 mm.
                    if (showBasketNum) {
                        add(
                            Text(
                                PrinterUtil.getFrontSize(it.fontSize),
                                PrinterUtil.splitSpace(
                                    it.children[0].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 1),
                                    before = false,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[1].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 2),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                )
                            ),
                        )
                    } else {
                        // Narrow paper with five columns: the first label is printed alone in slot
                        // 4, matching the separate barcode row of each goods entry.
                        add(
                            Text(
                                PrinterUtil.getFrontSize(it.fontSize),
                                PrinterUtil.splitSpace(
                                    it.children[0].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 4),
                                    before = false,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ),
                            ),
                        )
                        // Labels 1 to 4 share the second header row. Label 1 starts the row, so it
                        // is passed before = false, just as the price does in the matching goods
                        // row.
                        add(
                            Text(
                                PrinterUtil.getFrontSize(it.fontSize), //字体样式设置
                                PrinterUtil.splitSpace(
                                    it.children[1].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 5),
                                    before = false,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[2].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 6),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[3].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 7),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                ) + PrinterUtil.splitSpace(
                                    it.children[4].label,
                                    PrinterUtil.getSplitSpace(lineWidth, 8),
                                    before = true,
                                    isHalf = PrinterUtil.isBigSize(it.fontSize),
                                )
                            )
                        )
                    }
                }
            }

            /**
             * 合计
             */
            "goodsNum" -> {
                // Totals rows share one pattern: an empty string padded to slot 1 width acts as an
                // indent before the template label, then the value is padded into slot 3 with
                // before = true. Here the total quantity is printed through toString, without
                // decimal formatting.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.splitSpace(
                            "",
                            PrinterUtil.getSplitSpace(lineWidth, 1),
                            before = false,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                                + it.label
                                + PrinterUtil.splitSpace(
                            order.goodsTotalQty.toString(),
                            PrinterUtil.getSplitSpace(lineWidth, 3),
                            before = true,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "goodsPrice" -> {
                // The product total goes through a format(2) call on the value itself, not
                // PrinterUtil.format, but it uses the same slot 1 and slot 3 layout as the other
                // totals.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.splitSpace(
                            "",
                            PrinterUtil.getSplitSpace(lineWidth, 1),
                            before = false,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                                + it.label
                                + PrinterUtil.splitSpace(
                            order.productPrice.format(2),
                            PrinterUtil.getSplitSpace(lineWidth, 3),
                            before = true,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "packingFee" -> {
                // Two extra spaces before the label push the packing fee label two characters
                // further right than the other total labels.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.splitSpace(
                            "",
                            PrinterUtil.getSplitSpace(lineWidth, 1),
                            before = false,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                                + "  "
                                + it.label
                                + PrinterUtil.splitSpace(
                            PrinterUtil.format(order.packageFee, 2),
                            PrinterUtil.getSplitSpace(lineWidth, 3),
                            before = true,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "discountPrice" -> {
                // The takeout discount is printed as formatted, with no minus sign added, unlike
                // the per-goods discount column.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.splitSpace(
                            "",
                            PrinterUtil.getSplitSpace(lineWidth, 1),
                            before = false,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                                + it.label
                                + PrinterUtil.splitSpace(
                            order.takeoutDiscount.format(2),
                            PrinterUtil.getSplitSpace(lineWidth, 3),
                            before = true,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        ),
                    ),
                )
            }

            "deliveryPrice" -> {
                // The delivery fee follows the same indent, label and slot 3 value layout,
                // formatted to 2 decimals.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.splitSpace(
                            "",
                            PrinterUtil.getSplitSpace(lineWidth, 1),
                            before = false,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                                + it.label
                                + PrinterUtil.splitSpace(
                            PrinterUtil.format(order.deliverFee, 2),
                            PrinterUtil.getSplitSpace(lineWidth, 3),
                            before = true,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "actuallyAmountPrice" -> {
                // The actual paid amount uses the same layout, formatted to 2 decimals.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.splitSpace(
                            "",
                            PrinterUtil.getSplitSpace(lineWidth, 1),
                            before = false,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                                + it.label
                                + PrinterUtil.splitSpace(
                            PrinterUtil.format(order.actualPayAmt, 2),
                            PrinterUtil.getSplitSpace(lineWidth, 3),
                            before = true,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        ),
                    ),
                )
            }

            /**
             * 底部文字
             */
            "footer" -> {
                // An empty value drops the whole footer, even when the label has text.
                // return@forEach leaves only the lambda of the outer template loop, so processing
                // continues with the next template item.
                if (it.value.isEmpty()) {
                    return@forEach
                }
                // With alignment 1, label plus value is split on newlines and each piece is
                // centered on its own row. For example, text holding one newline yields two
                // centered Text entries.
                if (it.alignment == 1) {
                    (it.label + it.value).split("\n").forEach { str ->
                        add(
                            Text(
                                PrinterUtil.getFrontSize(it.fontSize),
                                PrinterUtil.centerText(
                                    lineWidth,
                                    str,
                                    PrinterUtil.isBigSize(it.fontSize)
                                )
                            ),
                        )
                    }
                } else {
                    // Any other alignment adds label plus value as one Text, with any embedded
                    // newlines left for the printer to handle.
                    add(
                        Text(
                            PrinterUtil.getFrontSize(it.fontSize),
                            it.label + it.value
                        ),
                    )
                }
            }

            "line" -> {
                // A full-width separator, built by PrinterUtil.setLine from lineWidth.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.setLine(lineWidth),
                    ),
                )
            }

            "slogans" -> {
                // Child items are handled in order by their own ids: pointLine, noneLine and
                // slogan. Children with any other id are skipped.
                it.children.forEach children@{ child ->
                    when (child.id) {
                        "pointLine" -> {
                            // The separator uses the parent item's font size, not the child's.
                            add(
                                Text(
                                    PrinterUtil.getFrontSize(it.fontSize),
                                    PrinterUtil.setLine(lineWidth),
                                ),
                            )
                        }

                        "noneLine" -> {
                            // Adds an empty Text with the parent's font as a blank spacer line.
                            add(
                                Text(
                                    PrinterUtil.getFrontSize(it.fontSize),
                                    "",
                                ),
                            )
                        }

                        "slogan" -> {
                            // Only the slogan child uses its own font size. It prints its label
                            // followed by its value passed through format(2).
                            add(
                                Text(
                                    PrinterUtil.getFrontSize(child.fontSize),
                                    child.label + child.value.format(2),
                                ),
                            )
                        }
                    }
                }
            }

            "header" -> {
                // Same rules as the footer: an empty value skips the item, and alignment 1 centers
                // each newline-separated piece separately.
                if (it.value.isEmpty()) {
                    return@forEach
                }
                if (it.alignment == 1) {
                    (it.label + it.value).split("\n").forEach { str ->
                        add(
                            Text(
                                PrinterUtil.getFrontSize(it.fontSize),
                                PrinterUtil.centerText(
                                    lineWidth,
                                    str,
                                    PrinterUtil.isBigSize(it.fontSize)
                                )
                            ),
                        )
                    }
                } else {
                    // A non-centered header is added as a single Text, with label and value joined
                    // unchanged.
                    add(
                        Text(
                            PrinterUtil.getFrontSize(it.fontSize),
                            it.label + it.value
                        ),
                    )
                }
            }

            "orderTime" -> {
                // The order time is turned into a string, then reformatted from the compact
                // 14-digit yyyyMMddHHmmss form into the dashed form with colons.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + order.orderTime.toString().convertDatePattern(
                            oldPattern = "yyyyMMddHHmmss",
                            newPattern = "yyyy-MM-dd HH:mm:ss",
                        )
                    ),
                )
            }

            "orderNum" -> {
                // The order number line prints subBillNo, the same value later encoded by the
                // orderNoBarCode item.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + order.subBillNo
                    ),
                )
            }

            "platOrderCode" -> {
                // Prints the platform's own order number, thirdOrderNo, after the label.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + order.thirdOrderNo
                    ),
                )
            }

            "person" -> {
                // Prints the customer name as stored on the order, with no masking option.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + order.customerName
                    ),
                )
            }

            "phone" -> {
                // When the item's isEncryption flag is set, the customer phone goes through
                // MaskUtil.maskMobile. Otherwise it prints unchanged.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + if (it.isEncryption) MaskUtil.maskMobile(order.customerPhone) else order.customerPhone,
                    ),
                )
            }

            "address" -> {
                // Prints the customer address after the label on one Text entry, with no wrapping
                // done here.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + order.customerAddress
                    ),
                )
            }

            "remark" -> {
                // Prints the order-level remark (subBillRemark), separate from the per-goods
                // remarks printed in goodsTableData.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + order.subBillRemark
                    ),
                )
            }

            "goodsPriceAndNum" -> {
                // Puts quantity and product total on one row. The first child's label plus the
                // total quantity is padded into slot 1, the second child's label follows, and the
                // price goes into slot 3. The item needs at least two children.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.splitSpace(
                            it.children[0].label + order.goodsTotalQty,
                            PrinterUtil.getSplitSpace(lineWidth, 1),
                            before = false,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                                + it.children[1].label
                                + PrinterUtil.splitSpace(
                            order.productPrice.format(2),
                            PrinterUtil.getSplitSpace(lineWidth, 3),
                            before = true,
                            isHalf = PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "spaces" -> {
                // Adds a blank Text line in the item's font size.
                add(Text(PrinterUtil.getFrontSize(it.fontSize), ""))
            }

            /**
             * 配送 & 自提
             */
            "takeType" -> {
                // The take type line prints the template's own label and value, with no field read
                // from the order.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + it.value
                    )
                )
            }

            "shopName" -> {
                // The shop name comes from the template value when isCustom is set, and from
                // order.cShopName otherwise. Only alignment 1 centers it.
                if (it.alignment == 1) {
                    add(
                        Text(
                            PrinterUtil.getFrontSize(it.fontSize),
                            PrinterUtil.centerText(
                                lineWidth,
                                it.label + if (it.isCustom) it.value else order.cShopName,
                                PrinterUtil.isBigSize(it.fontSize),
                            )
                        )
                    )
                } else {
                    add(
                        Text(
                            PrinterUtil.getFrontSize(it.fontSize),
                            it.label + if (it.isCustom) it.value else order.cShopName,
                        ),
                    )
                }
            }

            "platCityToken" -> {
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        it.label + order.cityToken,
                    )
                )
            }

            "shopPhone" -> {
                // This line is always centered, whatever the alignment setting. Masking here uses
                // PrinterUtil.phoneMask, not the MaskUtil call used for the customer phone.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.centerText(
                            lineWidth,
                            it.label + if (it.isCustom) {
                                // A custom phone comes from the template value and is masked only
                                // when isEncryption is set.
                                if (it.isEncryption) PrinterUtil.phoneMask(it.value) else it.value
                            } else {
                                // When the value is not custom, the passed shopPhone is used. A
                                // null shopPhone, or a null masking result, prints as an empty
                                // string after the label.
                                if (it.isEncryption && shopPhone != null) PrinterUtil.phoneMask(
                                    shopPhone
                                ) ?: "" else shopPhone ?: ""
                            },
                            PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "shopAds" -> {
                // Always centered. The advert text comes from the template value when custom, and
                // from the shopAds parameter otherwise.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.centerText(
                            lineWidth,
                            it.label + if (it.isCustom) it.value else shopAds, //门店广告
                            PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "title" -> {
                // Always centered. A non-custom title is "#" followed by the platform order
                // sequence and the platform name, so sequence 12 prints as "#12" directly followed
                // by the platform name.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.centerText(
                            lineWidth,
                            if (it.isCustom) it.value else "#" + order.platformOrderSequence + order.platName,
                            PrinterUtil.isBigSize(it.fontSize),
                        )
                    ),
                )
            }

            "ticketName" -> {
                // Only the template value is printed, centered, and the label is not used.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.centerText(
                            lineWidth,
                            it.value,
                            PrinterUtil.isBigSize(it.fontSize)
                        )
                    ),
                )
            }

            "orderNoBarCode" -> {
                // The label is printed centered above the code, and the code always encodes
                // subBillNo.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.centerText(
                            lineWidth,
                            it.label,
                            PrinterUtil.isBigSize(it.fontSize)
                        )
                    ),
                )
                // Type 1 selects a barcode. Every other type value produces a QR code.
                when (it.type) {
                    1 -> {
                        // The barcode gets the order number only when it has at least 7
                        // characters. A 6-character number such as 123456 yields a BarCode with
                        // empty content.
                        add(
                            BarCode(if (order.subBillNo.length >= 7) order.subBillNo else "")
                        )
                    }

                    else -> {
                        // The QR code is built from subBillNo with no length check.
                        add(
                            QrCode(order.subBillNo)
                        )
                    }
                }
            }

            "slogan" -> {
                // This top-level slogan prints only its label, centered, unlike the slogan
                // children inside slogans, which also append a formatted value.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.centerText(
                            lineWidth,
                            it.label,
                            PrinterUtil.isBigSize(it.fontSize),
                        )
                    )
                )
            }

            "QRCode" -> {
                // Unless valueFlag is 1, this item prints nothing at all, not even its label.
                if (it.valueFlag == 1) {
                    add(
                        Text(
                            PrinterUtil.getFrontSize(it.fontSize),
                            PrinterUtil.centerText(
                                lineWidth,
                                it.label,
                                PrinterUtil.isBigSize(it.fontSize)
                            )
                        ),
                    )
                    // isPelvatix picks between two invoice hosts and their query formats. Only the
                    // first includes the shop id and the template value as mpid.
                    if (it.isPelvatix == 1) {
                        // Query values are concatenated raw in the order g, shopid, orderno, mpid
                        // and orderType, and orderType is always 0.
                        add(
                            QrCode(
                                HostConfig.INVOICE +
                                        "?g=" + order.cGroupID +
                                        "&shopid=" + order.cShopID +
                                        "&orderno=" + order.subBillNo +
                                        "&mpid=" + it.value +
                                        "&orderType=0"
                            )
                        )
                    } else {
                        // The query is appended straight after HostConfig.THIRD_INVOICE, with no
                        // question mark added in this code. It carries groupID, subBillNo and a
                        // fixed orderType of 0.
                        add(
                            QrCode(
                                HostConfig.THIRD_INVOICE +
                                        "groupID=" + order.cGroupID +
                                        "&subBillNo=" + order.subBillNo +
                                        "&orderType=0"
                            )
                        )
                    }
                }
            }

            "thirdQRCode" -> {
                // The label is printed centered above the third-party QR code.
                add(
                    Text(
                        PrinterUtil.getFrontSize(it.fontSize),
                        PrinterUtil.centerText(
                            lineWidth,
                            it.label,
                            PrinterUtil.isBigSize(it.fontSize)
                        )
                    ),
                )
                val paraMap = ""
                //逐项拼接参数，结果未使用
                it.para?.let { thirdPara ->
                    if (thirdPara.isNotEmpty()) {
                        val lastItemIndex = thirdPara.lastIndex
                        for (i in thirdPara.indices) {
                            val element = thirdPara[i]
                            if (i == lastItemIndex) {//最后一个不带分隔符$
                                paraMap + element.paraMap + "=" + element.paraName
                            } else {//其余带分隔符$
                                paraMap + element.paraMap + "=" + element.paraName + "$"
                            }
                        }
                    }
                }
                if (paraMap.isNotEmpty()) {
                    add(QrCode(it.value + "?"))
                } else {
                    add(QrCode(it.value))
                }
            }
        }
    }
}

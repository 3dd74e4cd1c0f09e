/*
 * Converts report, order, refund and shift data into lists of printer job lines (Text, Logo,
 * QrCode and BarCode) for 58 mm or 80 mm receipt paper. Each of the four top-level functions
 * builds its own ArrayList, appends lines in the order they should come out, and returns that
 * list, so the order of the add calls is the order of the result. By default every function
 * derives linesChar from paperWidth: 58 gives 32 characters and any other width gives 48. Each
 * then pads its cells with PrinterUtil.splitSpace, sizing them with
 * PrinterUtil.getSplitSpace(linesChar, index). tansDaySurfacePrintModel, tansOrderPrintModel and
 * tansRefundPrintModel also branch on PrinterUtil.is80mmPage. Only the order receipt is driven by
 * a configurable PrinterModel; the other three follow fixed layouts, and no state is shared
 * between calls.
 */
package com.pelvatix.ris_mobile.ris_core.print

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_base.util.actualLength
import com.pelvatix.ris_mobile.ris_base.util.MaskUtil
import com.pelvatix.ris_mobile.ris_core.config.HostConfig
import com.pelvatix.ris_mobile.ris_core.enums.takeout.CostKey
import com.pelvatix.ris_mobile.ris_core.model.handover.HandOverModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.subject.GiveModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DiscountDetail
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.JoinReceivedDetail
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.PayMethodInfo
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.SubBillTypeInfo
import com.pelvatix.ris_mobile.ris_printer.printer.job.BarCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Line
import com.pelvatix.ris_mobile.ris_printer.printer.job.Logo
import com.pelvatix.ris_mobile.ris_printer.printer.job.QrCode
import com.pelvatix.ris_mobile.ris_printer.printer.job.Text
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont
import java.math.BigDecimal
import java.util.Date

/**
 * 销售日报表 数据映射
 */
fun tansDaySurfacePrintModel(
    user: UserModel,
    model: DailySalesReportResp,
    paperWidth: Int,
    linesChar: Int = if (paperWidth == 58) 32 else 48
): List<Line> {
    // Each section below appends to this local list in sequence, and the function returns the list
    // unchanged. Moving a section therefore means moving its whole group of add calls. If any !!
    // below throws, the partly filled list is discarded with the exception.
    val lines: ArrayList<Line> = ArrayList<Line>()
    // isLogo holds PrinterUtil.is80mmPage(paperWidth). In this report every isLogo branch passes
    // the same column indices and flags in both arms, so 58 mm and 80 mm paper get the same column
    // layout; only linesChar differs, 32 against 48.
    val isLogo = PrinterUtil.is80mmPage(paperWidth)

    //中间信息
    //店名
    lines.add(
        Text(
            TextFont.widthX2HeightX2Bold(),
            PrinterUtil.centerText(linesChar, model.basicInfo!!.shopName, true)
        )
    )
    //【销售日报表】
    lines.add(Text(TextFont.normalBold(), PrinterUtil.centerText(linesChar, "【销售日报表】", false)))

    //销售日期
    val dateStr = StringBuilder()
    // basicInfo was already dereferenced with !! for the shop name above, so a null basicInfo
    // throws NullPointerException before this check. dateType 0 selects the 销售日期 label. Every
    // other value, including codes this function does not know, falls to 营业日期.
    if (model.basicInfo.dateType == 0) {
        dateStr.append("销售日期：")
    } else {
        dateStr.append("营业日期：")
    }
    // printBDate and printEDate are read as yyyyMMdd strings. Each is parsed to a timestamp by
    // parseTimestamp and formatted back as yyyy-MM-dd, so an eight-digit string comes out with
    // dashes between year, month and day. The two ends are joined by " - " after the label chosen
    // above.
    dateStr.append(
        formatTimestamp(
            model.basicInfo.printBDate.parseTimestamp(
                "yyyyMMdd"
            ), "yyyy-MM-dd"
        )
    ).append(" - ").append(
        formatTimestamp(
            model.basicInfo.printEDate.parseTimestamp(
                "yyyyMMdd"
            ), "yyyy-MM-dd"
        )
    )
    // The date range is added as plain normal-font text, with no centering or padding. It is
    // followed by a double rule that closes the header block.
    lines.add(Text(TextFont.normal(), dateStr.toString()))
    // The 综合 rows that follow share one two-cell pattern: a label padded with the
    // getSplitSpace(linesChar, 1) width and flag false, then a value padded with the
    // getSplitSpace(linesChar, 2) width and flag true. Amounts go through PrinterUtil.format with
    // 2 decimals, and the count gets the 笔 suffix. comprehensive is forced with !! in every row,
    // so a null value throws at the first row.
    lines.add(Text(TextFont.normal(), PrinterUtil.setDoubleLine(linesChar)))
    //综合
    lines.add(Text(TextFont.widthX2HeightX2Bold(), "综合"))
    //交易笔数
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "交易笔数：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                model.comprehensive!!.totalNumber.toString() + "笔",
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    //销售总额
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "销售总额：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.comprehensive!!.totalAmount, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    //退款总额
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "退款总额：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.comprehensive!!.refundTotalAmount, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    //优惠总额
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "优惠总额：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.comprehensive!!.orderDiscountAmount, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    //应收总额
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "应收总额：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.comprehensive!!.amountPaid, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    //客单价
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "  客单价：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.comprehensive!!.unitPrice, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )

    //实收明细
    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))
    // The received-amount section has three parts: a large bold title, a bold three-column header
    // and one row per JoinReceivedDetail. Its first cell uses index 19 with flag false, and both
    // numeric cells use index 190 with flag true.
    lines.add(Text(TextFont.widthX2HeightX2Bold(), "实收明细"))
    // This is the header for the is80mmPage branch. The data rows below use the same indices and
    // flags as these header cells, so each value is padded the same way as its column title.
    if (isLogo) {
        lines.add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.splitSpace(
                    "支付方式",
                    PrinterUtil.getSplitSpace(linesChar, 19),
                    false
                ) + PrinterUtil.splitSpace(
                    "交易笔数",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                ) + PrinterUtil.splitSpace(
                    "实收金额",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                )
            )
        )
    } else {
        // The 58 mm header is built with exactly the same indices, flags and titles as the 80 mm
        // one.
        lines.add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.splitSpace(
                    "支付方式",
                    PrinterUtil.getSplitSpace(linesChar, 19),
                    false
                ) + PrinterUtil.splitSpace(
                    "交易笔数",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                ) + PrinterUtil.splitSpace(
                    "实收金额",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                )
            )
        )
    }

    // joinReceivedDetails is forced with !!, so a null list throws NullPointerException here,
    // while an empty list leaves only the header. In each row, totalAmount fills the 交易笔数 column
    // through toString without decimal formatting, and price is formatted to 2 decimals.
    model.joinReceivedDetails!!.forEach { joinReceivedDetail: JoinReceivedDetail ->
        if (isLogo) {
            // This 80 mm row uses the cell sizes of its header: index 19 for paySubjectName and
            // index 190 for both numbers. Unlike the discount rows below, the name is never
            // checked against the cell width or split.
            lines.add(
                Text(
                    TextFont.normal(),
                    PrinterUtil.splitSpace(
                        joinReceivedDetail.paySubjectName,
                        PrinterUtil.getSplitSpace(linesChar, 19),
                        false
                    ) + PrinterUtil.splitSpace(
                        joinReceivedDetail.totalAmount.toString(),
                        PrinterUtil.getSplitSpace(linesChar, 190),
                        true
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(joinReceivedDetail.price, 2),
                        PrinterUtil.getSplitSpace(linesChar, 190),
                        true
                    )
                )
            )
        } else {
            // This 58 mm row repeats the 80 mm row cell for cell, using the same subject name,
            // count and formatted price.
            lines.add(
                Text(
                    TextFont.normal(),
                    PrinterUtil.splitSpace(
                        joinReceivedDetail.paySubjectName,
                        PrinterUtil.getSplitSpace(linesChar, 19),
                        false
                    ) + PrinterUtil.splitSpace(
                        joinReceivedDetail.totalAmount.toString(),
                        PrinterUtil.getSplitSpace(linesChar, 190),
                        true
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(joinReceivedDetail.price, 2),
                        PrinterUtil.getSplitSpace(linesChar, 190),
                        true
                    )
                )
            )
        }
    }

    //优惠明细
    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))
    // The discount section has the same shape as the received-amount section. Its third column
    // holds discountAmount to 2 decimals, and its rows can spill a long name onto a second line.
    lines.add(Text(TextFont.widthX2HeightX2Bold(), "优惠明细"))
    // The header uses the same 19/190 indices and flags as the rows, with 名称 in place of 支付方式 and
    // 优惠金额 as the last title.
    if (isLogo) {
        lines.add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.splitSpace(
                    "名称",
                    PrinterUtil.getSplitSpace(linesChar, 19),
                    false
                ) + PrinterUtil.splitSpace(
                    "交易笔数",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                ) + PrinterUtil.splitSpace(
                    "优惠金额",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                )
            )
        )
    } else {
        // The 58 mm header is identical to the 80 mm header above.
        lines.add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.splitSpace(
                    "名称",
                    PrinterUtil.getSplitSpace(linesChar, 19),
                    false
                ) + PrinterUtil.splitSpace(
                    "交易笔数",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                ) + PrinterUtil.splitSpace(
                    "优惠金额",
                    PrinterUtil.getSplitSpace(linesChar, 190),
                    true
                )
            )
        )
    }
    // 名称太长 分行间隔
    model.discountDetails!!.forEach { discountDetail: DiscountDetail ->
        if (isLogo) {
            // Long-name rule: when actualLength of the name is greater than the
            // getSplitSpace(linesChar, 19) width, the row carries only the name's first width / 2
            // characters, and the rest goes on a line of its own. With a width of 12, characters 0
            // to 5 go into the row and characters 6 onward print below it. Integer division rounds
            // an odd width down, so a width of 13 also cuts after six characters.
            if (discountDetail.paySubjectName.actualLength() > PrinterUtil.getSplitSpace(
                    linesChar,
                    19
                )
            ) {
                // This first line of a long name holds the truncated head padded to the index 19
                // cell, followed by the count and discount cells exactly as in a short-name row.
                lines.add(
                    Text(
                        TextFont.normal(),
                        PrinterUtil.splitSpace(
                            discountDetail.paySubjectName.substring(
                                0,
                                PrinterUtil.getSplitSpace(linesChar, 19) / 2
                            ),
                            PrinterUtil.getSplitSpace(linesChar, 19),
                            false,
                        ) + PrinterUtil.splitSpace(
                            discountDetail.totalAmount.toString(),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true,
                        ) + PrinterUtil.splitSpace(
                            PrinterUtil.format(discountDetail.discountAmount, 2),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true,
                        )
                    )
                )
                // This continuation line holds the rest of the name, from the cut index to its
                // end. It is unpadded and has no numeric cells, so the count and amount appear
                // only on the line above.
                lines.add(
                    Text(
                        TextFont.normal(),
                        discountDetail.paySubjectName.substring(
                            PrinterUtil.getSplitSpace(linesChar, 19) / 2,
                            discountDetail.paySubjectName.length
                        )
                    )
                )
            } else {
                // A name whose actualLength is within the cell width prints whole in a single
                // three-cell row.
                lines.add(
                    Text(
                        TextFont.normal(),
                        PrinterUtil.splitSpace(
                            discountDetail.paySubjectName,
                            PrinterUtil.getSplitSpace(linesChar, 19),
                            false
                        ) + PrinterUtil.splitSpace(
                            discountDetail.totalAmount.toString(),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true
                        ) + PrinterUtil.splitSpace(
                            PrinterUtil.format(discountDetail.discountAmount, 2),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true
                        )
                    )
                )
            }
        } else {
            // On 58 mm paper the same long-name test applies, against the index 19 width computed
            // for linesChar 32.
            if (discountDetail.paySubjectName.actualLength() > PrinterUtil.getSplitSpace(
                    linesChar,
                    19
                )
            ) {
                // This 58 mm head row is built like the 80 mm one: the truncated name, then
                // totalAmount by toString, then discountAmount to 2 decimals.
                lines.add(
                    Text(
                        TextFont.normal(),
                        PrinterUtil.splitSpace(
                            discountDetail.paySubjectName.substring(
                                0,
                                PrinterUtil.getSplitSpace(linesChar, 19) / 2
                            ),
                            PrinterUtil.getSplitSpace(linesChar, 19),
                            false,
                        ) + PrinterUtil.splitSpace(
                            discountDetail.totalAmount.toString(),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true,
                        ) + PrinterUtil.splitSpace(
                            PrinterUtil.format(discountDetail.discountAmount, 2),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true,
                        )
                    )
                )
                // This 58 mm continuation line holds the name from width / 2 to the end, with no
                // padding.
                lines.add(
                    Text(
                        TextFont.normal(),
                        discountDetail.paySubjectName.substring(
                            PrinterUtil.getSplitSpace(linesChar, 19) / 2,
                            discountDetail.paySubjectName.length
                        )
                    )
                )
            } else {
                // A 58 mm name that fits prints in one three-cell row.
                lines.add(
                    Text(
                        TextFont.normal(),
                        PrinterUtil.splitSpace(
                            discountDetail.paySubjectName,
                            PrinterUtil.getSplitSpace(linesChar, 19),
                            false
                        ) + PrinterUtil.splitSpace(
                            discountDetail.totalAmount.toString(),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true
                        ) + PrinterUtil.splitSpace(
                            PrinterUtil.format(discountDetail.discountAmount, 2),
                            PrinterUtil.getSplitSpace(linesChar, 190),
                            true
                        )
                    )
                )
            }
        }
    }

    //订单类型
    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))
    // The order-type section uses four cells: the name at index 31 and the unit price at index 32,
    // both with flag false, then the amount paid and the ratio, each at index 30 with flag true.
    lines.add(Text(TextFont.widthX2HeightX2Bold(), "订单类型"))
    // This header uses the same four indices and flags as the value row of each entry below, so
    // the numbers line up under 客单价, 实收金额 and 占比.
    if (isLogo) {
        lines.add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.splitSpace(
                    "名称",
                    PrinterUtil.getSplitSpace(linesChar, 31),
                    false
                ) + PrinterUtil.splitSpace(
                    "客单价",
                    PrinterUtil.getSplitSpace(linesChar, 32),
                    false
                ) + PrinterUtil.splitSpace(
                    "实收金额",
                    PrinterUtil.getSplitSpace(linesChar, 30),
                    true
                ) + PrinterUtil.splitSpace(
                    "占比",
                    PrinterUtil.getSplitSpace(linesChar, 30),
                    true
                )
            )
        )
    } else {
        // The 58 mm header repeats the 80 mm four-cell header.
        lines.add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.splitSpace(
                    "名称",
                    PrinterUtil.getSplitSpace(linesChar, 31),
                    false
                ) + PrinterUtil.splitSpace(
                    "客单价",
                    PrinterUtil.getSplitSpace(linesChar, 32),
                    false
                ) + PrinterUtil.splitSpace(
                    "实收金额",
                    PrinterUtil.getSplitSpace(linesChar, 30),
                    true
                ) + PrinterUtil.splitSpace(
                    "占比",
                    PrinterUtil.getSplitSpace(linesChar, 30),
                    true
                )
            )
        )
    }
    // subBillTypeInfos is forced with !!. Each entry takes two lines: first the type name alone,
    // padded with index 13, then a value row whose first cell is empty so that the numbers fall
    // under their headers rather than beside the name.
    model.subBillTypeInfos!!.forEach { subBillTypeInfo: SubBillTypeInfo ->
        if (isLogo) {
            // The type name sits on its own line, so it is never truncated to fit beside the
            // numbers.
            lines.add(
                Text(
                    TextFont.normal(),
                    PrinterUtil.splitSpace(
                        subBillTypeInfo.subBillType,
                        PrinterUtil.getSplitSpace(linesChar, 13),
                        false
                    )
                )
            )
            // The value row starts with an empty string padded to the index 31 cell. unitPrice and
            // amountPaid are formatted to 2 decimals, while ratio is printed as the response
            // supplies it, without PrinterUtil.format.
            lines.add(
                Text(
                    TextFont.normal(),
                    PrinterUtil.splitSpace(
                        "",
                        PrinterUtil.getSplitSpace(linesChar, 31),
                        false
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(subBillTypeInfo.unitPrice, 2),
                        PrinterUtil.getSplitSpace(linesChar, 32),
                        false
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(subBillTypeInfo.amountPaid, 2),
                        PrinterUtil.getSplitSpace(linesChar, 30),
                        true
                    ) + PrinterUtil.splitSpace(
                        subBillTypeInfo.ratio,
                        PrinterUtil.getSplitSpace(linesChar, 30),
                        true
                    )
                )
            )
        } else {
            // The 58 mm name line is the same as the 80 mm one, index 13 with flag false.
            lines.add(
                Text(
                    TextFont.normal(),
                    PrinterUtil.splitSpace(
                        subBillTypeInfo.subBillType,
                        PrinterUtil.getSplitSpace(linesChar, 13),
                        false
                    )
                )
            )
            // The 58 mm value row is the same as the 80 mm one: an empty name cell, then price,
            // amount and ratio.
            lines.add(
                Text(
                    TextFont.normal(),
                    PrinterUtil.splitSpace(
                        "",
                        PrinterUtil.getSplitSpace(linesChar, 31),
                        false
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(subBillTypeInfo.unitPrice, 2),
                        PrinterUtil.getSplitSpace(linesChar, 32),
                        false
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(subBillTypeInfo.amountPaid, 2),
                        PrinterUtil.getSplitSpace(linesChar, 30),
                        true
                    ) + PrinterUtil.splitSpace(
                        subBillTypeInfo.ratio,
                        PrinterUtil.getSplitSpace(linesChar, 30),
                        true
                    )
                )
            )

        }
    }

    // 会员储值汇总
    lines.add(Text(TextFont.normal(), PrinterUtil.setDoubleLine(linesChar)))
    // This section is the stored-value summary. memberInfo is read with ?. and then !!. If it is
    // null, the count line renders as "null笔", because toString on a null receiver returns "null",
    // and the amount line that follows then throws NullPointerException.
    lines.add(Text(TextFont.widthX2HeightX2Bold(), "会员储值汇总"))
    // The count line uses the index 1/index 2 two-cell pattern of the 综合 rows, with the 笔 suffix.
    lines.add(
        Text(
            TextFont.normal(), PrinterUtil.splitSpace(
                "交易笔数：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                model.memberInfo?.totalNumber.toString() + "笔",
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // totalAmount is formatted to 2 decimals in the right-hand cell, which is padded with flag
    // true.
    lines.add(
        Text(
            TextFont.normal(), PrinterUtil.splitSpace(
                "储值总额：",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.memberInfo?.totalAmount!!, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // A single rule separates the summary lines from the per-payment-method breakdown.
    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))

    // The two-cell header uses indices 1 and 2, the same as the summary rows and the method rows
    // below.
    if (isLogo) {
        lines.add(
            Text(
                TextFont.normalBold(), PrinterUtil.splitSpace(
                    "支付方式",
                    PrinterUtil.getSplitSpace(linesChar, 1),
                    false
                ) + PrinterUtil.splitSpace(
                    "储值金额",
                    PrinterUtil.getSplitSpace(linesChar, 2),
                    true
                )
            )
        )
    } else {
        // The 58 mm header is identical to the 80 mm one.
        lines.add(
            Text(
                TextFont.normalBold(), PrinterUtil.splitSpace(
                    "支付方式",
                    PrinterUtil.getSplitSpace(linesChar, 1),
                    false
                ) + PrinterUtil.splitSpace(
                    "储值金额",
                    PrinterUtil.getSplitSpace(linesChar, 2),
                    true
                )
            )
        )
    }
    // payMethodList is forced with !!, so a null memberInfo or a null list throws here. Each
    // method prints its paySubjectName and its price to 2 decimals.
    model.memberInfo?.payMethodList!!.forEach { payMethodInfo: PayMethodInfo ->
        if (isLogo) {
            // This 80 mm method row uses the index 1 cell for the name and the index 2 cell for
            // the price.
            lines.add(
                Text(
                    TextFont.normal(), PrinterUtil.splitSpace(
                        payMethodInfo.paySubjectName,
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(payMethodInfo.price, 2),
                        PrinterUtil.getSplitSpace(linesChar, 2),
                        true
                    )
                )
            )
        } else {
            // The 58 mm method row is built exactly like the 80 mm row.
            lines.add(
                Text(
                    TextFont.normal(), PrinterUtil.splitSpace(
                        payMethodInfo.paySubjectName,
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false
                    ) + PrinterUtil.splitSpace(
                        PrinterUtil.format(payMethodInfo.price, 2),
                        PrinterUtil.getSplitSpace(linesChar, 2),
                        true
                    )
                )
            )
        }
    }

    // The footer is a double rule, then the preparer line and the print time.
    lines.add(Text(TextFont.normal(), PrinterUtil.setDoubleLine(linesChar)))
    // loginName comes from the UserModel passed in, not from the report response.
    lines.add(Text(TextFont.normal(), "制单人：" + user.loginName))
    // The time is the device clock at the moment of mapping, not a value from the report. The
    // pattern ends in a space, which is carried into the printed text.
    lines.add(Text(TextFont.normal(), "制表时间：" + formatTimestamp(Date().time, "yyyy-MM-dd HH:mm:ss ")))

    // The caller receives the fully built list. No line is added after this point, and nothing is
    // cached between calls.
    return lines
}

/**
 * 下单小票 数据映射
 */
fun tansOrderPrintModel(
    shopID: Long,
    orderModel: OrderModel,
    rePrint: Boolean,
    posCode: String?,
    telNumber: String?,
    printerModel: PrinterModel,
    paperWidth: Int,
    linesChar: Int = if (paperWidth == 58) 32 else 48
): List<Line> {
    // The goods are merged once by GoodsUtil.mergePrintGoods before the configuration loop, and
    // the result is reused only by the goodList entry. The merge runs even when the configuration
    // has no goodList entry.
    val goodList: List<OrderDetailModel> = GoodsUtil.mergePrintGoods(orderModel.goodList)
    val lines: ArrayList<Line> = ArrayList<Line>()
    // isLogo picks the 80 mm layouts only in goodListTitle and goodList. Every other entry depends
    // on paperWidth only through linesChar.
    val isLogo = PrinterUtil.is80mmPage(paperWidth)
    // On a reprint the banner goes first, ahead of every configured entry, because it is added
    // before the loop starts.
    if (rePrint) {
        lines.add(
            Text(
                TextFont.normalBold(), PrinterUtil.centerText(
                    linesChar,
                    "###重打小票###",
                    false
                )
            )
        )
    }

    // The PrinterModel is iterated in its own order, and each entry's id picks one block. The
    // configuration therefore decides both which blocks print and in what sequence. An id that
    // appears twice prints twice, and ids with no branch reach else -> continue and add nothing.
    for (dataModel in printerModel) {
        // Most branches take the font from PrinterUtil.getFrontSize(fontSize) and pass
        // PrinterUtil.isBigSize(fontSize) to the padding helpers. The font of a line and its
        // padding call therefore follow the same fontSize setting.
        when (dataModel.id) {
            "slogans" -> for (child in dataModel.children) {
                // Each child prints its label followed by String.format(child.value, 2).
                // child.value acts as the format pattern with 2 as its only argument, so a value
                // without format specifiers prints unchanged. A value containing an invalid %
                // sequence makes String.format throw.
                lines.add(
                    Text(
                        PrinterUtil.getFrontSize(child.fontSize),
                        child.label + String.format(
                            child.value,
                            2
                        )
                    )
                )
            }

            "adImages" -> for (imageUrl in dataModel.values) {
                // Each string in values becomes its own Logo line, in list order. An empty list
                // adds nothing.
                lines.add(Logo(imageUrl))
            }

            "QRCode" ->  //小票二维码
                //是否显示
                if (dataModel.valueFlag == 1) {
                    // The QR block prints only when valueFlag is exactly 1. Any other value skips
                    // both the centered label and the code.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.centerText(
                                linesChar,
                                dataModel.label,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                        )
                    )
                    // qrCode is declared as a val without an initializer. The compiler accepts
                    // this only because both branches below assign it exactly once.
                    val qrCode: QrCode
                    //平台自有发票二维码
                    if (dataModel.isPelvatix == 1) {
                        // When isPelvatix is 1, the code builds a query on HostConfig.INVOICE with
                        // the parameters g (group ID), shopid, orderno, mpid and orderType=0. mpid
                        // is taken from this entry's value, and the order number goes in as
                        // orderno.
                        qrCode = QrCode(
                            HostConfig.INVOICE + "?g=" + orderModel.groupID + "&shopid=" + shopID +
                                    "&orderno=" + orderModel.orderNO + "&mpid=" + dataModel.value + "&orderType=" + 0
                        )
                        //第三方发的qrcode
                    } else {
                        // Otherwise groupID=... is appended directly to HostConfig.THIRD_INVOICE
                        // with no separator added here, so that string has to end where a query
                        // parameter can begin. The order number goes in as subBillNo, and
                        // orderType is again 0.
                        qrCode = QrCode(
                            HostConfig.THIRD_INVOICE + "groupID=" + orderModel.groupID +
                                    "&subBillNo=" + orderModel.orderNO + "&orderType=" + 0
                        )
                    }
                    // The QrCode line always follows its centered label inside this branch.
                    lines.add(qrCode)
                }

            "consumCoupon" -> if (orderModel.giftList.filter { (it as GiveModel).giveType == 2 }
                    .isNotEmpty()) {
                // consumCoupon prints only when at least one gift has giveType 2. It adds the
                // entry's value as a heading, then one (一张) line per such gift, then a rule. Every
                // giftList element is cast to GiveModel inside the filter, so an element of
                // another type throws ClassCastException even when it is not a coupon.
                lines.add(
                    Text(
                        PrinterUtil.getFrontSize(dataModel.fontSize),
                        dataModel.value
                    )
                )
                // The same giveType 2 filter runs again here, so the heading check and the listed
                // gifts see the same elements. One line is added per matching gift, using its
                // promotionName.
                orderModel.giftList.filter { (it as GiveModel).giveType == 2 }
                    .forEach {
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                (it as GiveModel).promotionName + "(一张)"
                            )
                        )
                    }
                // The closing rule passes no font argument, so it takes whatever font default Text
                // declares.
                lines.add(Text(content = PrinterUtil.setLine(linesChar)))
            }

            "serviceFee" -> {
                // The service fee comes from the first payout whose costKey equals
                // CostKey.PROCESSFEE.value, and later matches are ignored. oldCost is turned into
                // a BigDecimal through its string form.
                var serviceFee: BigDecimal = BigDecimal.ZERO
                val revenueExpenditureDetails = orderModel.payoutList.firstOrNull {
                    it.costKey == CostKey.PROCESSFEE.value
                }
                // When no payout matches, serviceFee stays BigDecimal.ZERO.
                if (revenueExpenditureDetails != null) {
                    //服务费
                    serviceFee = BigDecimal(revenueExpenditureDetails.oldCost.toString())
                }
                // The row is added only when serviceFee is not equal to BigDecimal.ZERO. When no
                // payout matched, the value is that same ZERO object and the row is skipped.
                if (serviceFee != BigDecimal.ZERO) {
                    // This row uses the amount-row shape of Amt, Discount and the others: an empty
                    // index 1 cell, two extra spaces, the label, then the amount to 2 decimals in
                    // the index 3 cell with flag true. The two spaces shift this label right
                    // compared with those rows.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.splitSpace(
                                "",
                                PrinterUtil.getSplitSpace(linesChar, 1),
                                false,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            ) + "  " + dataModel.label + PrinterUtil.splitSpace(
                                PrinterUtil.format(serviceFee, 2),
                                PrinterUtil.getSplitSpace(linesChar, 3),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                        )
                    )
                }
            }

            "bottomText" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.centerText(
                        linesChar,
                        dataModel.label,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "goodsTotalPkgAndDiscount" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        dataModel.children[0].label + orderModel.goodsTotalPackage,
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + dataModel.children[1].label + PrinterUtil.splitSpace(
                        PrinterUtil.format(orderModel.discountAmt.negate(), 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "posCodeAndCashName" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        dataModel.children[0].label + posCode,
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + PrinterUtil.splitSpace(
                        dataModel.children[1].label + orderModel.operatorName,
                        PrinterUtil.getSplitSpace(linesChar, 2),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "memberList" -> {
                // This block covers members of type 0. It prints only when at least one type 0
                // member exists and isShowMember is true. Types 1, 2 and 3 follow in their own
                // blocks, always in that fixed order, whatever their order in memberList.
                if (orderModel.memberList.any { it.type == 0 } && dataModel.isShowMember) {
                    // Each type 0 member gets its own group of lines. The single closing rule
                    // comes after the whole group.
                    orderModel.memberList.filter { it.type == 0 }.forEach {
                        // With no children configured, a fixed four-line layout prints. It shows
                        // the card number masked by MaskUtil.wordMask(cardNO, 1, 3), the points
                        // earned with 0 decimals, the point balance with 2 decimals and the
                        // card-value balance.
                        if (dataModel.children.isNullOrEmpty()) {
                            lines.add(
                                Text(
                                    PrinterUtil.getFrontSize(dataModel.fontSize),
                                    "会员卡号：" + MaskUtil.wordMask(it.cardNO, 1, 3)
                                )
                            )
                            // returnPointAmount is formatted with 0 decimals, so the points line
                            // shows a whole number.
                            lines.add(
                                Text(
                                    PrinterUtil.getFrontSize(dataModel.fontSize),
                                    "本次积分：" + PrinterUtil.format(it.returnPointAmount, 0)
                                )
                            )
                            // In this default layout the point balance keeps 2 decimals, while the
                            // refund receipt formats the same field with 0.
                            lines.add(
                                Text(
                                    PrinterUtil.getFrontSize(dataModel.fontSize),
                                    "积分余额：" + PrinterUtil.format(it.transAfterPointBalance, 2)
                                )
                            )
                            // The card-value balance adds transAfterGiveBalance and
                            // transAfterMoneyBalance before formatting. A gift balance of 10.50
                            // and a money balance of 89.50 print as 100.00.
                            lines.add(
                                Text(
                                    PrinterUtil.getFrontSize(dataModel.fontSize),
                                    "卡值余额：" + PrinterUtil.format(
                                        (it.transAfterGiveBalance + it.transAfterMoneyBalance),
                                        2
                                    )
                                )
                            )
                        } else {
                            // With children configured, each child whose id matches a known field
                            // adds one line, using the child's own fontSize and label and
                            // following the children's order. Because this when has no else
                            // branch, an unmatched child id adds nothing.
                            dataModel.children.forEach { child ->
                                when (child.id) {
                                    "membershipCardNumber" -> {
                                        // The card number starts unmasked.
                                        var memberCardNumber = it.cardNO
                                        // When isEncryption is set, the card number goes through
                                        // PrinterUtil.phoneMask here, not through the wordMask of
                                        // the default layout, so the two layouts can mask
                                        // differently.
                                        if (child.isEncryption) {
                                            memberCardNumber = PrinterUtil.phoneMask(it.cardNO)
                                        }
                                        lines.add(
                                            Text(
                                                PrinterUtil.getFrontSize(child.fontSize),
                                                child.label + memberCardNumber
                                            )
                                        )
                                    }

                                    "phoneNumber" -> {
                                        // memberMobile may be null. Without isEncryption it is
                                        // concatenated as it is, and string concatenation then
                                        // prints "null" after the label.
                                        var memberMobile: String? = it.memberMobile
                                        if (child.isEncryption) {
                                            // With isEncryption set, the mobile is masked by
                                            // MaskUtil.maskMobile before printing.
                                            memberMobile =
                                                MaskUtil.maskMobile(it.memberMobile)
                                        }
                                        lines.add(
                                            Text(
                                                PrinterUtil.getFrontSize(child.fontSize),
                                                child.label + memberMobile
                                            )
                                        )
                                    }

                                    "name" -> lines.add(
                                        Text(
                                            PrinterUtil.getFrontSize(child.fontSize),
                                            child.label + it.memberName
                                        )
                                    )

                                    "membershipLevel" -> lines.add(
                                        Text(
                                            PrinterUtil.getFrontSize(child.fontSize),
                                            child.label + it.cardLevelName
                                        )
                                    )

                                    "theLntegral" -> lines.add(
                                        Text(
                                            PrinterUtil.getFrontSize(child.fontSize),
                                            child.label + PrinterUtil.format(it.returnPointAmount, 0)
                                        )
                                    )

                                    "integralBalance" -> lines.add(
                                        Text(
                                            PrinterUtil.getFrontSize(child.fontSize),
                                            child.label + PrinterUtil.format(
                                                it.transAfterPointBalance,
                                                2
                                            )
                                        )
                                    )

                                    "StoredValueBalance" -> lines.add(
                                        Text(
                                            PrinterUtil.getFrontSize(child.fontSize),
                                            child.label + PrinterUtil.format(
                                                (it.transAfterGiveBalance + it.transAfterMoneyBalance),
                                                2
                                            )
                                        )
                                    )
                                }

                            }
                        }
                    }
                    // One rule closes the type 0 block after all of its members. The type 1, 2 and
                    // 3 blocks below also open with a rule of their own, so a rule line is added
                    // both before and after each of them.
                    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))
                }

                // Type 1 cards (团购/免品卡) print only when at least one exists and isShowMember is
                // true. Each card adds its number masked by wordMask(cardNO, 1, 3) and its
                // combined give plus money balance.
                if (orderModel.memberList.any { it.type == 1 } && dataModel.isShowMember) {
                    // The opening rule uses the entry's font, while the closing rule after the
                    // loop uses TextFont.normal().
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.setLine(linesChar)
                        )
                    )
                    // Cards are listed in their memberList order, two lines each.
                    orderModel.memberList.filter { it.type == 1 }.forEach {
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "团购/免品卡卡号：" + MaskUtil.wordMask(it.cardNO, 1, 3)
                            )
                        )
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "余额：" + PrinterUtil.format(
                                    (it.transAfterGiveBalance + it.transAfterMoneyBalance),
                                    2
                                )
                            )
                        )
                    }
                    // This rule closes the type 1 block.
                    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))
                }

                // Type 2 cards (电子礼品卡) follow the same rule-number-balance-rule pattern as type 1.
                if (orderModel.memberList.any { it.type == 2 } && dataModel.isShowMember) {
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.setLine(linesChar)
                        )
                    )
                    // Each type 2 card adds a masked number line and a combined balance line.
                    orderModel.memberList.filter { it.type == 2 }.forEach {
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "电子礼品卡卡号：" + MaskUtil.wordMask(it.cardNO, 1, 3)
                            )
                        )
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "余额：" + PrinterUtil.format(
                                    (it.transAfterGiveBalance + it.transAfterMoneyBalance),
                                    2
                                )
                            )
                        )
                    }
                    // This rule closes the type 2 block.
                    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))
                }

                // Type 3 cards (品诺卡) follow the same pattern again, and their block is the last of
                // the member blocks.
                if (orderModel.memberList.any { it.type == 3 } && dataModel.isShowMember) {
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.setLine(linesChar)
                        )
                    )
                    // Each type 3 card adds its masked number and its combined give plus money
                    // balance.
                    orderModel.memberList.filter { it.type == 3 }.forEach {
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "品诺卡卡号：" + MaskUtil.wordMask(it.cardNO, 1, 3)
                            )
                        )
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "余额：" + PrinterUtil.format(
                                    (it.transAfterGiveBalance + it.transAfterMoneyBalance),
                                    2
                                )
                            )
                        )
                    }
                    // This rule closes the type 3 block.
                    lines.add(Text(TextFont.normal(), PrinterUtil.setLine(linesChar)))
                }
            }

            "footer" -> {
                // An empty value skips the footer entry entirely, label included, because continue
                // moves the outer for loop on to the next entry.
                if (dataModel.value.isEmpty()) {
                    continue
                }

                // With alignment 1, label and value are joined and split on \n, and each piece is
                // centered on its own. For the label "A" and the value "B\nC", "AB" and "C" are
                // centered separately. With any other alignment, the joined text prints unpadded
                // with its newlines left inside.
                if (dataModel.alignment == 1) {
                    val strArr = (dataModel.label + dataModel.value).split("\n")
                    for (str in strArr) {
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                PrinterUtil.centerText(
                                    linesChar,
                                    str,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                            )
                        )
                    }
                } else {
                    // In the non-centered branch the text is added as a single Text line, with no
                    // splitting on \n.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            dataModel.label + dataModel.value
                        )
                    )
                }
            }

            "goodsTotalPkg" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    dataModel.label + orderModel.goodsTotalPackage
                )
            )

            "goodsTotalQty" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    dataModel.label + PrinterUtil.format(orderModel.goodsTotalQty, 3)
                )
            )

            "preferentialInfo" -> {
                // preferentialInfo lists the subjects whose isJoinReceived is 0, printing each
                // amount negated, so a received amount of 5.00 prints as -5.00, and ends with a
                // rule. When no such subject exists, nothing prints, rule included.
                if (orderModel.subjectList.any { it.isJoinReceived == 0 }) {
                    orderModel.subjectList.filter { it.isJoinReceived == 0 }
                        .forEach {
                            // Each line shows promotionName with a full-width colon in the index
                            // 11 cell, then the negated amount in the index 12 cell with flag
                            // true.
                            lines.add(
                                Text(
                                    PrinterUtil.getFrontSize(dataModel.fontSize),
                                    PrinterUtil.splitSpace(
                                        it.promotionName + "：",
                                        PrinterUtil.getSplitSpace(linesChar, 11),
                                        false,
                                        PrinterUtil.isBigSize(dataModel.fontSize)
                                    ) + PrinterUtil.splitSpace(
                                        PrinterUtil.format(
                                            it.paySubjectReceivedAmount.negate(),
                                            2
                                        ),
                                        PrinterUtil.getSplitSpace(linesChar, 12),
                                        true,
                                        PrinterUtil.isBigSize(dataModel.fontSize)
                                    )
                                )
                            )
                        }
                    // The rule is added once after all the discount lines and uses the entry's
                    // font.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.setLine(linesChar)
                        )
                    )
                }
            }

            "header" -> {
                // header follows the footer rules exactly: an empty value skips the entry,
                // alignment 1 centers each \n-separated piece, and any other alignment prints
                // label plus value unpadded.
                if (dataModel.value.isEmpty()) {
                    continue
                }

                // Splitting on \n before centering lets a multi-line header center each of its
                // lines on its own.
                if (dataModel.alignment == 1) {
                    val strArr = (dataModel.label + dataModel.value).split("\n")
                    for (str in strArr) {
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                PrinterUtil.centerText(
                                    linesChar,
                                    str,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                            )
                        )
                    }
                } else {
                    // This is the non-centered header, a single Text holding the label and value
                    // as they are.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            dataModel.label + dataModel.value
                        )
                    )
                }
            }

            "orderNo" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    dataModel.label + orderModel.orderNO
                )
            )

            "checkOutTime" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    dataModel.label + formatTimestamp(orderModel.createTime, "yyyy-MM-dd HH:mm:ss ")
                )
            )

            "topText" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.centerText(
                        linesChar,
                        dataModel.label,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "slogan" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.centerText(
                        linesChar,
                        dataModel.label,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "payWays" -> orderModel.subjectList.filter { it.isJoinReceived == 1 }
                .forEach {
                    // payWays lists the subjects whose isJoinReceived is 1, using promotionName
                    // and the positive received amount in the index 9 and index 10 cells. It adds
                    // no closing rule, and the refund receipt labels the same rows with
                    // paySubjectName.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.splitSpace(
                                it.promotionName + "：",
                                PrinterUtil.getSplitSpace(linesChar, 9),
                                false,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            ) + PrinterUtil.splitSpace(
                                PrinterUtil.format(it.paySubjectReceivedAmount, 2),
                                PrinterUtil.getSplitSpace(linesChar, 10),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                        )
                    )
                }

            "shopName" -> {
                // isCustom picks the configured value over orderModel.shopName. The if-expression
                // is the right operand of +, so the label is always prepended. Alignment 1 centers
                // the result; otherwise it prints unpadded.
                if (dataModel.alignment == 1) {
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.centerText(
                                linesChar,
                                dataModel.label + if (dataModel.isCustom) dataModel.value else orderModel.shopName,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                        )
                    )
                } else {
                    // The non-centered shop name applies the same isCustom choice, with no
                    // padding.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            dataModel.label + if (dataModel.isCustom) dataModel.value else orderModel.shopName
                        )
                    )
                }
            }

            "callMealNumber" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    dataModel.label + orderModel.platformOrderSequence
                )
            )

            "Amt" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        "",
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + dataModel.label + PrinterUtil.splitSpace(
                        PrinterUtil.format(orderModel.orderTotalAmt, 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "logo" -> lines.add(Logo(dataModel.value))

            "thirdQRCode" -> {
                // thirdQRCode first centers its label, and the QrCode line follows it.
                lines.add(
                    Text(
                        PrinterUtil.getFrontSize(dataModel.fontSize),
                        PrinterUtil.centerText(
                            linesChar,
                            dataModel.label,
                            PrinterUtil.isBigSize(dataModel.fontSize)
                        )
                    )
                )
                val key = ""
                // para may be null or empty, and either case skips the loop.
                val paras = dataModel.para
                if (!paras.isNullOrEmpty()) {
                    paras.forEachIndexed { index, para ->
                        // 拼接结果没有写回 key，二维码内容只取 value
                        if (index == paras.lastIndex) {
                            key + "${para.paraMap}=${para.paraName}"
                        } else {
                            key + "${para.paraMap}=${para.paraName}\$"
                        }
                    }
                }
                var qrCodeData: String
                qrCodeData = if (key.isNotEmpty()) {
                    //第三方发出qrcode
                    dataModel.value + "?"
                } else {
                    dataModel.value
                }
                lines.add(QrCode(qrCodeData))
            }

            "telNumber" -> {
                // value starts as the number configured on the entry, and text starts as the
                // telNumber argument, or as an empty string when the argument is null.
                var value = dataModel.value

                //配置加密则加密
                var text = telNumber ?: ""
                // With isEncryption set, both candidates are masked with PrinterUtil.phoneMask. If
                // masking the argument returns null, text falls back to an empty string.
                if (dataModel.isEncryption) {
                    value = PrinterUtil.phoneMask(dataModel.value)
                    text = telNumber?.let { PrinterUtil.phoneMask(it) ?: "" } ?: ""
                }

                //如果配置自定义里的号码，则正常显示，否则动态显示话机
                if (!dataModel.isCustom) {
                    // For a non-custom entry the argument replaces the configured number, masked
                    // or not. A custom entry keeps its configured number. Either way the label and
                    // number are centered together on one line.
                    value = text
                }
                lines.add(
                    Text(
                        PrinterUtil.getFrontSize(dataModel.fontSize),
                        PrinterUtil.centerText(
                            linesChar,
                            dataModel.label + value,
                            PrinterUtil.isBigSize(dataModel.fontSize)
                        )
                    )
                )
            }

            "Discount" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        "",
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + dataModel.label + PrinterUtil.splitSpace(
                        PrinterUtil.format(orderModel.discountAmt.negate(), 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "pointLineNoUse" -> {
                // This rule prints only when the order has at least one member of any type and
                // isShowMember is true. pointLine, further down, prints a rule with no condition.
                if (orderModel.memberList.isNotEmpty() && dataModel.isShowMember) {
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.setLine(linesChar)
                        )
                    )
                }
            }

            "actualRecvAmt" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        "",
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + dataModel.label + PrinterUtil.splitSpace(
                        PrinterUtil.format(orderModel.actualRecvAmt, 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "actualPayAmt" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        "",
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + dataModel.label + PrinterUtil.splitSpace(
                        PrinterUtil.format(orderModel.actualPayAmt, 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "orderNoBarCode" -> {
                // orderNoBarCode first centers its label above the code.
                lines.add(
                    Text(
                        PrinterUtil.getFrontSize(dataModel.fontSize),
                        PrinterUtil.centerText(
                            linesChar,
                            dataModel.label,
                            PrinterUtil.isBigSize(dataModel.fontSize)
                        )
                    )
                )
                // type 1 prints a BarCode of orderNO, except that an order number shorter than 7
                // characters is replaced by an empty string. Every other type prints orderNO as a
                // QR code, with no length check.
                if (dataModel.type == 1) {
                    //条形码
                    lines.add(
                        BarCode(
                            if (orderModel.orderNO.length < 7) "" else orderModel.orderNO
                        )
                    )
                } else {
                    //二维码
                    lines.add(QrCode(orderModel.orderNO))
                }
            }

            "noneLine" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    ""
                )
            )

            "changeAmt" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        "",
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + "    " + dataModel.label + PrinterUtil.splitSpace(
                        PrinterUtil.format(orderModel.changeAmt, 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "pointLine" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.setLine(linesChar)
                )
            )

            "goodsTotalQtyAndAmt" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    PrinterUtil.splitSpace(
                        dataModel.children[0].label + PrinterUtil.format(
                            orderModel.goodsTotalQty,
                            3,
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 1),
                        false,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    ) + dataModel.children[1].label + PrinterUtil.splitSpace(
                        PrinterUtil.format(orderModel.orderTotalAmt, 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true,
                        PrinterUtil.isBigSize(dataModel.fontSize)
                    )
                )
            )

            "orderRemark" -> lines.add(
                Text(
                    PrinterUtil.getFrontSize(dataModel.fontSize),
                    dataModel.label + orderModel.orderRemark
                )
            )

            "goodListTitle" ->
                //纸张80
                if (isLogo) {
                    // In the 80 mm layout all five child labels share one line, in cells 4 to 8,
                    // with flag false for the first cell and true for the rest. children must hold
                    // at least five entries, or the index access throws IndexOutOfBoundsException.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.splitSpace(
                                dataModel.children[0].label,
                                PrinterUtil.getSplitSpace(linesChar, 4),
                                false,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                                    + PrinterUtil.splitSpace(
                                dataModel.children[1].label,
                                PrinterUtil.getSplitSpace(linesChar, 5),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                                    + PrinterUtil.splitSpace(
                                dataModel.children[2].label,
                                PrinterUtil.getSplitSpace(linesChar, 6),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                                    + PrinterUtil.splitSpace(
                                dataModel.children[3].label,
                                PrinterUtil.getSplitSpace(linesChar, 7),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                                    + PrinterUtil.splitSpace(
                                dataModel.children[4].label,
                                PrinterUtil.getSplitSpace(linesChar, 8),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                        )
                    )
                } else {
                    //纸张58
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.splitSpace(
                                dataModel.children[0].label,
                                PrinterUtil.getSplitSpace(linesChar, 4),
                                false,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                        )
                    )
                    // In the 58 mm layout the name header stands alone and the four numeric
                    // headers follow on a second line, with the price header using flag false.
                    // This matches the name line, barcode line and value line of each 58 mm goods
                    // entry.
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            PrinterUtil.splitSpace(
                                dataModel.children[1].label,
                                PrinterUtil.getSplitSpace(linesChar, 5),
                                false,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                                    + PrinterUtil.splitSpace(
                                dataModel.children[2].label,
                                PrinterUtil.getSplitSpace(linesChar, 6),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                                    + PrinterUtil.splitSpace(
                                dataModel.children[3].label,
                                PrinterUtil.getSplitSpace(linesChar, 7),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                                    + PrinterUtil.splitSpace(
                                dataModel.children[4].label,
                                PrinterUtil.getSplitSpace(linesChar, 8),
                                true,
                                PrinterUtil.isBigSize(dataModel.fontSize)
                            )
                        )
                    )
                }

            "goodList" -> {
                // Goods print in the order returned by mergePrintGoods. Each one adds a name line,
                // then a value row (80 mm) or a barcode line and a value row (58 mm), followed by
                // the optional component, requirement and remark lines.
                goodList.forEach {
                    lines.add(
                        Text(
                            PrinterUtil.getFrontSize(dataModel.fontSize),
                            when (it.isGift) {
                                // isGift 1 prefixes 【促】 and isGift 2 prefixes 【赠】. Both 0 and any
                                // other value print the bare productName.
                                0 -> it.productName
                                1 -> "【促】" + it.productName
                                2 -> "【赠】" + it.productName
                                else -> it.productName
                            }
                        )
                    )
                    // The 80 mm row sits under the name. It holds the text from getBarCode with
                    // the entry's showBarCode, the sale price, the quantity, the negated
                    // uploadDiscountAmt and uploadGoodsPayAmt, in cells 4 to 8. isWeigh 1 gives 3
                    // decimals for the quantity and any other value gives 0, so 1.25 prints as
                    // 1.250 and 2 prints as 2.
                    if (isLogo) {
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                PrinterUtil.splitSpace(
                                    PrinterUtil.getBarCode(it, dataModel.showBarCode),
                                    PrinterUtil.getSplitSpace(linesChar, 4),
                                    false,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                ) + PrinterUtil.splitSpace(
                                    PrinterUtil.format(
                                        it.goodsSalePrice,
                                        2,
                                    ),
                                    PrinterUtil.getSplitSpace(linesChar, 5),
                                    true,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                ) + PrinterUtil.splitSpace(
                                    PrinterUtil.format(
                                        it.goodsQty,
                                        if (it.isWeigh == 1) 3 else 0,
                                    ),
                                    PrinterUtil.getSplitSpace(linesChar, 6),
                                    true,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                ) + PrinterUtil.splitSpace(
                                    PrinterUtil.format(
                                        it.uploadDiscountAmt.negate(),
                                        2,
                                    ),
                                    PrinterUtil.getSplitSpace(linesChar, 7),
                                    true,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                ) + PrinterUtil.splitSpace(
                                    PrinterUtil.format(
                                        it.uploadGoodsPayAmt,
                                        2,
                                    ),
                                    PrinterUtil.getSplitSpace(linesChar, 8),
                                    true,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                            )
                        )
                    } else {
                        // On 58 mm paper the barcode text takes a line of its own in the index 4
                        // cell, before the numeric line.
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                PrinterUtil.splitSpace(
                                    PrinterUtil.getBarCode(it, dataModel.showBarCode),
                                    PrinterUtil.getSplitSpace(linesChar, 4),
                                    false,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                            )
                        )
                        // The 58 mm numeric line reads discountAmt and goodsPayAmt, not the upload
                        // fields of the 80 mm row. Its price cell uses flag false, matching its
                        // header.
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                PrinterUtil.splitSpace(
                                    PrinterUtil.format(
                                        it.goodsSalePrice,
                                        2
                                    ),
                                    PrinterUtil.getSplitSpace(linesChar, 5),
                                    false,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                                        + PrinterUtil.splitSpace(
                                    if (it.isWeigh == 1) {
                                        // Weighed goods (isWeigh 1) show 3 decimals.
                                        PrinterUtil.format(it.goodsQty, 3)
                                    } else {
                                        // All other goods show the quantity with 0 decimals.
                                        PrinterUtil.format(it.goodsQty, 0)
                                    },
                                    PrinterUtil.getSplitSpace(linesChar, 6),
                                    true,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                                        + PrinterUtil.splitSpace(
                                    PrinterUtil.format(
                                        it.discountAmt.negate(),
                                        2
                                    ),
                                    PrinterUtil.getSplitSpace(linesChar, 7),
                                    true,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                                        + PrinterUtil.splitSpace(
                                    PrinterUtil.format(
                                        it.goodsPayAmt,
                                        2
                                    ),
                                    PrinterUtil.getSplitSpace(linesChar, 8),
                                    true,
                                    PrinterUtil.isBigSize(dataModel.fontSize)
                                )
                            )
                        )
                    }
                    //组合商品
                    if (
                        it.productType != null
                        && it.productType == 9
                        && dataModel.showCommonDetail == true
                    ) {
                        // The components of a productType 9 item print only when showCommonDetail
                        // is exactly true. Each component adds an indented name*qty line, then an
                        // indented barcode line that is empty when barcode is null. Both lines use
                        // TextFont.normal() whatever the entry's fontSize.
                        it.goodsAssemblyList.forEach { goods ->
                            lines.add(
                                Text(
                                    TextFont.normal(), "  "
                                            + goods.productName + "*" + goods.goodsQty
                                )
                            )
                            lines.add(
                                Text(
                                    TextFont.normal(), "  "
                                            + (goods.barcode ?: "")
                                )
                            )
                        }
                    }
                    //要求列表
                    if (it.orderNotes.isNullOrEmpty().not()) {
                        // The 要求 line prints only when orderNotes is neither null nor empty.
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "要求：" + it.orderNotes
                            )
                        )
                    }
                    //备注
                    if (it.detailRemark.isNotEmpty()) {
                        // The 备注 line prints when detailRemark is non-empty. It is called without
                        // a null-safe operator, so detailRemark is read as non-null here.
                        lines.add(
                            Text(
                                PrinterUtil.getFrontSize(dataModel.fontSize),
                                "备注：" + it.detailRemark
                            )
                        )
                    }
                }
            }

            else -> continue
        }
    }
    // Entries with unknown ids or failed conditions simply left no lines, so the list may be empty
    // when the configuration is empty.
    return lines
}

/**
 * 退单小票 数据映射
 */
fun tansRefundPrintModel(
    orderModel: OrderModel,
    rePrint: Boolean,
    posCode: String?,
    paperWidth: Int,
    linesChar: Int = if (paperWidth == 58) 32 else 48
): List<Line> {
    // The refund receipt merges the goods the same way as the order receipt, but its layout is
    // fixed rather than driven by a PrinterModel.
    val goodList: List<OrderDetailModel> = GoodsUtil.mergePrintGoods(orderModel.goodList)
    val lines: ArrayList<Line> = ArrayList<Line>()
    val isLogo = PrinterUtil.is80mmPage(paperWidth)

    // A reprint adds a banner first. Both this banner and the 退货单 banner that always follows carry
    // a trailing \n inside the centered text.
    if (rePrint) {
        lines.add(
            Text(
                TextFont.normalBold(), PrinterUtil.centerText(
                    linesChar,
                    "###重打小票###\n",
                    false
                )
            )
        )
    }
    // The 退货单 banner is added on every call, reprint or not.
    lines.add(Text(TextFont.normalBold(), PrinterUtil.centerText(linesChar, "###退货单###\n", false)))

    // The shop name is printed large and bold, and true is passed to centerText for this larger
    // font.
    lines.add(
        Text(
            TextFont.widthX2HeightX2Bold(),
            PrinterUtil.centerText(linesChar, orderModel.shopName, true)
        )
    )

    // The 80 mm layout uses the longer 收银机号 label, and 58 mm shortens it to 机号. A null posCode
    // prints as "null" through string concatenation. Both cells use flag false.
    lines.add(
        Text(
            content = PrinterUtil.splitSpace(
                (if (isLogo) "收银机号：" else "机号：") + posCode,
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            )
                    + PrinterUtil.splitSpace(
                "收银员：" + orderModel.operatorName,
                PrinterUtil.getSplitSpace(linesChar, 2),
                false
            )
        )
    )

    // The time label shortens on 58 mm paper. createTime is formatted with a pattern that ends in
    // a space.
    lines.add(
        Text(
            content = if (isLogo) {
                "交易时间：" + formatTimestamp(orderModel.createTime, "yyyy-MM-dd HH:mm:ss ")
            } else {
                "时间：" + formatTimestamp(orderModel.createTime, "yyyy-MM-dd HH:mm:ss ")
            }
        )
    )

    // orderRemark is printed even when it is empty, leaving a bare label.
    lines.add(
        Text(
            content = if (isLogo) {
                "订单备注：" + orderModel.orderRemark
            } else {
                "备注：" + orderModel.orderRemark
            }
        )
    )

    // The receipt shows refundBillNo, not the original orderNO.
    lines.add(
        Text(
            content = if (isLogo) {
                "小票单号：" + orderModel.refundBillNo
            } else {
                "单号：" + orderModel.refundBillNo
            }
        )
    )

    // The 叫餐号 line appears only when platformOrderSequence is non-empty.
    if (orderModel.platformOrderSequence.isNotEmpty()) {
        lines.add(
            Text(
                content = "叫餐号：" + orderModel.platformOrderSequence
            )
        )
    }
    // This rule separates the header block from the goods table.
    lines.add(Text(content = PrinterUtil.setLine(linesChar)))

    // In the 80 mm layout the goods header fits on one line with cells 4 to 8. In the 58 mm layout
    // only the name header goes on this line.
    lines.add(
        Text(
            TextFont.normalBold(),
            if (isLogo) {
                (PrinterUtil.splitSpace("商品名称", PrinterUtil.getSplitSpace(linesChar, 4), false)
                        + PrinterUtil.splitSpace("单价", PrinterUtil.getSplitSpace(linesChar, 5), true)
                        + PrinterUtil.splitSpace("数量", PrinterUtil.getSplitSpace(linesChar, 6), true)
                        + PrinterUtil.splitSpace("优惠", PrinterUtil.getSplitSpace(linesChar, 7), true)
                        + PrinterUtil.splitSpace("金额", PrinterUtil.getSplitSpace(linesChar, 8), true))
            } else {
                PrinterUtil.splitSpace("商品名称", PrinterUtil.getSplitSpace(linesChar, 4), false)
            }
        )
    )

    // On 58 mm paper a second header line carries the four numeric titles, with flag false for the
    // price.
    if (!isLogo) {
        lines.add(
            Text(
                TextFont.normalBold(),
                PrinterUtil.splitSpace("单价", PrinterUtil.getSplitSpace(linesChar, 5), false)
                        + PrinterUtil.splitSpace("数量", PrinterUtil.getSplitSpace(linesChar, 6), true)
                        + PrinterUtil.splitSpace("优惠", PrinterUtil.getSplitSpace(linesChar, 7), true)
                        + PrinterUtil.splitSpace("金额", PrinterUtil.getSplitSpace(linesChar, 8), true)
            )
        )
    }

    // Each merged goods line adds a name line with the same 【促】/【赠】 prefix rule as the order
    // receipt, followed by its value rows.
    goodList.forEach {
        lines.add(
            Text(
                content = when (it.isGift) {
                    // isGift 0 prints the bare name.
                    0 -> it.productName
                    1 -> "【促】" + it.productName
                    2 -> "【赠】" + it.productName
                    else -> it.productName
                }
            )
        )
        // Both widths read discountAmt and goodsPayAmt here. getBarCode is called with the goods
        // only, without the showBarCode argument the order receipt passes.
        if (isLogo) {
            lines.add(
                Text(
                    content = PrinterUtil.splitSpace(
                        PrinterUtil.getBarCode(it),
                        PrinterUtil.getSplitSpace(linesChar, 4),
                        false
                    )
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.goodsSalePrice,
                            2
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 5),
                        true
                    )
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.goodsQty,
                            when (it.isWeigh) {
                                // isWeigh 1 gives 3 decimals and anything else gives 0.
                                1 -> 3
                                else -> 0
                            }
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 6),
                        true
                    )
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.discountAmt.negate(),
                            2
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 7),
                        true
                    )
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.goodsPayAmt,
                            2
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 8),
                        true
                    )
                )
            )
        } else {
            // The 58 mm barcode text goes on a line of its own.
            lines.add(
                Text(
                    content = PrinterUtil.splitSpace(
                        PrinterUtil.getBarCode(it),
                        PrinterUtil.getSplitSpace(linesChar, 4),
                        false
                    )
                )
            )
            // The 58 mm numeric line uses the same columns as the second header line, with the
            // price cell at flag false.
            lines.add(
                Text(
                    content = PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.goodsSalePrice,
                            2
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 5),
                        false
                    )
                            + PrinterUtil.splitSpace(
                        if (it.isWeigh == 1) {
                            PrinterUtil.format(it.goodsQty, 3)
                        } else {
                            PrinterUtil.format(
                                it.goodsQty,
                                0
                            )
                        },
                        PrinterUtil.getSplitSpace(linesChar, 6),
                        true
                    )
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.discountAmt.negate(),
                            2
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 7),
                        true
                    )
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.goodsPayAmt,
                            2
                        ),
                        PrinterUtil.getSplitSpace(linesChar, 8),
                        true
                    )
                )
            )
        }

        //组合商品
        if (
            it.productType != null
            && it.productType == 9
        ) {
            // The components of productType 9 always print on this receipt; there is no
            // showCommonDetail condition.
            it.goodsAssemblyList.forEach { goods ->
                lines.add(
                    Text(
                        TextFont.normal(), "  "
                                + goods.productName + "*" + goods.goodsQty
                    )
                )
                lines.add(
                    Text(
                        TextFont.normal(), "  "
                                + (goods.barcode ?: "")
                    )
                )
            }
        }

        //要求列表
        if (it.orderNotes.isNullOrEmpty().not()) {
            // Only the 要求 note is printed per item. detailRemark does not appear on refunds.
            lines.add(
                Text(
                    content = "要求：" + it.orderNotes
                )
            )
        }
    }

    // This rule closes the goods table before the totals.
    lines.add(Text(content = PrinterUtil.setLine(linesChar)))

    // The 80 mm totals pair two values per line: the quantity to 3 decimals with allProductPrice,
    // then the package count with the negated discount. Each right-hand amount uses the index 3
    // cell with flag true.
    if (isLogo) {
        lines.add(
            Text(
                content = PrinterUtil.splitSpace(
                    "商品数量：" + PrinterUtil.format(orderModel.goodsTotalQty, 3),
                    PrinterUtil.getSplitSpace(linesChar, 1),
                    false
                )
                        + "商品金额："
                        + PrinterUtil.splitSpace(
                    PrinterUtil.format(orderModel.allProductPrice, 2),
                    PrinterUtil.getSplitSpace(linesChar, 3),
                    true
                )
            )
        )
        lines.add(
            Text(
                content = PrinterUtil.splitSpace(
                    "商品件数：" + orderModel.goodsTotalPackage,
                    PrinterUtil.getSplitSpace(linesChar, 1),
                    false
                )
                        + "优惠金额："
                        + PrinterUtil.splitSpace(
                    PrinterUtil.format(orderModel.discountAmt.negate(), 2),
                    PrinterUtil.getSplitSpace(linesChar, 3),
                    true
                )
            )
        )
        // The service fee is found as on the order receipt: the first payout with the PROCESSFEE
        // cost key, converted through its string form, and left at ZERO when none matches.
        var serviceFee: BigDecimal = BigDecimal.ZERO
        val revenueExpenditureDetails = orderModel.payoutList.firstOrNull {
            it.costKey == CostKey.PROCESSFEE.value
        }
        if (revenueExpenditureDetails != null) {
            //服务费
            serviceFee = BigDecimal(revenueExpenditureDetails.oldCost.toString())
        }
        // When no matching payout exists, serviceFee is still the ZERO object and the fee line is
        // skipped.
        if (serviceFee != BigDecimal.ZERO) {
            lines.add(
                Text(
                    content = PrinterUtil.splitSpace("", PrinterUtil.getSplitSpace(linesChar, 1), false)
                            + "  服务费："
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(serviceFee, 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true
                    )
                )
            )
        }
        // 退款金额 shows orderTotalAmt unnegated, to 2 decimals, after an empty index 1 cell.
        lines.add(
            Text(
                content = PrinterUtil.splitSpace("", PrinterUtil.getSplitSpace(linesChar, 1), false)
                        + "退款金额："
                        + PrinterUtil.splitSpace(
                    PrinterUtil.format(orderModel.orderTotalAmt, 2),
                    PrinterUtil.getSplitSpace(linesChar, 3),
                    true
                )
            )
        )
    } else {
        // The 58 mm totals put the quantity and the package count on lines of their own, then a
        // rule, and then the money lines, each right-aligned after an empty first cell.
        lines.add(
            Text(
                content = "商品数量：" + PrinterUtil.format(orderModel.goodsTotalQty, 3)
            )
        )
        lines.add(
            Text(
                content = "商品件数：" + orderModel.goodsTotalPackage
            )
        )
        // This rule separates the counts from the amounts.
        lines.add(Text(content = PrinterUtil.setLine(linesChar)))
        lines.add(
            Text(
                content = PrinterUtil.splitSpace("", PrinterUtil.getSplitSpace(linesChar, 1), false)
                        + "商品金额："
                        + PrinterUtil.splitSpace(
                    PrinterUtil.format(orderModel.allProductPrice, 2),
                    PrinterUtil.getSplitSpace(linesChar, 3),
                    true
                )
            )
        )
        lines.add(
            Text(
                content = PrinterUtil.splitSpace("", PrinterUtil.getSplitSpace(linesChar, 1), false)
                        + "优惠金额："
                        + PrinterUtil.splitSpace(
                    PrinterUtil.format(orderModel.discountAmt.negate(), 2),
                    PrinterUtil.getSplitSpace(linesChar, 3),
                    true
                )
            )
        )
        // The same service-fee lookup runs again in the 58 mm branch.
        var serviceFee: BigDecimal = BigDecimal.ZERO
        val revenueExpenditureDetails = orderModel.payoutList.firstOrNull {
            it.costKey == CostKey.PROCESSFEE.value
        }
        if (revenueExpenditureDetails != null) {
            //服务费
            serviceFee = BigDecimal(revenueExpenditureDetails.oldCost.toString())
        }
        // The fee line is added only when serviceFee differs from BigDecimal.ZERO.
        if (serviceFee != BigDecimal.ZERO) {
            lines.add(
                Text(
                    content = PrinterUtil.splitSpace("", PrinterUtil.getSplitSpace(linesChar, 1), false)
                            + "  服务费："
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(serviceFee, 2),
                        PrinterUtil.getSplitSpace(linesChar, 3),
                        true
                    )
                )
            )
        }
        // The refund amount line is the last line of the 58 mm totals.
        lines.add(
            Text(
                content = PrinterUtil.splitSpace("", PrinterUtil.getSplitSpace(linesChar, 1), false)
                        + "退款金额："
                        + PrinterUtil.splitSpace(
                    PrinterUtil.format(orderModel.orderTotalAmt, 2),
                    PrinterUtil.getSplitSpace(linesChar, 3),
                    true
                )
            )
        )
    }

    // This rule closes the totals block.
    lines.add(Text(content = PrinterUtil.setLine(linesChar)))

    // The payment lines (isJoinReceived 1) use paySubjectName and the positive amount in cells 9
    // and 10, followed by a rule. When there are none, the rule is skipped as well.
    if (orderModel.subjectList.any { it.isJoinReceived == 1 }) {
        orderModel.subjectList.filter { it.isJoinReceived == 1 }.forEach {
            lines.add(
                Text(
                    content = PrinterUtil.splitSpace(
                        it.paySubjectName + "：",
                        PrinterUtil.getSplitSpace(linesChar, 9),
                        false
                    )
                            + PrinterUtil.splitSpace(
                        PrinterUtil.format(
                            it.paySubjectReceivedAmount,
                            2
                        ), PrinterUtil.getSplitSpace(linesChar, 10), true
                    )
                )
            )
        }
        lines.add(Text(content = PrinterUtil.setLine(linesChar)))
    }

    // The discount lines (isJoinReceived 0) use promotionName and the negated amount in cells 11
    // and 12, followed by a rule, and are skipped entirely when absent.
    if (orderModel.subjectList.any { it.isJoinReceived == 0 }) {
        orderModel.subjectList.filter { it.isJoinReceived == 0 }
            .forEach {
                lines.add(
                    Text(
                        content = PrinterUtil.splitSpace(
                            it.promotionName + "：",
                            PrinterUtil.getSplitSpace(linesChar, 11),
                            false
                        )
                                + PrinterUtil.splitSpace(
                            PrinterUtil.format(
                                it.paySubjectReceivedAmount.negate(),
                                2
                            ),
                            PrinterUtil.getSplitSpace(linesChar, 12),
                            true
                        )
                    )
                )
            }
        lines.add(Text(content = PrinterUtil.setLine(linesChar)))
    }



    // Every member prints here, whatever its type, with the card number as stored. The points line
    // puts a literal minus before the formatted value, so 12 points print as -12, and the point
    // balance uses 0 decimals.
    orderModel.memberList.forEach {
        lines.add(
            Text(
                content = "会员卡号：" + it.cardNO
            )
        )
        lines.add(
            Text(
                content = "本次积分：-" + PrinterUtil.format(it.returnPointAmount, 0)
            )
        )
        lines.add(
            Text(
                content = "积分余额：" + PrinterUtil.format(
                    it.transAfterPointBalance,
                    0
                )
            )
        )
        lines.add(
            Text(
                content = "卡值余额：" + PrinterUtil.format(
                    it.transAfterGiveBalance + it.transAfterMoneyBalance,
                    2
                )
            )
        )
        // A rule follows each member, so n members add n rules.
        lines.add(Text(content = PrinterUtil.setLine(linesChar)))
    }
    // The two closing lines are always centered. centerText is called here without its third
    // argument.
    lines.add(
        Text(
            content = PrinterUtil.centerText(
                linesChar,
                "为了您的权益，请妥善保管小票"
            )
        )
    )
    lines.add(
        Text(
            content = PrinterUtil.centerText(
                linesChar,
                "谢谢惠顾!!!欢迎下次光临!!!"
            )
        )
    )

    // The refund list is returned with its fixed section order, whatever the order's contents.
    return lines
}

/**
 * 交班小票 数据映射
 */
fun tansShiftPrintModel(
    model: HandOverModel,
    rePrint: Boolean,
    paperWidth: Int,
    linesChar: Int = if (paperWidth == 58) 32 else 48
): List<Line> {
    // The shift report has no paper-width branches; only linesChar changes with paperWidth.
    val lines: ArrayList<Line> = ArrayList<Line>()
    // A reprint adds a banner with a trailing \n inside the centered text.
    if (rePrint) {
        lines.add(
            Text(
                TextFont.normalBold(), PrinterUtil.centerText(
                    linesChar,
                    "###重打小票###\n",
                    false
                )
            )
        )
    }
    // The shop name and the 【交班表】 title are both centered in large bold type, with true passed to
    // centerText.
    lines.add(Text(TextFont.widthX2HeightX2Bold(), PrinterUtil.centerText(linesChar, model.shopName, true)))
    lines.add(Text(TextFont.widthX2HeightX2Bold(), PrinterUtil.centerText(linesChar, "【交班表】", true)))
    // startTime and endTime are read as yyyyMMddHHmmss strings, reformatted as yyyy-MM-dd
    // HH:mm:ss, and padded into the index 17 cell with flag true after the label.
    lines.add(
        Text(
            content = "开始时间：" + PrinterUtil.splitSpace(
                formatTimestamp(
                    model.startTime.parseTimestamp(
                        "yyyyMMddHHmmss"
                    ),
                    "yyyy-MM-dd HH:mm:ss"
                ), PrinterUtil.getSplitSpace(linesChar, 17), true
            )
        )
    )
    // The end time follows the same parse-and-format path as the start time.
    lines.add(
        Text(
            content = "结束时间：" + PrinterUtil.splitSpace(
                formatTimestamp(
                    model.endTime.parseTimestamp(
                        "yyyyMMddHHmmss"
                    ),
                    "yyyy-MM-dd HH:mm:ss"
                ), PrinterUtil.getSplitSpace(linesChar, 17), true
            )
        )
    )
    // offgoPersion is padded into the index 18 cell with flag true after the 交班人 label.
    lines.add(
        Text(
            content = "交班人：" + PrinterUtil.splitSpace(
                model.offgoPersion, PrinterUtil.getSplitSpace(
                    linesChar, 18
                ), true
            )
        )
    )
    // oncomePersion uses the same index 18 cell after the 接班人 label.
    lines.add(
        Text(
            content = "接班人：" + PrinterUtil.splitSpace(
                model.oncomePersion, PrinterUtil.getSplitSpace(
                    linesChar, 18
                ), true
            )
        )
    )
    // This rule separates the shift header from the summary sections.
    lines.add(Text(content = PrinterUtil.setLine(linesChar)))
    // The 营业汇总 rows use the index 1/index 2 two-cell pattern, with each amount formatted to 2
    // decimals.
    lines.add(Text(TextFont.normalBold(), "营业汇总"))
    // realTotalAmt fills the 商品销售总额 row.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "商品销售总额",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.realTotalAmt, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // memberStored fills the 会员储值总额 row.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "会员储值总额",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.memberStored, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // discountAmt prints as stored here, without the negation used on the receipts.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "优惠总额",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.discountAmt, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // actualAmt fills the 实收总额 row.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "实收总额",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.actualAmt, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // This rule closes the business summary.
    lines.add(Text(content = PrinterUtil.setLine(linesChar)))

    // The 现金统计 rows reuse the same two-cell pattern for the cash figures.
    lines.add(Text(TextFont.normalBold(), "现金统计"))
    // cashPayAmt fills the 商品销售金额 row.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "商品销售金额",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.cashPayAmt, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // cashMemberStoredAmt fills the 会员储值金额 row.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "会员储值金额",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.cashMemberStoredAmt, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // pettycash fills the 备用金 row.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "备用金",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.pettycash, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // cashRealCheckAmt fills the 交班金额 row.
    lines.add(
        Text(
            TextFont.normal(),
            PrinterUtil.splitSpace(
                "交班金额",
                PrinterUtil.getSplitSpace(linesChar, 1),
                false
            ) + PrinterUtil.splitSpace(
                PrinterUtil.format(model.cashRealCheckAmt, 2),
                PrinterUtil.getSplitSpace(linesChar, 2),
                true
            )
        )
    )
    // A rule and three bare labels with nothing after them follow the figures, and another rule
    // closes them.
    lines.add(Text(content = PrinterUtil.setLine(linesChar)))
    lines.add(Text(content = "注意事项："))
    lines.add(Text(content = "收银员签字："))
    lines.add(Text(content = "值班经理签字："))
    lines.add(Text(content = PrinterUtil.setLine(linesChar)))
    // The print time is the device clock at the moment of mapping. Its pattern ends with a space.
    val dateStr = formatTimestamp(Date().time, "yyyy-MM-dd HH:mm:ss ")
    lines.add(Text(content = "打印时间：$dateStr"))
    // The finished list is returned. Nothing here depends on the order of earlier calls.
    return lines;
}

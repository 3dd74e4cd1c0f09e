/*
 * Converts order line items between the stored OrderDetail entity, the in-memory OrderDetailModel,
 * and the request, promotion, coupon, give and apportioning types. A saved line is loaded with
 * transformOrderDetail. It may then be repriced in place by setPrice or setDetailPrice. It is
 * written back with returnOrderDetail, or sent with createReq. New lines come from
 * GoodModel.goodTransform, and their child items come from GoodMaster.goodTransform. The entity
 * keeps numbers as doubles and note lists as Gson JSON text, while the model uses BigDecimal and
 * typed lists, so each direction converts both. Every function builds a fresh object except
 * setDetailPrice and setPrice, which change the detail passed to them.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteData
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDetailData
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPrice
import com.pelvatix.ris_mobile.ris_data.local.good.SelectGoodNum
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetail
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.CouponFoodInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.Give
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionFoodInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.SkuInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderDetailReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.ProductNotesReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.FifoDTO
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsRespItem
import java.math.BigDecimal

/**
 * Each double is turned into BigDecimal through its decimal text, so 0.1 becomes exactly 0.1
 * rather than the long binary expansion that BigDecimal(0.1) would give. The nullable detailRemark
 * and orderNotes become "", and productNoteAmount becomes zero, but stockConvertRate stays null.
 * workdate becomes text here, and returnOrderDetail turns it back with toLong.
 */
fun OrderDetail.transformOrderDetail(): OrderDetailModel {
    return OrderDetailModel(
        id = id,
        orderNO = orderNO,
        groupID = groupID,
        groupName = groupName,
        shopID = shopID,
        shopName = shopName,
        goodsID = goodsID,
        productName = productName,
        productID = productID,
        goodsCode = goodsCode,
        productCode = productCode,
        categoryID = categoryID,
        categoryName = categoryName,
        goodsQty = BigDecimal(goodsQty.toString()),
        goodsPrice = BigDecimal(goodsPrice.toString()),
        goodsSalePrice = BigDecimal(goodsSalePrice.toString()),
        isDiscount = isDiscount,
        saleUnit = saleUnit,
        convertRate = BigDecimal(convertRate.toString()),
        standardUnit = standardUnit,
        standardPrice = BigDecimal(standardPrice.toString()),
        workdate = workdate.toString(),
        isRefundedDiscount = isRefundedDiscount,
        action = action,
        createBy = createBy,
        actionBy = actionBy,
        createTime = createTime,
        actionTime = actionTime,
        barcode = barcode,
        detailRemark = detailRemark ?: "",
        isGift = isGift,
        memberPrice = BigDecimal(memberPrice.toString()),
        isWeigh = isWeigh,
        pluCode = pluCode,
        relationProductID = relationProductID,
        relationProductCode = relationProductCode,
        relationProductName = relationProductName,
        relationProductSpecID = relationProductSpecID,
        relationPluCode = relationPluCode,
        stockConvertRate = stockConvertRate?.let { BigDecimal(it.toString()) },
        productType = productType,
        relationProductDetailID = relationProductDetailID,
        itemPrivilege = itemPrivilege,
        taxFreeflag = taxFreeflag,
        taxRevenueCode = taxRevenueCode,
        taxRevenueName = taxRevenueName,
        isUsedTax = isUsedTax,
        outputtaxValue = outputtaxValue,
        weighType = weighType,
        goodsPackage = goodsPackage,
        goodNoteAllList = if (productNoteAllList == null) {
            // A null note column means the line has no notes, so the model gets an empty list
            // rather than null.
            ArrayList()
        } else {
            try {
                // The anonymous TypeToken keeps the element type, so Gson builds GoodNoteData
                // objects instead of generic maps. This reads the JSON written by
                // returnOrderDetail.
                Gson().fromJson(productNoteAllList, object : TypeToken<MutableList<GoodNoteData>>() {}.type)
            } catch (e: Exception) {
                // Text that cannot be parsed is logged and replaced by an empty list, so one
                // damaged note column does not stop the whole line from loading.
                e.printStackTrace()
                ArrayList<GoodNoteData>()
            }
        },
        goodNoteSelectList = if (productNoteSelectList == null) {
            ArrayList()
        } else {
            try {
                // This mirrors the parse of the all-notes list, but for the chosen note
                // selections, with the same fallback to an empty list.
                Gson().fromJson(productNoteSelectList, object : TypeToken<MutableList<SelectGoodNum>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList<SelectGoodNum>()
            }
        },
        orderNotes = orderNotes ?: "",
        productNoteAmount = productNoteAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
        deductionOfInventory = deductionOfInventory,
        isOpenScore = isOpenScore,
        traceSourceSwitch = traceSourceSwitch,
        sourceCode = sourceCode,
        fifoID = fifoID,
        barCodeInputType = barCodeInputType,
        productDiscountType = productDiscountType,
        sequenceID = sequenceID,
        convertRatio = BigDecimal(convertRatio.toString()),
        setMenuDetails = setMenuDetails,
        setMenuNameDetails = setMenuNameDetails,
        standardQty = BigDecimal(standardQty.toString()),
        combinationType = combinationType
    )
}

/**
 * Like transformPromotion, but it also carries isPreferentialAdd. When traceSourceSwitch is 1,
 * extInfo holds barCodeInputType as text, defaulting to "1" when that is null. Otherwise it
 * carries sequenceID only for productType 9.
 */
fun OrderDetailModel.transformAddPromotion(): PromotionGoods {
   // Both goodsId and unitId carry goodsID. transformSubjectGoods later reads unitId as the
   // goodsID of the apportioning item, so the two must stay equal.
   return PromotionGoods(
       goodsId = goodsID,
       goodsName = productName,
       categoryName = categoryName,
       categoryId = categoryID,
        unitId = goodsID,
        unitName = saleUnit,
        count = goodsQty,
       price = goodsPayPrice,
       vipPrice = memberPrice,
       isPreferentialAdd = isPreferentialAdd,
       sourceCode = sourceCode ?: barcode,
       categoryPath = categoryPath,
        extInfo = if (traceSourceSwitch == 1) {
            (barCodeInputType ?: 1).toString()
        } else {
            // This branch is only reached when traceSourceSwitch is not 1. For example,
            // productType 9 with sequenceID "S1" sends "S1", while productType 3 sends null.
            if(productType == 9)sequenceID else null
        }
   )
}

/**
 * 促销商品
 */
fun OrderDetailModel.transformPromotion(): PromotionGoods {
    // Builds a promotion item from the pay price and member price. sourceCode falls back to the
    // barcode when it is null. extInfo carries sequenceID only for productType 9.
    return PromotionGoods(
        goodsId = goodsID,
        goodsName = productName,
        categoryName = categoryName,
        categoryId = categoryID,
        unitId = goodsID,
        unitName = saleUnit,
        count = goodsQty,
        price = goodsPayPrice,
        vipPrice = memberPrice,
        sourceCode = sourceCode ?: barcode,
        categoryPath = categoryPath,
        extInfo = if (productType == 9) sequenceID else null
    )
}

/**
 * 带优惠金额的促销商品
 */
fun OrderDetailModel.transformGoods(discountAmt: BigDecimal): PromotionGoods {
    // Here price is filled with goodsSaleAmt, the line amount, and not a unit price, and the
    // caller's discountAmt becomes preferentialAmount. Unlike transformPromotion, sourceCode has
    // no barcode fallback, and the barcode is sent in its own field. vipPrice, categoryPath,
    // extInfo and isPreferentialAdd are not set. transformSubjectGoods copies price into goodsAmt,
    // so for these items that amount is the sale amount.
    return PromotionGoods(
        goodsId = goodsID,
        goodsName = productName,
        categoryName = categoryName,
        categoryId = categoryID,
        unitId = goodsID,
        unitName = saleUnit,
        count = goodsQty,
        price = goodsSaleAmt,
        preferentialAmount = discountAmt,
        sourceCode = sourceCode,
        barcode = barcode,
    )
}

/**
 * 券商品信息
 */
fun OrderDetailModel.transformCouponFoodInfo(): CouponFoodInfo {
    // toInt drops the fraction of the quantity, so a weighed 1.5 becomes 1. foodState is always 0.
    // sequenceID is filled with goodsID as text, not with the model's sequenceID.
    return CouponFoodInfo(
        count = goodsQty.toInt(),
        foodCode = productCode,
        foodName = productName,
        foodState = 0,
        foodUnit = saleUnit,
        payTotal = goodsPayAmt,
        price = goodsPayPrice,
        sequenceID = goodsID.toString()
    )
}
/**
 * 促销
 */
fun OrderDetailModel.transformPromotionFoodInfo() : PromotionFoodInfo {
    // foodID is filled from productCode, and count is truncated by toInt just as in
    // transformCouponFoodInfo. price is sent as the text of the BigDecimal pay price.
    return PromotionFoodInfo(
        count = goodsQty.toInt(),
        foodID = productCode,
        foodName = productName,
        price = goodsPayPrice.toString()
    )
}

/**
 * 转换成SubjectGoods
 */
fun OrderDetailModel.transformSku(): AverageAmountUtil.SubjectGoods {
    // Only the goods ID and the after-pay line amount goodsPayAmt are carried. Quantity and unit
    // price are not part of the result.
    return AverageAmountUtil.SubjectGoods(
        goodsID = goodsID,
        goodsAmt = goodsPayAmt
    )
}


/**
 * 转换成SkuInfo
 */
fun OrderDetailModel.transformMarket(): SkuInfo {
    // Quantity, pay price and pay amount are turned into Double, so values with more digits than a
    // double can hold are rounded.
    return SkuInfo(
        buyNum = goodsQty.toDouble(),
        price = goodsPayPrice.toDouble(),
        totalAmount = goodsPayAmt.toDouble(),
        skuID = goodsID
    )
}

/**
 * giveCount is filled with goodsQty, the same value as goodsQty.
 */
fun OrderDetailModel.transformGive(): Give {
    // The unit price is goodsSalePrice as a Double, while the quantities stay BigDecimal.
    // skuContent is always empty.
    return Give(
        giveTargetName = productName,
        giveTargetID = goodsID,
        price = goodsSalePrice.toDouble(),
        productCode = productCode,
        saleUnit = saleUnit,
        skuContent = "",
        goodsQty = goodsQty,
        giveCount = goodsQty,
    )
}

/**
 * 先进先出批次信息
 */
fun OrderDetailModel.transformGoodFifo(): FifoDTO {
    // A line without a batch ID sends an empty string, paired with the line's productID.
    return FifoDTO(fifoID ?: "", productID)
}

/**
 * 为商品分摊提供,sourceCode
 */
fun PromotionGoods.transformSubjectGoods(): AverageAmountUtil.PromotionSubjectGoods {
    // goodsAmt on the result is filled from the promotion item's price, not from its quantity.
    return AverageAmountUtil.PromotionSubjectGoods(
        goodsID = unitId,
        goodsAmt = price,
        sourceCode = sourceCode,
        isPreferentialAdd = isPreferentialAdd,
        promotionDiscountAmt = preferentialAmount
    )
}

/**
 * 试吃赠送商品转换为商品
 */
fun GiveTryEatGoodsRespItem.giveTasteTransform(): GoodModel {
    // concatTmp is joined with commas in a fixed order, with an empty third slot. For example,
    // code A1, name Milk, PLU 100, barcode 690 and goodsID 5 give "A1,Milk,,100,690,5". A null
    // field appears as the text "null".
    return GoodModel(
        goodsID = goodsID,
        productID = productID,
        productName = productName,
        productCode = productCode,
        pluCode = pluCode,
        saleUnit = saleUnit,
        shelfDays = shelfDays,
        barcode = barcode,
        concatTmp = "${productCode},${productName},,${pluCode},${barcode},${goodsID}",
        traceSourceSwitch = traceSourceSwitch,
        date = date,
        remainingQty = remainingQty,
        totalQty = totalQty
    )
}


/**
 * 转换为新的订单商品明细
 */
fun GoodModel.goodTransform(orderNo: String? = ""): OrderDetailModel {
    // goodsQty comes from num, goodsPrice from salePrice, and goodsSalePrice from modifyPrice.
    // standardPrice uses Kotlin's BigDecimal division, which rounds half-even to the scale of
    // salePrice, so 10.00 / 3 gives 3.33. A zero unitper gives zero instead of throwing. Only the
    // text before the first comma of barcode is kept, so "690,691" becomes "690". The orderNo
    // argument is stored in setMenuDetails.
    return OrderDetailModel(
        goodsID = goodsID,
        productName = productName,
        productID = productID,
        goodsCode = goodsID.toString(),
        productCode = productCode,
        categoryID = categoryID,
        categoryCode = categoryCode,
        categoryName = categoryName,
        goodsQty = num,
        goodsPrice = salePrice,
        goodsSalePrice = modifyPrice,
        isDiscount = isDiscount,
        saleUnit = saleUnit,
        convertRate = unitper,
        standardUnit = standardUnit,
        standardPrice = if (unitper.signum() != 0) salePrice / unitper else BigDecimal.ZERO,
        purchasePrice = purchasePrice,
        action = action,
        createBy = createBy,
        actionBy = actionBy,
        createTime = createTime,
        actionTime = actionTime,
        barcode = barcode.split(",")[0],
        grade = grade,
        productDesc = productDesc,
        originPlace = originPlace,
        guaranteeDay = guaranteeDay,
        modifyStartDate = modifyStartTime,
        modifyEndDate = modifyEndTime,
        memberPrice = memberPrice,
        minSalePrice = minSalePrice,
        isWeigh = isWeigh,
        concatTmp = concatTmp,
        pluCode = pluCode,
        relationProductID = relationProductID,
        relationProductCode = relationProductCode,
        relationProductName = relationProductName,
        relationProductSpecID = relationProductSpecID,
        relationPluCode = relationPluCode,
        stockConvertRate = stockConvertRate,
        productType = productType,
        itemPrivilege = itemPrivilege,
        taxFreeflag = taxFreeflag,
        taxRevenueCode = taxRevenueCode,
        taxRevenueName = taxRevenueName,
        isUsedTax = isUsedTax,
        outputtaxValue = outputtaxValue,
        weighUnitper = weighUnitper,
        weighType = weighType,
        memberDiscount = if (isDiscount == 1) {
            // The member discount is the edited sale price minus the member price, for example
            // 12.00 − 10.50 = 1.50. Nothing limits it at zero when the member price is higher.
            modifyPrice - memberPrice
        } else {
            // Lines with isDiscount other than 1 get no member discount.
            BigDecimal.ZERO
        },
        isShoppingBag = isShoppingBag,
        deductionOfInventory = deductionOfInventory,
        productImgPath = productImgPath,
        isOpenScore = isOpenScore,
        traceSourceSwitch = traceSourceSwitch,
        productDiscountType = discountMark,
        tmpGoodsPackage = tmpGoodsPackage,
        shelfDays = shelfDays.toInt(),
        categoryPath = categoryPath,
        convertRatio = convertRatio,
        setMenuDetails = orderNo,
        isSelectSet = isSelectSet
    )
}

/**
 * 子商品转换为订单商品明细
 */
fun GoodMaster.goodTransform(params: OrderDetailModel): OrderDetailModel {
    // The order header fields are copied from params, the parent line. The product fields come
    // from the sub-good fields of this GoodMaster. relationProductID is this record's productID,
    // relationProductCode and relationProductName are the parent line's, and relationProductSpecID
    // is goodsID as text. productType 10 marks the result as a child item. Sale price and
    // convertRatio go through their text into BigDecimal, and convertRatio is used for both
    // stockConvertRate and convertRatio. Quantity, category and the other omitted fields take
    // OrderDetailModel's defaults.
    return OrderDetailModel(
        orderNO = params.orderNO,
        groupID = params.groupID,
        groupName = params.groupName,
        shopID = params.shopID,
        shopName = params.shopName,
        goodsID = subGoodsID,
        productName = subProductName,
        productID = subProductID,
        goodsCode = subProductCode,
        productCode = subProductCode,
        goodsPrice = BigDecimal(salePrice.toString()),
        goodsSalePrice = BigDecimal(salePrice.toString()),
        action = action,
        createBy = createBy,
        actionBy = actionBy,
        createTime = createTime,
        actionTime = actionTime,
        memberPrice = BigDecimal(memberPrice.toString()),
        pluCode = pluCode,
        relationProductID = productID,
        relationProductCode = params.productCode,
        relationProductName = params.productName,
        relationProductSpecID = goodsID.toString(),
        relationPluCode = pluCode,
        stockConvertRate = BigDecimal(convertRatio.toString()),
        productType = 10,
        convertRatio = BigDecimal(convertRatio.toString()),
        plusSalePrice = BigDecimal(plusSalePrice.toString())
    )
}

/**
 * 复制另一条明细的价格信息
 */
fun setDetailPrice(detail: OrderDetailModel?, d: OrderDetailModel?) {
    // This does nothing unless both lines are non-null. Only modifyType, memberPrice,
    // goodsSalePrice and memberDiscount are copied from d. goodsPrice and the price dates of
    // detail are left as they were.
    detail?.let {
        d?.let {
            detail.modifyType = d.modifyType
            detail.memberPrice = d.memberPrice
            detail.goodsSalePrice = d.goodsSalePrice
            detail.memberDiscount = d.memberDiscount
        }
    }
}

/**
 * 设置特价商品的原价和特惠价
 */
fun setPrice(detail: OrderDetailModel?, price: GoodPrice?) {
        // This changes detail in place and does nothing when either argument is null. memberPrice
        // is set before the discount is worked out, because both branches below read it.
        price?.let {
            detail?.let {
                detail.modifyType = price.priceOrderType
                detail.memberPrice = BigDecimal(price.memberPrice.toString())
                // A barcode of exactly 18 characters keeps its current goodsSalePrice and gets no
                // member discount. A null barcode has no length, so it takes the other branch.
                detail.memberDiscount = if (detail.barcode?.length == 18) {
                    BigDecimal.ZERO
                } else {
                    // The new sale price must be stored before the subtraction on the next line,
                    // which reads it back. For example, a sale price of 12 and a member price of
                    // 10.5 give a discount of 1.5.
                    detail.goodsSalePrice = BigDecimal(price.salePrice.toString())
                    detail.goodsSalePrice.subtract(detail.memberPrice)
                }
                // A line with isGift 2, or with isDiscount other than 1, loses any member
                // discount. goodsSalePrice and memberPrice keep the values set above.
                if (detail.isGift == 2 || detail.isDiscount != 1) {
                    detail.memberDiscount = BigDecimal.ZERO
                }
                // The end of the price period is taken from realendTime, and the start from
                // startTime.
                detail.modifyStartDate = price.startTime
                detail.modifyEndDate = price.realendTime
            }
        }

}

/**
 * 返回OrderDetail（Entity）
 */
fun OrderDetailModel.returnOrderDetail(): OrderDetail {
    // Every field is read through detail, which is only this model under another name.
    val detail = this

    // The note lists are stored as JSON text, in the form transformOrderDetail parses back with
    // Gson.
    val noteAllJson = Gson().toJson(detail.goodNoteAllList)
    val noteSelectJson = Gson().toJson(detail.goodNoteSelectList)
    // BigDecimal fields are written back as doubles, so very precise amounts are rounded.
    // goodsTotalAmt comes from getGoodsTotalAmt() rather than from a stored field. workdate must
    // hold numeric text, because String.toLong throws NumberFormatException on anything else,
    // including an empty string. A null productImgPath is stored as "".
    return OrderDetail(
        id = detail.id,
        orderNO = detail.orderNO,
        groupID = detail.groupID,
        groupName = detail.groupName,
        shopID = detail.shopID,
        shopName = detail.shopName,
        goodsID = detail.goodsID,
        productName = detail.productName,
        productID = detail.productID,
        goodsCode = detail.goodsCode,
        productCode = detail.productCode,
        categoryID = detail.categoryID,
        categoryCode = detail.categoryCode,
        categoryName = detail.categoryName,
        goodsQty = detail.goodsQty.toDouble(),
        goodsPrice = detail.goodsPrice.toDouble(),
        goodsTotalAmt = detail.getGoodsTotalAmt().toDouble(),
        goodsPayPrice = detail.goodsPayPrice.toDouble(),
        goodsPayAmt = detail.goodsPayAmt.toDouble(),
        goodsSalePrice = detail.goodsSalePrice.toDouble(),
        goodsSaleAmt = detail.goodsSaleAmt.toDouble(),
        isDiscount = detail.isDiscount,
        discountAmt = detail.discountAmt.toDouble(),
        saleUnit = detail.saleUnit,
        convertRate = detail.convertRate.toDouble(),
        standardUnit = detail.standardUnit,
        standardPrice = detail.standardPrice.toDouble(),
        standardNum = detail.standardNum.toDouble(),
        workdate = detail.workdate.toLong(),
        isRefundedDiscount = detail.isRefundedDiscount,
        isGift = detail.isGift,
        action = detail.action,
        createBy = detail.createBy,
        actionBy = detail.actionBy,
        createTime = detail.createTime,
        actionTime = detail.actionTime,
        barcode = detail.barcode,
        goodsPackage = detail.goodsPackage,
        isWeigh = detail.isWeigh,
        grade = detail.grade,
        modifyStartDate = detail.modifyStartDate,
        modifyEndDate = detail.modifyEndDate,
        detailRemark = detail.detailRemark,
        pluCode = detail.pluCode,
        relationProductID = detail.relationProductID,
        relationProductName = detail.relationProductName,
        relationProductCode = detail.relationProductCode,
        relationProductSpecID = detail.relationProductSpecID,
        relationPluCode = detail.relationPluCode,
        stockConvertRate = detail.stockConvertRate?.toDouble(),
        productType = detail.productType,
        itemPrivilege = detail.itemPrivilege,
        taxFreeflag = detail.taxFreeflag,
        taxRevenueCode = detail.taxRevenueCode,
        taxRevenueName = detail.taxRevenueName,
        isUsedTax = detail.isUsedTax,
        outputtaxValue = detail.outputtaxValue,
        combinationDiscountAmount = detail.combinationDiscountAmount.toDouble(),
        deductionOfInventory = detail.deductionOfInventory,
        orderNotes = detail.orderNotes,
        productNoteAmount = detail.productNoteAmount.toDouble(),
        productNoteAllList = noteAllJson,
        productNoteSelectList = noteSelectJson,
        weighType = detail.weighType,
        memberPrice = detail.memberPrice.toDouble(),
        productImgPath = detail.productImgPath ?: "",
        isOpenScore = detail.isOpenScore,
        traceSourceSwitch = detail.traceSourceSwitch,
        sourceCode = detail.sourceCode,
        fifoID = detail.fifoID,
        barCodeInputType = detail.barCodeInputType,
        productDiscountType = detail.productDiscountType,
        convertRatio = detail.convertRatio.toDouble(),
        relationProductDetailID = detail.relationProductDetailID,
        setMenuDetails = detail.setMenuDetails,
        setMenuNameDetails = detail.setMenuNameDetails,
        sequenceID = detail.sequenceID,
        combinationType = detail.combinationType,
        standardQty = detail.standardQty.toDouble()
    )
}

/**
 * ProductNotesReq
 */
fun SelectGoodNum.noteTransform(note: GoodNoteData, noteDetail: GoodNoteDetailData): ProductNotesReq {
    // All fields are filled from noteDetail. productCode is the notesType as text, and totalAmount
    // is addPriceValue times selectNum, for example 2.0 × 3 = 6.0.
    val detail = noteDetail
    return ProductNotesReq(
        productCode = detail.notesType.toString(),
        productName = detail.notesName,
        productNum = detail.selectNum,
        productPrice = detail.addPriceValue,
        totalAmount = detail.addPriceValue * detail.selectNum.toDouble(),
    )
}

/**
 * 创建订单明细请求
 */
fun OrderDetailModel.createReq(
    orgID: Long,
    orgName: String,
    orderNO: String? = null
): OrderDetailReq {
    // A non-null orderNO argument replaces the model's own order number. price is sent from
    // goodsPrice. Both goodsTotalAmt and totalAmt come from getGoodsTotalAmt().
    // afterDiscountSubtotal is filled from reconciliatMoney, and discountRate from discountMoney.
    val model = this
    // The pay, pay-price and discount fields use the upload values, not goodsPayAmt and the rest.
    // An empty workdate is sent as 0. Both timestamps are sent as yyyyMMddHHmmss numbers.
    return OrderDetailReq(
        groupID = groupID,
        groupName = groupName,
        productID =  productID,
        productCode =  productCode,
        productName = productName,
        goodsID =  goodsID,
        goodsQty =  goodsQty.toDouble(),
        goodsSalePrice =  goodsSalePrice.toDouble(),
        categoryID =  categoryID,
        categoryName =  categoryName,
        orderNO =  orderNO ?: model.orderNO,
        goodsSaleAmt =  goodsSaleAmt.toDouble(),
        goodsPayAmt =  uploadGoodsPayAmt.toDouble(),
        goodsPayPrice =  uploadGoodsPayPrice.toDouble(),
        discountAmt =  uploadDiscountAmt.toDouble(),
        saleUnit =  saleUnit,
        convertRate =  convertRate.toDouble(),
        standardUnit =  standardUnit,
        standardPrice =  standardPrice.toDouble(),
        standardNum =  standardNum.toDouble(),
        workdate =  if (model.workdate.isNotEmpty()) model.workdate.toLong() else 0,
        refundedDiscount =  isRefundedDiscount,
        detailRemark = detailRemark,
        goodsTotalAmt = getGoodsTotalAmt().toDouble(),
        action =  action,
        createBy =  createBy,
        actionBy =  actionBy,
        barcode =  barcode,
        price =  goodsPrice.toDouble(),
        totalAmt  = getGoodsTotalAmt().toDouble(),
        actionTime = actionTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        createTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        goodsPackage = model.goodsPackage,
        weigh = isWeigh,
        id = id,
        pluCode = pluCode,
        relationProductID = relationProductID,
        relationProductName = relationProductName,
        relationProductCode = relationProductCode,
        relationPluCode = relationPluCode,
        stockConvertRate = stockConvertRate?.toDouble(),
        gift = isGift,
        productType = productType,
        relationProductSpecID = relationProductSpecID,
        itemPrivilege = itemPrivilege,
        taxRevenueCode = taxRevenueCode,
        taxFreeflag = taxFreeflag,
        outputTaxRate = outputtaxValue,
        deductionOfInventory = deductionOfInventory,
        productImgPath  = productImgPath ?: "",
        sourceCode = sourceCode,
        fifoId  = fifoID,
        barCodeInputType = barCodeInputType,
        orgID  = orgID,
        orgName = orgName,
        goodsDiscountType = productDiscountType,
        afterDiscountSubtotal = reconciliatMoney.toDouble(),
        discountRate = discountMoney.toDouble(),
        setMenuDetails = setMenuDetails,
        setMenuNameDetails = setMenuNameDetails,
        orderNotes = orderNotes,
        productNoteAmount = productNoteAmount.toDouble()
    )
}

/**
 * 由OrderDetail（Entity）创建订单明细请求
 */
fun OrderDetail.createReq(
    orgID: Long,
    orgName: String
): OrderDetailReq {
    // The entity's double values are sent as they are, including goodsPayAmt, goodsPayPrice and
    // discountAmt. price is sent from goodsSalePrice, where the model's createReq uses goodsPrice,
    // and totalAmt is the stored goodsTotalAmt. sourceCode, fifoId, barCodeInputType,
    // goodsDiscountType, the set-menu fields and the two discount subtotal fields are not passed,
    // so they take OrderDetailReq's defaults.
    return OrderDetailReq(
        groupID = groupID,
        groupName = groupName,
        productID = productID,
        productCode = productCode,
        productName = productName,
        goodsID = goodsID,
        goodsQty = goodsQty,
        goodsSalePrice = goodsSalePrice,
        categoryID = categoryID,
        categoryName = categoryName,
        orderNO = orderNO,
        goodsSaleAmt = goodsSaleAmt,
        goodsPayAmt = goodsPayAmt,
        goodsPayPrice = goodsPayPrice,
        discountAmt = discountAmt,
        saleUnit = saleUnit,
        convertRate = convertRate,
        standardUnit = standardUnit,
        standardPrice = standardPrice,
        standardNum = standardNum,
        workdate = workdate,
        refundedDiscount = isRefundedDiscount,
        goodsTotalAmt = goodsTotalAmt,
        action = action,
        createBy = createBy,
        actionBy = actionBy,
        barcode = barcode,
        detailRemark = detailRemark,
        price = goodsSalePrice,
        totalAmt = goodsTotalAmt,
        actionTime = actionTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        createTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        goodsPackage = goodsPackage,
        weigh = isWeigh,
        id = id,
        pluCode = pluCode,
        relationProductID = relationProductID,
        relationProductName = relationProductName,
        relationProductCode = relationProductCode,
        relationPluCode = relationPluCode,
        stockConvertRate = stockConvertRate,
        gift = isGift,
        productType = productType,
        relationProductSpecID = relationProductSpecID,
        itemPrivilege = itemPrivilege,
        taxRevenueCode = taxRevenueCode,
        taxFreeflag = taxFreeflag,
        outputTaxRate = outputtaxValue,
        deductionOfInventory = deductionOfInventory,
        productImgPath = productImgPath,
        orgID = orgID,
        orgName = orgName,
        orderNotes = orderNotes,
        productNoteAmount = productNoteAmount
    )
}

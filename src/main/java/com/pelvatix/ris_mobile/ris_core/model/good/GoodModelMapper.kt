/*
 * Converts stored goods data into app models: a searched product row becomes a GoodModel, a price
 * record overwrites prices on an existing GoodModel, and an exchanged gift becomes an order line.
 * The three extension functions share no state and can be called in any order. Prices and ratios
 * become BigDecimal through their string form, so each BigDecimal takes the printed decimal digits
 * of its source value. setPrice changes the model it is called on instead of returning a new one,
 * and it does nothing when either the model or the price is null.
 */
package com.pelvatix.ris_mobile.ris_core.model.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPrice
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPos
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Copies each field of the search row into a local and then passes the locals by name to the
 * GoodModel constructor. Along the way, price and ratio fields become BigDecimal, and two search
 * aids are built: a comma-joined text of the key identifiers and a list of barcodes.
 */
fun GoodSearchPos.transformGoodModel(): GoodModel {

    val categoryID = this.categoryID
    val categoryName = this.categoryName
    val categoryCode = this.categoryCode
    val goodsID = this.goodsID
    val productID = this.productID
    val productName = this.productName
    val productCode = this.productCode
    val productImgPath = this.productImgPath
    val productDesc = this.productDesc
    // The row's isRis is held under the local name risEdition and handed back to the model as
    // isRis.
    val risEdition = this.isRis
    val isSale = this.isSale
    val productMnemonicCode = this.productMnemonicCode
    val isWeigh = this.isWeigh
    val isDivision = this.isDivision
    val isGrading = this.isGrading
    val pluCode = this.pluCode
    val brandID = this.brandID
    val brandName = this.brandName
    val remark = this.remark
    val grade = this.grade
    val standardUnit = this.standardUnit
    val saleUnit = this.saleUnit
    val salePriceOrigin = this.salePrice
    // BigDecimal(String) throws NumberFormatException for text that is not a plain decimal number,
    // so a source value that prints as something else stops the whole mapping. The same applies to
    // memberPrice, purchasePrice, unitper, convertRatio and minSalePrice below.
    val salePrice = BigDecimal(salePriceOrigin.toString())
    val memberPriceOrigin = this.memberPrice
    val memberPrice = BigDecimal(memberPriceOrigin.toString())
    val purchasePriceOrigin = this.purchasePrice
    val purchasePrice = BigDecimal(purchasePriceOrigin.toString())
    val unitperOrigin = this.unitper
    val unitper = BigDecimal(unitperOrigin.toString())
    val assistUnitName = this.assistUnitName
    val convertRatioOrigin = this.convertRatio
    val convertRatio = BigDecimal(convertRatioOrigin.toString())
    val isActive = this.isActive
    val shelfDays = this.shelfDays
    val isShelfLife = this.isShelfLife
    val action = this.action
    val actionBy = this.actionBy
    val actionTime = this.actionTime
    val createBy = this.createBy
    val createTime = this.createTime
    val relationProductID = this.relationProductID
    val relationPluCode = this.relationPluCode
    val relationProductCode = this.relationProductCode
    val relationProductSpecID = this.relationProductSpecID
    val relationProductName = this.relationProductName
    val stockConvertRateOrigin = this.stockConvertRate
    // This is the only ratio converted with a null check. A null stockConvertRate stays null in
    // the model, while the other numeric fields are converted without one.
    val stockConvertRate = stockConvertRateOrigin?.let { BigDecimal(it.toString()) }
    val productType = this.productType
    val itemPrivilege = this.itemPrivilege
    val barcode = this.barcode
    val taxFreeflag = this.taxFreeflag
    val taxRevenueCode = this.taxRevenueCode
    val taxRevenueName = this.taxRevenueName
    val outputTaxValue = this.outputtaxValue
    val isUsedTax = this.isUsedTax
    val isShoppingBag = this.isShoppingBag
    val deductionOfInventory = this.deductionOfInventory
    val isDiscount = this.isDiscount
    val weighUnitper = this.weighUnitper
    val weighType = this.weighType
    val traceSourceSwitch = this.traceSourceSwitch
    // Joins six identifiers with commas in a fixed order: code, name, mnemonic code, PLU, barcode
    // and goodsID. For example, code 1001, name Milk, mnemonic ML, PLU 12, barcode "690,691" and
    // goodsID 5 give "1001,Milk,ML,12,690,691,5". A barcode that itself contains commas therefore
    // adds extra segments, and any null among the concatenated values is written as the text null.
    val searchField = this.productCode.toString() + "," + this.productName + "," + this.productMnemonicCode + "," + this.pluCode + "," + this.barcode + "," + this.goodsID.toString()
    // The barcode field can hold several codes separated by commas, and each one becomes its own
    // entry, e.g. "690,691" gives ["690", "691"]. Spaces around the commas are not trimmed.
    val barcodeList: List<String> = this.barcode.split(",")
    val minSalePriceOrigin = this.minSalePrice
    val minSalePrice = BigDecimal(minSalePriceOrigin.toString())
    val discountMark = this.discountMark
    val isSelectSet = this.isSelectSet

    // Named arguments let this call list the fields in a different order from the locals above.
    // The joined search text is stored in the model as concatTmp.
    return GoodModel(
            categoryID = categoryID,
            categoryName = categoryName,
            categoryCode = categoryCode,
            goodsID = goodsID,
            productID = productID,
            productName = productName,
            productCode = productCode,
            productImgPath = productImgPath,
            productDesc = productDesc,
            isRis = risEdition,
            isSale = isSale,
            productMnemonicCode = productMnemonicCode,
            isWeigh = isWeigh,
            pluCode = pluCode,
            brandID = brandID,
            brandName = brandName,
            remark = remark,
            grade = grade,
            standardUnit = standardUnit,
            saleUnit = saleUnit,
            isDivision = isDivision,
            isGrading = isGrading,
            salePrice = salePrice,
            memberPrice = memberPrice,
            purchasePrice = purchasePrice,
            unitper = unitper,
            assistUnitName = assistUnitName,
            convertRatio = convertRatio,
            isActive = isActive,
            shelfDays = shelfDays,
            isShelfLife = isShelfLife,
            action = action,
            actionBy = actionBy,
            actionTime = actionTime,
            createBy = createBy,
            createTime = createTime,
            barcode = barcode,
            productType = productType,
            relationProductID = relationProductID,
            relationProductCode = relationProductCode,
            relationProductSpecID = relationProductSpecID,
            relationProductName = relationProductName,
            relationPluCode = relationPluCode,
            stockConvertRate = stockConvertRate,
            itemPrivilege = itemPrivilege,
            taxFreeflag = taxFreeflag,
            taxRevenueCode = taxRevenueCode,
            taxRevenueName = taxRevenueName,
            isUsedTax = isUsedTax,
            outputtaxValue = outputTaxValue,
            deductionOfInventory = deductionOfInventory,
            isDiscount = isDiscount,
            isShoppingBag = isShoppingBag,
            weighUnitper = weighUnitper,
            weighType = weighType,
            concatTmp = searchField,
            barcodeList = barcodeList,
            traceSourceSwitch = traceSourceSwitch,
            minSalePrice = minSalePrice,
            discountMark = discountMark,
            isSelectSet = isSelectSet
    )
}

/**
 * The receiver is nullable so callers can pass the result of a lookup that may find nothing. If
 * the model or goodPrice is null, the call returns without changing anything.
 */
fun GoodModel?.setPrice(goodPrice: GoodPrice?) {
    if (this != null && goodPrice != null) {
        // The record's salePrice goes into modifyPrice, not salePrice, so the model keeps its own
        // sale price alongside the modified one. memberPrice and purchasePrice, by contrast, are
        // overwritten directly.
        this.modifyPrice = goodPrice.salePrice.toString().toBigDecimal()
        this.memberPrice = goodPrice.memberPrice.toString().toBigDecimal()
        this.purchasePrice = goodPrice.purchasePrice.toString().toBigDecimal()
        this.modifyStartTime = goodPrice.startTime
        // The end of the modified-price window comes from the record's realendTime field.
        this.modifyEndTime = goodPrice.realendTime
    }
}

/**
 * Turns an exchanged gift into an order line. Missing numbers fall back to zero, or to 1 for
 * itemPrivilege, weighType, isOpenScore and convertRate, and missing strings become empty.
 */
fun Gift.transformOrderDetail(): OrderDetailModel {
    // For presentType 9 the line price is goodsPrice, otherwise giftValue, each zero when absent;
    // goodsSalePrice and tempGoodSalePrice always get the same value. goodsPrice is salePrice divided by
    // unitper, kept at salePrice's scale with HALF_EVEN rounding, e.g. 10.00 / 3 = 3.33. It is
    // zero when unitper is null or zero, which avoids division by zero, or when salePrice is null.
    return OrderDetailModel(
            goodsID = this.giftID,
            productName = this.giftName,
            productID = this.productID,
            productCode = this.productCode.orEmpty(),
            categoryID = this.categoryID,
            categoryCode = this.categoryCode.orEmpty(),
            categoryName = this.categoryName.orEmpty(),
            goodsQty = BigDecimal.valueOf(this.exchangeNum.toLong()),
            goodsSalePrice = if (this.presentType == 9) this.goodsPrice
                    ?: BigDecimal.ZERO else this.giftValue ?: BigDecimal.ZERO,
            tempGoodSalePrice = if (this.presentType == 9) this.goodsPrice
                    ?: BigDecimal.ZERO else this.giftValue ?: BigDecimal.ZERO,
            isDiscount = this.isDiscount ?: 0,
            saleUnit = this.saleUnit.orEmpty(),
            convertRatio = this.unitper ?: BigDecimal.ZERO,
            standardUnit = this.standardUnit.orEmpty(),
            goodsPrice = if (this.unitper == null || this.unitper!!.compareTo(BigDecimal.ZERO) == 0 || this.salePrice == null) BigDecimal.ZERO else this.salePrice!!.divide(this.unitper!!, RoundingMode.HALF_EVEN),
            purchasePrice = this.purchasePrice ?: BigDecimal.ZERO,
            barcode = this.barcode,
            grade = this.grade.orEmpty(),
            productDesc = this.productDesc,
            isWeigh = this.isWeigh ?: 0,
            pluCode = this.pluCode,
            relationProductID = this.relationProductID,
            relationPluCode = this.relationPluCode,
            relationProductCode = this.relationProductCode,
            relationProductName = this.relationProductName,
            relationProductSpecID = this.relationProductSpecID,
            stockConvertRate = this.stockConvertRate,
            productType = this.productType,
            itemPrivilege = this.itemPrivilege ?: 1,
            taxFreeflag = this.taxFreeflag ?: 0,
            taxRevenueCode = this.taxRevenueCode,
            taxRevenueName = this.taxRevenueName,
            isUsedTax = this.isUsedTax ?: 0,
            outputtaxValue = this.outputtaxValue ?: 0.0,
            weighUnitper = this.weighUnitper ?: 0.0,
            weighType = this.weighType ?: 1,
            isShoppingBag = this.isShoppingBag ?: 0,
            deductionOfInventory = this.deductionOfInventory ?: 0,
            productImgPath = this.productImgPath,
            isOpenScore = this.isOpenScore ?: 1,
            traceSourceSwitch = this.traceSourceSwitch ?: 0,
            sourceCode = this.sourceCode,
            fifoID = this.fifoID,
            barCodeInputType = this.barCodeInputType,
            productDiscountType = this.discountMark,
            categoryPath = this.categoryPath.orEmpty(),
            convertRate = this.convertRatio ?: BigDecimal.ONE
    )
}

/*
 * Carries one gift entry with its redemption terms, the event it belongs to, the chosen exchange
 * count and a copy of a goods record (category, price, unit, tax and weighing flags). Two derived
 * values read this state: showCode picks which code to display, and total multiplies the exchange
 * count by the per-unit condition. Identity is defined by hand over a subset of the gift, event
 * and code fields, so equals and hashCode must be edited together whenever that subset changes.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import java.math.BigDecimal

/**
 * Because equals and hashCode are overridden in the body, the data class generates only toString,
 * copy and componentN from the constructor. As a result, copy duplicates every parameter but
 * leaves blacklist at null.
 */
data class Gift(
    val discountRate: String?,
    val effectTime: String?,
    val effectType: String?,
    val giftCount: Int?,
    val giftEffectTimeHours: String?,
    val giftGetRuleValue: String?,
    val giftID: Long,
    val giftImagePath: String?,
    val giftConfID: String,
    val giftName: String,
    val giftRemark: String?,
    val giftTotalCount: Int,
    val giftType: Int?,
    val giftValidUntilDayCount: String?,
    val giftValue: BigDecimal? = BigDecimal.ZERO,
    val conditionValue: Int,
    val giftValueCurrencyType: String?,
    val presentType: Int?,
    val presentValue: String?,
    val validUntilDate: String?,
    var goodsUnit: String?,
    var goodsPrice: BigDecimal? = BigDecimal.ZERO,
    var exchangeNum: Int = 1,
    var eventName: String,
    var eventID: String,
    var barcode: String? = null,
    var fifoID: String? = null,
    var barCodeInputType: Int? = 1,
    var sourceCode: String? = null,
    var goodsStatus: Int = 0,
    var tmpExchangeNum: Int = 1,

    var categoryID: Long = 0,
    var categoryName: String? = "",
    var categoryCode: String? = "",
    var goodsID: Long = 0,
    var productID: Long = 0,
    var productName: String? = "",
    var productCode: String? = "",
    var productImgPath: String? = "",
    var productDesc: String? = "",
    var isRis: Int? = 0,
    var isSale: Int? = 0,
    var productMnemonicCode: String? = "",
    var isWeigh: Int? = 0,
    var pluCode: String? = "",
    var brandID: String? = "",
    var brandName: String? = "",
    var remark: String? = "",
    var grade: String? = "",
    var standardUnit: String? = "",
    var saleUnit: String? = "",
    var isDivision: Int? = 0,
    var isGrading: Int? = 0,
    var salePrice: BigDecimal? = BigDecimal.ZERO,
    var purchasePrice: BigDecimal? = BigDecimal.ZERO,
    var unitper: BigDecimal? = BigDecimal.ZERO,
    var assistUnitName: String? = "",
    var convertRatio: BigDecimal? = BigDecimal.ONE,
    var isActive: Int? = 0,

    var isShelfLife: Int? = 0,
    var productType: Int? = 6,
    var relationProductID: Long? = null,
    var relationProductCode: String? = null,
    var relationProductSpecID: String? = null,
    var relationProductName: String? = null,
    var relationPluCode: String? = null,
    var stockConvertRate: BigDecimal? = null,
    var relationProductDetailID: Long? = null,
    var combinationDiscountAmount: BigDecimal? = null,
    var isAssembly: Int? = 0,
    var isAssemblySon: Int? = 0,
    var itemPrivilege: Int? = 0,
    var taxFreeflag: Int? = 0,
    var taxRevenueCode: String? = null,
    var taxRevenueName: String? = null,
    var isUsedTax: Int? = 0,
    var outputtaxValue: Double? = 0.0,
    var deductionOfInventory: Int? = 0,
    var isDiscount: Int? = 0,
    var isShoppingBag: Int? = 0,
    var weighUnitper: Double? = 0.0,
    var weighType:Int? = 1,
    var concatTmp: String? = "",
    var barcodeList: List<String>? = null,
    var traceSourceSwitch: Int? = 0,
    var categoryPath: String? = "",
    var discountMark: String? = "",
    var isOpenScore: Int? = 1,

    ) {
    // 非构造参数,不参与 equals/hashCode/toString
    var blacklist: List<GoodsBlacklist>? = null

    // Returns an empty string for presentType 1, otherwise sourceCode when it has content,
    // otherwise barcode, which may itself be null.
    val showCode: String?
        get() {
            // This is checked first, so a gift with presentType 1 hides its code even when
            // sourceCode or barcode is set.
            if (presentType == 1) {
                // presentType 为 1 时不显示编码
                return ""
            } else if (!sourceCode.isNullOrEmpty()) {
                // An empty sourceCode is skipped just like null: with sourceCode "" and barcode
                // "690" the result is "690".
                return sourceCode
            } else {
                return barcode
            }

        }

    // This is a plain Int product with no overflow check; exchangeNum 3 and conditionValue 50 give
    // 150, and an exchangeNum of 0 gives 0.
    val total: Int
        get() = exchangeNum * conditionValue

    // Compares 30 of the constructor fields: the gift terms, goods unit and price, exchangeNum,
    // the event, traceSourceSwitch and the four code fields. Product details such as goodsID,
    // productID, categoryID, goodsStatus and tmpExchangeNum are ignored, so two gifts that differ
    // only there are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact runtime class match; since a data class is final, no subclass can get
        // past this check.
        if (other?.javaClass != javaClass) return false

        other as Gift

        if (discountRate != other.discountRate) return false
        if (effectTime != other.effectTime) return false
        if (effectType != other.effectType) return false
        if (giftCount != other.giftCount) return false
        if (giftEffectTimeHours != other.giftEffectTimeHours) return false
        if (giftGetRuleValue != other.giftGetRuleValue) return false
        if (giftID != other.giftID) return false
        if (giftImagePath != other.giftImagePath) return false
        if (giftConfID != other.giftConfID) return false
        if (giftName != other.giftName) return false
        if (giftRemark != other.giftRemark) return false
        if (giftTotalCount != other.giftTotalCount) return false
        if (giftType != other.giftType) return false
        if (giftValidUntilDayCount != other.giftValidUntilDayCount) return false
        // BigDecimal equality includes scale, so a giftValue of 1.0 and one of 1.00 compare
        // unequal; goodsPrice below behaves the same way.
        if (giftValue != other.giftValue) return false
        if (conditionValue != other.conditionValue) return false
        if (giftValueCurrencyType != other.giftValueCurrencyType) return false
        if (presentType != other.presentType) return false
        if (presentValue != other.presentValue) return false
        if (validUntilDate != other.validUntilDate) return false
        if (goodsUnit != other.goodsUnit) return false
        if (goodsPrice != other.goodsPrice) return false
        // exchangeNum is mutable, so equality between two instances can change as the count is
        // adjusted.
        if (exchangeNum != other.exchangeNum) return false
        if (eventName != other.eventName) return false
        if (eventID != other.eventID) return false
        if (traceSourceSwitch != other.traceSourceSwitch) return false

        // These code fields come after traceSourceSwitch here but belong to the same key set that
        // hashCode covers.
        if (barcode != other.barcode) return false
        if (fifoID != other.fifoID) return false
        if (barCodeInputType != other.barCodeInputType) return false
        if (sourceCode != other.sourceCode) return false

        return true
    }

    // Hashes exactly the fields that equals compares, which keeps equal gifts at equal hashes;
    // nullable fields go through Kotlin's Any?.hashCode, which yields 0 for null.
    override fun hashCode(): Int {
        var result = discountRate.hashCode()
        result = 31 * result + effectTime.hashCode()
        result = 31 * result + effectType.hashCode()
        result = 31 * result + giftCount.hashCode()
        result = 31 * result + giftEffectTimeHours.hashCode()
        result = 31 * result + giftGetRuleValue.hashCode()
        result = 31 * result + giftID.hashCode()
        result = 31 * result + giftImagePath.hashCode()
        result = 31 * result + giftConfID.hashCode()
        result = 31 * result + giftName.hashCode()
        result = 31 * result + giftRemark.hashCode()
        result = 31 * result + giftTotalCount.hashCode()
        result = 31 * result + giftType.hashCode()
        result = 31 * result + giftValidUntilDayCount.hashCode()
        result = 31 * result + giftValue.hashCode()
        result = 31 * result + conditionValue.hashCode()
        result = 31 * result + giftValueCurrencyType.hashCode()
        result = 31 * result + presentType.hashCode()
        result = 31 * result + presentValue.hashCode()
        result = 31 * result + validUntilDate.hashCode()
        result = 31 * result + goodsUnit.hashCode()
        result = 31 * result + goodsPrice.hashCode()
        // Because exchangeNum, barcode and other vars feed the hash, they must stay fixed while
        // the gift is held as a key in a hash-based set or map, or lookups stop finding it.
        result = 31 * result + exchangeNum.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + eventID.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + fifoID.hashCode()
        result = 31 * result + barCodeInputType.hashCode()
        result = 31 * result + sourceCode.hashCode()
        // traceSourceSwitch is hashed last here, although equals checks it before the code fields;
        // only the set of fields has to match, not their order.
        result = 31 * result + traceSourceSwitch.hashCode()
        return result
    }

}

/*
 * Holds one product's catalog, pricing, tax, weighing and relation data as mutable fields.
 * Equality and hashing use only goodsID and pluCode, so two models that differ in price or barcode
 * still count as the same good. canSale and getMemberDiscount both read modifyPrice, which starts
 * out equal to the salePrice passed at construction.
 */
package com.pelvatix.ris_mobile.ris_core.model.good

import java.math.BigDecimal

data class GoodModel(
    var categoryID: Long = 0L,
    var categoryName: String = "",
    var categoryCode: String = "",
    var goodsID: Long = 0L,
    var productID: Long = 0L,
    var productName: String = "",
    var productCode: String = "",
    var productImgPath: String? = "",
    var productDesc: String? = "",
    var isRis: Int = 0,
    var isSale: Int = 0,
    var productMnemonicCode: String? = "",
    var isWeigh: Int = 0,
    var pluCode: String? = "",
    var brandID: String? = "",
    var brandName: String? = "",
    var remark: String? = "",
    var grade: String = "",
    var standardUnit: String = "",
    var saleUnit: String = "",
    var isDivision: Int = 0,
    var isGrading: Int = 0,
    var salePrice: BigDecimal = BigDecimal.ZERO,
    var memberPrice: BigDecimal = BigDecimal.ZERO,
    var purchasePrice: BigDecimal = BigDecimal.ZERO,
    var unitper: BigDecimal = BigDecimal.ZERO,
    var assistUnitName: String? = "",
    var convertRatio: BigDecimal = BigDecimal.ONE,
    var isActive: Int = 0,
    var shelfDays: Long = 0L,
    var isShelfLife: Int = 0,
    var action: Int = 0,
    var actionBy: String = "",
    var actionTime: Long = 0L,
    var createBy: String = "",
    var createTime: Long = 0L,
    var modifyPrice: BigDecimal = salePrice,
    var barcode: String = "",
    var originPlace: String = "",
    var guaranteeDay: String = "",
    var productType: Int = 6,

    var relationProductID: Long? = null,

    var relationProductCode: String? = null,

    var relationProductSpecID: String? = null,

    var relationProductName: String? = null,

    var relationPluCode: String? = null,
    var stockConvertRate: BigDecimal? = null,
    var relationProductDetailID: Long? = null,
    var combinationDiscountAmount: BigDecimal? = null,
    var isAssembly: Int = 0,
    var isAssemblySon: Int = 0,
    var itemPrivilege: Int = 0,
    var taxFreeflag: Int = 0,
    var taxRevenueCode: String? = null,
    var taxRevenueName: String? = null,
    var isUsedTax: Int = 0,
    var outputtaxValue: Double = 0.0,
    var hotkey: String? = "",
    var deductionOfInventory: Int = 0,
    var isDiscount: Int = 0,
    var isShoppingBag: Int = 0,
    var weighUnitper: Double = 0.0,
    var weighType: Int = 1,
    var serialNumber: Int = 0,
    var concatTmp: String = "",
    var barcodeList: List<String>? = null,
    var traceSourceSwitch: Int = 0,
    var date: String? = "",
    var remainingQty: Double = 0.0,
    var totalQty: Double = 0.0,
    var minSalePrice: BigDecimal = BigDecimal.ZERO,
    var categoryPath: String = "",
    var discountMark: String = "",
    var isOpenScore: Int = 1,
    var isDisplay: Int = 0,
    var sortIndex: Int = 0,
    var groupDetailID: Long = 0L,
    var isSelectSet: Int = 0
) {
    // Fields declared in the class body are not constructor properties, so the data-class copy(),
    // toString() and component functions ignore them, and a copy gets these defaults back.
    var isLoginMember: Boolean = false
    var modifyStartTime: Long = 0L
    var modifyEndTime: Long = 0L
    var tmpGoodsPackage: Int = 0
    var num: BigDecimal = BigDecimal.ZERO        //商品购买数量

    // 停售的商品不允许销售改价
    // modifyPrice小于零表示停售
    fun canSale(): Boolean {
        // compareTo ignores scale, so a modifyPrice of 0.00 counts as zero and the good can still
        // be sold; only a negative value blocks sale.
        return modifyPrice.compareTo(BigDecimal.ZERO) >= 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null other gives a null class here, which differs from GoodModel and returns false.
        if (other?.javaClass != GoodModel::class.java) {
            return false
        }

        // Only goodsID and pluCode are compared, and two null pluCode values count as equal.
        val other = other as GoodModel
        if (this.goodsID != other.goodsID) {
            return false
        }
        if (this.pluCode != other.pluCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The Long sum is cut to its low 32 bits by toInt; for goodsID 5 this gives 36 * 31 =
        // 1116, plus the pluCode hash or 0 when it is null.
        var result = 31 + goodsID
        return result.toInt() * 31 + (pluCode?.hashCode() ?: 0)
    }

    fun getMemberDiscount(): BigDecimal {
        // The discount applies only when isDiscount is exactly 1. For a modifyPrice of 10.00 and a
        // memberPrice of 8.50 it gives 1.50, and it goes negative if memberPrice is higher.
        return if (isDiscount == 1) {
            this.modifyPrice.subtract(this.memberPrice)
        } else BigDecimal.ZERO
    }

    fun getUniqueKey(): String {
        // A null pluCode is appended as the text "null". For goodsID 12, barcode "690" and pluCode
        // "7", the key is "126907".
        return goodsID.toString() + barcode + pluCode
    }
}

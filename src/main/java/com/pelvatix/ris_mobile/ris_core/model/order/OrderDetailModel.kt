/*
 * A mutable order line that holds product, price, quantity, tax, refund, note, set-meal and coupon
 * data, and works out the amounts derived from them. Most amount properties treat a backing field
 * equal to BigDecimal.ZERO as unset: their getter then computes from goodsQty, the prices and
 * goodsCouponList, and once a nonzero value is assigned that value is returned instead. The pay
 * amounts build on each other: goodsSaleAmt and goodsNoteSaleAmt minus a discount give the pay
 * amount, and dividing that by goodsQty gives the unit price. getGoodNoteInfo rebuilds orderNotes
 * and productNoteAmount from the selected notes, and productNoteAmount feeds goodsNoteSaleAmt.
 * Parcelling writes the whole object as one Gson JSON string. equals and hashCode compare only a
 * chosen subset of identifying fields.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteData
import com.pelvatix.ris_mobile.ris_data.local.good.SelectGoodNum
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderDetailProductNotes
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

/**
 * The unset test in the getters below uses BigDecimal equals, which is scale sensitive. A stored
 * 0.00 (scale 2) is therefore not equal to ZERO, so it counts as set and is returned as it is.
 */
@Parcelize
data class OrderDetailModel(
        var id: Long = 0, //主键
        var orderNO: String = "",
        var groupID: Long = 0,
        var groupName: String = "",
        var shopID: Long = 0,
        var shopName: String = "",
        var goodsID: Long = 0,
        var productName: String = "",
        var productID: Long = 0,
        var goodsCode: String = "",
        var productCode: String = "",
        var categoryID: Long = 0,
        var categoryCode: String = "",
        var categoryName: String = "",
        var goodsQty: BigDecimal = BigDecimal.ZERO,
        var goodsPrice: BigDecimal = BigDecimal.ZERO,
        var goodsSalePrice: BigDecimal = BigDecimal.ZERO,
        var isDiscount: Int = 0,
        var saleUnit: String = "",
        var convertRate: BigDecimal = BigDecimal.ONE,
        var standardUnit: String = "",
        var standardPrice: BigDecimal = BigDecimal.ZERO,
        var purchasePrice: BigDecimal = BigDecimal.ZERO,
        var workdate: String = "",
        var isRefundedDiscount: Int = 0, //退货时是否退优惠券金额
        var action: Int = 0,
        var createBy: String = "",
        var actionBy: String = "",
        var createTime: Long = 0,
        var actionTime: Long = 0,
        var barcode: String? = "",
        var grade: String = "",
        var productDesc: String? = "",
        var originPlace: String = "",
        var guaranteeDay: String = "", //保质期
        var detailRemark: String = "", //备注
        var modifyType: Int = 0, //更改类型  1：价格  2：规格更改当前商品详情
        var modifyStartDate: Long = 0, //变价开始日期
        var modifyEndDate: Long = 0, //变价结束日期
        var isGift: Int = 0, //是否赠品 0:正常 1:单品赠品 2:订单赠品
        var giftRelation: Long = 0, //赠品关联ID
        var memberPrice: BigDecimal = BigDecimal.ZERO, //会员价
        var changeSalePrice: BigDecimal? = null, //订单改价后的价格
        var minSalePrice: BigDecimal = BigDecimal.ZERO, //最低售价
        var changeMemberPrice: BigDecimal? = null, //改价后的会员价格
        var isChangePrice: Boolean = false, //改价标记
        var isChangeMemberPrice: Boolean = false, //改价标记
        var tempGoodSalePrice: BigDecimal = goodsSalePrice, //桌面商品前设置的售价
        var isWeigh: Int = 0, //0:非称重 1:称重
        var printNum: Int = 1, //打印次数（这个字段是在使用中自己赋值用的）
        var concatTmp: String = "", //关联字段，用来关联具体的优惠券和商品的。例如：productName+goodsID+goodsPrice+
        var pluCode: String? = null, //电子称plu码
        val relationProductID: Long? = null, //关联推送的主商品id
        val relationProductCode: String? = null, //关联推送的主商品code
        val relationProductName: String? = null, //关联推送的主商品名称
        val relationProductSpecID: String? = null, //关联推送的主商品规格id
        val relationPluCode: String? = null, //关联推送主商品关联码
        var stockConvertRate: BigDecimal? = null, //子商品的库存转换率
        var productType: Int? = null, //子商品的商品类型
        var relationProductDetailID: String? = null, //子商品的规格ID
        var combinationDiscountAmount: BigDecimal = BigDecimal.ZERO, //子商品组合优惠金额
        var itemPrivilege: Int = 1, //是否会员折扣（1为允许享受折扣，0为不允许享受折扣）
        var taxFreeflag: Int = 0, //商品是否可免税（0:不允许；1：允许）
        var taxRevenueCode: String? = "", //税率代码
        var taxRevenueName: String? = "", //税率名称
        var isUsedTax: Int = 0, //是否使用税率（0不使用；1使用）
        var outputtaxValue: Double = 0.0, //销项税额
        var weighUnitper: Double = 0.0, //称重单位
        var weighType: Int = 1, //0:按台秤商品条码规则  1:按电子称商品打印条码规则
        var goodsPackage: Int = 0, //带包装数量
        var refundedAmount: BigDecimal = BigDecimal.ZERO, //已退金额
        var refundedNum: BigDecimal = BigDecimal.ZERO, //已退数量
        var discountNum: BigDecimal = BigDecimal.ZERO, //本次退货折扣数量
        var goodsCouponList: MutableList<OrderGoodCouponModel> = mutableListOf(), // 单品工单优惠券信息列表
        var goodsAssemblyList: MutableList<OrderDetailModel> = mutableListOf(), //组装关联对象列表
        var goodNoteAllList: MutableList<GoodNoteData> = mutableListOf(), //商品折线备选列表
        var goodNoteSelectList: MutableList<SelectGoodNum> = mutableListOf(), //商品折线已选列表
        var orderNotes: String? = "", //订单附注信息
        var productNoteAmount: BigDecimal = BigDecimal.ZERO, //订单附注金额
        val orderDetailProductNotes: List<OrderDetailProductNotes> = mutableListOf(), //商品附注信息
        var memberDiscount: BigDecimal = BigDecimal.ZERO, //商品折扣金额

        var isShoppingBag: Int = 0,        //是否是购物袋商品 0：否 1：是
        var deductionOfInventory: Int = 0, //是否扣除库存（0true，1false）
        var status: Int = 0,//是否已上传整单
        var productImgPath: String? = "",//商品缩略图
        var productSpec: String = "", //商品规格
        var returnableNum: Double = goodsQty.toDouble() - refundedNum.toDouble(), //退货属性 可退货数量
        var refundNumEdit: Double = 0.0, //退货属性  退货数量
        var isSelected: Boolean = true, //退货属性  是否选中
        var isOpenScore: Int = 1, //是否开启积分 1 1赠送，0不赠送
        var canGiveOrTryNum: BigDecimal = BigDecimal.ZERO,//可赠送或者试吃的数量
        var traceSourceSwitch: Int = 0,
        var sourceCode: String? = null,
        var fifoID: String? = null,
        var barCodeInputType: Int? = 1, //商品信息录入方式 1:手工录入,2:扫描器扫描
        var remainingQty: BigDecimal = BigDecimal.ZERO,
        var shelfDays: Int? = 1, //商品剩余保质期
        var productDiscountType: String? = null, //商品优惠类型  HP:会员价   XSP:限时价    ZP:赠品   TMJ:特卖价
        var tmpGoodsPackage: Int = 0, //临时带包装数量
        var isTmpShoppingBag: Int = 0, //临时是否是购物袋
        var selfDays: Long = 0,
        var barcodeList: List<String> = barcode?.split(",") ?: listOf(),
        var categoryPath: String = "",
        var isPreferential: Int = 0, //判断是否满足优惠赠送  1:满足  0:不满足
        var isPreferentialAdd: Int = 0, //标记细化，是否正在逐一增加优惠商品
        var sequenceID: String? = null, //防重复添加主菜id
        var convertRatio: BigDecimal = BigDecimal.ONE,  //单位换算率
        var setMenuDetails: String? = null,
        var setMenuNameDetails: String? = null,
        var plusSalePrice: BigDecimal = BigDecimal.ZERO, // 加价换购价
        var isSelectSet: Int = 0,
        var standardQty: BigDecimal = BigDecimal.ZERO,
        var combinationType: Int = 0
) : Parcelable {

    /**
     * The line goes through a parcel as JSON of all its fields, so the properties declared in the
     * body (time stamp, set-meal group, promotion and the amounts set over their computed values)
     * come back as they were, not only the constructor's.
     */
    companion object : Parceler<OrderDetailModel> {
        /**
         * Gson reads and writes the raw fields by reflection, not through the getters, so the JSON
         * holds stored backing values rather than computed amounts. serializeNulls keeps null
         * fields in the output as explicit nulls.
         */
        private val gson = GsonBuilder().serializeNulls().create()

        /**
         * The whole line goes into one string, so create must read exactly one string back.
         */
        override fun OrderDetailModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(gson.toJson(this))
        }

        /**
         * The body properties are restored from the same JSON, so values assigned over the
         * computed defaults survive the round trip.
         */
        override fun create(parcel: Parcel): OrderDetailModel =
            gson.fromJson(parcel.readString(), OrderDetailModel::class.java)
    }

    /**
     * 创建时间戳
     * */
    var goodTimeStamp: Long = 0

    var hasInventory: Int = 0

    /**
     * 所属套餐分组id
     * */
    var setMealGroupId: Long = 0

    /**
     * 套餐分组数量
     * */
    var setMealGroupNum: Int = 0

    /**
     * 套餐分组类型
     * */
    var setMealGroupType: Int = 0

    /**
     * 促销数量
     * */
    var promotionNum: BigDecimal = BigDecimal.ZERO

    /**
     * 促销价
     * */
    var promotionPrice: BigDecimal = BigDecimal.ZERO

    /**
     * 可否添加为促销商品 售价>=促销价
     * */
    fun canAddPromotionGood(): Boolean {
        // The comparison uses compareTo, so the scale does not matter: 5.0 against 5.00 passes.
        return goodsSalePrice >= promotionPrice
    }

    /**
     * 商品是否可售
     * */
    fun canSale(): Boolean {
        // A zero price counts as saleable; only a negative sale price is refused.
        return goodsSalePrice >= BigDecimal.ZERO
    }

    /**
     * 商品总额  goodsQty*goodsPrice
     * */
    fun getGoodsTotalAmt() = goodsQty.multiply(goodsPrice)

    /**
     * 商品销售额  goodsQty*goodsSalePrice
     * */
    var goodsSaleAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // Example: qty 3 and sale price 2.335 give 7.005, which rounds HALF_UP to 7.01. A
            // nonzero stored value is also re-rounded to two places.
            val value = if (field == BigDecimal.ZERO) {
                goodsQty.multiply(goodsSalePrice)
            } else field
            return value.setScale(2, RoundingMode.HALF_UP)
        }

    /**
     * 商品备注金额  goodsQty*productNoteAmount
     * */
    val goodsNoteSaleAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // This is a val whose initializer is ZERO, so the field always stays ZERO and the
            // getter always computes. Example: qty 2 and note amount 1.5 give 3.00.
            val value = if (field == BigDecimal.ZERO) {
                goodsQty.multiply(productNoteAmount)
            } else field
            return value.setScale(2, RoundingMode.HALF_UP)
        }

    /**
     * 商品优惠金额  计算结果
     * */
    var discountAmt: BigDecimal = BigDecimal.ZERO
        get() {
            val value = if (field == BigDecimal.ZERO) {
                // Keeps the coupons with isJoinReceived 0, plus those whose subject code is
                // HUALALAQUAN. Example: A (isJoinReceived 0, 1.00), B (1, another code, 2.00) and
                // C (1, HUALALAQUAN, 0.50) sum to 1.50.
                val noPelvatix = goodsCouponList.filterNot { it.isJoinReceived != 0 && it.paySubjectCode != SubjectType.HUALALAQUAN.value}
                val discountAmtArray = noPelvatix.map { it.discountAmt }
                discountAmtArray.fold(BigDecimal.ZERO) { amt, curAmt -> amt.add(curAmt) }
            } else field
            return value.setScale(2, RoundingMode.HALF_UP)
        }

    /**
     * 商品代金券优惠金额  计算结果
     * */
    var goodsCouponAmt: BigDecimal = BigDecimal.ZERO
        get() {
            return if (field == BigDecimal.ZERO) {
                // Only coupons with the ORDERGOOD subject code count. Unlike discountAmt, the sum
                // is not rounded here.
                val noPelvatix = goodsCouponList.filter { it.paySubjectCode ==  SubjectType.ORDERGOOD.value}
                val discountAmtArray = noPelvatix.map { it.discountAmt }
                discountAmtArray.fold(BigDecimal.ZERO) { amt, curAmt -> amt.add(curAmt) }
            } else field
        }

    /**
     * 商品对账金额  计算结果
     * */
    var reconciliatMoney: BigDecimal = BigDecimal.ZERO
        get() {
            // The getter never reads the field, so an assigned value has no effect; the sum over
            // all coupons is always recomputed.
            return goodsCouponList.map { it.reconciliatMoney }.fold(BigDecimal.ZERO) { amt, curAmt -> amt.add(curAmt) }
                    .setScale(2, RoundingMode.HALF_UP)
        }

    /**
     * 商品单据优惠金额  计算结果
     * */
    var discountMoney: BigDecimal = BigDecimal.ZERO
        get() {
            // Only coupons with isBilling == 1 contribute, and the field is never read, so every
            // call recomputes the sum.
            return goodsCouponList.filter { it.isBilling == 1 }.map { it.discountMoney }.fold(BigDecimal.ZERO) { amt, curAmt -> amt.add(curAmt) }
                    .setScale(2, RoundingMode.HALF_UP)
        }

    /**
     * 商品应付金额
     * */
    fun getGoodsUnpaidAmount() = goodsSaleAmt.add(goodsNoteSaleAmt).subtract(discountAmt)

    var goodsDiscountType: Int = 1


    /**
     * 商品实付单价
     * */
    var goodsPayPrice: BigDecimal = BigDecimal.ZERO
        get() {
            // A zero quantity skips the division and returns the field, which avoids dividing by
            // zero. Example: pay amount 10.00 over qty 3 gives 3.33.
            return if (field == BigDecimal.ZERO && goodsQty.compareTo(BigDecimal.ZERO) != 0) {
                goodsPayAmt.divide(goodsQty, 2, BigDecimal.ROUND_HALF_UP)
            } else field
        }

    /**
     * 商品实付金额  计算结果
     * */
    var goodsPayAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // Same formula as getGoodsUnpaidAmount. No extra rounding is applied because each of
            // the three terms already comes back at scale 2.
            return if (field == BigDecimal.ZERO) {
                goodsSaleAmt.add(goodsNoteSaleAmt).subtract(discountAmt)
            } else field
        }



    /**
     * 商品库存数量 商品数量*转换率
     * */
    var standardNum: BigDecimal = BigDecimal.ZERO
        get() {
            // Converts the sale quantity into stock units. Example: qty 2 with convertRate 12
            // gives 24.
            return if (field == BigDecimal.ZERO) {
                goodsQty.multiply(convertRate)
            } else field
        }

    // Computed once, at construction, from the constructor values. It does not follow later
    // changes to goodsQty or refundedNum.
    var orderBackQty: BigDecimal = goodsQty.subtract(refundedNum)

    /**
     * 要上传的商品优惠金额  计算结果
     * */
    var uploadDiscountAmt: BigDecimal = BigDecimal.ZERO
        get() {
            val value = if (field == BigDecimal.ZERO) {
                // Only coupons with isJoinReceived == 0 count. Unlike discountAmt, HUALALAQUAN
                // coupons that have isJoinReceived set are left out.
                val noUploadHualla = goodsCouponList.filter { it.isJoinReceived == 0 }
                val discountAmtArray = noUploadHualla.map { it.discountAmt }
                discountAmtArray.fold(BigDecimal.ZERO) { amt, curAmt -> amt.add(curAmt) }
            } else field
            return value.setScale(2, RoundingMode.HALF_UP)
        }

    /**
     * 要上传的商品实付单价
     * */
    var uploadGoodsPayPrice: BigDecimal = BigDecimal.ZERO
        get() {
            // Uses compareTo, so a stored 0.00 is recomputed here as well. goodsPayPrice, which
            // uses equals, keeps a stored 0.00.
            return if (field.compareTo(BigDecimal.ZERO) == 0 && goodsQty.compareTo(BigDecimal.ZERO) != 0) {
                uploadGoodsPayAmt.divide(goodsQty, 2, BigDecimal.ROUND_HALF_UP)
            } else field
        }

    /**
     * 要上传的商品实付金额
     * */
    var uploadGoodsPayAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // Same as goodsPayAmt, except that uploadDiscountAmt is subtracted instead of
            // discountAmt.
            return if (field == BigDecimal.ZERO) {
                goodsSaleAmt.add(goodsNoteSaleAmt).subtract(uploadDiscountAmt)
            } else field

        }

    /**
     * 商品输入方式
     * @return 商品根据条形码值来判断商品输入方式，返回手工输入或扫码枪扫码
     * */
    fun getGoodsInputType(): String {
        // A null barCodeInputType, or any value other than 2, yields the manual-entry text.
        return if (barCodeInputType != null && barCodeInputType!! == 2)
            "扫码枪扫码" else "手工输入"
    }

    fun getUniqueKey(): String {
        // String concatenation turns a null barcode or pluCode into the text "null". Example:
        // goodsID 12, barcode "690" and pluCode null give "12690null".
        return "" + goodsID + barcode + pluCode
    }

    fun getShowCode(): String? {
        // A weighed item returns pluCode even when it is null. Otherwise sourceCode is returned
        // when it is non-empty, and barcode when it is not.
        return if (isWeigh == 1) {
            pluCode
        } else {
            if (sourceCode != null && sourceCode!!.isNotEmpty()) {
                sourceCode
            } else {
                barcode
            }
        }
    }


    // Quantity, prices and id are not compared, so two lines for the same product and options with
    // different quantities are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as OrderDetailModel
        if (productName != other.productName) return false
        if (goodsID != other.goodsID) return false
        if (saleUnit != other.saleUnit) return false
        if (isGift != other.isGift) return false
        if (isPreferential != other.isPreferential) return false
        if (isPreferentialAdd != other.isPreferentialAdd) return false
        if (pluCode != other.pluCode) return false
        if (relationPluCode != other.relationPluCode) return false
        // The selected notes are compared without regard to order.
        if (!isListEqual(goodNoteSelectList, other.goodNoteSelectList)) return false
        // Compared as Double so that 1.5 and 1.50 match, which BigDecimal equals would reject.
        if (productNoteAmount.toDouble() != other.productNoteAmount.toDouble()) return false
        if (sourceCode != other.sourceCode) return false
        if (isTmpShoppingBag != other.isTmpShoppingBag) return false
        // List equality calls this same equals on each nested assembly line, so the comparison
        // recurses.
        if (goodsAssemblyList != other.goodsAssemblyList) return false
        if (sequenceID != other.sequenceID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productName.hashCode()
        result = 31 * result + goodsID.hashCode()
        result = 31 * result + saleUnit.hashCode()
        result = 31 * result + isGift
        result = 31 * result + isPreferential
        result = 31 * result + isPreferentialAdd
        result = 31 * result + (pluCode?.hashCode() ?: 0)
        result = 31 * result + (relationPluCode?.hashCode() ?: 0)
        result = 31 * result + goodNoteSelectList.toSet().hashCode()
        result = 31 * result + productNoteAmount.toDouble().hashCode()
        result = 31 * result + (sourceCode?.hashCode() ?: 0)
        result = 31 * result + isTmpShoppingBag
        result = 31 * result + goodsAssemblyList.hashCode()
        result = 31 * result + (sequenceID?.hashCode() ?: 0)
        return result
    }


    /**
     * @return 处理后的商品优惠方式
     * */
    fun getGoodsDiscountType(): String? {
        // A null productDiscountType returns null before goodsCouponList is looked at.
        val type = productDiscountType ?: return null
        // 是否有未参与的商品优惠
        if (goodsCouponList.any { it.isJoinReceived == 0 }) {
            // Only ZP, CP and HP are mapped; any other type returns null.
            return when (type) {
                "ZP" -> {
                    "ZPZK"
                }
                "CP" -> {
                    "CPZP"
                }
                "HP" -> {
                    "HPZK"
                }
                else -> {
                    null
                }
            }
        } else {
            // Returned when no coupon has isJoinReceived 0, which includes an empty coupon list.
            return "00"
        }
    }

    /**
     * 根据已选附注生成附注信息和附注金额
     * */
    fun getGoodNoteInfo() {
        // With nothing selected, orderNotes and productNoteAmount keep their earlier values.
        if (this@OrderDetailModel.goodNoteSelectList.isEmpty()) {
            return
        }
        var addPriceAllAmt = 0.0
        // The quantity is truncated to an Int, and a non-positive quantity counts as 1. Example:
        // 2.7 becomes 2.
        val qty = if (this@OrderDetailModel.goodsQty > BigDecimal.ZERO) this@OrderDetailModel.goodsQty.toInt() else 1
        var goodsNotes = ""
        this@OrderDetailModel.goodNoteSelectList.forEach { selectNum ->
            val goodNote = this@OrderDetailModel.goodNoteAllList[selectNum.groupIndex].detailList[selectNum.noteIndex]
            when (goodNote.addPriceType) {
                1 -> {
                    // Type 1 adds its price once, whatever the quantity. The text still shows *qty
                    // because goodsNoteSaleAmt later multiplies by goodsQty.
                    addPriceAllAmt += goodNote.addPriceValue
                    goodsNotes += if (qty > 1) {
                        "${goodNote.notesName}￥${PrinterUtil.format(BigDecimal(goodNote.addPriceValue.toString()), 2)}*$qty"
                    } else {
                        "${goodNote.notesName}￥${PrinterUtil.format(BigDecimal(goodNote.addPriceValue.toString()), 2)}"
                    }

                }
                2, 3 -> {
                    if (goodNote.selectNum > 1 || qty > 1) {
                        // Types 2 and 3 multiply the price by selectNum, and the text shows
                        // selectNum*qty. Example: price 2.0, selectNum 2 and qty 3 add 4.0 and
                        // append "name￥2.00*6".
                        addPriceAllAmt += goodNote.addPriceValue * goodNote.selectNum
                        goodsNotes += "${goodNote.notesName}￥${PrinterUtil.format(BigDecimal(goodNote.addPriceValue.toString()), 2)}*${goodNote.selectNum * qty}"
                    } else {
                        addPriceAllAmt += goodNote.addPriceValue
                        goodsNotes += "${goodNote.notesName}￥${PrinterUtil.format(BigDecimal(goodNote.addPriceValue.toString()), 2)}"
                    }
                }
                else -> {
                    // Any other type adds only its name and no price.
                    goodsNotes += goodNote.notesName
                }
            }
            // Every note, including the last, ends with a full-width semicolon.
            goodsNotes += "；"
        }
        this@OrderDetailModel.orderNotes = goodsNotes
        // Going through toString gives the short decimal text of the Double rather than its exact
        // binary expansion. The stored amount is per unit, and goodsNoteSaleAmt multiplies it by
        // goodsQty.
        this@OrderDetailModel.productNoteAmount = BigDecimal(addPriceAllAmt.toString())
    }

    // Order-insensitive comparison that checks the sizes and then containment both ways.
    // Duplicates are not counted, so [a,a,b] and [a,b,b] compare equal.
    private fun isListEqual(first: List<SelectGoodNum>, second: List<SelectGoodNum>): Boolean {
        if (first.isEmpty() && second.isEmpty()) {
            return true
        }
        if (first == second) return true
        if (first.size != second.size)
            return false

        first.forEach {
            if (!second.contains(it)) return false
        }

        second.forEach {
            if (!first.contains(it)) return false
        }
        return true
    }
}

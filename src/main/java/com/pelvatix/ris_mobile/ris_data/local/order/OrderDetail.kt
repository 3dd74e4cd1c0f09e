package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 订单流水表
 */
@Entity(tableName = "tbl_ris_sales_order_detail")
data class OrderDetail(
        @PrimaryKey(autoGenerate = true)
        var id:Long = 0,
        var orderNO: String, //订单号
        var groupID: Long,
        var groupName: String,
        var shopID: Long,
        var shopName: String,
        var goodsID: Long,
        var productName: String,
        var productID: Long,
        var goodsCode: String,
        var productCode: String,
        var categoryID: Long,
        var categoryCode: String,
        var categoryName: String,
        var goodsQty: Double, //菜品数量
        var goodsPrice: Double, //菜品单价
        var goodsTotalAmt: Double, //菜品金额
        var goodsPayPrice: Double, //应收单价
        var goodsPayAmt: Double, //应收金额
        var goodsSalePrice: Double, //实收单价
        var goodsSaleAmt: Double, //实收金额
        var isDiscount: Int, //是否折扣 0不折扣 1折扣
        var discountAmt: Double,
        var saleUnit: String,
        var convertRate: Double,
        var standardUnit: String,
        var standardPrice: Double,
        var standardNum: Double, //标准数量
        var workdate: Long, //工作日
        var isRefundedDiscount: Int,
        var isGift: Int, //是否赠送 0不赠送 1赠送
        var action: Int,
        var createBy: String,
        var actionBy: String, //折扣操作人
        var createTime: Long,
        var actionTime: Long,
        var barcode: String?,
        var goodsPackage: Int,
        var isWeigh: Int, //是否称重 0: 不是 1 是
        var grade: String,
        var modifyStartDate: Long,
        var modifyEndDate: Long,
        var detailRemark: String?,
        var pluCode: String?, //scan
        var relationProductID: Long?,
        var relationProductName: String?,
        var relationProductCode: String?,
        var relationProductSpecID: String?,
        var relationPluCode: String?,
        var stockConvertRate: Double?,
        var productType: Int?,
        var itemPrivilege: Int,
        var taxFreeflag: Int,
        var taxRevenueCode: String?,
        var taxRevenueName: String?,
        var isUsedTax: Int,
        var outputtaxValue: Double,
        var combinationDiscountAmount: Double,
        var deductionOfInventory: Int,
        var orderNotes: String?,
        var productNoteAmount: Double?,
        var productNoteAllList: String?,
        var productNoteSelectList: String?,
        //称重类型
        @ColumnInfo(name = "weighType", defaultValue = "1")
        var weighType: Int,
        @ColumnInfo(name = "memberPrice", defaultValue = "0")
        var memberPrice: Double,
        @ColumnInfo(name = "productImgPath")
        var productImgPath: String,

        @ColumnInfo(name = "isOpenScore", defaultValue = "1")
        var isOpenScore: Int,
        @ColumnInfo(name = "traceSourceSwitch", defaultValue = "0")
        var traceSourceSwitch: Int,

        //溯源码
        @ColumnInfo(name = "sourceCode",defaultValue = "")
        var sourceCode: String?,

        //批次号
        @ColumnInfo(name = "batchNo",defaultValue = "")
        var fifoID: String?,

        //点餐方式：0临时扫码，1.输入菜品编码，2扫码，3在原有商品+，4在原有商品-，5 在原有商品编辑
        @ColumnInfo(name = "barCodeInputType",defaultValue = "")
        var barCodeInputType: Int?,
        //传入null或者0：不进行特价控制，1.特价时不计入会员优惠，-1.按商品配置控制
        @ColumnInfo(name = "productDiscountType",defaultValue = "")
        var productDiscountType: String?,
        //计算系数
        @ColumnInfo(name = "convertRatio",defaultValue = "1")
        var convertRatio: Double,
        //普通属性和套组属性的唯一编码，83D520BD-CB4C-4970-B85A-DEC63BBB5D9A用于标记是哪个菜品的哪个属性
        @ColumnInfo(name="relationProductDetailID",defaultValue = "")
        var relationProductDetailID:String?,
        //细分套餐
        @ColumnInfo(name = "setMenuDetails")
        var setMenuDetails:String?,
        //细分套餐名称
        @ColumnInfo(name = "setMenuNameDetails")
        var setMenuNameDetails:String?,
        @ColumnInfo(name = "sequenceID")
        var sequenceID:String?,
        //菜品类型11不参与折扣套时的区分标记，0为普通套组，1+的数字标为流程编号
        @ColumnInfo(name = "isSelectSet",defaultValue = "0")
        var combinationType:Int,

        //标准前数量
        @ColumnInfo(name = "tmpGoodsQty",defaultValue = "1")
        var standardQty:Double
)

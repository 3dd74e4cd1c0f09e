/*
 * Holds one goods line of a supplier return as a plain data carrier. Lombok generates a getter and
 * setter for every field, plus a toString that prints all of them. It has no behavior, no shared
 * state and no required call order. It carries identifiers for the goods, supplier, warehouse
 * position, voucher and the linked allot and demand records, next to quantities, prices and
 * amounts.
 */
package com.pelvatix.supplychain.base.model.supplyreturn;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Only auxiliaryNum, taxPrice and tempNum are double, so on a new instance they read 0.0 while
 * every String field reads null. A zero return quantity in tempNum therefore looks the same as one
 * never set. The other quantities, prices and amounts are text, so arithmetic on them needs a
 * parse first, and that parse fails on null or non-numeric text. No equals is generated, so two
 * instances compare by identity.
 */
@Setter
@Getter
@ToString
public class SupplyReturnGoods {
    /**
     * 验货数量
     */
    private String inspectionNum;
    /**
     * 商品图片
     */
    private String goodsImgPath;
    /**
     * 辅助单位数量
     */
    private double auxiliaryNum;
    /**
     * 商品ID
     */
    private String goodsID;
    /**
     * 收货数量
     */
    private String transNum;
    /**
     * 标准单位
     */
    private String standardUnit;
    /**
     * 调整价格
     */
    private String adjustmentPrice;
    /**
     * 调整数量
     */
    private String adjustmentNum;
    /**
     * 明细备注
     */
    private String detailRemark;
    /**
     * 验货金额
     */
    private String inspectionAmount;
    /**
     * 辅助单位
     */
    private String auxiliaryUnit;
    /**
     * 单价
     */
    private double taxPrice;
    /**
     * 商品编码
     */
    private String goodsCode;
    /**
     * 商品清单ID
     */
    private String billDetailID;
    /**
     * 调整金额
     */
    private String adjustmentAmount;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品描述
     */
    private String goodsDesc;
    /**
     * 复核数量
     */
    private String checkNum;
    /**
     * 辅助单位换算率
     */
    private String assistUnitper;
    /**
     * 总调拨单ID
     */
    private String allotID;
    /**
     * 总调拨单号
     */
    private String allotName;
    /**
     * 参考价格
     */
    private String referPrice;
    /**
     * 换算率
     */
    private String rateValue;
    /**
     * 需求申购单号
     */
    private String demandName;
    /**
     * 仓位名称
     */
    private String houseName;
    /**
     * 生产日期
     */
    private String productionDate;
    /**
     * 可退货数量
     */
    private String canReturnedNum;
    /**
     * 助记码
     */
    private String goodsMnemonicCode;
    /**
     * 商品套用份数
     */
    private String goodsNum;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 辅助计量单位
     */
    private String assistUnit;
    /**
     * 供应商编码
     */
    private String supplierID;
    /**
     * 仓位编码
     */
    private String houseID;
    /**
     * 商品类目编码
     */
    private String goodsCategoryCode;
    /**
     * 单据类型
     */
    private String voucherType;
    /**
     * 明细ID
     */
    private String detailID;
    /**
     * 单据号
     */
    private String voucherNo;
    /**
     * 需求申购ID
     */
    private String demandID;
    /**
     * 商品分类ID
     */
    private String goodsCategoryID;
    /**
     * 复核金额
     */
    private String checkAmount;
    /**
     * 单据ID
     */
    private String voucherID;
    /**
     * 商品类目名称
     */
    private String goodsCategoryName;
    /**
     * 退货数量
     */
    private double tempNum;
}

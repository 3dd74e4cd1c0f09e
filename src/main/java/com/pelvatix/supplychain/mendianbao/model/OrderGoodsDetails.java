/*
 * Holds one goods line of an order template as plain mutable data: Lombok's @Getter and @Setter
 * generate a getter and setter for every field, and toString reads each value back through those
 * getters. OrderGoodsTemplate collects instances in its records list.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderGoodsDetails {
    private String arrivalDate;
    private String assistUnit;
    private String categoryCode;
    private Long categoryID;
    private String categoryName;
    /**
     * The order quantities here and in suggestOrderNum are held as text, while price and the
     * single-order limits are boxed Doubles and may be null.
     */
    private String estimateOrderNum;
    private String goodsCode;
    private String goodsDesc;
    private Long goodsID;
    private String goodsImgPath;
    private String goodsMnemonicCode;
    private String goodsName;
    /**
     * The is* flags are Strings, not booleans, so callers must compare text, and any of them may
     * be null.
     */
    private String isBatch;
    private String isNecessary;
    private String isShelfLife;
    private String isSuppositionalGoods;
    private String orderUnit;
    private Double price;
    private String remark;
    private Double singleMaxOrdered;
    private Double singleMinOrdered;
    private String standardUnit;
    private String suggestOrderNum;
    private String templateID;
    private String templateName;
    private Double unitper;

    @Override
    public String toString() {
        // String concatenation turns a null field into "null". Unitper, templateName and
        // templateID come last, and the two template fields are printed in reverse of their
        // declaration order.
        return "OrderGoodsDetails(arrivalDate=" + getArrivalDate() + ", assistUnit=" + getAssistUnit()
                + ", categoryCode=" + getCategoryCode() + ", categoryID=" + getCategoryID() + ", categoryName="
                + getCategoryName() + ", estimateOrderNum=" + getEstimateOrderNum() + ", goodsCode=" + getGoodsCode()
                + ", goodsDesc=" + getGoodsDesc() + ", goodsID=" + getGoodsID() + ", goodsImgPath=" + getGoodsImgPath()
                + ", goodsMnemonicCode=" + getGoodsMnemonicCode() + ", goodsName=" + getGoodsName() + ", isBatch="
                + getIsBatch() + ", isNecessary=" + getIsNecessary() + ", isShelfLife=" + getIsShelfLife()
                + ", isSuppositionalGoods=" + getIsSuppositionalGoods() + ", orderUnit=" + getOrderUnit() + ", price="
                + getPrice() + ", remark=" + getRemark() + ", singleMaxOrdered=" + getSingleMaxOrdered()
                + ", singleMinOrdered=" + getSingleMinOrdered() + ", standardUnit=" + getStandardUnit()
                + ", suggestOrderNum=" + getSuggestOrderNum() + ", unitper=" + getUnitper() + ", templateName="
                + getTemplateName() + ", templateID=" + getTemplateID() + ")";
    }
}

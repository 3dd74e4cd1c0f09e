/*
 * Plain mutable data holder for one goods record. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over every field, so adding or removing a field changes equality
 * and the printed form.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import java.util.Date;

import lombok.Data;

@Data
public class RawMaterial {

    private Date arrivalDate;
    private Long goodsID;
    private String goodsCode;
    private String goodsDesc;
    private String orderUnit;
    private String goodsName;
    private String remark;
    private String templateName;
    private String categoryCode;
    private String standardUnit;
    private Integer unitper;
    private Integer isBatch;
    private Integer isShelfLife;
    private String assistUnit;
    private String goodsMnemonicCode;
    private Long categoryID;
    private String categoryName;
    private Integer price;
    /**
     * Fields typed as Object have no fixed type, so callers must check or cast whatever value was
     * stored before using it.
     */
    private Object isSuppositionalGoods;
    private Object isNecessary;
    private Object singleMinOrdered;
    private Object singleMaxOrdered;
    private Double estimateOrderNum;
    private Object goodsImgPath;
    private Double suggestOrderNum;
    private Long templateID;
    private String billDate;
    private String billExecuteDate;
    private Long allotID;
    private String allotName;
    private Integer transNum;
    private Integer stockNum;
    private Integer onWayNum;
    private String needNum;
    private Integer ulLimitStockMin;
    private Long supplierID;
    private String supplierName;
    private String purchaseUnit;
    private Object purchaseUnitper;
    private Object orderUnitper;
    private Long orgID;
    private Object orderTemplateType;
    /**
     * As a primitive double, goodsNum defaults to 0.0 and can never be null, unlike every other
     * field here.
     */
    private double goodsNum;
}

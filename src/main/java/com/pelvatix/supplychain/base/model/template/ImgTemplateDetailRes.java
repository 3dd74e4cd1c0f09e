/*
 * Holds one goods line of an order template (goods, category, units, price, ordering limits and
 * remarks) for Jackson JSON mapping, with Lombok generating the getters, setters and toString.
 */
package com.pelvatix.supplychain.base.model.template;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ImgTemplateDetailRes {
    private double goodsNum = 0;
    /**
     * Jackson skips isBill, isEnable and isEdit, so they never come from or go to JSON; isBill
     * starts false, and isEnable and isEdit start true.
     */
    @JsonIgnore
    private boolean isBill = false;
    private long goodsID;
    private long categoryID;
    private int isSuppositionalGoods;
    private int isBatch;
    private int isShelfLife;
    private int isNecessary;
    private double singleMinOrdered;
    private double unitper;
    private double price;
    private double estimateOrderNum;
    private double singleMaxOrdered;
    private String assistUnit;
    private String goodsImgPath;
    private String remark;
    private String categoryCode;
    private String standardUnit;
    private String categoryName;
    private String arrivalDate;
    private String templateName;
    private String templateID;
    private String goodsCode;
    private String orderUnit;
    private String orderBarcode;
    private String goodsMnemonicCode;
    private String goodsName;
    private String goodsDesc = "";
    private String detailRemark = "";

    @JsonIgnore
    boolean isEnable = true;

    @JsonIgnore
    boolean isEdit = true;
}

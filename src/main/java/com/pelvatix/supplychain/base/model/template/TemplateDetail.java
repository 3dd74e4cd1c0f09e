/*
 * One goods line of a purchase template, held in PurchaseTemplate's detailList. Lombok generates
 * the getters, setters and toString, and isSelected starts false.
 */
package com.pelvatix.supplychain.base.model.template;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TemplateDetail {
    Long goodsID;
    Long templateID;
    String goodsCode;
    String templateName;
    String goodsDesc;
    String goodsName;
    String orderUnit;
    String standardUnit;
    String detailRemark;
    String remark;
    Double unitper;
    private boolean isSelected;

}

/*
 * Groups a list of OrderGoodsDetails records under one template's ID, name, type and arrival date.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderGoodsTemplate {
    private String arrivalDate;
    private String orderTemplateType;
    private List<OrderGoodsDetails> records;
    private Long templateID;
    private String templateName;

}

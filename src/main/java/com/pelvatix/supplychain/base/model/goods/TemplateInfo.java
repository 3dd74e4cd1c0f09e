/*
 * A plain holder for template data with Lombok accessors: the dates stay strings, and the ID
 * appears both as a Long and as a string.
 */
package com.pelvatix.supplychain.base.model.goods;

@lombok.Getter
@lombok.Setter
@lombok.ToString
public class TemplateInfo {
    String arrivalDate;//	配送日期
    String nextArrivalDate;//	下次配送日期
    Long templateID;//	模板ID
    String templateIDs;//	模板ID集合
}

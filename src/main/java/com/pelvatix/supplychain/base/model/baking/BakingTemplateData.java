/*
 * Describes one ordering template: its ID, its name and the supplier it is limited to, on top of
 * BaseData's purchase-detail payload. Lombok generates the accessors.
 */
package com.pelvatix.supplychain.base.model.baking;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BakingTemplateData extends BaseData<PurchaseDetail> {

    /**
     * templateID : 1000000018
     * templateName : 测试-模板1
     * templateSupplierID : 0
     * templateSupplierType : 0
     * templateSupplierName : 不限供应商
     */

    private Long templateID;
    private String templateName;
    private Long templateSupplierID;
    private Integer templateSupplierType;
    private String templateSupplierName;
}

/*
 * Combines one purchase bill record with its list of baking templates, on top of BaseData; Lombok
 * generates the accessors and toString.
 */
package com.pelvatix.supplychain.base.model.baking;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.PurchaseBill;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BakingBillData extends BaseData<Object>{

    private PurchaseBill record;
    /**
     * Pins the JSON key to the capitalised "Templates", which differs from the lowercase name a
     * getTemplates accessor would otherwise give.
     */
    @JsonProperty("Templates")
    private List<BakingTemplateData> Templates;

}

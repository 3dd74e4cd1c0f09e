/*
 * Groups raw-material records under one allotment ID and name, with a selection flag.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import java.util.List;

import lombok.Data;

@Data
public class CostAllotRecordBean {
    private Long allotID;
    private String allotName;
    /**
     * For a primitive boolean named isSelected, Lombok generates isSelected() and setSelected().
     */
    private boolean isSelected;
    private List<RawMaterial> records;

}

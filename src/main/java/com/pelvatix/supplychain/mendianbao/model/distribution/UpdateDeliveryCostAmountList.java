/*
 * Wraps a list of UpdateDeliveryCostAmount entries. The list is null until setList is called.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import java.util.List;

public class UpdateDeliveryCostAmountList {
    private List<UpdateDeliveryCostAmount> list;

    public List<UpdateDeliveryCostAmount> getList() {
        return list;
    }

    public void setList(List<UpdateDeliveryCostAmount> list) {
        this.list = list;
    }
}

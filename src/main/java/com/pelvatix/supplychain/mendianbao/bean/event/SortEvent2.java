/*
 * Same shape as SortEvent: a public InventoryDetail list, also reachable through getList and
 * setList, which the constructor stores without copying.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

public class SortEvent2 {

    public List<InventoryDetail> getList() {
        return list;
    }

    public void setList(List<InventoryDetail> list) {
        this.list = list;
    }

    public List<InventoryDetail> list;

    public SortEvent2(List<InventoryDetail> goods) {
        this.list = goods;
    }
}

/*
 * Holds a list of InventoryDetail that is public and also reachable through getList and setList;
 * the constructor stores the given list without copying it.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

public class SortEvent {

    public List<InventoryDetail> getList() {
        return list;
    }

    public void setList(List<InventoryDetail> list) {
        this.list = list;
    }

    public List<InventoryDetail> list;

    public SortEvent(List<InventoryDetail> goods) {
        this.list = goods;
    }
}

/*
 * Wraps a list of stocktake details, which is null until setDetailList runs; the getter hands back
 * that same list.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.add;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

/**
 * 盘点list
 */
public class AddInventoryDetail {

    List<InventoryDetail> detailList;

    public List<InventoryDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<InventoryDetail> detailList) {
        this.detailList = detailList;
    }
}

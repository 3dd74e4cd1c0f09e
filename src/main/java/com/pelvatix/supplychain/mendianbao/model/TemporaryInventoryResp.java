/*
 * Extends BaseResp with one list of TemporaryInventoryBean. The list is null until set, so readers
 * must check for null before iterating.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;

import java.util.List;

public class TemporaryInventoryResp extends BaseResp {

    private List<TemporaryInventoryBean> inventoryList;

    public List<TemporaryInventoryBean> getInventoryList() {
        return inventoryList;
    }

    /**
     * Stores the given list reference as is, with no copy made here.
     */
    public void setInventoryList(List<TemporaryInventoryBean> inventoryList) {
        this.inventoryList = inventoryList;
    }

}

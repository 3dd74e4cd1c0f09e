/*
 * Holds a group ID and a house ID as strings, plus an InventoryGoods list named queryDtos. Values
 * are stored as given and every field is null until set. getQueryDtos returns the stored list
 * itself, so edits made through it change this object.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;

import java.util.List;

public class GoodsFifoReq {
    private String groupID;
    private String houseID;
    private List<InventoryGoods> queryDtos;

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public List<InventoryGoods> getQueryDtos() {
        return queryDtos;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setQueryDtos(List<InventoryGoods> queryDtos) {
        this.queryDtos = queryDtos;
    }
}

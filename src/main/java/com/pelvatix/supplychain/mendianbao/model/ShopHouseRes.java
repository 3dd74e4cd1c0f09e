/*
 * Groups a list of ShopHouse entries under one demand name and demand type. It has no logic beyond
 * get and set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class ShopHouseRes {

    String          demandName;
    Integer         demandType;
    /**
     * Held and returned by reference, and null until setList is called.
     */
    List<ShopHouse> list;

    public String getDemandName() {
        return demandName;
    }


    public Integer getDemandType() {
        return demandType;
    }


    public List<ShopHouse> getList() {
        return list;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }


    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setList(List<ShopHouse> list) {
        this.list = list;
    }
}

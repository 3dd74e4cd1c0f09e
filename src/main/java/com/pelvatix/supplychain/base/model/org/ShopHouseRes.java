/*
 * Groups a list of ShopHouse entries under one demand name and type; all three fields stay null
 * until set.
 */
package com.pelvatix.supplychain.base.model.org;

import java.io.Serializable;
import java.util.List;

/**
 * Desc:店铺仓库选择
 */
public class ShopHouseRes implements Serializable{
        String demandName;
        Integer demandType;
        /**
         * Java serialization of this object works only if the list instance assigned here is
         * itself serializable.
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

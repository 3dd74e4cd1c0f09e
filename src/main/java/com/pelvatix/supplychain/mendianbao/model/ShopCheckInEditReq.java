/*
 * Collects ShopCheckInEdit items in one list, either built item by item through addEdit or
 * replaced whole through setReqParams.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.ArrayList;
import java.util.List;

public class ShopCheckInEditReq {
    List<ShopCheckInEdit> reqParams;

    public void addEdit(ShopCheckInEdit item) {
        // Creates the list on first add, so getReqParams returns null until addEdit or
        // setReqParams has run.
        if (reqParams == null) {
            reqParams = new ArrayList<>();
        }
        // Appends to whatever list is held, including one passed to setReqParams; duplicates and
        // null items are not filtered.
        reqParams.add(item);
    }

    public List<ShopCheckInEdit> getReqParams() {
        return reqParams;
    }

    public void setReqParams(List<ShopCheckInEdit> reqParams) {
        this.reqParams = reqParams;
    }
}

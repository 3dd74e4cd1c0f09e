/*
 * Bundles a list of receive-side ScanReceiveBatchReq queries with the group, house, return number
 * and goods code they apply to. Every field is a plain nullable value with no checking, and the
 * list is stored and returned by reference.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveBatchReq;

import java.util.List;

public class ScanOutReturnBatchReq {

    /**
     * The element type comes from the receive package, so any change to ScanReceiveBatchReq also
     * changes this request.
     */
    private List<ScanReceiveBatchReq> batchReturnQueryList;
    private String groupID;
    /**
     * Spelled houseId here but houseID in ScanOutReq. Code that copies values between the two must
     * map this field by hand.
     */
    private String houseId;
    private String returnNo;
    private String goodsCode;

    public List<ScanReceiveBatchReq> getBatchReturnQueryList () {
        return batchReturnQueryList;
    }

    public String getGoodsCode () {
        return goodsCode;
    }

    public String getGroupID () {
        return groupID;
    }

    public String getHouseId () {
        return houseId;
    }

    public String getReturnNo () {
        return returnNo;
    }

    public void setBatchReturnQueryList (List<ScanReceiveBatchReq> batchReturnQueryList) {
        this.batchReturnQueryList = batchReturnQueryList;
    }

    public void setGoodsCode (String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGroupID (String groupID) {
        this.groupID = groupID;
    }

    public void setHouseId (String houseId) {
        this.houseId = houseId;
    }

    public void setReturnNo (String returnNo) {
        this.returnNo = returnNo;
    }

}

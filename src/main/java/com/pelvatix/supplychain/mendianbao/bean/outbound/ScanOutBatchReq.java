/*
 * Bill-level request for outbound batch scanning. It identifies the bill by ID and number, along
 * with the warehouse, group, goods code and order type, and holds the list of ScanOutBatchItemReq
 * lines. Every field is a plain settable value with no checks.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import java.util.List;

public class ScanOutBatchReq  {
    private String billID;
    private String goodsCode;
    private String billNo;
    private String houseID;
    private String groupID;
    /**
     * Null until setItemList is called.
     */
    private List<ScanOutBatchItemReq> itemList;
    private String orderType;

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public List<ScanOutBatchItemReq> getItemList() {
        return itemList;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list are visible through
     * getItemList.
     */
    public void setItemList(List<ScanOutBatchItemReq> itemList) {
        this.itemList = itemList;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}

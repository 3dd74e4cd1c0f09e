/*
 * Collects the parameters of an outbound scan request: scanned barcodes, house, bill and group
 * identifiers, order type, state, return number, voucher date and a list of ScanOutBatchItem.
 * Jackson annotations mark it for JSON mapping. Field declarations are scattered between
 * accessors, but each field has a getter and a setter. scanGoodsCode is the one property kept out
 * of JSON. Lists are stored and returned by reference, so a caller that edits a returned list
 * changes this request.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class ScanOutReq {
    private String barcode;
    private String houseID;
    @JsonIgnore
    private String scanGoodsCode;
    private List<ScanOutBatchItem> itemList;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    /**
     * These fields start null and have no defaults. Nothing checks that they are set before the
     * request is used.
     */
    private String id;
    /**
     * A null list and an empty list are different values here. Nothing converts one into the
     * other.
     */
    private List<String> billIDList;
    private String billNo;
    private String goodsCode;
    private String groupID;
    private String billID;
    private String orderType;
    private String state;
    private String returnNo;
    private String aimBarcode;

    public String getAimBarcode() {
        return aimBarcode;
    }

    public void setAimBarcode(String aimBarcode) {
        this.aimBarcode = aimBarcode;
    }

    public List<String> getBillIDList() {
        return billIDList;
    }

    public void setBillIDList(List<String> billIDList) {
        this.billIDList = billIDList;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    private String voucherDate;

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getScanGoodsCode() {
        return scanGoodsCode;
    }

    /**
     * Repeats the ignore on the setter, so incoming JSON cannot set scanGoodsCode either.
     */
    @JsonIgnore
    public void setScanGoodsCode(String scanGoodsCode) {
        this.scanGoodsCode = scanGoodsCode;
    }
    private List<String> goodsBarcodeList;

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public List<String> getGoodsBarcodeList() {
        return goodsBarcodeList;
    }

    public void setGoodsBarcodeList(List<String> goodsBarcodeList) {
        this.goodsBarcodeList = goodsBarcodeList;
    }

    public List<ScanOutBatchItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ScanOutBatchItem> itemList) {
        this.itemList = itemList;
    }

}

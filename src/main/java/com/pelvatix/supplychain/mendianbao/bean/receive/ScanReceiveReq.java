/*
 * Collects the parameters of a scan-receive request as a plain bean with getters and setters and
 * no logic. It carries bill, organisation, warehouse and group identifiers, a single goods code or
 * a list of codes, a quantity, batch, barcode, production date and a list of ScanReceiveBatchItem
 * entries. It is not Parcelable. Its Jackson annotations show it is mapped to and from JSON, with
 * scanGoodsCode left out of that mapping.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class ScanReceiveReq {
    /**
     * Static, so Jackson does not treat it as a property of the request, and it holds no
     * per-instance state.
     */
    public static final String QR_TAG = "QR_Code:";
    private String id;
    private String orgName;



    private String billNo;
    // 单号
    private String billId;
    private String productionDate;
    private String goodsCode;
    /**
     * Sits alongside the single goodsCode, and nothing here keeps the two consistent; each carries
     * whatever its setter was given.
     */
    private List<String> goodsCodeList;


    // 收货数量
    private String goodsNum;

    private String houseId;
    private String orgId;
    // 订货组织
    private String groupID;
    private String batch;
    private String barcode;
    private List<ScanReceiveBatchItem> detailList;


    /**
     * Ignored by Jackson, as is its setter, so it is never read from or written to JSON and exists
     * only on the in-memory object; its getter carries no annotation.
     */
    @JsonIgnore
    private String scanGoodsCode;



    public String getBarcode() {
        return barcode;
    }

    public String getBatch() {
        return batch;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public List<ScanReceiveBatchItem> getDetailList() {
        return detailList;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public List<String> getGoodsCodeList() {
        return goodsCodeList;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getScanGoodsCode() {
        return scanGoodsCode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setDetailList(List<ScanReceiveBatchItem> detailList) {
        this.detailList = detailList;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsCodeList(List<String> goodsCodeList) {
        this.goodsCodeList = goodsCodeList;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    @JsonIgnore
    public void setScanGoodsCode(String scanGoodsCode) {
        this.scanGoodsCode = scanGoodsCode;
    }
}

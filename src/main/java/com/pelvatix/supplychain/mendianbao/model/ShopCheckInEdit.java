/*
 * Carries the editable inspection values of one check-in detail line: bill and voucher detail IDs,
 * quantities, price, amount, batch number, remark and production date. createByCheckIn builds one
 * by copying those nine values from a ShopCheckIn, after which setters can adjust them;
 * ShopCheckInEditReq.addEdit collects such objects into a list.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ShopCheckInEdit {
    // 单据明细ID
    Long billDetailID;
    // 凭证明细ID
    Long voucherDetailID;

    // 验货数量
    Double inspectionNum;

    // 验货价格
    Double inspectionPrice;

    // 验货金额
    Double inspectionAmount;

    // 辅助单位验货数量
    Double inspectionAuxiliaryNum;

    // 批号
    String batchNumber;

    // 备注
    String detailRemark;

    // 生产日期
    String productionDate;

    /**
     * Copies each of the nine fields straight from checkIn through its getters with no rounding or
     * recalculation; a null checkIn throws NullPointerException at the first getter call, and any
     * null value it returns is stored as null.
     */
    public static ShopCheckInEdit createByCheckIn(ShopCheckIn checkIn) {
        ShopCheckInEdit item = new ShopCheckInEdit();
        item.setBillDetailID(checkIn.getBillDetailID());
        item.setVoucherDetailID(checkIn.getVoucherDetailID());
        item.setBatchNumber(checkIn.getBatchNumber());
        item.setDetailRemark(checkIn.getDetailRemark());
        item.setInspectionNum(checkIn.getInspectionNum());
        item.setInspectionAuxiliaryNum(checkIn.getInspectionAuxiliaryNum());
        item.setInspectionPrice(checkIn.getInspectionPrice());
        item.setProductionDate(checkIn.getProductionDate());
        // The amount is copied, not recomputed from inspectionNum and inspectionPrice, so if
        // checkIn holds num 3.0, price 2.5 and amount 7.0, the copy keeps 7.0 rather than 7.5.
        item.setInspectionAmount(checkIn.getInspectionAmount());
        return item;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public Long getBillDetailID() {
        return billDetailID;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public Double getInspectionAmount() {
        return inspectionAmount;
    }

    public Double getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public Double getInspectionNum() {
        return inspectionNum;
    }

    public Double getInspectionPrice() {
        return inspectionPrice;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public Long getVoucherDetailID() {
        return voucherDetailID;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillDetailID(Long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setInspectionAmount(Double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionAuxiliaryNum(Double inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public void setInspectionNum(Double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInspectionPrice(Double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setVoucherDetailID(Long voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    /**
     * Lists all nine fields in declaration order through their getters; string concatenation
     * prints unset fields as null instead of throwing.
     */
    @Override
    public String toString() {
        return "ShopCheckInEdit(billDetailID=" + this.getBillDetailID() + ", voucherDetailID=" + this.getVoucherDetailID() + ", inspectionNum=" + this.getInspectionNum() + ", inspectionPrice=" + this.getInspectionPrice() + ", inspectionAmount=" + this.getInspectionAmount() + ", inspectionAuxiliaryNum=" + this.getInspectionAuxiliaryNum() + ", batchNumber=" + this.getBatchNumber() + ", detailRemark=" + this.getDetailRemark() + ", productionDate=" + this.getProductionDate() + ")";
    }
}

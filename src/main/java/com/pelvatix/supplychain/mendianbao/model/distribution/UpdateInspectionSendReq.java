/*
 * Request for updating one detail line, naming the line by billDetailID and carrying its new
 * price, remark, production date, batch number and quantities. The class only holds and prints
 * these values. It does no conversion between the main and auxiliary quantities and does not check
 * the unit ratio against them.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class UpdateInspectionSendReq {

    /**
     * 明细id
     */
    private String billDetailID;

    /**
     * 备注
     */
    private String detailRemark;

    /**
     * Text flag sent alongside the price. This class does not check its value, and it is null when
     * never set.
     */
    private String forceChangeInPrice;

    /**
     * 价格
     */
    private double price;

    /**
     * 生产日期
     */
    private String productionDate;

    /**
     * 辅助单位
     */
    private double assistNum;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * 主辅单位比
     */
    private double unitper;

    /**
     * 基本单位数量
     */
    private double num;

    public double getAssistNum() {
        return assistNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    /**
     * The line ID is a String here, while BillDetailBatch in UpdateBillDetailBatchReq uses a Long
     * for a field of the same name.
     */
    public String getBillDetailID() {
        return billDetailID;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getForceChangeInPrice() {
        return forceChangeInPrice;
    }

    /**
     * Every numeric field is a primitive double, so an unset price or quantity reads 0.0 rather
     * than null, and a real zero cannot be told apart from a missing value.
     */
    public double getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public double getUnitper() {
        return unitper;
    }

    public void setAssistNum(double assistNum) {
        this.assistNum = assistNum;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setForceChangeInPrice(String forceChangeInPrice) {
        this.forceChangeInPrice = forceChangeInPrice;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with doubles in Java's default form, so a price
        // of 5 shows as 5.0.
        return "UpdateInspectionSendReq(billDetailID=" + this.getBillDetailID() + ", detailRemark=" + this.getDetailRemark() + ", forceChangeInPrice=" + this.getForceChangeInPrice() + ", price=" + this.getPrice() + ", productionDate=" + this.getProductionDate() + ", assistNum=" + this.getAssistNum() + ", batchNumber=" + this.getBatchNumber() + ", unitper=" + this.getUnitper() + ", num=" + this.getNum() + ")";
    }
}

/*
 * Carries an update for one bill as two nested holders: a Bill header and a list of
 * DistrinbutionBillUpdateDetail lines, both reached through the outer object's getters and
 * setters. Nothing here checks, copies or links the two parts. A caller fills the header and the
 * lines through setters and hands the whole object on, and a reader gets back exactly the
 * references that were set. Until set, bill and details are null, string fields are null and
 * numeric fields are zero.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import java.util.List;

public class DistrinbutionBillUpdateReq {
    /**
     * Single header for the whole update. It stays null until setBill is called, and getBill
     * returns it with no default put in its place.
     */
    private Bill bill;
    /**
     * One entry per line of the bill. The list may be null, empty or hold duplicate entries, and
     * none of these cases is rejected here.
     */
    private List<DistrinbutionBillUpdateDetail> details;

    public Bill getBill() {
        return bill;
    }

    public List<DistrinbutionBillUpdateDetail> getDetails() {
        return details;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    /**
     * Stores the caller's list itself rather than a copy, so adding or removing entries in that
     * list afterwards changes what getDetails returns.
     */
    public void setDetails(List<DistrinbutionBillUpdateDetail> details) {
        this.details = details;
    }

    /**
     * Header fields of the bill. It is a static nested class, so it holds no reference to an
     * enclosing DistrinbutionBillUpdateReq and can be built and filled on its own before being
     * passed to setBill.
     */
    public static class Bill{
        private String allotID;
        private String allotName;
        private String allotType;
        private String billCategory;

        private String billCreateBy;
        private String billDate;
        private String billID;
        private String billNo;
        private String billRemark;
        /**
         * billStatus is the only primitive in the header. It reads as 0 when never set, whereas
         * every other header field reads as null, so an unset status cannot be told apart from an
         * explicit 0.
         */
        private int billStatus;
        private String billType;
        private String demandID;
        private String demandName;
        private String demandType;
        private String sourceTemplate;

        public String getAllotID() {
            return allotID;
        }

        public String getAllotName() {
            return allotName;
        }

        public String getAllotType() {
            return allotType;
        }

        public String getBillCategory() {
            return billCategory;
        }

        public String getBillCreateBy() {
            return billCreateBy;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillID() {
            return billID;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getBillRemark() {
            return billRemark;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public String getBillType() {
            return billType;
        }

        public String getDemandID() {
            return demandID;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getDemandType() {
            return demandType;
        }

        public String getSourceTemplate() {
            return sourceTemplate;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public void setAllotType(String allotType) {
            this.allotType = allotType;
        }

        public void setBillCategory(String billCategory) {
            this.billCategory = billCategory;
        }

        public void setBillCreateBy(String billCreateBy) {
            this.billCreateBy = billCreateBy;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillID(String billID) {
            this.billID = billID;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setBillRemark(String billRemark) {
            this.billRemark = billRemark;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public void setSourceTemplate(String sourceTemplate) {
            this.sourceTemplate = sourceTemplate;
        }
    }

    /**
     * One line of the update. Like Bill, it is a static nested class with no link back to the
     * request or the header; which header a line belongs to depends only on which list it is
     * placed in.
     */
    public static class DistrinbutionBillUpdateDetail{
        private String assistUnit;
        private String billExecuteDate;
        private String categoryCode;
        private String categoryID;
        private String categoryName;
        private String detailRemark;
        private String goodsCode;
        private String goodsDesc;
        /**
         * goodsID is a long and defaults to 0, while categoryID and the other identifiers here are
         * strings that default to null.
         */
        private long goodsID;
        private String goodsMnemonicCode;
        private String goodsName;
        /**
         * goodsNum, taxAmount, taxPrice, transNum and unitper are doubles, so they hold binary
         * floating-point values and read as 0.0 when never set. No rounding is applied here, and
         * nothing keeps them consistent with one another.
         */
        private double goodsNum;
        /**
         * isBatch and isShelfLife are strings rather than booleans, so whatever text the caller
         * sets is kept unchanged.
         */
        private String isBatch;
        private String isShelfLife;
        private String orderUnit;
        private String standardUnit;
        private double taxAmount;
        /**
         * taxAmountView and taxPriceView are separate strings next to the numeric taxAmount and
         * taxPrice. Setting one member of a pair does not update the other, so a caller that
         * changes a number must also set its string counterpart if both are to agree.
         */
        private String taxAmountView;
        private double taxPrice;
        private String taxPriceView;
        private double transNum;
        private double unitper;

        public String getAssistUnit() {
            return assistUnit;
        }

        public String getBillExecuteDate() {
            return billExecuteDate;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public long getGoodsID() {
            return goodsID;
        }

        public String getGoodsMnemonicCode() {
            return goodsMnemonicCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsNum() {
            return goodsNum;
        }

        public String getIsBatch() {
            return isBatch;
        }

        public String getIsShelfLife() {
            return isShelfLife;
        }

        public String getOrderUnit() {
            return orderUnit;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public String getTaxAmountView() {
            return taxAmountView;
        }

        public double getTaxPrice() {
            return taxPrice;
        }

        public String getTaxPriceView() {
            return taxPriceView;
        }

        public double getTransNum() {
            return transNum;
        }

        public double getUnitper() {
            return unitper;
        }

        public void setAssistUnit(String assistUnit) {
            this.assistUnit = assistUnit;
        }

        public void setBillExecuteDate(String billExecuteDate) {
            this.billExecuteDate = billExecuteDate;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDetailRemark(String detailRemark) {
            this.detailRemark = detailRemark;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        /**
         * Any long is accepted, including 0 and negative values.
         */
        public void setGoodsID(long goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsMnemonicCode(String goodsMnemonicCode) {
            this.goodsMnemonicCode = goodsMnemonicCode;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Accepts any double, including negative values, NaN and infinity; no range check is made.
         */
        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setIsBatch(String isBatch) {
            this.isBatch = isBatch;
        }

        public void setIsShelfLife(String isShelfLife) {
            this.isShelfLife = isShelfLife;
        }

        public void setOrderUnit(String orderUnit) {
            this.orderUnit = orderUnit;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public void setTaxAmountView(String taxAmountView) {
            this.taxAmountView = taxAmountView;
        }

        public void setTaxPrice(double taxPrice) {
            this.taxPrice = taxPrice;
        }

        public void setTaxPriceView(String taxPriceView) {
            this.taxPriceView = taxPriceView;
        }

        public void setTransNum(double transNum) {
            this.transNum = transNum;
        }

        public void setUnitper(double unitper) {
            this.unitper = unitper;
        }
    }
}

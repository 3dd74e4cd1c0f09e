/*
 * Carries a return request: header strings for the voucher, group, bill date, remark and reason,
 * plus a list of GoodsRecord lines that each name a voucher detail and two amounts. It holds state
 * only, with no validation, and toString prints every field.
 */
package com.pelvatix.supplychain.base.model.supplyreturn;

import java.util.List;

public class SupplyReturnAddReq {

    private String voucherID;
    private String groupID;
    private String billDate;
    private String billRemark;
    private String reasonID;
    private String reason;
    /**
     * Null until set; getVoucherReturnedEachDetail hands back the stored list itself, so changes
     * made through it affect this request.
     */
    private List<GoodsRecord> voucherReturnedEachDetail;

    public String getBillDate() {
        return billDate;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonID() {
        return reasonID;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public List<GoodsRecord> getVoucherReturnedEachDetail() {
        return voucherReturnedEachDetail;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherReturnedEachDetail(List<GoodsRecord> voucherReturnedEachDetail) {
        this.voucherReturnedEachDetail = voucherReturnedEachDetail;
    }

    @Override
    public String toString() {
        // A null field prints as "null", and the items of the detail list print as class name plus
        // hash code because GoodsRecord does not override toString.
        return "SupplyReturnAddReq(voucherID=" + this.getVoucherID() + ", groupID=" + this.getGroupID() + ", billDate=" + this.getBillDate() + ", billRemark=" + this.getBillRemark() + ", reasonID=" + this.getReasonID() + ", reason=" + this.getReason() + ", voucherReturnedEachDetail=" + this.getVoucherReturnedEachDetail() + ")";
    }

    /**
     * Has no equals, hashCode or toString of its own, so records compare by identity.
     */
    public static class GoodsRecord {

        private String voucherDetailID;
        /**
         * Primitive doubles default to 0.0, so a record with no amount set looks the same as one
         * set to zero; fractional values are accepted.
         */
        private double goodsNum;
        private double auxiliaryNum;

        public double getAuxiliaryNum() {
            return auxiliaryNum;
        }

        public double getGoodsNum() {
            return goodsNum;
        }

        public String getVoucherDetailID() {
            return voucherDetailID;
        }

        public void setAuxiliaryNum(double auxiliaryNum) {
            this.auxiliaryNum = auxiliaryNum;
        }

        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setVoucherDetailID(String voucherDetailID) {
            this.voucherDetailID = voucherDetailID;
        }
    }
}

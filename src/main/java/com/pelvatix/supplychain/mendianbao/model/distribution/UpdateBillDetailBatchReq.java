/*
 * Request body for a batch update of bill detail lines within one group, made of a groupID and a
 * list of BillDetailBatch rows. Each row is usually built from a BillBoardDetail by
 * createByBillBoardDetail. That method copies the board line's quantities, price, supplier and
 * remark fields, then adds a forceChange flag taken from the current user's rights. The classes
 * only hold data: getters and setters store values as given, and toString prints the group and
 * then each row through the row's own toString.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class UpdateBillDetailBatchReq {

    /**
     * Rows to update. The field is null until setDetails is called, and toString then prints
     * "details=null".
     */
    private List<BillDetailBatch> details;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long groupID;

    public List<BillDetailBatch> getDetails() {
        return details;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setDetails(List<BillDetailBatch> details) {
        this.details = details;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    @Override
    public String toString() {
        return "UpdateBillDetailBatchReq(groupID=" + this.getGroupID() + ", details=" + this.getDetails() + ")";
    }

    /**
     * One bill detail line in the batch. Numeric fields are primitive doubles and read 0.0 when
     * unset, while billDetailID and supplierID are boxed Longs and stay null unless set.
     */
    public static class BillDetailBatch {

        private double adjustmentNum;
        private double adjustmentOrderNum;
        private double adjustmentPrice;
        /**
         * The auxiliary quantity is carried as text rather than a number, so the factory formats
         * it before storing it.
         */
        private String assistNum;
        private Long billDetailID;
        private String detailRemark;
        /**
         * Holds "1" or "0" when filled by createByBillBoardDetail, and null otherwise.
         */
        private String forceChange;
        private double goodsNum;
        private Long supplierID;
        private String supplierLinkMan;
        private String supplierLinkTel;
        private String supplierName;
        private double taxPrice;
        private String unitper;

        /**
         * Builds a new row field by field from the board detail. billBoardDetail must be non-null,
         * since the first getter call on it would otherwise throw NullPointerException. Setters
         * called later on the returned row change only the row.
         */
        public static BillDetailBatch createByBillBoardDetail(BillBoardDetail billBoardDetail){
            BillDetailBatch billDetailBatch = new BillDetailBatch();

            billDetailBatch.setAdjustmentNum(billBoardDetail.getAdjustmentNum());
            billDetailBatch.setAdjustmentOrderNum(billBoardDetail.getAdjustmentOrderNum());
            billDetailBatch.setAdjustmentPrice(billBoardDetail.getAdjustmentPrice());
            // taxPrice is filled from the adjustment price, the same value copied into
            // adjustmentPrice just above, so the two fields are equal when this method returns.
            billDetailBatch.setTaxPrice(billBoardDetail.getAdjustmentPrice());
            // The auxiliary number is turned into a string by CommonUitls.formatScaledPlain, with
            // 8 as its second argument, before it is stored.
            billDetailBatch.setAssistNum(CommonUitls.formatScaledPlain(billBoardDetail.getAuxiliaryNum(), 8));
            billDetailBatch.setBillDetailID(billBoardDetail.getBillDetailID());
            billDetailBatch.setDetailRemark(billBoardDetail.getDetailRemark());
            billDetailBatch.setGoodsNum(billBoardDetail.getGoodsNum());
            billDetailBatch.setSupplierID(billBoardDetail.getSupplierID());
            billDetailBatch.setSupplierLinkMan(billBoardDetail.getSupplierLinkMan());
            billDetailBatch.setSupplierLinkTel(billBoardDetail.getSupplierLinkTel());
            billDetailBatch.setSupplierName(billBoardDetail.getSupplierName());
            billDetailBatch.setUnitper(billBoardDetail.getUnitper());
            // forceChange comes from the caller's rights at build time, not from the board detail.
            // It is "1" when RightUtils.checkRight grants the given right key and "0" otherwise,
            // so the same board line can yield different rows for different users.
            billDetailBatch.setForceChange(RightUtils.checkRight("mendianbao.kanbanjiage.update") ? "1" : "0");

            return billDetailBatch;
        }

        public double getAdjustmentNum() {
            return adjustmentNum;
        }

        public double getAdjustmentOrderNum() {
            return adjustmentOrderNum;
        }

        public double getAdjustmentPrice() {
            return adjustmentPrice;
        }

        public String getAssistNum() {
            return assistNum;
        }

        public Long getBillDetailID() {
            return billDetailID;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public String getForceChange() {
            return forceChange;
        }

        public double getGoodsNum() {
            return goodsNum;
        }

        public Long getSupplierID() {
            return supplierID;
        }

        public String getSupplierLinkMan() {
            return supplierLinkMan;
        }

        public String getSupplierLinkTel() {
            return supplierLinkTel;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public double getTaxPrice() {
            return taxPrice;
        }

        public String getUnitper() {
            return unitper;
        }

        public void setAdjustmentNum(double adjustmentNum) {
            this.adjustmentNum = adjustmentNum;
        }

        public void setAdjustmentOrderNum(double adjustmentOrderNum) {
            this.adjustmentOrderNum = adjustmentOrderNum;
        }

        public void setAdjustmentPrice(double adjustmentPrice) {
            this.adjustmentPrice = adjustmentPrice;
        }

        public void setAssistNum(String assistNum) {
            this.assistNum = assistNum;
        }

        public void setBillDetailID(Long billDetailID) {
            this.billDetailID = billDetailID;
        }

        public void setDetailRemark(String detailRemark) {
            this.detailRemark = detailRemark;
        }

        public void setForceChange(String forceChange) {
            this.forceChange = forceChange;
        }

        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setSupplierID(Long supplierID) {
            this.supplierID = supplierID;
        }

        public void setSupplierLinkMan(String supplierLinkMan) {
            this.supplierLinkMan = supplierLinkMan;
        }

        public void setSupplierLinkTel(String supplierLinkTel) {
            this.supplierLinkTel = supplierLinkTel;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setTaxPrice(double taxPrice) {
            this.taxPrice = taxPrice;
        }

        public void setUnitper(String unitper) {
            this.unitper = unitper;
        }

        @Override
        public String toString() {
            // Prints the fields in a fixed order that differs from declaration order. Numbers
            // print through string concatenation, so a goodsNum of 3 shows as 3.0.
            return "UpdateBillDetailBatchReq.BillDetailBatch(adjustmentNum=" + this.getAdjustmentNum() + ", adjustmentOrderNum=" + this.getAdjustmentOrderNum() + ", adjustmentPrice=" + this.getAdjustmentPrice() + ", taxPrice=" + this.getTaxPrice() + ", assistNum=" + this.getAssistNum() + ", billDetailID=" + this.getBillDetailID() + ", detailRemark=" + this.getDetailRemark() + ", goodsNum=" + this.getGoodsNum() + ", supplierID=" + this.getSupplierID() + ", supplierLinkMan=" + this.getSupplierLinkMan() + ", supplierLinkTel=" + this.getSupplierLinkTel() + ", supplierName=" + this.getSupplierName() + ", unitper=" + this.getUnitper() + ", forceChange=" + this.getForceChange() + ")";
        }
    }
}

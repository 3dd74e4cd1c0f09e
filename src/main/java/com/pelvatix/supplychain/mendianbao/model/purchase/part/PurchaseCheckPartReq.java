/*
 * Turns a full PurchaseCheckReq into the smaller request sent when goods inspection is submitted,
 * with one PurchaseDetail entry per source detail line. partReq builds the partial-inspection
 * form: a few header fields plus per-line inspection values, and a per-line flag taken from a set
 * of line IDs that are not yet inspected. doneReq builds the finished-inspection form, copying
 * most header and line fields and leaving the flag unset. Both factories take the inspected
 * quantity and amount from the line's delivery quantity and amount. Lombok @Data supplies the
 * accessors both factories use.
 */
package com.pelvatix.supplychain.mendianbao.model.purchase.part;

import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lombok.Data;

@Data
public class PurchaseCheckPartReq {

    private long groupID;
    private long distributionID;
    private long billID;
    private String voucherDate;
    private String billRemark;
    private long allotID;
    private String allotName;
    private long supplierID;
    private String supplierName;
    private String billNo;
    private String billCategory;
    private long demandID;
    private String demandName;
    private String demandType;
    private String billOrVoucher;

    /**
     * Both factories set this to a new list, so it is never null after a factory call, even when
     * the source has no lines.
     */
    private List<PurchaseDetail> purchaseDetail;


    /**
     * One line of the outgoing request. partReq fills only the first nine fields. doneReq fills
     * most of the rest, but it leaves stockTransfer, deliveryAmountDuplication, deliveryNumFixed,
     * purchaseNumView, purchaseUnit2, assistUnitper, standardUnit2, deliveryPriceDuplication and
     * isCheckAll at their Java defaults.
     */
    @Data
    public static class PurchaseDetail {

        private long billDetailID;
        private String batchNumber;
        /**
         * Both factories fill this from the source line's delivery quantity, not from any
         * inspected quantity the source may hold. inspectionAmount likewise comes from the
         * delivery amount.
         */
        private double inspectionNum;
        private double inspectionPrice;
        private double inspectionAmount;
        private double inspectionAuxiliaryNum;
        private String productionDate;
        private String detailRemark;
        // 是否检验完 0=其中包含未验货 1=都已经验货
        private String isCheckAll;

        private double auxiliaryNum; // 验货辅助数
        private String stockTransfer; // 调拨状态
        private String standardUnit;
        private long allotID;
        private String goodsName;
        private String deliveryAmountDuplication;
        private double deliveryNumFixed;
        private String goodsCode;
        private String billOrVoucher;
        private String purchaseUnit;
        private String goodsDesc;
        private int referPrice;
        /**
         * Boxed, so unlike the primitive fields it defaults to null rather than 0 when left unset.
         */
        private Integer purchaseNumView;
        private String auxiliaryUnit;
        private String isMultiBatch;
        private double deliveryAmount;
        private String purchaseUnit2;
        private String isBatch;
        private double goodsNum;
        private String assistUnitper;
        private String standardUnit2;
        private long goodsID;
        private String allotName;

        private String agentRules;
        private String orderUnit;
        private double deliveryNum;
        private double deliveryPrice;
        private double adjustmentPurchaseNum;
        private double unitper;
        private String splited;
        private String deliveryPriceDuplication;
        private double adjustmentNum;
        private double extfield4;
        private String isShelfLife;
        private double transNum;

    }

    /**
     * Copies five header values and, for each source line, its ID, batch, inspection values, dates
     * and remark. distributionID is read from the source's allot ID. Header fields that are not
     * set here keep their defaults (0 or null).
     */
    public static PurchaseCheckPartReq partReq(PurchaseCheckReq originReq, Set<String> unCheckSet) {
        PurchaseCheckPartReq req = new PurchaseCheckPartReq();
        req.setGroupID(originReq.getGroupID());
        req.setDistributionID(originReq.getAllotID());
        req.setBillID(originReq.getBillID());
        req.setVoucherDate(originReq.getVoucherDate());
        req.setBillRemark(originReq.getBillRemark());

        List<PurchaseCheckDetail> list = originReq.getPurchaseDetail();
        req.setPurchaseDetail(new ArrayList<>());
        // A null or empty source list leaves the empty detail list in place. A non-empty list
        // requires unCheckSet to be non-null, because contains is called on it for each line.
        if (list != null && !list.isEmpty()) {
            for (PurchaseCheckDetail detail : list) {
                PurchaseDetail old = new PurchaseDetail();
                old.setBillDetailID(detail.getBillDetailID());
                old.setBatchNumber(detail.getBatchNumber());
                old.setInspectionNum(detail.getDeliveryNum());
                old.setInspectionPrice(detail.getInspectionPrice());
                old.setInspectionAmount(detail.getDeliveryAmount());
                old.setInspectionAuxiliaryNum(detail.getInspectionAuxiliaryNum());
                old.setProductionDate(detail.getProductionDate());
                old.setDetailRemark(detail.getDetailRemark());
                // The ID is matched as a decimal string. For example, billDetailID 1001 with
                // "1001" in unCheckSet gives "0" (not yet inspected), and any ID missing from the
                // set gives "1".
                old.setIsCheckAll(unCheckSet.contains(String.valueOf(detail.getBillDetailID())) ? "0" : "1");
                req.getPurchaseDetail().add(old);
            }
        }
        return req;
    }

    /**
     * Copies every header field one to one from the source, except billCategory. isCheckAll is
     * never set here, so it stays null on every line.
     */
    public static PurchaseCheckPartReq doneReq(PurchaseCheckReq originReq) {
        PurchaseCheckPartReq req = new PurchaseCheckPartReq();

        req.setGroupID(originReq.getGroupID());
        req.setDistributionID(originReq.getDistributionID());
        req.setBillID(originReq.getBillID());
        req.setVoucherDate(originReq.getVoucherDate());
        req.setBillRemark(originReq.getBillRemark());
        req.setAllotID(originReq.getAllotID());
        req.setAllotName(originReq.getAllotName());
        req.setSupplierID(originReq.getSupplierID());
        req.setSupplierName(originReq.getSupplierName());
        req.setBillNo(originReq.getBillNo());
        // Always blank here, whatever the source's category.
        req.setBillCategory("");
        req.setDemandID(originReq.getDemandID());
        req.setDemandName(originReq.getDemandName());
        req.setDemandType(originReq.getDemandType());
        req.setBillOrVoucher(originReq.getBillOrVoucher());


        List<PurchaseCheckDetail> list = originReq.getPurchaseDetail();
        req.setPurchaseDetail(new ArrayList<>());
        // A null or empty source list gives an empty detail list. Each source line is mapped in
        // order to one new PurchaseDetail.
        if (list != null && !list.isEmpty()) {
            for (PurchaseCheckDetail detail : list) {
                PurchaseDetail old = new PurchaseDetail();
                old.setBillDetailID(detail.getBillDetailID());
                old.setBatchNumber(detail.getBatchNumber());
                old.setInspectionNum(detail.getDeliveryNum()); // 验货完成 默认等于送货数
                old.setInspectionPrice(detail.getInspectionPrice());
                old.setInspectionAmount(detail.getDeliveryAmount());
                old.setInspectionAuxiliaryNum(detail.getInspectionAuxiliaryNum());
                old.setProductionDate(detail.getProductionDate());
                old.setDetailRemark(detail.getDetailRemark());
                old.setAuxiliaryNum(detail.getAuxiliaryNum());
                old.setStandardUnit(detail.getStandardUnit());
                old.setAllotID(detail.getAllotID());
                old.setGoodsName(detail.getGoodsName());
                old.setGoodsCode(detail.getGoodsCode());
                old.setBillOrVoucher(detail.getBillOrVoucher());
                old.setPurchaseUnit(detail.getPurchaseUnit());
                old.setGoodsDesc(detail.getGoodsDesc());
                old.setReferPrice(detail.getReferPrice());
                old.setAuxiliaryUnit(detail.getAuxiliaryUnit());
                old.setIsMultiBatch(detail.getIsMultiBatch());
                // deliveryAmount and deliveryNum are copied as well, so each of them equals the
                // inspection amount and inspection quantity set above. For example, a line
                // delivered at 12.0 with an amount of 36.0 has inspectionNum 12.0 and
                // inspectionAmount 36.0.
                old.setDeliveryAmount(detail.getDeliveryAmount());
                old.setIsBatch(detail.getIsBatch());
                old.setGoodsNum(detail.getGoodsNum());
                old.setGoodsID(detail.getGoodsID());
                old.setAllotName(detail.getAllotName());
                old.setAgentRules(detail.getAgentRules());
                old.setOrderUnit(detail.getOrderUnit());
                old.setDeliveryNum(detail.getDeliveryNum());
                old.setDeliveryPrice(detail.getDeliveryPrice());
                old.setAdjustmentPurchaseNum(detail.getAdjustmentPurchaseNum());
                old.setUnitper(detail.getUnitper());
                old.setSplited(detail.getSplited());
                old.setAdjustmentNum(detail.getAdjustmentNum());
                old.setExtfield4(detail.getExtfield4());
                old.setIsShelfLife(detail.getIsShelfLife());
                old.setTransNum(detail.getTransNum());

                req.getPurchaseDetail().add(old);
            }
        }
        // The returned object shares no list with originReq, because the detail list and its
        // entries are newly created.
        return req;
    }

}

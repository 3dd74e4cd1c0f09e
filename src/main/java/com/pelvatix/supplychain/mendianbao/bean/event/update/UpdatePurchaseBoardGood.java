/*
 * Copies selected fields of a PurchaseDetail into a flat object of public fields, and Lombok
 * generates its getters, setters and toString. createByPurchase copies identifiers, remark, unit,
 * supplier and price data and the adjustment and inspection values. It then adds the two
 * force-change flags as strings only when the user holds the mendianbao.kanbanjiage.update right
 * and that flag is positive.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.util.RightUtils;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class UpdatePurchaseBoardGood {

    public String billDetailID;
    public String billID;
    public double adjustmentNum;
    public double adjustmentPrice;
    /**
     * createByPurchase never sets this field, so it stays 0.0 on a board built there until
     * setAdjustmentAmount is called.
     */
    public double adjustmentAmount;
    public double adjustmentPurchaseNum;
    public double assistNum;
    public String detailRemark;
    public double unitper;
    public String agentRules;
    public double inspectionPrice;
    public double inspectionAmount;
    public int referPrice;
    public String supplierID;
    public String supplierName;
    public double taxPrice;
    public String forceChangeInPrice;
    public String forceChange;

    public static UpdatePurchaseBoardGood createByPurchase(PurchaseDetail detail) {
        UpdatePurchaseBoardGood board = new UpdatePurchaseBoardGood();
        board.setBillDetailID(detail.getBillDetailID());
        board.setBillID(detail.getBillID());

        // The source's auxiliary number is stored under the name assistNum.
        board.setAssistNum(detail.getAuxiliaryNum());
        board.setDetailRemark(detail.getDetailRemark());
        board.setUnitper(detail.getUnitper());
        board.setAgentRules(detail.getAgentRules());
        board.setReferPrice(detail.getReferPrice());
        board.setSupplierID(detail.getSupplierID());
        board.setSupplierName(detail.getSupplierName());
        board.setTaxPrice(detail.getTaxPrice());


        board.setAdjustmentNum(detail.getAdjustmentNum());
        board.setAdjustmentPrice(detail.getAdjustmentPrice());
        board.setAdjustmentPurchaseNum(detail.getAdjustmentPurchaseNum());

        board.setInspectionPrice(detail.getInspectionPrice());
        board.setInspectionAmount(detail.getInspectionAmount());
        // A positive value is stored as its String.valueOf text. Zero, a negative value or a
        // missing right leaves the field null.
        if (RightUtils.checkRight("mendianbao.kanbanjiage.update")){
            if (detail.getForceChange()>0){
                board.setForceChange(String.valueOf(detail.getForceChange()));
            }
            if (detail.getForceChangeInPrice()>0){
                board.setForceChangeInPrice(String.valueOf(detail.getForceChangeInPrice()));
            }
        }
        return board;
    }
}

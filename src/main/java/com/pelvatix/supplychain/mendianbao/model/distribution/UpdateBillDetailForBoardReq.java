/*
 * Request body for updating bill details from the purchase board. It carries a group, a list of
 * UpdatePurchaseBoardGood lines and two request-wide options: a forceChangeInPrice string and an
 * isChangeDeliveryCost int flag. The class only stores these values and prints them in toString.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdatePurchaseBoardGood;

import java.util.List;

public class UpdateBillDetailForBoardReq {

    private List<UpdatePurchaseBoardGood> details;
    /**
     * Held as a String and not checked here, so any text the caller sets is sent on as is.
     */
    private String forceChangeInPrice;
    private long groupID;
    /**
     * An int flag rather than a boolean, which reads 0 when never set.
     */
    private int isChangeDeliveryCost;

    public List<UpdatePurchaseBoardGood> getDetails() {
        return details;
    }

    public String getForceChangeInPrice() {
        return forceChangeInPrice;
    }

    public long getGroupID() {
        return groupID;
    }

    public int getIsChangeDeliveryCost() {
        return isChangeDeliveryCost;
    }

    public void setDetails(List<UpdatePurchaseBoardGood> details) {
        this.details = details;
    }

    public void setForceChangeInPrice(String forceChangeInPrice) {
        this.forceChangeInPrice = forceChangeInPrice;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsChangeDeliveryCost(int isChangeDeliveryCost) {
        this.isChangeDeliveryCost = isChangeDeliveryCost;
    }

    @Override
    public String toString() {
        return "UpdateBillDetailForBoardReq(groupID=" + this.getGroupID() + ", isChangeDeliveryCost=" + this.getIsChangeDeliveryCost() + ", forceChangeInPrice=" + this.getForceChangeInPrice() + ", details=" + this.getDetails() + ")";
    }
}

/*
 * Bundles a delivery bill header, a group ID and the list of goods lines into one request object.
 * Each part is set on its own, so any of them may be null. Lombok's toString prints all three.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import java.util.List;

import lombok.ToString;

/**
 * 添加值机单
 */
@ToString
public class AddDeliveryModel {

    /**
     * bill
     */

    private AddDeliveryBill bill;
    /**
     * groupID : 0
     */

    private Long groupID;

    /**
     * Goods lines of the bill; the setter and getter store and return this same list, without
     * copying.
     */
    private List<DeliveryOrderGoods> details;

    public void setBill(AddDeliveryBill bill) {
        this.bill = bill;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setDetails(List<DeliveryOrderGoods> details) {
        this.details = details;
    }

    public AddDeliveryBill getBill() {
        return bill;
    }

    public Long getGroupID() {
        return groupID;
    }

    public List<DeliveryOrderGoods> getDetails() {
        return details;
    }
}

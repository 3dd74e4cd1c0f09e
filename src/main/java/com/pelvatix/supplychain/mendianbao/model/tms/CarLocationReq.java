/*
 * Carries the identifiers for a car location lookup: a delivery number and a plate number as text,
 * plus demand and group ids as long. Values are stored as given, and the two long fields read 0
 * until they are set.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class CarLocationReq {

    private String deliveryNo;
    private long demandId;
    private long groupID;
    private String plateNumber;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public long getDemandId() {
        return demandId;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}

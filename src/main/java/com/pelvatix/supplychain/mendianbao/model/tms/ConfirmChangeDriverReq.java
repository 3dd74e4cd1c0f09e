/*
 * Carries what a driver change names: a driver's id, name and phone, the plate number, and the
 * delivery, distribution, package and record identifiers, together with the group id. Ids are
 * longs that read 0 until set, while numbers and names are text, and no field is checked against
 * any other.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class ConfirmChangeDriverReq {

    private String deliveryNo;
    private long distributionId;
    /**
     * driverId is a long here but a String in CarListRes, so a driver taken from a car record
     * needs parsing, which fails on null or non-numeric text.
     */
    private long driverId;
    private String driverName;
    private long groupID;
    private long id;
    private String mobilePhone;
    private String packageNo;
    private String plateNumber;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public long getDistributionId() {
        return distributionId;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDistributionId(long distributionId) {
        this.distributionId = distributionId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}

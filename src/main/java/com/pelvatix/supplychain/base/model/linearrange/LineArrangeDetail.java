/*
 * Groups one vehicle's driver, duty driver and plate details with a list of LineDetailBean
 * entries. It has no Jackson annotations, so any JSON binding uses the camelCase field names as
 * written. All members are plain accessors.
 */
package com.pelvatix.supplychain.base.model.linearrange;

import java.util.List;

public class LineArrangeDetail {
    /**
     * The driver and the duty driver each carry an ID, a name and a phone as separate strings, and
     * nothing requires either set to be filled or to differ from the other.
     */
    private String driverId;
    private String driverMobilePhone;
    private String driverName;
    private String dutyDriverId;
    private String dutyDriverMobilePhone;
    private String dutyDriverName;
    /**
     * Starts as null rather than as an empty list, so callers must check it before iterating.
     */
    private List<LineDetailBean> lineDetail;
    private String plateNumber;

    public String getDriverId() {
        return this.driverId;
    }

    public String getDriverMobilePhone() {
        return this.driverMobilePhone;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getDutyDriverId() {
        return this.dutyDriverId;
    }

    public String getDutyDriverMobilePhone() {
        return this.dutyDriverMobilePhone;
    }

    public String getDutyDriverName() {
        return this.dutyDriverName;
    }

    public List<LineDetailBean> getLineDetail() {
        return this.lineDetail;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverMobilePhone(String driverMobilePhone) {
        this.driverMobilePhone = driverMobilePhone;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDutyDriverId(String dutyDriverId) {
        this.dutyDriverId = dutyDriverId;
    }

    public void setDutyDriverMobilePhone(String dutyDriverMobilePhone) {
        this.dutyDriverMobilePhone = dutyDriverMobilePhone;
    }

    public void setDutyDriverName(String dutyDriverName) {
        this.dutyDriverName = dutyDriverName;
    }

    /**
     * Stores the caller's list reference without copying it. Later changes to that list, or to the
     * one returned by getLineDetail, are therefore seen through this object too.
     */
    public void setLineDetail(List<LineDetailBean> lineDetail) {
        this.lineDetail = lineDetail;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}

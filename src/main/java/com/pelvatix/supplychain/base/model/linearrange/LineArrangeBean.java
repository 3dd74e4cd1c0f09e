/*
 * Maps one line-arrangement record to and from JSON through Jackson. Each field except status is
 * bound to a snake_case key, such as arrange_date for arrangeDate, and every value, including IDs
 * and the date, travels as a String. Getters and setters only copy values, so no field is parsed,
 * checked or defaulted beyond null.
 */
package com.pelvatix.supplychain.base.model.linearrange;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LineArrangeBean {
    /**
     * Jackson merges a field, its getter and its setter into one property, so the name on the
     * field also renames the getter's output. The setters repeat each name, and a rename has to
     * change both annotations to keep them naming one key.
     */
    @JsonProperty("arrange_date")
    private String arrangeDate;
    @JsonProperty("distribution_id")
    private String distributionId;
    @JsonProperty("driver_id")
    private String driverId;
    @JsonProperty("driver_mobile_phone")
    private String driverMobilePhone;
    @JsonProperty("driver_name")
    private String driverName;
    @JsonProperty("duty_driver_mobile_phone")
    private String dutyDriverMobilePhone;
    @JsonProperty("duty_driver_name")
    private String dutyDriverName;
    @JsonProperty("group_id")
    private String groupId;
    @JsonProperty("line_code")
    private String lineCode;
    @JsonProperty("line_name")
    private String lineName;
    @JsonProperty("plate_number")
    private String plateNumber;
    /**
     * status has no annotation, so Jackson binds it under its own name, status, which is the same
     * in Java and in JSON.
     */
    private String status;

    public String getArrangeDate() {
        return this.arrangeDate;
    }

    public String getDistributionId() {
        return this.distributionId;
    }

    public String getDriverId() {
        return this.driverId;
    }

    public String getDriverMobilePhone() {
        return this.driverMobilePhone;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getDutyDriverMobilePhone() {
        return this.dutyDriverMobilePhone;
    }

    public String getDutyDriverName() {
        return this.dutyDriverName;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getLineCode() {
        return this.lineCode;
    }

    public String getLineName() {
        return this.lineName;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Each setter annotation matches its field's name. An object built from JSON holds null for
     * any key absent from the input.
     */
    @JsonProperty("arrange_date")
    public void setArrangeDate(String arrangeDate) {
        this.arrangeDate = arrangeDate;
    }

    @JsonProperty("distribution_id")
    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    @JsonProperty("driver_id")
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    @JsonProperty("driver_mobile_phone")
    public void setDriverMobilePhone(String driverMobilePhone) {
        this.driverMobilePhone = driverMobilePhone;
    }

    @JsonProperty("driver_name")
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    @JsonProperty("duty_driver_mobile_phone")
    public void setDutyDriverMobilePhone(String dutyDriverMobilePhone) {
        this.dutyDriverMobilePhone = dutyDriverMobilePhone;
    }

    @JsonProperty("duty_driver_name")
    public void setDutyDriverName(String dutyDriverName) {
        this.dutyDriverName = dutyDriverName;
    }

    @JsonProperty("group_id")
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @JsonProperty("line_code")
    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    @JsonProperty("line_name")
    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    @JsonProperty("plate_number")
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * This setter, like its field, has no annotation and uses the default name.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}

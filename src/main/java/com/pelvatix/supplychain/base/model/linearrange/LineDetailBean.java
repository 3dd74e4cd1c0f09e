/*
 * Holds one line-detail record: the action taken on it and when, who created it, its demand,
 * distribution, line and group references, docking details, position fields and a status. All 24
 * fields are Strings with plain getters and setters, so times, IDs and coordinates arrive and
 * leave as unparsed text, and no field is checked or defaulted beyond null. With no Jackson
 * annotations, any JSON binding uses the field names as written.
 */
package com.pelvatix.supplychain.base.model.linearrange;

public class LineDetailBean {
    /**
     * action, actionBy and actionTime are three separate fields with no link enforced between
     * them, so setting one leaves the others as they were.
     */
    private String action;
    private String actionBy;
    /**
     * Time values such as actionTime, arriveTime, createTime and dockTime keep whatever text the
     * caller supplies. Any ordering or arithmetic on them needs the caller to parse a common
     * format first.
     */
    private String actionTime;
    private String arriveTime;
    private String city;
    private String createBy;
    private String createTime;
    private String demandCode;
    private String demandId;
    private String demandName;
    private String distributionId;
    private String distributionName;
    private String dockTime;
    private String dockType;
    private String groupId;
    /**
     * id is a separate field from lineId, demandId, distributionId and groupId. All five are text,
     * so any comparison between them is a string comparison.
     */
    private String id;
    /**
     * latitude and longitude are separate strings, so a caller can set one without the other. Code
     * that uses them as numbers must parse both and handle null.
     */
    private String latitude;
    private String lineCode;
    private String lineId;
    private String lineName;
    /**
     * location is a third position field, held apart from latitude and longitude, and nothing
     * keeps the three consistent.
     */
    private String location;
    private String longitude;
    /**
     * sorder is a String, so sorting by it compares characters, not numbers, unless the caller
     * parses it first.
     */
    private String sorder;
    private String status;

    public String getAction() {
        return this.action;
    }

    public String getActionBy() {
        return this.actionBy;
    }

    public String getActionTime() {
        return this.actionTime;
    }

    public String getArriveTime() {
        return this.arriveTime;
    }

    public String getCity() {
        return this.city;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDemandCode() {
        return this.demandCode;
    }

    public String getDemandId() {
        return this.demandId;
    }

    public String getDemandName() {
        return this.demandName;
    }

    public String getDistributionId() {
        return this.distributionId;
    }

    public String getDistributionName() {
        return this.distributionName;
    }

    public String getDockTime() {
        return this.dockTime;
    }

    public String getDockType() {
        return this.dockType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getId() {
        return this.id;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLineCode() {
        return this.lineCode;
    }

    public String getLineId() {
        return this.lineId;
    }

    public String getLineName() {
        return this.lineName;
    }

    public String getLocation() {
        return this.location;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getSorder() {
        return this.sorder;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandCode(String demandCode) {
        this.demandCode = demandCode;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setDockTime(String dockTime) {
        this.dockTime = dockTime;
    }

    public void setDockType(String dockType) {
        this.dockType = dockType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSorder(String sorder) {
        this.sorder = sorder;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

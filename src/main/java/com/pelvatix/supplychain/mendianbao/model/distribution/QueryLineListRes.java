/*
 * Holds one record of a line list result, with line, vehicle, driver, organization and paging
 * details. Every one of its twenty-four fields is a String, including IDs, mileage, oil
 * consumption, arrival time and the paging values. Callers that need numbers or times must parse
 * the text themselves and cope with null or non-numeric values. The class has only plain getters
 * and setters with no checks.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryLineListRes {

    private String lineID;
    private String allotIDs;
    /**
     * Kept as a String here, while the request classes hold groupID and distributionID as
     * primitive longs. Passing a value from this record into a request therefore needs
     * Long.parseLong, which throws on null or non-numeric text.
     */
    private String groupID;
    private String detailLineID;
    private String createBy;
    private String actionBy;
    private String driver;
    private String distributionID;
    private String company;
    /**
     * Holds JSON as raw text; nothing in this class parses it, so its structure is up to whoever
     * reads it.
     */
    private String arrayJson;
    private String remark;
    private String demandName;
    private String itemCode;
    private String lineName;
    /**
     * Mileage and oil consumption are text with no unit or number format enforced here.
     */
    private String mileage;
    private String lineCode;
    private String distributionName;
    private String oilConsumption;
    /**
     * Arrival time is stored as text; this class fixes no date or time format.
     */
    private String arriveTime;
    /**
     * The paging values are named pageNum and held as Strings here, unlike the int pageNo and
     * pageSize in QueryInspectionSendReq.
     */
    private String pageNum;
    private String pageSize;
    private String telephoneNumber;
    /**
     * demandID is a String in this record, while QueryInspectionSendReq and QuickHandleReq hold it
     * as a long.
     */
    private String demandID;
    private String plateNumber;

    public String getActionBy() {
        return actionBy;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public String getArrayJson() {
        return arrayJson;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getCompany() {
        return company;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDetailLineID() {
        return detailLineID;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getDriver() {
        return driver;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLineID() {
        return lineID;
    }

    public String getLineName() {
        return lineName;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOilConsumption() {
        return oilConsumption;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setArrayJson(String arrayJson) {
        this.arrayJson = arrayJson;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDetailLineID(String detailLineID) {
        this.detailLineID = detailLineID;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineID(String lineID) {
        this.lineID = lineID;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOilConsumption(String oilConsumption) {
        this.oilConsumption = oilConsumption;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}

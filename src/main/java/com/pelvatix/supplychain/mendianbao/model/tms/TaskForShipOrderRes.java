/*
 * Holds one task summary row as eight string fields with plain getters and setters and no other
 * behavior. Every value, including demandNum and sendTotalNum, is text that starts as null. A
 * caller doing arithmetic must parse it first: Integer.parseInt("8") gives 8, while null or "8.0"
 * throws NumberFormatException.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * Unlike TaskForBackSignRes this class does not implement Parcelable, so it cannot be written into
 * an Android Parcel as a whole.
 */
public class TaskForShipOrderRes {
    private String date;
    private String deliveryNo;
    private String demandNum;
    private String driverName;
    private String lineCode;
    private String lineName;
    private String plateNumber;
    private String sendTotalNum;

    public String getDate() {
        return date;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDemandNum() {
        return demandNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLineName() {
        return lineName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getSendTotalNum() {
        return sendTotalNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDemandNum(String demandNum) {
        this.demandNum = demandNum;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSendTotalNum(String sendTotalNum) {
        this.sendTotalNum = sendTotalNum;
    }
}

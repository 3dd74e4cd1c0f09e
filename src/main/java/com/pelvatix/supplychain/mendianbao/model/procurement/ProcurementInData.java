/*
 * Groups a shop id, start and end date strings and a list of TurnOverData records. Setters store
 * values unchecked, and toString prints all seven fields.
 */
package com.pelvatix.supplychain.mendianbao.model.procurement;

import java.util.List;

public class ProcurementInData {

    /**
     * Dates are plain strings; no format is parsed or checked here, so startDate may even follow
     * endDate.
     */
    private String endDate;
    private long shopID;
    private String startDate;
    private String timePRM;
    /**
     * setRecords keeps the reference it is given, so later changes the caller makes to that list
     * show through getRecords.
     */
    private List<TurnOverData> records;
    private String updateFoodAdjust;
    private String billExecuteDate;

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<TurnOverData> getRecords() {
        return records;
    }

    public long getShopID() {
        return shopID;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTimePRM() {
        return timePRM;
    }

    public String getUpdateFoodAdjust() {
        return updateFoodAdjust;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRecords(List<TurnOverData> records) {
        this.records = records;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimePRM(String timePRM) {
        this.timePRM = timePRM;
    }

    public void setUpdateFoodAdjust(String updateFoodAdjust) {
        this.updateFoodAdjust = updateFoodAdjust;
    }

    /**
     * Prints records through the list's own toString, which calls TurnOverData.toString on each
     * element. A null list prints as null, and a standard empty list as [].
     */
    public String toString() {
        return "ProcurementInData(endDate=" + this.getEndDate() + ", shopID=" + this.getShopID() + ", startDate=" + this.getStartDate() + ", timePRM=" + this.getTimePRM() + ", records=" + this.getRecords() + ", updateFoodAdjust=" + this.getUpdateFoodAdjust() + ", billExecuteDate=" + this.getBillExecuteDate() + ")";
    }
}

/*
 * Holds the ordering-control state for bills: an isOrder flag, a nextDate string and a list of
 * time windows. Each window is a nested Time holding its distribution, demand and control IDs and
 * begin and end times as strings. The types only carry values: nothing here checks the times,
 * compares them or applies the flag.
 */
package com.pelvatix.supplychain.base.model.baking;

import java.util.List;

public class BillControlData {

    /**
     * isOrder : 1
     */

    private int isOrder;
    /**
     * Kept as a raw String; no date parsing happens in this class.
     */
    private String nextDate;
    /**
     * Null until set; callers should check for null before iterating.
     */
    private List<Time> timeList;

    public int getIsOrder() {
        return isOrder;
    }

    public String getNextDate() {
        return nextDate;
    }

    public List<Time> getTimeList(){
        return timeList;
    }

    public void setIsOrder(int isOrder){
        this.isOrder = isOrder;
    }

    public void setNextDate(String nextDate){
        this.nextDate = nextDate;
    }

    public void setTimeList(List<Time> timeList){
        this.timeList = timeList;
    }

    @Override
    public String toString() {
        return "BillControlData(timeList=" + this.getTimeList() + ", isOrder=" + this.getIsOrder() + ", nextDate=" + this.getNextDate() + ")";
    }

    /**
     * A static nested class, so it can be created without an enclosing BillControlData.
     */
    public static class Time {

        /**
         * All IDs are boxed Longs, so absent values are null, and unboxing them into a long would
         * throw.
         */
        private Long ID;
        private Long distributionID;
        private Long demandID;
        private Long controlID;
        /**
         * Begin and end are kept as strings, with no ordering rule between them enforced here.
         */
        private String beginTime;
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public Long getControlID() {
            return controlID;
        }

        public Long getDemandID() {
            return demandID;
        }

        public Long getDistributionID() {
            return distributionID;
        }

        public String getEndTime() {
            return endTime;
        }

        public Long getID() {
            return ID;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setControlID(Long controlID) {
            this.controlID = controlID;
        }

        public void setDemandID(Long demandID) {
            this.demandID = demandID;
        }

        public void setDistributionID(Long distributionID) {
            this.distributionID = distributionID;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setID(Long ID) {
            this.ID = ID;
        }

        @Override
        public String toString() {
            // Labels output as BillControlData.Time so nested entries can be told apart inside the
            // parent's timeList output.
            return "BillControlData.Time(ID=" + this.getID() + ", distributionID=" + this.getDistributionID() + ", demandID=" + this.getDemandID() + ", controlID=" + this.getControlID() + ", beginTime=" + this.getBeginTime() + ", endTime=" + this.getEndTime() + ")";
        }
    }
}

/*
 * Carries the filter values for a scrap list query: demand, group, scrap type, a date range and a
 * single scrap date. Every field is a String that stays null until set. Nothing here checks date
 * formats or that startDate comes before endDate, so callers decide which criteria to fill.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public class ScrapQueryListReq {
    private String demandID;
    private String groupID;
    private String scrapType;
    private String startDate;
    private String endDate;
    private String scrapDate;

    public String getDemandID() {
        return demandID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getScrapType() {
        return scrapType;
    }

    public void setScrapType(String scrapType) {
        this.scrapType = scrapType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getScrapDate() {
        return scrapDate;
    }

    public void setScrapDate(String scrapDate) {
        this.scrapDate = scrapDate;
    }
}

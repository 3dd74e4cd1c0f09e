/*
 * Holds the parameters of a turnover-rate query, all as strings. Each field starts as an empty
 * string, so getters return "" rather than null until a setter runs. Paging values are text, and
 * nothing here converts or validates them.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TurnOverRateReq {
    private String date = "";
    private String groupID = "";
    /**
     * Several house identifiers are kept in one string; this class does not split, trim or check
     * them.
     */
    private String houseIDs = "";
    /**
     * Page number and size are strings, so a value like "1" is sent as text; a non-numeric value
     * is not rejected here.
     */
    private String pageNo = "";
    private String pageSize = "";

    public String getDate() {
        return this.date;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getHouseIDs() {
        return this.houseIDs;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Holds the parameters of a goods balance query: a date string, goods and house ID strings, a
 * group ID and a unit value. getDefault fills only the date with the current year and month. unit
 * starts as "0" and every other field stays null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.util.DateUtils;

import java.util.Date;

public class GoodsBalanceReq {
    String date;
    String goodsIDs;
    Long groupID;
    String houseIDs;
    /**
     * Starts as the string "0" unless a setter replaces it.
     */
    String unit = "0";

    /**
     * Asks DateUtils to format the current time with the pattern yyyyMM, so the date carries year
     * and month but no day. groupID, goodsIDs and houseIDs are left null for the caller to fill.
     */
    public static GoodsBalanceReq getDefault(){
        GoodsBalanceReq req = new GoodsBalanceReq();
        req.setDate(DateUtils.format(new Date(), "yyyyMM"));
        return req;
    }

    public String getDate() {
        return date;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getHouseIDs() {
        return houseIDs;
    }

    public String getUnit() {
        return unit;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

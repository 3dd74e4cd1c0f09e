/*
 * Builds the query parameters shared by several report requests, chiefly a current date window and
 * a previous window one month earlier, all as date strings. getDefault fills in the organisation
 * and group from UserConfig and then hands off to setDate, which derives all four dates from a
 * single reference date. setDate can also be called on its own to move an existing request to
 * another day. Every field is a String, including IDs and the export flag, so values travel as
 * text.
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

public class CommonQueryReq {

    private String allotIDs;
    private String demandID;
    private String demandType;
    private String endDate;
    /**
     * Starts as the text "true", not a boolean; callers switching it off must set the string.
     */
    private String export = "true";
    private String groupID;
    private String preEndDate;
    private String preStartDate;
    private String startDate;

    /**
     * Uses demand type "0" and today's date; the group and org IDs are read from UserConfig at
     * call time, so they reflect whoever is configured then.
     */
    public static CommonQueryReq getDefault() {
        CommonQueryReq commonQueryReq = new CommonQueryReq();
        commonQueryReq.setDemandType("0");
        commonQueryReq.setGroupID(String.valueOf(UserConfig.getGroupID()));
        commonQueryReq.setDemandID(String.valueOf(UserConfig.getOrgID()));
        return setDate(commonQueryReq, new Date());
    }

    /**
     * Derives four dates from endDate, re-parsing it as "yyyyMMdd" before each step so that every
     * offset starts from the same day at midnight and not from the previous result. This relies on
     * formatDate's default output matching "yyyyMMdd". Example: an end on day 15 of month M gives
     * start on day 14 of month M-1, preEnd on day 15 of M-1 and preStart on day 14 of M-2. Month
     * subtraction clamps to the last valid day, so an end on the 31st whose prior month has 30
     * days gives preEnd on the 30th and start on the 29th.
     */
    public static CommonQueryReq setDate(CommonQueryReq commonQueryReq, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        commonQueryReq.setEndDate(CalendarUtils.formatDate(calendar.getTime()));
        calendar.setTime(CalendarUtils.parseDate(commonQueryReq.getEndDate(), "yyyyMMdd"));
        calendar.add(Calendar.MONTH, -1);
        calendar.add(Calendar.DATE, -1);
        commonQueryReq.setStartDate(CalendarUtils.formatDate(calendar.getTime()));
        calendar.setTime(CalendarUtils.parseDate(commonQueryReq.getEndDate(), "yyyyMMdd"));
        calendar.add(Calendar.MONTH, -1);
        commonQueryReq.setPreEndDate(CalendarUtils.formatDate(calendar.getTime()));
        calendar.setTime(CalendarUtils.parseDate(commonQueryReq.getEndDate(), "yyyyMMdd"));
        calendar.add(Calendar.MONTH, -2);
        calendar.add(Calendar.DATE, -1);
        commonQueryReq.setPreStartDate(CalendarUtils.formatDate(calendar.getTime()));
        return commonQueryReq;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExport() {
        return export;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPreEndDate() {
        return preEndDate;
    }

    public String getPreStartDate() {
        return preStartDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExport(String export) {
        this.export = export;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPreEndDate(String preEndDate) {
        this.preEndDate = preEndDate;
    }

    public void setPreStartDate(String preStartDate) {
        this.preStartDate = preStartDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

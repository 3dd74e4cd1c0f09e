/*
 * Holds table counts as strings: an overall pair plus a per-area breakdown in the nested AreaBean.
 * Counts default to "0" so readers get a string even before data arrives, while openRateStr and
 * areaInfoList stay null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class TableStateBean {
    /**
     * Counts are Strings, so any arithmetic must parse them first. A setter can also replace the
     * "0" default with null.
     */
    private String openTables = "0";
    private String totalTables = "0";
    /**
     * Unlike the counts, this has no default. Nothing here derives it from openTables and
     * totalTables; it is stored exactly as given.
     */
    private String openRateStr;
    private List<AreaBean> areaInfoList;

    public List<AreaBean> getAreaInfoList() {
        return areaInfoList;
    }

    public String getOpenRateStr() {
        return openRateStr;
    }

    public String getOpenTables() {
        return openTables;
    }

    public String getTotalTables() {
        return totalTables;
    }

    public void setAreaInfoList(List<AreaBean> areaInfoList) {
        this.areaInfoList = areaInfoList;
    }

    public void setOpenRateStr(String openRateStr) {
        this.openRateStr = openRateStr;
    }

    public void setOpenTables(String openTables) {
        this.openTables = openTables;
    }

    public void setTotalTables(String totalTables) {
        this.totalTables = totalTables;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Nothing ties the outer
     * totals to the sum of the area counts.
     */
    public static class AreaBean {

        private String areaName;
        private String openTables = "0";
        private String totalTables = "0";

        public String getAreaName() {
            return areaName;
        }

        public String getOpenTables() {
            return openTables;
        }

        public String getTotalTables() {
            return totalTables;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setOpenTables(String openTables) {
            this.openTables = openTables;
        }

        public void setTotalTables(String totalTables) {
            this.totalTables = totalTables;
        }
    }
}

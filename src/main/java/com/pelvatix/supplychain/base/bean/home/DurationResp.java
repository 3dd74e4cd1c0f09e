/*
 * A plain mutable holder for year, month and period-boundary strings plus one boolean, with a
 * getter and setter for each field and no other logic. Values stay as the text they were given:
 * nothing parses them, validates them or relates one field to another, so callers must agree on
 * formats among themselves.
 */
package com.pelvatix.supplychain.base.bean.home;

public class DurationResp {

    private String month;
    private String preMonthEnd;
    private String preMonthStart;
    private String preYear;
    /**
     * This is a primitive, so it reads false until setFlag is called, unlike the String fields,
     * which start as null.
     */
    private boolean flag;
    private String year;
    private String monthStart;
    private String monthEnd;
    private String preMonth;

    public String getMonth() {
        return month;
    }

    public String getPreMonthEnd() {
        return preMonthEnd;
    }

    public String getPreMonthStart() {
        return preMonthStart;
    }

    public String getPreYear() {
        return preYear;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getYear() {
        return year;
    }

    public String getMonthStart() {
        return monthStart;
    }

    public String getMonthEnd() {
        return monthEnd;
    }

    public String getPreMonth() {
        return preMonth;
    }

    /**
     * Each setter stores its argument unchanged, null included, with no format check or trimming.
     */
    public void setMonth(String month) {
        this.month = month;
    }

    public void setPreMonthEnd(String preMonthEnd) {
        this.preMonthEnd = preMonthEnd;
    }

    public void setPreMonthStart(String preMonthStart) {
        this.preMonthStart = preMonthStart;
    }

    public void setPreYear(String preYear) {
        this.preYear = preYear;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonthStart(String monthStart) {
        this.monthStart = monthStart;
    }

    public void setMonthEnd(String monthEnd) {
        this.monthEnd = monthEnd;
    }

    public void setPreMonth(String preMonth) {
        this.preMonth = preMonth;
    }
}

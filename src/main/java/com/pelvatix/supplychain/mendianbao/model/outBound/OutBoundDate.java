/*
 * Mutable holder for the date frame of one group: a year and a month as ints, plus the start and
 * end days of that month and of the year. The day values are strings whose format the class never
 * checks.
 */
package com.pelvatix.supplychain.mendianbao.model.outBound;

public class OutBoundDate {
    private long groupID;
    /**
     * Month and year have no range check. An unset instance reports 0 for both and null for all
     * four day strings, so callers must set them before use.
     */
    private int month;
    private String monthEndDay;// 月结束日期
    private String monthStartDay;// 月开始日期
    private int year;
    private String yearEndDay;// 物理年结束日期
    private String yearStartDay;// 物理年开始日期

    public long getGroupID() {
        return groupID;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthEndDay() {
        return monthEndDay;
    }

    public String getMonthStartDay() {
        return monthStartDay;
    }

    public int getYear() {
        return year;
    }

    public String getYearEndDay() {
        return yearEndDay;
    }

    public String getYearStartDay() {
        return yearStartDay;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthEndDay(String monthEndDay) {
        this.monthEndDay = monthEndDay;
    }

    public void setMonthStartDay(String monthStartDay) {
        this.monthStartDay = monthStartDay;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYearEndDay(String yearEndDay) {
        this.yearEndDay = yearEndDay;
    }

    public void setYearStartDay(String yearStartDay) {
        this.yearStartDay = yearStartDay;
    }
}

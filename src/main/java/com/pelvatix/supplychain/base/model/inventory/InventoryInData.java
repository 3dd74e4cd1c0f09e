/*
 * Carries the inputs for one lookup: two long identifiers, a current year and month with their
 * start and end held as strings, and a matching set of earlier-period fields. Each field is read
 * and written through its own getter and setter with no checks, so nothing ties preMonth or
 * preYear to month or year, and the caller must fill them consistently.
 */
package com.pelvatix.supplychain.base.model.inventory;

public class InventoryInData {
    /**
     * The primitive fields default to zero and the string fields to null until a setter runs, so
     * an unset object reports ID 0 and month 0 rather than failing.
     */
    private long demandID;
    private long groupID;
    private int month;
    private String monthEnd;
    private String monthStart;
    private int preMonth;
    private String preMonthEnd;
    private String preMonthStart;
    private int preYear;
    private int year;

    public long getDemandID() {
        return this.demandID;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public int getMonth() {
        return this.month;
    }

    public String getMonthEnd() {
        return this.monthEnd;
    }

    public String getMonthStart() {
        return this.monthStart;
    }

    public int getPreMonth() {
        return this.preMonth;
    }

    public String getPreMonthEnd() {
        return this.preMonthEnd;
    }

    public String getPreMonthStart() {
        return this.preMonthStart;
    }

    public int getPreYear() {
        return this.preYear;
    }

    public int getYear() {
        return this.year;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthEnd(String monthEnd) {
        this.monthEnd = monthEnd;
    }

    public void setMonthStart(String monthStart) {
        this.monthStart = monthStart;
    }

    public void setPreMonth(int preMonth) {
        this.preMonth = preMonth;
    }

    public void setPreMonthEnd(String preMonthEnd) {
        this.preMonthEnd = preMonthEnd;
    }

    public void setPreMonthStart(String preMonthStart) {
        this.preMonthStart = preMonthStart;
    }

    public void setPreYear(int preYear) {
        this.preYear = preYear;
    }

    public void setYear(int year) {
        this.year = year;
    }
}

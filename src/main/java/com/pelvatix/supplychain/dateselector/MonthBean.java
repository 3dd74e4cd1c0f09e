/*
 * A month value: a year plus a zero-based month. Equality and hash code depend only on these two
 * fields, which lets DateIntervalSelectWindow find a month with List.indexOf and lets MonthView
 * skip rebinding when it gets the same month again.
 */
package com.pelvatix.supplychain.dateselector;

public class MonthBean {

    private int year;
    private int month;//0-11

    public MonthBean() {

    }

    public MonthBean(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MonthBean.class != o.getClass()) return false;

        MonthBean monthBean = (MonthBean) o;

        if (year != monthBean.year) return false;
        return month == monthBean.month;

    }

    @Override
    public int hashCode() {
        int result = year;
        // Standard 31-multiplier combination: year Y, month 4 hashes to 31*Y + 4.
        result = 31 * result + month;
        return result;
    }
}

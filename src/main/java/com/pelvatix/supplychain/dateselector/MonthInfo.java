/*
 * Immutable value holder for one month cell, set once in the package-private constructor and
 * exposed only through getters. It has no day field, because the day is carried by date, which
 * names the month's first day.
 */
package com.pelvatix.supplychain.dateselector;

/**
 * One month cell of a YearView: the text of its first day ("yyyy-M-d"), the month, and the
 * cell's row and column.
 */
class MonthInfo {
    private final String date;
    private final int year;
    private final int month;
    private final int row;
    private final int column;

    MonthInfo(String date, int year, int month, int row, int column) {
        this.date = date;
        this.year = year;
        this.month = month;
        this.row = row;
        this.column = column;
    }

    public String getDate() {
        return date;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}

/*
 * Immutable value holder for one day cell, filled once through the package-private constructor and
 * read through getters. Row and column place the cell in the month grid, while year, month and day
 * hold the date as numbers next to its text form.
 */
package com.pelvatix.supplychain.dateselector;

/**
 * One day cell of a MonthView: its date text ("yyyy-M-d"), the date, and the cell's row and column.
 */
class DayInfo {
    private final String dateStr;
    private final int year;
    private final int month;
    private final int day;
    private final int row;
    private final int column;

    DayInfo(String dateStr, int year, int month, int day, int row, int column) {
        this.dateStr = dateStr;
        this.year = year;
        this.month = month;
        this.day = day;
        this.row = row;
        this.column = column;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}

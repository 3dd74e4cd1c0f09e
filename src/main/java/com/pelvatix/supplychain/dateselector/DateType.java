/*
 * Plain enum whose declared order runs from the shortest span to the longest.
 */
package com.pelvatix.supplychain.dateselector;

/**
 * The tab of CalendarDialog: a single day, a whole week or a whole month.
 */
public enum DateType {
    DAY,
    WEEK,
    MONTH
}

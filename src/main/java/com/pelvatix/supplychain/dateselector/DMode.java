/*
 * Selection modes the calendar views set on MonthManager.
 */
package com.pelvatix.supplychain.dateselector;

public enum DMode {
    SINGLE,
    WEEK,
    INTERVAL
}

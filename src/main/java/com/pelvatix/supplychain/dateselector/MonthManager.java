/*
 * Holds the date picker's selection as a list of yyyy-M-d strings and applies the rules of the
 * current DMode each time a date is picked. In SINGLE mode a pick replaces the list, and in WEEK
 * mode the list becomes every day of the picked date's week. In INTERVAL mode (and any other mode)
 * two picks make a range: the first is kept in startDate as a pending start, and the second
 * appends each following day through the picked one. hasCompleteSelection reads both fields, and
 * views query isSelected, isFirstDate and isLastDate while drawing.
 */
package com.pelvatix.supplychain.dateselector;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthManager {

    /**
     * Non-empty only between the first and second pick of an interval; clearSelected and a
     * finished range reset it to "".
     */
    private String startDate;
    private DMode mode = DMode.INTERVAL;
    private boolean enabled = true;
    private final List<String> selectedDates = new ArrayList<>();
    /**
     * A single Calendar reused by formatDate. Only the year, month and day fields are set, so the
     * time of day stays from whatever it last held.
     */
    private final Calendar calendar = Calendar.getInstance();

    public String formatDate(int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        return CalendarUtils.formatDate(calendar.getTime(), "yyyy-M-d");
    }

    public void clearSelected() {
        selectedDates.clear();
        startDate = "";
    }

    public void setMode(DMode mode) {
        this.mode = mode;
    }

    public void setSelectedDates(List<String> selectedDates) {
        this.selectedDates.clear();
        this.selectedDates.addAll(selectedDates);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLastDate(String dateStr) {
        return selectedDates.indexOf(dateStr) == selectedDates.size() - 1;
    }

    public DMode getMode() {
        return mode;
    }

    public boolean isSelected(String dateStr) {
        return selectedDates.contains(dateStr);
    }

    public List<String> getSelectedDates() {
        // Returns the live list, so callers see every later selection change through the same
        // reference.
        return selectedDates;
    }

    public boolean isFirstDate(String dateStr) {
        return selectedDates.indexOf(dateStr) == 0;
    }

    public Date parseDate(String date) {
        return CalendarUtils.parseDate(date, "yyyy-M-d");
    }

    public boolean hasCompleteSelection() {
        if (mode == DMode.SINGLE) {
            return !selectedDates.isEmpty();
        } else {
            // With operator precedence this reads as (pending start or empty list) ? false : true.
            // A finished interval (list filled, startDate cleared) is complete; a lone first pick
            // is not. WEEK selections also count as complete, because clearSelected leaves
            // startDate empty.
            return !TextUtils.isEmpty(startDate) || selectedDates.isEmpty() ? false : true;
        }
    }

    public void selectDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) return;
        if (mode == DMode.SINGLE) {
            //单选
            clearSelected();
            selectedDates.add(dateStr);
            return;
        } else if (mode == DMode.WEEK) {
            //周选
            clearSelected();
            Date date = CalendarUtils.parseDate(dateStr, "yyyy-M-d");
            Date weekStart = CalendarUtils.getWeekStart(date);
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(weekStart);
            Date weekEnd = CalendarUtils.getWeekEnd(date);
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(weekEnd);
            // Adds each day from week start through week end inclusive. Setting DAY_OF_MONTH one
            // past the month's length rolls into the next month, because Calendar is lenient by
            // default.
            while (endCal.getTimeInMillis() >= startCal.getTimeInMillis()) {
                String dateString = CalendarUtils.formatDate(startCal.getTime(), "yyyy-M-d");
                selectedDates.add(dateString);
                startCal.set(Calendar.DAY_OF_MONTH, startCal.get(Calendar.DAY_OF_MONTH) + 1);
            }
            return;
        } else {
            //范围选择
            if (!TextUtils.isEmpty(startDate)) {
                Calendar cal1 = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();
                cal1.setTime(CalendarUtils.parseDate(startDate, "yyyy-M-d"));
                cal2.setTime(CalendarUtils.parseDate(dateStr, "yyyy-M-d"));
                // A second pick earlier than the pending start does not reverse the range; that
                // pick becomes the new pending start instead.
                if (cal1.getTimeInMillis() > cal2.getTimeInMillis()) {
                    clearSelected();
                    startDate = dateStr;
                    selectedDates.add(startDate);
                    return;
                }
                // The start is already in the list. Example: start Y-3-5 and pick Y-3-8 add Y-3-6,
                // Y-3-7 and Y-3-8, giving four entries in order, so the first and last entries are
                // the range ends. Picking the start again adds nothing and leaves a one-day range.
                while (cal2.getTimeInMillis() > cal1.getTimeInMillis()) {
                    cal1.set(Calendar.DAY_OF_MONTH, cal1.get(Calendar.DAY_OF_MONTH) + 1);
                    String str = CalendarUtils.formatDate(cal1.getTime(), "yyyy-M-d");
                    selectedDates.add(str);
                }
                startDate = "";
                return;
            } else {
                // First pick of an interval: the old range is cleared and this date waits in
                // startDate. It is also added to the list below.
                clearSelected();
                startDate = dateStr;
            }
        }
        selectedDates.add(dateStr);
    }

    public boolean getEnabled() {
        return enabled;
    }
}

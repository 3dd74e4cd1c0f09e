/*
 * Turns an X-axis position on a consume-trend chart into a label taken from the report date of the
 * customer record at that index. Eight-character dates are passed to
 * CalendarUtils.formatShortDate. When dateType is 2, shorter strings made of a year and a week
 * number are parsed into a Calendar date and shown as a "M.d-M.d" range. Any other string is shown
 * as it is, and positions outside the list get an empty label.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XAxisValueFormatter implements IAxisValueFormatter {
    /**
     * Indexed by the chart's x value; ConsumeTrendView creates one entry per record with x equal
     * to its list position.
     */
    private List<CustomerDetailData> customers;
    // 1 = day, 2 = week
    private int dateType;

    public XAxisValueFormatter(List<CustomerDetailData> customers) {
        this.customers = customers;
    }

    public XAxisValueFormatter(List<CustomerDetailData> customers, int dateType) {
        this.customers = customers;
        this.dateType = dateType;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (CommonUitls.isCollectionEmpty(customers)) {
            // With a null or empty list there is no record to read, so the raw axis number is
            // shown.
            return String.valueOf(value);
        }

        // Positions are truncated by the int cast below, so 2.7 reads record 2; the axis maximum
        // is set to the list size, so that last position falls here and stays blank.
        if (value < 0 || value >= customers.size()) {
            return "";
        }

        CustomerDetailData data = customers.get((int) value);
        String reportDate = data.getReportDate();
        if (reportDate.length() == "yyyyMMdd".length()) {
            return CalendarUtils.formatShortDate(reportDate);
        } else {
            // The one-argument constructor leaves dateType at 0, so week strings built through it
            // are returned unchanged at the end.
            if (dateType == 2) {
                try {
                    Date date = parseReportDate(reportDate);
                    return formatWeekRange(date);
                } catch (Exception e) {
                    LogUtil.logMessage("MDB", "reportDate : " + reportDate);
                    // The parse failure is logged with the offending string and then passed on to
                    // the caller, so the label is not replaced by a fallback.
                    throw e;
                }
            }
        }

        return reportDate;
    }

    // reportDate is the year followed by the week of the year, e.g. "20193" or "201912"
    private Date parseReportDate(String reportDate) {
        if (TextUtils.isEmpty(reportDate)) {
            return new Date();
        }

        // The first four characters are the year and the rest is the week, so "20193" yields week
        // "3" and "201912" yields week "12".
        String year = reportDate.substring(0, 4);
        String week;
        if (reportDate.length() == 5) {
            week = reportDate.substring(4, 5);
        } else {
            week = reportDate.substring(4, 6);
        }

        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(week)) {
            return new Date();
        }

        // Fields other than year and week keep the values of the current time that getInstance
        // filled in.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, CommonUitls.toInt(year));
        calendar.set(Calendar.WEEK_OF_YEAR, CommonUitls.toInt(week));
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        return calendar.getTime();
    }

    /**
     * Builds a "M.d-M.d" label from the days returned by CalendarUtils.getOffsetDate(date, 0, 1) and
     * CalendarUtils.getOffsetDate(date, 0, 7); returns an empty string for a null date or an empty part.
     */
    private String formatWeekRange(Date date) {
        String result = "";
        if (date != null) {
            Date firstD = CalendarUtils.getOffsetDate(date, 0, 1);
            Date lastD = CalendarUtils.getOffsetDate(date, 0, 7);
            String start = CalendarUtils.formatDate(firstD, "M.d");
            String end = CalendarUtils.formatDate(lastD, "M.d");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                result = start + "-" + end;
            }
        }
        return result;
    }
}

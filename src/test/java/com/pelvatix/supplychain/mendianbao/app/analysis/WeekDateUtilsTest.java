/*
 * Checks the labels of WeekDateUtils, which are two yyyy.MM.dd dates joined by a dash, and
 * stepping whole weeks from a label's Monday.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The week picker's labels: Monday to Sunday, and stepping by whole weeks from the label's Monday.
 */
public class WeekDateUtilsTest {

    private static Date day(String text) throws Exception {
        // Parses with the same yyyy.MM.dd pattern the labels use, so a label's date can be read
        // back.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).parse(text);
    }

    @Test
    public void labelRunsFromMondayToSunday() throws Exception {
        // A midweek day maps to the Monday-to-Sunday span around it.
        assertEquals("2024.01.08-2024.01.14", WeekDateUtils.format(day("2024.01.10")));
        // Sunday closes its week rather than opening the next one.
        assertEquals("2024.01.08-2024.01.14", WeekDateUtils.format(day("2024.01.14")));
        assertEquals("2024.01.08-2024.01.14", WeekDateUtils.format(day("2024.01.08")));
    }

    @Test
    public void shiftingCrossesMonthAndYearEnds() throws Exception {
        // The picker reads the label's first date back and shifts from there.
        Date monday = day(WeekDateUtils.format(day("2024.01.03")).substring(0, 10));
        // substring(0, 10) takes the ten characters of the label's first date. One week back from
        // that Monday must cross both the month end and the year end.
        assertEquals("2023.12.25-2023.12.31", WeekDateUtils.shiftWeek(monday, -1));
        assertEquals("2024.01.08-2024.01.14", WeekDateUtils.shiftWeek(monday, 1));
    }
}

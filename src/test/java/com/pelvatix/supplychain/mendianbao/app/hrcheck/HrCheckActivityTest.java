/*
 * Robolectric tests of the attendance-audit list and its day-detail screen, each registering its
 * own StoreServer replies before opening a screen. The list first reads the salary methods, then
 * queries the month using the first method's code; a row click records an Intent that the test
 * turns into HrDetailActivity by hand. Saving a day posts to COMMIT, and the list's month query
 * then shows up a second time. Only @After is shared: it stops whichever server the test created,
 * so every test must assign server before it can fail.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.widget.Loading;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.hrcheck.detail.HrDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 考勤审核 from its tile: the month of the first salary method shows a row a person and day in date
 * order, without the days that may not be edited; a row opens the day's audit with its work order
 * and periods, and saving the audit sends it and reloads the month; a day without lateness saves
 * no late minutes. A month without records shows no rows, and a day without work orders or
 * holidays closes its loading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class HrCheckActivityTest {

    /**
     * Tests count the bodies sent to QUERY to tell a reload from the first load.
     */
    private static final String QUERY = "/hr/check/work/query";
    private static final String COMMIT = "/hr/check/work/commit";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void tileShowsTheMonthAndADayIsAudited() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Two salary methods; the list must use the first, hour, both as the label it shows and as
        // the key in its query.
        answers.put("/hr/dicdata.htm", "{\"code\":\"000\",\"data\":{\"salaryMethod\":["
                + "{\"itemCode\":\"hour\",\"itemValue\":\"计时\"},{\"itemCode\":\"month\",\"itemValue\":\"计月\"}]}}");
        // Three days across two employees: the one marked editFlag false must be dropped, leaving
        // two rows sorted by workDate, so employee 22's day comes first and employee 21's
        // remaining day, with its remark, comes second.
        answers.put(QUERY, "{\"code\":\"000\",\"data\":{\"page\":{\"pageNum\":1},\"records\":["
                + "{\"employeeId\":\"21\",\"name\":\"张三\",\"details\":["
                + "{\"workDate\":\"2026-12-03\",\"result\":{\"remarks\":\"迟到\",\"color\":\"#FF0000\"}},"
                + "{\"workDate\":\"2026-12-01\",\"editFlag\":\"false\"}]},"
                + "{\"employeeId\":\"22\",\"name\":\"李四\",\"details\":[{\"workDate\":\"2026-12-02\",\"editFlag\":\"true\"}]}]}}");
        // auditInfo marks period 1 as on, which makes the day late and shows the late-minutes
        // field; workId W1 selects the second work order below.
        answers.put("/hr/check/work/detail", "{\"code\":\"000\",\"data\":{\"employeeId\":22,\"name\":\"李四\",\"workId\":\"W1\","
                + "\"checkTimes\":\"09:05 18:00\",\"auditInfo\":[{\"index\":1,\"on\":1,\"off\":0}]}}");
        // W0 comes first, so showing W1's text proves the screen matches the detail's workId
        // rather than taking the first record.
        answers.put("/hr/check/work/order", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"workId\":\"W0\",\"workInfo\":\"休息\"},{\"workId\":\"W1\",\"workInfo\":\"早班 09:00-18:00\"}]}}");
        answers.put(COMMIT, "{\"code\":\"000\"}");
        server = new StoreServer(answers);

        // The tile URI comes from a ModuleBean with code hrCheck and must resolve to
        // HrCheckActivity through the manifest.
        Intent tile = new Intent().setData(Uri.parse(new ModuleBean("hrCheck", "考勤审核", 0).getUri()));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(HrCheckActivity.class.getName(), screen.activityInfo.name);
        HrCheckActivity list = Robolectric.buildActivity(HrCheckActivity.class, tile).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rv_hr_check);
        // Two rows, not three, once the non-editable day is filtered out.
        server.await(() -> rows.getChildCount() == 2);

        assertEquals("计时", ((TextView) list.findViewById(R.id.txt_salary_method)).getText().toString());
        String query = server.bodiesOf(QUERY).get(0);
        // The query must carry the first salary method's key and the month string the activity
        // itself reports.
        assertTrue(query, query.contains("\"salaryMethodKey\":\"hour\"") && query.contains("\"month\":\"" + list.getMonthString() + "\""));
        assertEquals("李四", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("迟到", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_remarks)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // Built without visible(); the checks here read text and visibility only.
        HrDetailActivity detail = Robolectric.buildActivity(HrDetailActivity.class, next).setup().get();
        TextView work = detail.findViewById(R.id.txt_work);
        server.await(() -> "早班 09:00-18:00".equals(work.getText().toString()));
        // The detail request must carry the workDate of the clicked row, so the row passed its own
        // day.
        assertTrue(server.bodiesOf("/hr/check/work/detail").get(0).contains("\"workDate\":\"2026-12-02\""));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llayout_late).getVisibility());
        ((EditText) detail.findViewById(R.id.edt_late_mins)).setText("5");
        // Saving posts COMMIT and then reloads the month, which the await sees as a second QUERY
        // body.
        detail.findViewById(R.id.btn_save).performClick();
        server.await(() -> server.bodiesOf(QUERY).size() == 2);

        String sent = server.bodiesOf(COMMIT).get(0);
        // The sent body must keep the detail's numeric employeeId, workId and period flags,
        // alongside the minutes typed in.
        assertTrue(sent, sent.contains("\"employeeId\":22") && sent.contains("\"lateMins\":\"5\"")
                && sent.contains("\"workId\":\"W1\"") && sent.contains("\"on\":1") && sent.contains("\"viewType\":\"4\""));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDayWithoutLatenessSavesNoLateMinutes() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/hr/dicdata.htm", "{\"code\":\"000\",\"data\":{\"salaryMethod\":[{\"itemCode\":\"hour\",\"itemValue\":\"计时\"}]}}");
        // This day has no editFlag at all and must still be listed.
        answers.put(QUERY, "{\"code\":\"000\",\"data\":{\"page\":{\"pageNum\":1},\"records\":["
                + "{\"employeeId\":\"22\",\"name\":\"李四\",\"details\":[{\"workDate\":\"2026-12-02\"}]}]}}");
        // The server sends lateMins 15, but with on and off both 0 the late field is hidden, and
        // the save must send an empty lateMins rather than 15.
        answers.put("/hr/check/work/detail", "{\"code\":\"000\",\"data\":{\"employeeId\":22,\"name\":\"李四\",\"workId\":\"W1\","
                + "\"lateMins\":\"15\",\"auditInfo\":[{\"index\":1,\"on\":0,\"off\":0}]}}");
        answers.put("/hr/check/work/order", "{\"code\":\"000\",\"data\":{\"records\":[{\"workId\":\"W1\",\"workInfo\":\"早班 09:00-18:00\"}]}}");
        answers.put(COMMIT, "{\"code\":\"000\"}");
        server = new StoreServer(answers);

        // Built without the tile Intent, so the activity starts with no data URI.
        HrCheckActivity list = Robolectric.buildActivity(HrCheckActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rv_hr_check);
        server.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        HrDetailActivity detail = Robolectric.buildActivity(HrDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView work = detail.findViewById(R.id.txt_work);
        server.await(() -> "早班 09:00-18:00".equals(work.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.llayout_late).getVisibility());
        detail.findViewById(R.id.btn_save).performClick();
        server.await(() -> !server.bodiesOf(COMMIT).isEmpty());

        String sent = server.bodiesOf(COMMIT).get(0);
        assertTrue(sent, sent.contains("\"lateMins\":\"\""));
    }

    @Test
    public void aMonthWithoutRecordsClearsTheRowsOfTheMonthBefore() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/hr/dicdata.htm", "{\"code\":\"000\",\"data\":{\"salaryMethod\":[{\"itemCode\":\"hour\",\"itemValue\":\"计时\"}]}}");
        answers.put(QUERY, "{\"code\":\"000\",\"data\":{\"page\":{\"pageNum\":1},\"records\":["
                + "{\"employeeId\":\"21\",\"name\":\"张三\",\"details\":[{\"workDate\":\"2026-12-03\"}]}]}}");
        server = new StoreServer(answers);

        HrCheckActivity list = Robolectric.buildActivity(HrCheckActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rv_hr_check);
        server.await(() -> rows.getChildCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());

        // The next month is answered with an empty records list; the adapter must drop to 0 items
        // rather than keep the earlier row.
        answers.put(QUERY, "{\"code\":\"000\",\"data\":{\"page\":{\"pageNum\":1},\"records\":[]}}");
        list.findViewById(R.id.txt_next_month).performClick();
        // Waits for both the second query and the cleared adapter, since the request and the
        // rebinding finish at different times.
        server.await(() -> server.bodiesOf(QUERY).size() == 2 && rows.getAdapter().getItemCount() == 0);

        // The second query's month must equal the month the activity reports after the step.
        assertTrue(server.bodiesOf(QUERY).get(1).contains("\"month\":\"" + list.getMonthString() + "\""));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDayWithoutWorkOrdersOrHolidaysClosesItsLoading() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The detail reply carries no auditInfo, and the work-order and holiday replies carry no
        // records.
        answers.put("/hr/check/work/detail", "{\"code\":\"000\",\"data\":{\"employeeId\":22,\"name\":\"李四\",\"workId\":\"W1\"}}");
        answers.put("/hr/check/work/order", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/hr/check/work/holiday", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        server = new StoreServer(answers);

        // Opened directly with the three extras a list row would pass, so neither the list nor the
        // salary methods are requested.
        Intent day = new Intent(RuntimeEnvironment.getApplication(), HrDetailActivity.class)
                .putExtra(HrDetailActivity.EXTRA_EMPLOYEE_ID, "22")
                .putExtra(HrDetailActivity.EXTRA_WORK_DATE, "2026-12-02")
                .putExtra(HrDetailActivity.EXTRA_NAME, "李四");
        HrDetailActivity detail = Robolectric.buildActivity(HrDetailActivity.class, day).setup().visible().get();
        // Loading is read through a shared instance; it must be hidden once the empty work-order
        // reply arrives.
        server.await(() -> !server.bodiesOf("/hr/check/work/order").isEmpty() && !Loading.instance().isShowing());
        assertFalse(Loading.instance().isShowing());

        // Opening the holiday choice fetches holidays; an empty reply must also close the loading
        // indicator.
        detail.findViewById(R.id.txt_holiday).performClick();
        server.await(() -> !server.bodiesOf("/hr/check/work/holiday").isEmpty() && !Loading.instance().isShowing());
        assertFalse(server.bodiesOf("/hr/check/work/holiday").isEmpty());
        assertFalse(Loading.instance().isShowing());
    }
}

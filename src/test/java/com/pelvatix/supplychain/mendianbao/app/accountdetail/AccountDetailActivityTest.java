/*
 * Drives the bookkeeping screens end to end against a local StoreServer that answers the month and
 * day payout requests with canned JSON. The month screen is opened through the same intent the
 * home tile uses, and its total and request are checked. A click on the first day row is then
 * followed into PayoutDayDetailActivity, which is built from the captured intent and checked the
 * same way. The server and screen are fields so that tearDown can close both after each test.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.accountdetail.accountdetail.PayoutDayDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The 记账管理 tile opens the month's payouts by day with the month total; a day opens its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    private StoreServer server;
    private ActivityController<AccountDetailActivity> screen;

    @After
    public void tearDown() throws Exception {
        // the screen and its lists leave the event bus when it closes
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void monthListOpensADaysEntries() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/business/payOut/getPayOutByMonth.svc", "{\"success\":true,\"data\":{\"payOutList\":["
                + "{\"makeYear\":\"2024\",\"makeMonth\":\"3\",\"makeDay\":\"5\",\"cost\":\"120\",\"costName\":\"房租\"},"
                + "{\"makeYear\":\"2024\",\"makeMonth\":\"3\",\"makeDay\":\"5\",\"cost\":\"30.5\",\"costName\":\"水费\"}],"
                + "\"payOutSumList\":[{\"cost\":\"150.5\"}]}}");
        answers.put("/business/payOut/getPayOutByDay.svc", "{\"success\":true,\"data\":{\"payOutList\":["
                + "{\"cost\":\"120\",\"costName\":\"房租\"},{\"cost\":\"30.5\",\"costName\":\"水费\"}]}}");
        server = new StoreServer(answers);
        // as the home opens the tile
        Intent tile = new Intent().setData(ActivityConfig.Uri("keepAccount"));
        // Resolving the intent through the package manager proves that the keepAccount route is
        // registered to AccountDetailActivity, not only that the class can be built directly.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(AccountDetailActivity.class.getName(), info.activityInfo.name);

        screen = Robolectric.buildActivity(AccountDetailActivity.class, tile).setup();
        AccountDetailActivity activity = screen.get();
        TextView total = activity.findViewById(R.id.txt_month_total);
        // The answer arrives asynchronously, so the total is first awaited on its loose text; the
        // next line then pins the exact format, with two decimals after the 本月支出 label.
        server.await(() -> total.getText().toString().contains("150.5"));
        assertEquals("本月支出：150.50", total.getText().toString());
        // Every body sent to the month path is searched, so this holds however many month requests
        // the screen makes, as long as one carries costType=1.
        assertTrue(server.bodiesOf("/business/payOut/getPayOutByMonth.svc").stream().anyMatch(b -> b.contains("costType=1")));

        ExpandableListView days = activity.findViewById(R.id.elv_payout);
        // Flat position 0 is the first group, the single day built from the two entries that share
        // makeYear, makeMonth and makeDay.
        days.performItemClick(null, 0, 0);
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayoutDayDetailActivity.class.getName(), day.getComponent().getClassName());
        // Month "3" and day "5" come back zero-padded into an eight-digit yyyyMMdd string.
        assertEquals("20240305", day.getStringExtra("date"));

        PayoutDayDetailActivity detail = Robolectric.buildActivity(PayoutDayDetailActivity.class, day).setup().get();
        RecyclerView entries = detail.findViewById(R.id.recycler_view);
        // The day list is filled asynchronously, so its two entries are awaited before the total
        // is read.
        server.await(() -> entries.getAdapter().getItemCount() == 2);
        // The day total is the sum 120 + 30.5, shown with two decimals and a leading minus sign.
        assertEquals("-150.50", ((TextView) detail.findViewById(R.id.txt_total)).getText().toString());
        // Only the first day request is checked; its day must be padded to two digits, like the
        // date extra.
        assertTrue(server.bodiesOf("/business/payOut/getPayOutByDay.svc").get(0).contains("makeDay=05"));
    }
}

/*
 * Exercises the automatic stock-out screen: the month start and the voucher list load the days, a
 * ticked day goes through an end-of-day check and then the stock-out call, and a day's log opens
 * in a popup. The StoreServer answers each path with fixed JSON and records every body, so request
 * bodies are read only after waiting for the reload that follows. Row views are read only after
 * the RecyclerView has been measured and laid out by hand, since view holders exist only for
 * laid-out rows. The second test leaves the check unanswered and checks that the loading closes on
 * failure.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.Loading;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 自动出库 from its tile: the days of the range with their state, a ticked day taken out of stock
 * after the end-of-day check passes, and a day's log.
 */
@RunWith(RobolectricTestRunner.class)
public class OutBoundActivityTest {

    /**
     * Server for this test's answers, stopped after it.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void tickedDayIsTakenOutOfStockAndItsLogShown() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/accounts/queryMonthDay", "{\"code\":\"000\",\"data\":{\"monthStartDay\":\"20200101\"}}");
        answers.put("/stocks/voucher/queryAutoToStore", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"voucherDate\":\"20200102\",\"isOutStore\":0},{\"voucherDate\":\"20200101\",\"isOutStore\":1}]}}");
        answers.put("/basic/organization/getShopStalls", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/shopcenter/queryEndDaySuccess", "{\"code\":\"000\",\"data\":{\"checkFlag\":\"1\"}}");
        answers.put("/shopcenter/shopCostCardOutboundNoMq", "{\"code\":\"000\",\"data\":{}}");
        answers.put("/stockoutLog/queryList", "{\"code\":\"000\",\"data\":{\"records\":[{\"operateTime\":\"20200102093000\","
                + "\"operateBy\":\"店长\",\"operateType\":\"1\",\"isSuccess\":1,\"foodTotalNum\":\"12\"}]}}");
        server = new StoreServer(answers);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the module the way the all-actions page does, and the started intent is resolved
        // to find which screen handles it.
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(new ModuleBean("autoChuKu", "自动出库", 0, true)), home);
        Intent tile = shadowOf(home).getNextStartedActivity();
        ResolveInfo screen = home.getPackageManager().resolveActivity(tile, 0);
        assertEquals(OutBoundActivity.class.getName(), screen.activityInfo.name);
        OutBoundActivity activity = Robolectric.buildActivity(OutBoundActivity.class,
                tile.setClassName(home, screen.activityInfo.name)).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter count shows the data has arrived, but row views do not exist until the
        // layout below.
        server.await(() -> list.getAdapter().getItemCount() == 2);
        // A fixed size of 480×1600 pixels leaves room for both rows, so
        // findViewHolderForAdapterPosition returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // voucherDate 20200102 is shown as 2020.01.02.
        assertEquals("2020.01.02", ((TextView) first.findViewById(R.id.item_date)).getText().toString());
        // isOutStore 0 reads 未自动出库 and isOutStore 1 reads 出库成功, with rows in the order the answer
        // gives.
        assertEquals("未自动出库", ((TextView) first.findViewById(R.id.item_status)).getText().toString());
        assertEquals("出库成功", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_status)).getText().toString());
        String query = server.bodiesOf("/stocks/voucher/queryAutoToStore").get(0);
        // The query carries demandID 5 and groupID 3 as numbers, values that no answer in this
        // test supplies.
        assertTrue(query, query.contains("\"demandID\":5") && query.contains("\"groupID\":3"));

        ((CheckBox) first.findViewById(R.id.item_date)).setChecked(true);
        // With only the first date ticked, the run covers 20200102 alone, and both the end-of-day
        // check and the stock-out send it as dailyDates.
        activity.findViewById(R.id.txt_auto_out).performClick();
        // A second voucher query marks the reload after a successful stock-out, so the bodies read
        // below are already recorded.
        server.await(() -> server.bodiesOf("/stocks/voucher/queryAutoToStore").size() == 2);
        String check = server.bodiesOf("/shopcenter/queryEndDaySuccess").get(0);
        // The check answer's checkFlag "1" lets the run go on to the stock-out call, which sends
        // flag "1".
        assertTrue(check, check.contains("\"dailyDates\":\"20200102\"") && check.contains("\"shopID\":\"5\""));
        String out = server.bodiesOf("/shopcenter/shopCostCardOutboundNoMq").get(0);
        assertTrue(out, out.contains("\"dailyDates\":\"20200102\"") && out.contains("\"flag\":\"1\""));
        assertEquals("自动出库成功", ShadowToast.getTextOfLatestToast());

        // The log button on the first row opens that day's log in a popup window, which is fetched
        // through the application shadow.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_log).performClick();
        server.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow log = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView logs = log.getContentView().findViewById(R.id.list_view);
        // The popup's list is measured and laid out by hand as well, so its rows are bound before
        // they are read.
        logs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        logs.layout(0, 0, 480, 1600);
        // operateType "1" reads 手动出库, and operateTime 20200102093000 shows as 2020.01.02 09:30
        // with the seconds dropped.
        assertEquals("执行方式：手动出库", ((TextView) logs.findViewById(R.id.item_way)).getText().toString());
        assertEquals("2020.01.02 09:30", ((TextView) logs.findViewById(R.id.item_date)).getText().toString());
    }

    @Test
    public void failedEndOfDayCheckClosesTheLoading() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/accounts/queryMonthDay", "{\"code\":\"000\",\"data\":{\"monthStartDay\":\"20200101\"}}");
        answers.put("/stocks/voucher/queryAutoToStore", "{\"code\":\"000\",\"data\":{\"records\":[{\"voucherDate\":\"20200102\",\"isOutStore\":0}]}}");
        answers.put("/basic/organization/getShopStalls", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        server = new StoreServer(answers);

        // Built without an intent; the screen still loads its days from the same queries.
        OutBoundActivity activity = Robolectric.buildActivity(OutBoundActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_date)).setChecked(true);
        activity.findViewById(R.id.txt_auto_out).performClick();
        // No answer is registered for the end-of-day check, so the check fails and a TipsDialog
        // appears, which ends the wait.
        server.await(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);

        // Loading is one shared instance, and after the failure it must no longer be showing.
        assertFalse(Loading.instance().isShowing());
    }
}

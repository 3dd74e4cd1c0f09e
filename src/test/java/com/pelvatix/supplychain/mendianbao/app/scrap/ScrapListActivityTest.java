/*
 * Drives the scrap flow end to end against a StoreServer that answers request paths from a map and
 * records each body sent. The list shows the month range, the add screen is opened from the popup
 * menu, filled in and saved, the list reloads with the server's copy, and that row is opened in
 * the detail screen and saved again. The answers map is changed mid-test so that the reload after
 * saving returns the new entry. Each step waits on the server or the main looper before it reads
 * views, since the screens load asynchronously.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.scrap.add.AddScrapActivity;
import com.pelvatix.supplychain.mendianbao.app.scrap.details.ScrapDetailActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * 报损 from its tile: the open month's list, a goods item added through 单品报损 with its type and
 * quantity, the list read back from the server and the entry opened, changed and saved again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrapListActivityTest {

    /**
     * The server's copy of the saved line, served by queryList only after the save. Its itemID,
     * name, num and unit match the goods added, so the row reads "2kg", and its houseName is what
     * the detail screen shows.
     */
    private static final String ENTRY = "{\"itemID\":\"11\",\"itemName\":\"鸡腿\",\"itemCode\":\"G011\",\"itemUnit\":\"kg\","
            + "\"num\":\"2\",\"scrapTypeID\":\"bm01\",\"scrapTypeName\":\"厨房\",\"houseID\":\"5\",\"houseName\":\"一店\","
            + "\"scrapDate\":\"20200131\"}";

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Removes the AddGoodsEvent posted sticky below, which would otherwise still be delivered
        // to any subscriber that registers in a later test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A tap as ButterKnife's debounced listeners take it: the next one counts once the looper ran. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryIsAddedReadBackAndChanged() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/esReport/homePageData/getDurationByDemandID", "{\"code\":\"000\",\"data\":{\"monthStart\":\"20200101\","
                + "\"monthEnd\":\"20200131\",\"minDate\":\"20200101\",\"maxDate\":\"20200131\"}}");
        answers.put("/stocks/scrap/queryList", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/basic/dictionary/queryDictionary", "{\"code\":\"000\",\"data\":{\"records\":[{\"itemCode\":\"bm01\","
                + "\"itemValue\":\"厨房\"}]}}");
        answers.put("/stocks/scrap/addScrap", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        ActivityController<ScrapListActivity> controller = Robolectric.buildActivity(ScrapListActivity.class).setup();
        ScrapListActivity list = controller.get();
        // The range text is filled only after getDurationByDemandID answers; its monthStart and
        // monthEnd give 2020.01.01 - 2020.01.31.
        server.await(() -> ((TextView) list.findViewById(R.id.txt_date)).length() > 0);
        assertEquals("2020.01.01 - 2020.01.31", ((TextView) list.findViewById(R.id.txt_date)).getText().toString());

        list.findViewById(R.id.txt_right).performClick();
        // The right button opens a popup whose scrap_one item starts AddScrapActivity. That intent
        // is taken from the list and built here by hand, because Robolectric records started
        // activities without launching them.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.scrap_one).performClick();
        ActivityController<AddScrapActivity> adding = Robolectric.buildActivity(AddScrapActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        AddScrapActivity add = adding.get();
        TextView date = add.findViewById(R.id.txt_scrap_date_name);
        // Also waits for the scrapTypes field, which is filled from queryDictionary, so the type
        // dialog opened next has its single 厨房 entry to pick.
        server.await(() -> date.length() > 0 && ReflectionHelpers.getField(add, "scrapTypes") != null);
        assertEquals("2020.01.31", date.getText().toString());

        tap(add.findViewById(R.id.rlayout_scrap_type));
        // Item 0 is bm01 厨房, which the saved body must carry as scrapTypeName.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(add.findViewById(R.id.rlayout_name));
        Goods goods = new Goods();
        goods.setGoodsID(11);
        goods.setGoodsName("鸡腿");
        goods.setGoodsCode("G011");
        goods.setStandardUnit("kg");
        AddGoodsEvent picked = new AddGoodsEvent();
        picked.setGoodsList(Collections.singletonList(goods));
        // Posted sticky so that it reaches the add screen whether that screen subscribes before or
        // after the post; the goods carries ID 11 and unit kg, as ENTRY does.
        EventBus.getDefault().postSticky(picked);
        ((EditText) add.findViewById(R.id.clt_num)).setText("2");
        // Swapped in before saving because the list reloads after the save and must then find the
        // entry; the test relies on the server reading this same map.
        answers.put("/stocks/scrap/queryList", "{\"code\":\"000\",\"data\":{\"records\":[" + ENTRY + "]}}");
        tap(add.findViewById(R.id.txt_save));
        // The add screen finishes once addScrap answers. Destroying it afterwards ends its
        // lifecycle before the list is resumed.
        server.await(add::isFinishing);
        adding.destroy();

        String sent = server.bodiesOf("/stocks/scrap/addScrap").get(0);
        // startDate 20200101 is the month start from getDurationByDemandID, so the save carries
        // the list's range as well as the line.
        assertTrue(sent, sent.contains("\"saveOrAudit\":\"0\"") && sent.contains("\"itemName\":\"鸡腿\"")
                && sent.contains("\"num\":\"2\"") && sent.contains("\"scrapTypeName\":\"厨房\"")
                && sent.contains("\"scrapDate\":\"20200131\"") && sent.contains("\"startDate\":\"20200101\""));

        // Brings the list back to the front, as returning from the add screen would; the list then
        // queries again and gets the one-entry answer.
        controller.pause().stop().restart().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        server.await(() -> rows.getAdapter().getItemCount() == 1);
        // The list activity was never made visible, so the RecyclerView is measured and laid out
        // by hand to create its row views before they are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        assertEquals("鸡腿", ((TextView) rows.findViewById(R.id.txt_item_name)).getText().toString());
        assertEquals("2kg", ((TextView) rows.findViewById(R.id.txt_num)).getText().toString());

        // Tapping the row starts ScrapDetailActivity for the entry; it is built from that intent
        // in the same way as the add screen.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScrapDetailActivity detail = Robolectric.buildActivity(ScrapDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("鸡腿", ((TextView) detail.findViewById(R.id.txt_goods_name)).getText().toString());
        assertEquals("一店", ((TextView) detail.findViewById(R.id.txt_goods_department)).getText().toString());
        ((EditText) detail.findViewById(R.id.edt_standard_num)).setText("3");
        tap(detail.findViewById(R.id.btn_commit));
        server.await(detail::isFinishing);
        String changed = server.bodiesOf("/stocks/scrap/addScrap").get(1);
        assertTrue(changed, changed.contains("\"num\":\"3\"") && changed.contains("\"itemID\":\"11\""));
    }
}

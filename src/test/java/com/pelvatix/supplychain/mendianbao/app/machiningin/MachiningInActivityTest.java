/*
 * Drives the machining-in list end to end against a StoreServer that answers each path with canned
 * JSON and records the request bodies. The list's first query is checked, and the add screen is
 * opened from the toolbar's right text. A picked goods item reaches the add screen as a sticky
 * AddGoodsEvent, and a quantity is typed and committed. The list is then paused and resumed after
 * its queryList answer is swapped, so it shows the new voucher, whose row opens the detail. Order
 * matters: the answers map is changed only after the add, and tearDown clears sticky events so the
 * picked goods do not reach other tests.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.machiningin.add.MachiningInAddActivity;
import com.pelvatix.supplychain.mendianbao.app.machiningin.detail.MachiningInDetailActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 加工入库 from its tile: a production-in voucher added with a goods item and its quantity, the
 * list shown again with it, and the voucher opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MachiningInActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Sticky events stay on the default bus after this test. Removing them keeps the
        // AddGoodsEvent posted here from being delivered to a screen in a later test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void voucherIsAddedAndListed() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The first list load gets no records. The same map is changed further down, so the test
        // relies on the server reading it per request.
        answers.put("/stocks/voucher/queryList", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/stocks/voucher/addVoucher", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        ActivityController<MachiningInActivity> controller = Robolectric.buildActivity(MachiningInActivity.class).setup();
        MachiningInActivity list = controller.get();
        // Nothing is asserted until the list's first queryList body has arrived.
        server.await(() -> server.bodiesOf("/stocks/voucher/queryList").size() == 1);
        String query = server.bodiesOf("/stocks/voucher/queryList").get(0);
        // The whole body is the assertion message, so a failure shows what was sent. Both
        // voucherTypes and demandID must be the string "5".
        assertTrue(query, query.contains("\"voucherTypes\":\"5\"") && query.contains("\"demandID\":\"5\""));

        // Robolectric records a started activity instead of launching it, so the add screen is
        // built here from the intent the click left behind.
        list.findViewById(R.id.txt_right).performClick();
        ActivityController<MachiningInAddActivity> adding = Robolectric.buildActivity(MachiningInAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        MachiningInAddActivity add = adding.get();
        add.findViewById(R.id.txt_add_goods).performClick();
        Goods goods = new Goods();
        goods.setGoodsID(21);
        goods.setGoodsName("卤蛋");
        goods.setStandardUnit("个");
        AddGoodsEvent picked = new AddGoodsEvent();
        picked.setGoodsList(Collections.singletonList(goods));
        // The picker is never opened. Posting sticky lets the add screen receive the selection
        // even if it subscribes after the post.
        EventBus.getDefault().postSticky(picked);
        RecyclerView rows = add.findViewById(R.id.recyclerView);
        // The RecyclerView gets an exact 480×1600 size and layout so it binds its row, and only
        // then can edt_goods_num be found inside it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        ((EditText) rows.findViewById(R.id.edt_goods_num)).setText("30");
        add.findViewById(R.id.btn_commit).performClick();
        // The add screen finishes once the addVoucher answer is handled, so waiting on isFinishing
        // means the body below has been recorded.
        server.await(add::isFinishing);
        adding.destroy();
        String sent = server.bodiesOf("/stocks/voucher/addVoucher").get(0);
        // The typed "30" goes out as the number 30.0, beside voucherType "5" and houseID "5".
        assertTrue(sent, sent.contains("\"voucherType\":\"5\"") && sent.contains("\"goodsName\":\"卤蛋\"")
                && sent.contains("\"goodsNum\":30.0") && sent.contains("\"houseID\":\"5\""));

        // One voucher with voucherStatus "1" is returned from now on, which the list shows as 未审核.
        answers.put("/stocks/voucher/queryList", "{\"code\":\"000\",\"data\":{\"records\":[{\"voucherID\":\"41\","
                + "\"voucherNo\":\"JG001\",\"voucherStatus\":\"1\",\"houseName\":\"一店\",\"voucherDate\":\"20261214\"}]}}");
        // Pausing and resuming, as when coming back from the add screen, is what the test expects
        // to trigger the reload.
        controller.pause().resume();
        RecyclerView vouchers = list.findViewById(R.id.recyclerView);
        // The adapter is empty until the reload answer is bound, so the test waits for exactly one
        // item before laying the list out.
        server.await(() -> vouchers.getAdapter().getItemCount() == 1);
        vouchers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        vouchers.layout(0, 0, 480, 1600);
        assertEquals("JG001", ((TextView) vouchers.findViewById(R.id.txt_voucherNo)).getText().toString());
        assertEquals("未审核", ((TextView) vouchers.findViewById(R.id.txt_voucherStatus)).getText().toString());
        // Tapping the first row's item view must start MachiningInDetailActivity, checked by the
        // started intent's class name.
        vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MachiningInDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Walks a difference bill from the list through its detail screen to a goods row, with every call
 * answered by a StoreServer. It also opens the goods screen in edit mode on its own to try bad
 * input. Each screen is built from the Intent the previous one recorded as its next started
 * activity, so a step only works if the click before it really started that screen. The activities
 * are never made visible, so the RecyclerViews are measured and laid out by hand before rows are
 * looked up or clicked.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.rejectbill.RejectBillListActivity;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A difference bill opened from the 配送差异申请 list shows its header and goods from the back end;
 * a goods row opens read-only, and an editable one keeps its quantity when a lone point is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class RejectBillDetailActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Gives the RecyclerView a fixed 480 by 1600 pixel size and lays it out so that it creates
     * view holders. Without this, findViewHolderForAdapterPosition would have no row to return.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void billOpensWithItsGoods() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/rejectbill/queryRejectBillList", "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"total\":1},"
                + "\"records\":[{\"billID\":\"31\",\"billNo\":\"CY001\",\"billStatus\":12}]}}");
        // The detail carries both reason and rejectReason, and the header must show rejectReason.
        // The goodsNumber is negative, -2.5, while the screens show 2.5.
        answers.put("/bill/queryBillDetail", "{\"code\":\"000\",\"data\":{\"billID\":\"31\",\"billNo\":\"CY001\",\"billStatus\":12,"
                + "\"billDate\":\"20261214\",\"allotName\":\"中央仓\",\"reason\":\"数量不符\",\"rejectReason\":\"照片不清\","
                + "\"records\":[{\"goodsName\":\"鸡腿\",\"goodsCode\":\"G011\",\"goodsNumber\":-2.5,\"standardUnit\":\"kg\"}]}}");
        server = new StoreServer(answers);

        RejectBillListActivity bills = Robolectric.buildActivity(RejectBillListActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // The list counts its empty view as a row, so the wait is for the bill itself.
        server.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        layout(list);
        // Clicking the first row records the detail Intent on the list activity.
        // getNextStartedActivity then hands that Intent to the next buildActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        RejectBillDetailActivity detail = Robolectric.buildActivity(RejectBillDetailActivity.class,
                shadowOf(bills).getNextStartedActivity()).setup().get();
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        server.await(() -> goods.getAdapter().getItemCount() == 1);
        String sent = server.bodiesOf("/bill/queryBillDetail").get(0);
        // The detail query must ask for bill "31" and carry rejectFlag "1".
        assertTrue(sent, sent.contains("\"billID\":\"31\"") && sent.contains("\"rejectFlag\":\"1\""));
        assertEquals("已驳回", ((TextView) detail.findViewById(R.id.txt_billStatus)).getText().toString());
        // The eight-digit billDate arrives as yyyyMMdd and is shown split into year, month and day
        // joined by dots.
        assertEquals("2026.12.14", ((TextView) detail.findViewById(R.id.txt_billDate)).getText().toString());
        assertEquals("驳回原因：照片不清", ((TextView) detail.findViewById(R.id.txt_rejectReason)).getText().toString());
        layout(goods);
        // A goodsNumber of -2.5 with unit kg is shown as "2.5kg": the sign is dropped and the unit
        // is appended without a space.
        assertEquals("2.5kg", ((TextView) goods.findViewById(R.id.txt_goods_num)).getText().toString());

        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        RejectBillGoodsDetailActivity item = Robolectric.buildActivity(RejectBillGoodsDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("鸡腿", ((TextView) item.findViewById(R.id.txt_goods_name)).getText().toString());
        assertEquals("2.5", ((TextView) item.findViewById(R.id.edt_goods_num)).getText().toString());
        // Opened from the detail list, the goods row is read-only: the quantity field is disabled
        // and the confirm button is GONE.
        assertFalse(item.findViewById(R.id.edt_goods_num).isEnabled());
        assertEquals(View.GONE, item.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void aLonePointIsNotTakenAsAQuantity() throws Exception {
        // The server has no answers; it exists so that tearDown has one to stop.
        server = new StoreServer(new HashMap<>());
        DeliveryOrderGoods goods = new DeliveryOrderGoods();
        goods.setGoodsName("鸡腿");
        goods.setGoodsNumber(-2.5);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RejectBillGoodsDetailActivity.class)
                .putExtra("item", new Gson().toJson(goods)).putExtra("editable", true);
        RejectBillGoodsDetailActivity item = Robolectric.buildActivity(RejectBillGoodsDetailActivity.class, open).setup().get();

        ((EditText) item.findViewById(R.id.edt_goods_num)).setText(".");
        // A lone "." does not parse as a number. Confirm must therefore refuse it: the activity
        // stays open, and the latest toast asks for a correct value.
        item.findViewById(R.id.btn_confirm).performClick();
        assertFalse(item.isFinishing());
        assertEquals("请输入正确的数值", ShadowToast.getTextOfLatestToast());
    }
}

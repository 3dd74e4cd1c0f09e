/*
 * Drives the bill-verification screens under Robolectric against a StoreServer that answers each
 * request path with a fixed JSON reply. The @Before method registers those replies, resolves the
 * tile URI to the list activity, and keeps the fragment whose bill_status argument is 1. Every
 * test then starts from that fragment once its first row has loaded. Robolectric records the
 * Intents a click starts instead of launching them, so each detail screen is built by hand from
 * the Intent the previous click recorded. tearDown stops the server after every test.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * 订货单审核 from its tile: the unverified tab lists the distribution bills of today, checked bills
 * are verified (status 4), and a bill's detail saves an edited quantity with its remark.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderVerifyListActivityTest {

    private StoreServer server;
    private OrderVerifyListActivity list;
    /**
     * Set in openTheTile only when a fragment carries bill_status 1; the tests use it without a
     * null check, so that fragment must be among those the list attaches.
     */
    private OrderVerifyFragment unverified;

    @Before
    public void openTheTile() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One record, billID 9001 with billStatus 1; the verify test expects this id in the status
        // update, and the detail tests expect it as the started Intent's extra.
        answers.put("/bill/queryBillList", "{\"code\":\"000\",\"data\":{\"records\":[{\"billID\":\"9001\",\"billNo\":\"DH-9001\","
                + "\"allotName\":\"一号店\",\"demandType\":\"1\",\"billStatus\":\"1\",\"billDate\":\"20261214\",\"totalPrice\":30}]}}");
        answers.put("/bill/updateBillStatus", "{\"code\":\"000\"}");
        // One goods line with goodsNum 2, taxPrice 3 and unitper 1, so an edit to 8 gives
        // taxAmount 8 × 3 = 24 as asserted later; billExecuteDate feeds the date shown on the
        // goods-line screen.
        answers.put("/bill/queryBillDetail", "{\"code\":\"000\",\"data\":{\"billID\":\"9001\",\"billNo\":\"DH-9001\",\"billStatus\":1,"
                + "\"billDate\":\"20261214\",\"allotName\":\"一号店\",\"totalPrice\":\"30\",\"records\":[{\"billDetailID\":\"1\","
                + "\"goodsID\":11,\"goodsName\":\"土豆\",\"goodsNum\":2,\"taxPrice\":3,\"unitper\":1,\"orderUnit\":\"kg\","
                + "\"billExecuteDate\":\"20261215\"}]}}");
        answers.put("/bill/updateBill", "{\"code\":\"000\"}");
        // itemType 10 is the value aBillsDetailAsksForTheBillCategories expects to find in the
        // dictionary request.
        answers.put("/basic/dictionary/queryDictionary", "{\"code\":\"000\",\"data\":{\"records\":[{\"itemCode\":\"2\","
                + "\"itemType\":\"10\",\"itemValue\":\"冻品\"}]}}");
        // a distribution centre without shops of its own
        answers.put("/basic/organization/queryOrgAndDelShopOrShopOrg", "{\"code\":\"000\",\"data\":{}}");
        // Created before any activity exists, so requests sent during setup already get these
        // replies.
        server = new StoreServer(answers);
        // as a tile opens its module
        Intent tile = new Intent().setData(ActivityConfig.Uri("dinghuodanshenhe"));
        // Resolving through the package manager checks that the manifest maps the tile URI to
        // OrderVerifyListActivity, rather than building the class directly.
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(OrderVerifyListActivity.class.getName(), screen.activityInfo.name);
        // setup runs create, start and resume so the fragments attach; visible lays the views out
        // so clicks and size checks behave as on screen.
        list = Robolectric.buildActivity(OrderVerifyListActivity.class, tile).setup().visible().get();
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("bill_status") == 1) unverified = (OrderVerifyFragment) fragment;
        }
        // The first row's bill number view exists only after the list reply has been bound, so
        // every test starts with the row present.
        server.await(() -> unverified.getView().findViewById(R.id.txt_billNo) != null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void checkedBillsAreVerified() throws Exception {
        // The first list request must ask for unverified bills, billStatus 1, of demand type 1.
        String query = server.bodiesOf("/bill/queryBillList").get(0);
        assertTrue(query, query.contains("\"billStatus\":\"1\"") && query.contains("\"demandType\":\"1\""));

        // Checks the only row, then commits; the status update is sent asynchronously, hence the
        // await that follows.
        unverified.getView().findViewById(R.id.chk_order_select).performClick();
        unverified.getView().findViewById(R.id.btn_commit).performClick();
        server.await(() -> !server.bodiesOf("/bill/updateBillStatus").isEmpty());

        String verified = server.bodiesOf("/bill/updateBillStatus").get(0);
        // The update must name the checked bill 9001 and carry billStatus 4.
        assertTrue(verified, verified.contains("\"billIDs\":\"9001\"") && verified.contains("\"billStatus\":\"4\""));
    }

    @Test
    public void aBillsDetailSavesAnEditedQuantity() throws Exception {
        View bill = unverified.getView().findViewById(R.id.parent_group);
        // The row must be shown with a nonzero size, so the click exercises a row a user could
        // actually tap.
        assertTrue(bill.isShown() && bill.getWidth() > 0 && bill.getHeight() > 0);
        bill.performClick();
        // The click only records the Intent; its billID extra must be 9001 before the detail
        // activity is built from it.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("9001", started.getStringExtra("billID"));
        OrderVerifyDetailActivity detail = Robolectric.buildActivity(OrderVerifyDetailActivity.class, started).setup().visible().get();
        RecyclerView goods = detail.findViewById(R.id.recycler_view);
        // Waits until the goods list has bound its quantity field, which needs the detail reply.
        server.await(() -> goods.findViewById(R.id.txt_item_goods_number) != null);
        assertEquals("DH-9001", ((TextView) detail.findViewById(R.id.txt_bill_no)).getText().toString());

        ((EditText) goods.findViewById(R.id.txt_item_goods_number)).setText("8");
        ((EditText) detail.findViewById(R.id.edt_remark)).setText("加急");
        // With quantity 8 and taxPrice 3 the saved line should carry taxAmount 24; a successful
        // save finishes the activity, which the await polls for.
        detail.findViewById(R.id.btn_commit).performClick();
        server.await(detail::isFinishing);

        String saved = server.bodiesOf("/bill/updateBill").get(0);
        assertTrue(saved, saved.contains("\"billRemark\":\"加急\"") && saved.contains("\"goodsNum\":8")
                && saved.contains("\"taxAmount\":24"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aBillsDetailAsksForTheBillCategories() throws Exception {
        unverified.getView().findViewById(R.id.parent_group).performClick();
        OrderVerifyDetailActivity detail = Robolectric.buildActivity(OrderVerifyDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        // Waits for the bill number to appear, so the detail reply has been applied before the
        // category is clicked.
        server.await(() -> "DH-9001".equals(((TextView) detail.findViewById(R.id.txt_bill_no)).getText().toString()));

        // The category picker sends a dictionary request and shows its choices in a popup window.
        detail.findViewById(R.id.txt_category).performClick();
        server.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

        String asked = server.bodiesOf("/basic/dictionary/queryDictionary").get(0);
        assertTrue(asked, asked.contains("\"itemType\":\"10\""));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aGoodsLineOpensItsDatePicker() throws Exception {
        unverified.getView().findViewById(R.id.parent_group).performClick();
        OrderVerifyDetailActivity detail = Robolectric.buildActivity(OrderVerifyDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        RecyclerView goods = detail.findViewById(R.id.recycler_view);
        server.await(() -> goods.findViewById(R.id.txt_item_goods_number) != null);
        // Clicking the first goods row records an Intent for the goods-line screen, built on the
        // next line.
        goods.getChildAt(0).performClick();
        OrderVerifyGoodDetailActivity line = Robolectric.buildActivity(OrderVerifyGoodDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        View date = line.findViewById(R.id.rLayout_date);
        // Runs pending main-thread work so the date text and layout settle before they are
        // checked.
        ShadowLooper.idleMainLooper();
        // The line's billExecuteDate is shown with dots between year, month and day.
        assertEquals("2026.12.15", ((TextView) line.findViewById(R.id.txt_date)).getText().toString());
        assertTrue(date.isShown() && date.getWidth() > 0 && date.getHeight() > 0);
        date.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theFilterResetsBeforeAnyOrganizationArrived() throws Exception {
        // The right toolbar button opens the filter popup.
        list.findViewById(R.id.btn_right).performClick();
        server.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        // Reset is pressed while the organization reply holds no shops, and it must still fill the
        // date range.
        filter.findViewById(R.id.btn_reset_select).performClick();

        // The expected range is today to today, formatted with the same yyyy.MM.dd pattern the
        // screen shows.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertEquals(today + " ~ " + today, ((TextView) filter.findViewById(R.id.txt_date)).getText().toString());
    }
}

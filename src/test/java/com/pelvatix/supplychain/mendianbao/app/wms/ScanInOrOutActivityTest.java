/*
 * Walks each job of the warehouse scan hub from the home module tile to its last request. A
 * StoreServer answers the paths put into answers and records each request body. openJob starts the
 * server, resolves the tile's intent to ScanInOrOutActivity, taps the hub row of the job and
 * builds the screen it started. next, row, tap, scan and pickInDialog then move through the later
 * screens the same way. Each test fills answers before openJob, checks the recorded bodies for
 * what was sent, and waits on toasts, list counts or isFinishing so its steps come after the
 * replies.
 */
package com.pelvatix.supplychain.mendianbao.app.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.diff.house.HouseListActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receive.ScanReceiveActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.ScanReceiveDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch.ScanReceiveBatchActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.ScanReceiveWithoutActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.detail.ScanReceiveWithoutDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.out.bill.ScanOutBillActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.out.bill.detail.ScanOutBillDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.out.bill.line.LineListActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods.ScanOutReturnActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 扫码出入库 from its tile: the scan jobs of the warehouse, each from its row to its end against the
 * warehouse's endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanInOrOutActivityTest {

    /**
     * Two warehouses, with H7 first; the receive-without-bill, out-bill and return tests expect H7
     * in the bodies sent before any other is picked, and the return filter picks H8 at row 1.
     */
    private static final String HOUSES = "{\"code\":\"000\",\"data\":{\"records\":[{\"houseId\":\"H7\",\"houseName\":\"一号仓\"},"
            + "{\"houseId\":\"H8\",\"houseName\":\"二号仓\"}]}}";
    /**
     * A success reply with an empty data object, for paths whose reply content the tests don't
     * read.
     */
    private static final String OK = "{\"code\":\"000\",\"data\":{}}";

    /**
     * Replies keyed by request path; each test and helper fills it before openJob hands it to the
     * server.
     */
    private final Map<String, String> answers = new HashMap<>();
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Taps the 扫码出入库 tile, then the hub's row of the job, and opens the screen it starts. */
    private <T extends Activity> T openJob(int row, Class<T> screen) throws Exception {
        // The server is built here, after the test and its helpers have put their replies.
        server = new StoreServer(answers);
        // A plain Activity gives openModuleUri a context to start from, so the intent it fires can
        // be read back from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(new ModuleBean("scanInOrOut", "扫码出入库", 0, true)), home);
        // getNextStartedActivity takes the intent off the shadow's queue. Resolving it through the
        // package manager checks that the tile's intent reaches ScanInOrOutActivity as the
        // manifest declares it, whatever form the intent has.
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanInOrOutActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0).activityInfo.name);
        ScanInOrOutActivity hub = Robolectric.buildActivity(ScanInOrOutActivity.class, tile).setup().get();
        // Hub rows as the tests use them: 0 receive against a bill, 1 receive without a bill, 2
        // out by bill, 3 return out.
        tap(hub.findViewById(R.id.recyclerView), row);
        return next(hub, screen);
    }

    /**
     * Each call takes the next started intent, checks that its explicit component names the
     * expected screen, and builds that screen through create, start and resume.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates its row views only in layout, so it is measured and laid out at a
        // fixed 480 by 1600 first; findViewHolderForAdapterPosition returns null for a row outside
        // that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        // Idling the main looper runs what the click posted, such as a started screen or a dialog,
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scan(Activity screen, String code) {
        EditText search = screen.findViewById(R.id.edt_search);
        search.setText(code);
        // Fires the search editor action on the search box, the way the screen takes a scanned
        // code.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void pickInDialog() throws InterruptedException {
        // Waits until an AlertDialog is showing, then picks its first item.
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    /** 扫码收货 → a bill → its goods, one scanned and ticked, received. */
    private ScanReceiveDetailActivity openReceiveBill(String goods) throws Exception {
        // One purchase bill, B31, whose allotID H7 comes back in the goods-list request as
        // houseId.
        answers.put("/purchaseBill/queryPurchaseBills", "{\"code\":\"000\",\"data\":{\"records\":[{\"billID\":\"B31\","
                + "\"billNo\":\"CG001\",\"supplierName\":\"鲜肉供应商\",\"billDate\":\"20261214\",\"allotID\":\"H7\"}]}}");
        answers.put("/scanReceiptRecord/goodsList", "{\"code\":\"000\",\"data\":[" + goods + "]}");
        ScanReceiveActivity bills = openJob(0, ScanReceiveActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // Waits for the bill list to hold its one bill before tapping it.
        server.await(() -> list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        return next(bills, ScanReceiveDetailActivity.class);
    }

    @Test
    public void scannedGoodsOfABillAreReceived() throws Exception {
        // The scan reply resolves the barcode to goods code G02, the second goods of the bill.
        answers.put("/scanReceiptRecord/scan", "{\"code\":\"000\",\"data\":\"G02\"}");
        answers.put("/scanReceiptRecord/check", OK);
        answers.put("/scanReceiptRecord/confirm", OK);
        ScanReceiveDetailActivity bill = openReceiveBill(
                "{\"goodsCode\":\"G01\",\"goodsName\":\"面粉\",\"standardUnit\":\"kg\",\"purchaseUnit\":\"kg\",\"goodsNum\":\"10\"},"
                + "{\"goodsCode\":\"G02\",\"goodsName\":\"鸡蛋\",\"standardUnit\":\"个\",\"purchaseUnit\":\"箱\",\"goodsNum\":\"60\"}");
        RecyclerView goods = bill.findViewById(R.id.recyclerView);
        server.await(() -> goods.getAdapter().getItemCount() == 2);
        String listed = server.bodiesOf("/scanReceiptRecord/goodsList").get(0);
        assertTrue(listed, listed.contains("\"billId\":\"B31\"") && listed.contains("\"houseId\":\"H7\""));

        scan(bill, "6901234");
        // A successful scan makes the screen ask for the goods list again; the test waits for that
        // second request and then the toast.
        server.await(() -> server.bodiesOf("/scanReceiptRecord/goodsList").size() == 2);
        server.await(() -> "扫描成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.bodiesOf("/scanReceiptRecord/scan").get(0).contains("\"barcode\":\"6901234\""));
        String scanned = ((TextView) row(goods, 1).findViewById(R.id.txt_name)).getText().toString();
        // The G02 row shows its purchase unit 箱 in full-width brackets rather than its standard
        // unit 个.
        assertTrue(scanned, scanned.contains("鸡蛋") && scanned.contains("（箱）"));
        // Only G02 is ticked, so the confirm body must list G02 alone.
        row(goods, 1).findViewById(R.id.cb_select).performClick();
        bill.findViewById(R.id.btn_receive).performClick();

        server.await(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Receiving sends one check request and a confirm carrying the ticked goods code and the
        // bill number CG001.
        assertEquals(1, server.bodiesOf("/scanReceiptRecord/check").size());
        String received = server.bodiesOf("/scanReceiptRecord/confirm").get(0);
        assertTrue(received, received.contains("\"goodsCodeList\":[\"G02\"]") && received.contains("\"billNo\":\"CG001\""));
    }

    @Test
    public void goodsKeptByBatchAreReceivedByBatch() throws Exception {
        answers.put("/scanReceiptRecord/batchList", "{\"code\":\"000\",\"data\":[{\"batch\":\"P01\",\"productionDate\":\"20261201\"}]}");
        answers.put("/scanReceiptRecord/receipt", OK);
        ScanReceiveDetailActivity bill = openReceiveBill(
                "{\"goodsCode\":\"G03\",\"goodsName\":\"牛肉\",\"standardUnit\":\"kg\",\"goodsNum\":\"8\",\"isBatch\":1}");
        RecyclerView goods = bill.findViewById(R.id.recyclerView);
        server.await(() -> goods.getAdapter().getItemCount() == 1);
        tap(goods, 0);
        ScanReceiveBatchActivity batches = next(bill, ScanReceiveBatchActivity.class);
        assertEquals("牛肉", ((TextView) batches.findViewById(R.id.txt_goodsName)).getText().toString());
        RecyclerView list = batches.findViewById(R.id.recyclerView);
        // Waits for the one batch, P01, from batchList; the typed count of 5 goes on its row.
        server.await(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) row(list, 0).findViewById(R.id.edt_num)).setText("5");
        batches.findViewById(R.id.txt_confirm).performClick();

        // Waiting for the batch screen to finish puts the body checks after the confirm has run.
        server.await(batches::isFinishing);
        String sent = server.bodiesOf("/scanReceiptRecord/receipt").get(0);
        // The receipt carries the goods code, the batch and the typed count as the string "5".
        assertTrue(sent, sent.contains("\"goodsCode\":\"G03\"") && sent.contains("\"batch\":\"P01\"") && sent.contains("\"goodsNum\":\"5\""));
        String asked = server.bodiesOf("/scanReceiptRecord/batchList").get(0);
        assertTrue(asked, asked.contains("\"billNo\":\"CG001\"") && asked.contains("\"goodsCode\":\"G03\""));
    }

    @Test
    public void receiptWithoutBillIsScannedAndCompleted() throws Exception {
        answers.put("/scanReceiptRecord/withoutList", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        // withoutNo supplies WR001, the number that the new receipt's later scan and complete
        // requests carry.
        answers.put("/scanReceiptRecord/withoutNo", "{\"code\":\"000\",\"data\":\"WR001\"}");
        answers.put("/scanReceiptRecord/withoutGoodsList", "{\"code\":\"000\",\"data\":[{\"goodsCode\":\"G05\",\"goodsName\":\"大米\","
                + "\"standardUnit\":\"kg\",\"receiptNum\":\"1\"}]}");
        answers.put("/organization/getHouse", HOUSES);
        answers.put("/scanReceiptRecord/supplierList", "{\"code\":\"000\",\"data\":[{\"supplierId\":\"81\",\"supplierName\":\"粮油供应商\"}]}");
        answers.put("/scanReceiptRecord/withoutScan", "{\"code\":\"000\",\"data\":\"G05\"}");
        answers.put("/scanReceiptRecord/withoutComplete", OK);
        ScanReceiveWithoutActivity receipts = openJob(1, ScanReceiveWithoutActivity.class);
        ((ToolbarNew) receipts.findViewById(R.id.toolbar)).getTxtRight().performClick();
        // peekNextStartedActivity leaves the intent in the queue, so next() can still take it once
        // a screen has been started.
        server.await(() -> shadowOf(receipts).peekNextStartedActivity() != null);
        ScanReceiveWithoutDetailActivity receipt = next(receipts, ScanReceiveWithoutDetailActivity.class);

        // House and supplier are each picked from their dialogs at item 0, giving H7 and supplier
        // 81 in the scan request.
        receipt.findViewById(R.id.txt_house).performClick();
        pickInDialog();
        receipt.findViewById(R.id.txt_supplier).performClick();
        pickInDialog();
        assertEquals("粮油供应商", ((TextView) receipt.findViewById(R.id.txt_supplier)).getText().toString());
        scan(receipt, "6907777");
        server.await(() -> "扫描成功".equals(ShadowToast.getTextOfLatestToast()));
        String scanned = server.bodiesOf("/scanReceiptRecord/withoutScan").get(0);
        assertTrue(scanned, scanned.contains("\"billNo\":\"WR001\"") && scanned.contains("\"houseId\":\"H7\"")
                && scanned.contains("\"supplierId\":\"81\"") && scanned.contains("\"barcode\":\"6907777\""));
        receipt.findViewById(R.id.btn_submit).performClick();

        // Submitting ends with withoutComplete for WR001 and the screen closing.
        server.await(receipt::isFinishing);
        assertTrue(server.bodiesOf("/scanReceiptRecord/withoutComplete").get(0).contains("\"billNo\":\"WR001\""));
    }

    /**
     * Shared start of the out-bill tests: the warehouses, plus one board bill B41 of type 2 in H7,
     * opened from hub row 2.
     */
    private ScanOutBillActivity openOutBills() throws Exception {
        answers.put("/organization/getHouse", HOUSES);
        answers.put("/scanOutboundRecord/bill/queryBillListForBoard", "{\"code\":\"000\",\"data\":{\"records\":[{\"billID\":\"B41\","
                + "\"billNo\":\"CK001\",\"houseID\":\"H7\",\"billType\":\"2\",\"allotName\":\"东店\",\"billDate\":\"20261214\"}]}}");
        ScanOutBillActivity bills = openJob(2, ScanOutBillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() == 1);
        String query = server.bodiesOf("/scanOutboundRecord/bill/queryBillListForBoard").get(0);
        // The first board query is made for the first warehouse, H7, and carries a billStartDate,
        // whose value isn't checked.
        assertTrue(query, query.contains("\"houseIDs\":\"H7\"") && query.contains("\"billStartDate\""));
        return bills;
    }

    @Test
    public void billIsScannedOut() throws Exception {
        answers.put("/scanOutboundRecord/bill/queryBillDetailByBillID", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsCode\":\"G01\","
                + "\"goodsName\":\"面粉\",\"standardUnit\":\"kg\",\"outboundNum\":\"10\"}]}}");
        answers.put("/scanOutboundRecord/scanBarcode", "{\"code\":\"000\",\"data\":\"G01\"}");
        answers.put("/scanOutboundRecord/wmsSimpleBatchOutVoucher", OK);
        ScanOutBillActivity bills = openOutBills();
        // Tapping the bill opens its detail, which loads the goods of B41.
        tap(bills.findViewById(R.id.recyclerView), 0);
        ScanOutBillDetailActivity bill = next(bills, ScanOutBillDetailActivity.class);
        RecyclerView goods = bill.findViewById(R.id.recyclerView);
        server.await(() -> goods.getAdapter().getItemCount() == 1);

        scan(bill, "6900001");
        server.await(() -> "扫描成功".equals(ShadowToast.getTextOfLatestToast()));
        // orderType 2 in the scan request matches the billType of B41.
        assertTrue(server.bodiesOf("/scanOutboundRecord/scanBarcode").get(0).contains("\"orderType\":\"2\""));
        bill.findViewById(R.id.btn_submit).performClick();

        server.await(bill::isFinishing);
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
        String out = server.bodiesOf("/scanOutboundRecord/wmsSimpleBatchOutVoucher").get(0);
        // The voucher lists the scanned barcode, the bill ID B41 and the warehouse H7.
        assertTrue(out, out.contains("\"goodsBarcodeList\":[\"6900001\"]") && out.contains("\"billIDList\":[\"B41\"]")
                && out.contains("\"houseID\":\"H7\""));
    }

    @Test
    public void twoCodesScannedBeforeTheFirstReplyAreBothSent() throws Exception {
        answers.put("/scanOutboundRecord/bill/queryBillDetailByBillID", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsCode\":\"G01\","
                + "\"goodsName\":\"面粉\",\"standardUnit\":\"kg\",\"outboundNum\":\"10\"}]}}");
        answers.put("/scanOutboundRecord/scanBarcode", "{\"code\":\"000\",\"data\":\"G01\"}");
        answers.put("/scanOutboundRecord/wmsSimpleBatchOutVoucher", OK);
        ScanOutBillActivity bills = openOutBills();
        tap(bills.findViewById(R.id.recyclerView), 0);
        ScanOutBillDetailActivity bill = next(bills, ScanOutBillDetailActivity.class);
        RecyclerView goods = bill.findViewById(R.id.recyclerView);
        server.await(() -> goods.getAdapter().getItemCount() == 1);

        // Two scans fire before any reply; each reply shows a toast, so two toasts mean both were
        // answered.
        scan(bill, "6900001");
        scan(bill, "6900002");
        server.await(() -> ShadowToast.shownToastCount() == 2);
        bill.findViewById(R.id.btn_submit).performClick();

        server.await(bill::isFinishing);
        String out = server.bodiesOf("/scanOutboundRecord/wmsSimpleBatchOutVoucher").get(0);
        // Both barcodes reach the voucher, in the order they were scanned.
        assertTrue(out, out.contains("\"goodsBarcodeList\":[\"6900001\",\"6900002\"]"));
    }

    @Test
    public void outBillsAreFilteredByLine() throws Exception {
        // One line, 东线, covering allot IDs 5 and 6.
        answers.put("/basic/line/queryList", "{\"code\":\"000\",\"data\":{\"records\":[{\"lineName\":\"东线\",\"allotIDs\":\"5,6\"}]}}");
        ScanOutBillActivity bills = openOutBills();
        bills.findViewById(R.id.txt_filter).performClick();
        // The filter dialog stays open while LineListActivity picks a line, and the picked name is
        // written back into its field.
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.txt_allotIDs).performClick();
        LineListActivity lines = next(bills, LineListActivity.class);
        RecyclerView list = lines.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        assertEquals("东线", ((TextView) filter.findViewById(R.id.txt_allotIDs)).getText().toString());
        filter.findViewById(R.id.txt_ok_select).performClick();

        // The first query is the initial load; the second follows the filter's ok.
        server.await(() -> server.bodiesOf("/scanOutboundRecord/bill/queryBillListForBoard").size() == 2);
        List<String> queries = server.bodiesOf("/scanOutboundRecord/bill/queryBillListForBoard");
        // The reloaded query sends the line's allotIDs as given, "5,6".
        assertTrue(queries.get(1), queries.get(1).contains("\"allotIDs\":\"5,6\""));
    }

    @Test
    public void returnBillsAreFilteredByWarehouse() throws Exception {
        answers.put("/organization/getHouse", HOUSES);
        answers.put("/scanReturnOutboundRecord/returnList", "{\"code\":\"000\",\"data\":{\"pageInfo\":{\"rowCount\":1},"
                + "\"records\":[{\"billNo\":\"TH001\",\"supplierName\":\"鲜肉供应商\",\"billDate\":\"20261214\"}]}}");
        // Hub row 3 opens the return list, which first loads for the first warehouse, H7.
        ScanOutReturnActivity returns = openJob(3, ScanOutReturnActivity.class);
        RecyclerView list = returns.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.bodiesOf("/scanReturnOutboundRecord/returnList").get(0).contains("\"allotIDs\":\"H7\""));

        returns.findViewById(R.id.txt_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.txt_warehouse).performClick();
        HouseListActivity houses = next(returns, HouseListActivity.class);
        RecyclerView houseList = houses.findViewById(R.id.recyclerView);
        server.await(() -> houseList.getAdapter().getItemCount() == 2);
        // Row 1 of the house list is 二号仓, which is H8.
        tap(houseList, 1);
        assertEquals("二号仓", ((TextView) filter.findViewById(R.id.txt_warehouse)).getText().toString());
        filter.findViewById(R.id.txt_ok_select).performClick();

        server.await(() -> server.bodiesOf("/scanReturnOutboundRecord/returnList").size() == 2);
        String reloaded = server.bodiesOf("/scanReturnOutboundRecord/returnList").get(1);
        // The reload after the filter asks for H8, bill statuses "20,25" and page 1.
        assertTrue(reloaded, reloaded.contains("\"allotIDs\":\"H8\"") && reloaded.contains("\"billStatuses\":\"20,25\"")
                && reloaded.contains("\"pageNo\":\"1\""));
    }
}

/*
 * Drives ShopTransferOutPresenter through a proxy view and a local StoreServer that answers each
 * endpoint path with canned JSON. addGoods asks the FIFO endpoint for stock and later shows the
 * list; commit checks the rows and asks the view to save; the proxy answers requestSave by calling
 * saveDraft, which posts the voucher. Because the network steps finish asynchronously, each step
 * waits on server.await until the expected view call has been recorded before starting the next
 * one.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A shop transfer-out: goods are added against the house's stock, and the commit checks the stock
 * again and saves the voucher (type 10) with its total; rows over their stock stop the submit,
 * zero rows are asked about, the same goods added twice become one row, and a removed row leaves
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTransferOutPresenterTest {

    /**
     * Stock query path; its answer gives remainNumber per goodsID, which the presenter stores as
     * each row's balance.
     */
    private static final String FIFO = "/apiv2/ris/voucher/batchQueryFifoNum";
    /**
     * Save path; its request body carries the voucher header and total that the first test checks.
     */
    private static final String ADD = "/stocks/voucher/addVoucher";

    /**
     * Names of every view method called, in order; last keeps only the first argument of the
     * latest call to each method, so a later call overwrites an earlier one.
     */
    private final List<String> calls = new ArrayList<>();
    private final Map<String, Object> last = new HashMap<>();
    /**
     * Stays null in tests that never touch the network, which is why tearDown and the requestSave
     * hook both check it.
     */
    private StoreServer server;
    private ShopTransferOutPresenter presenter;

    @Before
    public void setUp() {
        presenter = ShopTransferOutPresenter.newInstance();
        presenter.register((ShopTransferOutContract.IShopTransferOutView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ShopTransferOutContract.IShopTransferOutView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    // Only a[0] is kept, which is all the assertions need: an id, a message or a
                    // list.
                    if (a != null) last.put(m.getName(), a[0]);
                    // The screen answers the request to save with its remark and the need-car box.
                    if (m.getName().equals("requestSave") && server != null) presenter.saveDraft("午班", true);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        // Stops the local server so its port and thread do not carry over into the next test.
        if (server != null) server.stop();
    }

    private static AddVoucherDetail detail(long goodsID, String name, double num, String sendPrice) {
        AddVoucherDetail d = new AddVoucherDetail();
        d.setGoodsID(goodsID);
        d.setGoodsName(name);
        d.setGoodsNum(num);
        d.setSendPrice(sendPrice);
        return d;
    }

    private static UserOrg org(long id, String name) {
        UserOrg org = new UserOrg();
        org.setOrgID(id);
        org.setOrgName(name);
        return org;
    }

    @Test
    public void aTransferOutIsSavedWithItsTotal() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Stock 10 for goods 1 and 4 for goods 2 covers the quantities 2 and 4; goods 2 sits
        // exactly at its stock, and the commit still goes through.
        answers.put(FIFO, "{\"code\":\"000\",\"data\":[{\"goodsID\":1,\"remainNumber\":10},{\"goodsID\":2,\"remainNumber\":4}]}");
        answers.put(ADD, "{\"code\":\"000\",\"voucherID\":\"V1\"}");
        server = new StoreServer(answers);
        presenter.setHouseOrg(org(5, "本店"));
        presenter.setAllotOrg(org(21, "中心仓"));
        presenter.setVoucherDate("20261214");

        // The expected total is 2 × 3.50 + 4 × 1.25 = 7.00 + 5.00 = 12.00, sent as "12.00".
        presenter.addGoods(Arrays.asList(detail(1, "鸭脖", 2, "3.50"), detail(2, "鸭翅", 4, "1.25")));
        // The stock answer arrives asynchronously; committing before showGoodsList would check
        // rows that have no balance yet.
        server.await(() -> calls.contains("showGoodsList"));
        presenter.commit(false);
        server.await(() -> calls.contains("onSaveSuccess"));

        assertEquals("V1", last.get("onSaveSuccess"));
        String sent = server.bodiesOf(ADD).get(0);
        // isNeedCar "1" and the remark "午班" come from the saveDraft call made by the proxy, and
        // the house and allot ids come from the two orgs set above.
        assertTrue(sent, sent.contains("\"totalPrice\":\"12.00\"") && sent.contains("\"voucherType\":\"10\"")
                && sent.contains("\"houseID\":\"5\"") && sent.contains("\"allotID\":\"21\"")
                && sent.contains("\"isNeedCar\":\"1\"") && sent.contains("\"voucherRemark\":\"午班\""));
        // In the stock query the house id is sent as the number 5, while the save body carries it
        // as the string "5".
        assertTrue(server.bodiesOf(FIFO).get(0).contains("\"houseID\":5"));
    }

    @Test
    public void rowsOverStockStopTheSubmitAndZeroRowsAreLeftOut() {
        // Quantity 5 against balance 3 is over stock; the row with quantity 1 against balance 9 is
        // not, so the error names only 鸭脖.
        AddVoucherDetail over = detail(1, "鸭脖", 5, "1");
        over.setBalanceNum(3);
        AddVoucherDetail fine = detail(2, "鸭翅", 1, "1");
        fine.setBalanceNum(9);
        presenter.submitVoucher(Arrays.asList(over, fine), true);
        assertEquals("鸭脖,\n调拨数量大于库存数量，请调整！", last.get("showErrorDialog"));
        assertFalse(over.isEdit());
        // With no requestSave recorded, the save was never started.
        assertFalse(calls.contains("requestSave"));

        AddVoucherDetail zero = detail(1, "鸭脖", 0, "1");
        presenter.submitVoucher(Arrays.asList(zero, fine), true);
        assertTrue(calls.contains("showConfirmDialog"));
        // The second call, with null and false, goes on with the rows from the first call and
        // drops the zero row, so only fine is left and the save is requested.
        presenter.submitVoucher(null, false);
        assertEquals(Collections.singletonList(fine), presenter.getSelectedDetails());
        assertTrue(calls.contains("requestSave"));

        // When every row is zero there is nothing left to save, and the view gets showDialog
        // rather than the confirm.
        presenter.submitVoucher(Collections.singletonList(detail(3, "鸭头", 0, "1")), true);
        assertTrue(calls.contains("showDialog"));
    }

    @Test
    public void aRowWithoutCodesIsRemoved() {
        // Two rows are set through updateChildList; after index 0 is removed, goods 2 is the only
        // row left.
        presenter.updateChildList(1, Arrays.asList(detail(1, "鸭脖", 2, "1"), detail(2, "鸭翅", 1, "1")));
        presenter.removeGoodsAt(0);
        assertEquals(1, presenter.getSelectedDetails().size());
        assertEquals(2, presenter.getSelectedDetails().get(0).getGoodsID());
    }

    @Test
    public void theSameGoodsAddedAgainIsOneRow() throws Exception {
        // Both goods report stock 10, which each merged row keeps as its balance.
        server = new StoreServer(Collections.singletonMap(FIFO,
                "{\"code\":\"000\",\"data\":[{\"goodsID\":1,\"remainNumber\":10},{\"goodsID\":7,\"remainNumber\":10}]}"));
        AddVoucherDetail traced = detail(7, "整鸭", 0, "1");
        traced.setIsTrace("1");
        traced.setTraceableSourceCodes("a,b");
        presenter.addGoods(Arrays.asList(detail(1, "鸭脖", 2, "1"), traced));
        server.await(() -> calls.contains("showGoodsList"));
        // Clearing calls makes the next await wait for a new showGoodsList, not the one from the
        // first addGoods.
        calls.clear();
        AddVoucherDetail tracedAgain = detail(7, "整鸭", 0, "1");
        tracedAgain.setIsTrace("1");
        tracedAgain.setTraceableSourceCodes("b,c");
        // Goods 1 goes from 2 to 2 + 1.5 = 3.5; goods 7 joins the codes a,b with b,c, which leaves
        // the three distinct codes a, b and c, so its count is 3.
        presenter.addGoods(Arrays.asList(detail(1, "鸭脖", 1.5, "1"), tracedAgain));
        server.await(() -> calls.contains("showGoodsList"));

        List<AddVoucherDetail> rows = presenter.getSelectedDetails();
        assertEquals(2, rows.size());
        for (AddVoucherDetail row : rows) {
            // Plain goods add their quantities; traced goods count their distinct codes.
            assertEquals(row.getGoodsID() == 1 ? 3.5 : 3.0, row.getGoodsNum(), 1e-9);
            assertEquals(10.0, row.getBalanceNum(), 1e-9);
        }
    }
}

/*
 * Exercises ScanCheckInPresenter directly, with its view replaced by a dynamic proxy that records
 * every call the presenter makes on it. Submission goes through a StoreServer and is checked on
 * the request body. Code matching needs no server and is checked on the recorded view calls and on
 * the line object it changed.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scanned check-in: the lines are sent with the checked-in number as the inspection number and
 * its amount, under the supplier its type names; a scanned scale label sets its line's price and
 * a bare code leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCheckInPresenterTest {

    private static final String CHECK_IN = "/shop/check/checkInVoucher";

    /**
     * Each view call is stored as an array holding the method name, the first argument and the
     * third argument.
     */
    private final List<Object[]> calls = new ArrayList<>();
    private StoreServer server;
    private ScanCheckInPresenter presenter;

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        presenter = ScanCheckInPresenter.newInstance();
        presenter.register((ScanCheckInContract.IScanCheckInView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ScanCheckInContract.IScanCheckInView.class}, (p, m, a) -> {
                    // A slot is null when the call has too few arguments. The tests read
                    // showGoods' goods from slot 1 and its quantity from slot 2.
                    calls.add(new Object[]{m.getName(), a == null ? null : a[0], a == null || a.length < 3 ? null : a[2]});
                    // Boolean view methods answer true and all others answer null. A proxy
                    // returning null for a primitive boolean method would throw, which is why
                    // boolean is handled separately.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
    }

    private boolean called(String name) {
        return calls.stream().anyMatch(c -> c[0].equals(name));
    }

    private static ShopCheckIn line(long goodsID, String code, double checkinNum, double price) {
        ShopCheckIn line = new ShopCheckIn();
        line.setGoodsID(goodsID);
        line.setGoodsCode(code);
        line.setCheckinNum(checkinNum);
        line.setInspectionPrice(price);
        return line;
    }

    @Test
    public void theCheckInIsSentWithItsAmountsAndSupplier() throws Exception {
        // The check-in answer carries code "000". Success is observed as a showCheckinSuccess call
        // on the view.
        server = new StoreServer(Collections.singletonMap(CHECK_IN, "{\"code\":\"000\",\"voucherIDs\":\"9\"}"));
        ShopSupply supply = new ShopSupply();
        supply.setSupplierType(1);
        supply.setSupplierID(77L);
        supply.setSupplierName("鲜禽供应");
        // Supplier type 1 with ID 77 is set here, so the request below must carry flag 0 and
        // supplierID 77.
        presenter.setSupplyInfo(supply, "1");

        presenter.commitCheckIn(Collections.singletonList(line(1, "A001", 2.5, 3.1)));
        server.await(() -> called("showCheckinSuccess"));

        String sent = server.bodiesOf(CHECK_IN).get(0);
        // The checked-in number is sent as inspectionNum. inspectionAmount is checkinNum times
        // price, so 2.5 × 3.1 = 7.75.
        assertTrue(sent, sent.contains("\"flag\":0") && sent.contains("\"supplierID\":77")
                && sent.contains("\"inspectionNum\":2.5") && sent.contains("\"inspectionAmount\":7.75")
                && sent.contains("\"isChecked\":\"1\""));
    }

    @Test
    public void aScaleLabelSetsThePriceOfItsLine() {
        ShopCheckIn neck = line(1, "A001", 0, 10);
        List<ShopCheckIn> lines = Arrays.asList(line(2, "B002", 0, 5), neck);

        // The label is space separated as code, name, quantity and price. A001 picks the second
        // line, 2.5 is passed to showGoods as the quantity, and 18.8 becomes that line's price.
        presenter.updateCheckInByCode(lines, "A001 鸭脖 2.5 18.8");
        Object[] shown = calls.get(calls.size() - 1);
        assertEquals("showGoods", shown[0]);
        assertSame(neck, shown[1]);
        assertEquals(2.5, (Double) shown[2], 1e-9);
        assertEquals(18.8, neck.getInspectionPrice(), 1e-9);

        presenter.updateCheckInByCode(lines, "C003");
        // A code that no line has produces a view call carrying this message as its first
        // argument, instead of a showGoods call.
        assertEquals("该品项不在验货列表", calls.get(calls.size() - 1)[1]);
    }

    @Test
    public void aBareCodeKeepsThePriceOfItsLine() {
        ShopCheckIn neck = line(1, "A001", 0, 10);

        presenter.updateCheckInByCode(Collections.singletonList(neck), "A001");
        assertEquals("showGoods", calls.get(calls.size() - 1)[0]);
        // With only a code the line is still shown, and it keeps its price of 10.
        assertEquals(10, neck.getInspectionPrice(), 1e-9);
    }
}

package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveReq;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Receiving a bill by scanning in the WMS: a scanned code is reported, the bill's goods come back
 * with the goods the server names for the code marked, and a purchase unit equal to the standard
 * unit is not shown twice.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanReceiveDetailPresenterTest {

    private StoreServer server;
    private final List<Object> shown = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aScanMarksTheGoodsTheServerNames() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/scanReceiptRecord/scan", "{\"code\":\"000\",\"data\":\"G02\"}");
        answers.put("/scanReceiptRecord/goodsList", "{\"code\":\"000\",\"data\":["
                + "{\"goodsCode\":\"G01\",\"goodsName\":\"面粉\",\"standardUnit\":\"kg\",\"purchaseUnit\":\"kg\"},"
                + "{\"goodsCode\":\"G02\",\"goodsName\":\"鸡蛋\",\"standardUnit\":\"个\",\"purchaseUnit\":\"箱\"}]}");
        server = new StoreServer(answers);
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ScanReceiveItem bill = new ScanReceiveItem();
        bill.setBillID("B31");
        bill.setAllotID("H7");
        ScanReceiveDetailPresenter presenter = new ScanReceiveDetailPresenter(bill);
        presenter.register((ScanReceiveDetailContract.IScanReceiveView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ScanReceiveDetailContract.IScanReceiveView.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getOwner": return owner;
                        case "showDetails":
                        case "showToast":
                        case "showDialog": shown.add(a[0]); return null;
                        default: return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                }));
        ScanReceiveReq scan = new ScanReceiveReq();
        scan.setBillId("B31");
        scan.setBarcode("6901234");
        scan.setScanGoodsCode("6901234");

        presenter.scanGoods(scan);
        server.await(() -> shown.size() == 2);

        assertTrue(server.bodiesOf("/scanReceiptRecord/scan").get(0).contains("\"barcode\":\"6901234\""));
        String listed = server.bodiesOf("/scanReceiptRecord/goodsList").get(0);
        assertTrue(listed, listed.contains("\"billId\":\"B31\"") && listed.contains("\"houseId\":\"H7\""));
        assertEquals("扫描成功", shown.get(0));
        @SuppressWarnings("unchecked")
        List<ScanReceiveDetailItem> items = (List<ScanReceiveDetailItem>) shown.get(1);
        assertFalse(items.get(0).isScan());
        assertTrue(items.get(1).isScan());
        assertEquals("", items.get(0).getPurchaseUnit());
        assertEquals("箱", items.get(1).getPurchaseUnit());
    }
}

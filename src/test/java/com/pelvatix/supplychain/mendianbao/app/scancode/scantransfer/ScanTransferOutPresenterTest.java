/*
 * Tests ScanTransferOutPresenter with both of its collaborators replaced by proxies. A fake
 * IHomeSource, swapped into the private homeSource field by reflection, records each request and
 * answers its callback at once. A fake view records the names of the methods called on it and
 * keeps the detail passed to showVoucherDetail. Because the callbacks fire inside the call itself,
 * every result can be asserted right after the presenter call without waiting.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceRes;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scanned transfer-out: each goods line gets its cost price for the chosen house, and the
 * voucher is sent with one trace ID until it succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTransferOutPresenterTest {

    /**
     * Names of the view methods the presenter called, in order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The first argument of every source call, which is the request object.
     */
    private final List<Object> requests = new ArrayList<>();
    private ScanTransferOutPresenter presenter;
    /**
     * The detail last passed to showVoucherDetail.
     */
    private AddVoucherDetail shown;

    @Before
    public void setUp() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        presenter = ScanTransferOutPresenter.newInstance();
        IHomeSource source = (IHomeSource) Proxy.newProxyInstance(IHomeSource.class.getClassLoader(),
                new Class[]{IHomeSource.class}, (p, m, a) -> {
                    // The callback is the second argument and is invoked before the proxy returns,
                    // so the presenter's handling runs synchronously.
                    requests.add(a[0]);
                    if (m.getName().equals("queryGetCostPrice")) {
                        GetCostPriceRes price = new GetCostPriceRes();
                        price.setOutPrice("4.50");
                        price.setSendPrice("5.00");
                        price.setBalanceNum(12.0);
                        ((Callback<List<GetCostPriceRes>>) a[1]).onLoaded(Collections.singletonList(price));
                    } else if (m.getName().equals("addVoucher")) {
                        ((Callback<HttpResult<Object>>) a[1]).onLoaded(new HttpResult<>());
                    }
                    return null;
                });
        // The field is replaced after newInstance, so the fake source is used only by calls the
        // presenter makes after this point.
        Field homeSource = ScanTransferOutPresenter.class.getDeclaredField("homeSource");
        homeSource.setAccessible(true);
        homeSource.set(presenter, source);
        presenter.register((ScanTransferOutContract.IScanTransferOutView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ScanTransferOutContract.IScanTransferOutView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    if (m.getName().equals("showVoucherDetail")) shown = (AddVoucherDetail) a[0];
                    // Boolean view methods answer true, because returning null for a primitive
                    // boolean from a proxy would throw.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
    }

    @Test
    public void aScannedLineTakesTheCostPriceOfTheHouse() {
        AddVoucherDetail detail = new AddVoucherDetail();
        detail.setGoodsCategoryID(7L);
        detail.setGoodsID(42L);

        // The arguments are the line, house 11, allot 22, the voucher date string and 1.0.
        presenter.loadCostPrice(detail, 11L, 22L, "20261214", 1.0);

        GetCostPriceReq req = (GetCostPriceReq) requests.get(0);
        // goodsIDs is built as category ID and goods ID joined by a colon, giving "7:42".
        assertEquals("7:42", req.getGoodsIDs());
        assertEquals("11", req.getHouseID());
        assertEquals("22", req.getAllotID());
        assertEquals("20261214", req.getVoucherDate());
        // The answered prices and balance are written onto the same detail object, which is then
        // passed to showVoucherDetail.
        assertSame(detail, shown);
        assertEquals("4.50", detail.getOutPrice());
        assertEquals("5.00", detail.getSendPrice());
        assertEquals(12.0, detail.getBalanceNum(), 0.0001);
    }

    @Test
    public void theTraceIdChangesOnlyAfterASuccessfulSubmit() {
        AddVoucherModel first = new AddVoucherModel();
        AddVoucherModel second = new AddVoucherModel();

        presenter.submitVoucher(first);
        // The fake source answers addVoucher with an empty HttpResult, which the presenter reports
        // as onSubmitSuccess.
        presenter.submitVoucher(second);

        assertTrue(calls.contains("onSubmitSuccess"));
        // After that successful submit, the next voucher is given a different traceID.
        assertNotEquals(first.getTraceID(), second.getTraceID());
    }

    @Test
    public void theBarcodeTypeGivesTheUnitRatio() {
        Goods goods = new Goods();
        goods.setOrderUnitper(6);
        goods.setCostUnitper(4);
        goods.setBarcodeType(2);
        // Barcode type 2 gives orderUnitper, which is 6.
        assertEquals(6.0, presenter.getUnitRatio(goods), 0.0001);
        goods.setBarcodeType(5);
        // Barcode type 5 gives 1 divided by costUnitper, so 1 / 4 = 0.25.
        assertEquals(0.25, presenter.getUnitRatio(goods), 0.0001);
        goods.setBarcodeType(9);
        // Any other type, such as 9, gives 0.
        assertEquals(0.0, presenter.getUnitRatio(goods), 0.0001);
    }
}

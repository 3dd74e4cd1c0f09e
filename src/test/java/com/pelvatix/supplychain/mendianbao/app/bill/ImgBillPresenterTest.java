/*
 * Checks ImgBillPresenter through a proxy view, and ImgBillFragment inside a real BillActivity.
 * The presenter tests build lines with line() and feed them in with addDetail. They then call
 * submit, removeEmptyDetails or setExecuteDate and read what the view was told from the names in
 * calls and the exceptions in dialogs. The screen tests answer the store's routes from a
 * StoreServer and put ImgBillFragment into the activity's content. They wait on server.await for
 * the list or popup and stop the server in finally, so a failed check still shuts it down.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.StartScreen;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The picture bill: a line without a quantity blocks sending and is flagged; saving drops such
 * lines; the arrival date applies to the bill and every line; a goods row hides its price; Enter
 * on a row moves on without resetting the quantity of the next row.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgBillPresenterTest {

    /**
     * Holds each view call's method name, in order. JUnit makes a new instance per test, so both
     * lists start empty.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<UseCaseException> dialogs = new ArrayList<>();
    private ImgBillPresenter presenter;

    @Before
    public void setUp() {
        // ARouter is initialised before the presenter is created.
        ARouter.init(RuntimeEnvironment.getApplication());
        // The proxy answers every view method: it records the name and keeps any UseCaseException
        // passed to showDialog. It returns TRUE where the method returns boolean, and null
        // otherwise.
        BillContract.IImgBillView view = (BillContract.IImgBillView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BillContract.IImgBillView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    if (m.getName().equals("showDialog") && a[0] instanceof UseCaseException) dialogs.add((UseCaseException) a[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        presenter = ImgBillPresenter.create(view);
    }

    private static BillDetail line(long goodsID, double num) {
        BillDetail detail = new BillDetail();
        detail.setGoodsID(goodsID);
        detail.setGoodsName("品项" + goodsID);
        detail.setGoodsNum(num);
        detail.setEdit(true);
        return detail;
    }

    @Test
    public void emptyBillIsNotSent() {
        presenter.submit();

        // Submitting with no lines shows one dialog with the message 没有选择品项, and no loading.
        assertEquals("没有选择品项", dialogs.get(0).getMsg());
        assertFalse(calls.contains("showLoading"));
    }

    @Test
    public void lineWithoutQuantityBlocksSendingAndIsDroppedOnSave() {
        BillDetail ordered = line(1, 2);
        BillDetail unfilled = line(2, 0);
        // An expanded goods line joins the bill (the adapter's onExpanded).
        presenter.addDetail(ordered);
        presenter.addDetail(unfilled);

        presenter.submit();

        // A zero-quantity line triggers showZeroNumConfirm instead of sending, and only that line
        // is marked not enabled.
        assertTrue(calls.contains("showZeroNumConfirm"));
        assertFalse(calls.contains("showLoading"));
        assertTrue(ordered.isEnable());
        assertFalse(unfilled.isEnable());

        // "保存" on the empty-quantity question keeps only the lines with a quantity.
        presenter.removeEmptyDetails();

        // After removeEmptyDetails only the line with quantity 2 stays; the dropped line leaves
        // edit mode and is enabled again.
        assertEquals(1, presenter.getBillDetails().size());
        assertEquals(ordered, presenter.getBillDetails().get(0));
        assertFalse(unfilled.isEdit());
        assertTrue(unfilled.isEnable());
    }

    @Test
    public void arrivalDateAppliesToBillAndLines() {
        BillDetail a = line(1, 1);
        BillDetail b = line(2, 3);
        presenter.addDetail(a);
        presenter.addDetail(b);

        // The date goes onto the bill and onto each line added before, and showBill is called.
        // getExecuteDate().getDate() gives 2, the day in the string's last two digits.
        presenter.setExecuteDate("20250102");

        assertEquals("20250102", presenter.getBill().getBillExecuteDate());
        assertEquals("20250102", a.getBillExecuteDate());
        assertEquals("20250102", b.getBillExecuteDate());
        assertEquals(2, presenter.getExecuteDate().getDate());
        assertTrue(calls.contains("showBill"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goodsRowsHideTheirPrice() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The category answer is a three-level tree whose leaf is 蔬菜 at level 3, and the goods
        // list holds one item, 土豆, sold by 斤.
        answers.put("/basic/distributionGoods/queryShopCategory", "{\"code\":\"000\",\"data\":{\"records\":[{\"categoryID\":1,"
                + "\"childs\":[{\"categoryID\":2,\"childs\":[{\"categoryID\":3,\"categoryName\":\"蔬菜\",\"categoryLevel\":3}]}]}]}}");
        answers.put("/basic/distributionGoods/queryShopGoodsList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":1,\"goodsName\":\"土豆\",\"orderUnit\":\"斤\"}]}}");
        StoreServer server = new StoreServer(answers);
        try {
            // The bill screen's image form, which BillActivity shows in its content for a picture bill.
            BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().visible().get();
            // commitNow puts the fragment in place at once, so its views can be tapped on the next
            // line.
            bill.getSupportFragmentManager().beginTransaction().replace(R.id.bill_content, ImgBillFragment.newInstance()).commitNow();
            StartScreen.tap(bill, "按类别选择");
            RecyclerView goods = bill.findViewById(R.id.recycler_view_item);
            // Waits until the goods answer has filled the list with its one row.
            server.await(() -> goods.getChildCount() == 1);
            StartScreen.show(bill, "img-bill-goods");

            View row = goods.getChildAt(0);
            assertTrue(row.findViewById(R.id.txt_goods_name).isShown());
            // The row shows the goods name while its txt_goods_unit view is not shown.
            assertFalse(row.findViewById(R.id.txt_goods_unit).isShown());
        } finally {
            server.stop();
        }
    }

    @Test
    public void orderTypeOfAControlledBillOpensBeforeAnyGoodsAreShown() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/billControl/querybillControl", "{\"code\":\"000\",\"data\":{\"records\":[{\"billCategory\":\"1\"}]}}");
        answers.put("/basic/dictionary/queryDictionary", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        StoreServer server = new StoreServer(answers);
        // a chain shop whose orders are controlled by a plan tied to the order type
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_CHAIN);
        UserConfig.getUser().setIsControlOrder("1");
        UserConfig.getUser().setAssociateControlType("1");
        // The control is loaded before the activity is built, so the screen starts under it.
        BillControlManager.queryBillControl(UserConfig.getDemandOrgID(), UserConfig.getOrgID()).blockingFirst();
        try {
            BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().visible().get();
            bill.getSupportFragmentManager().beginTransaction().replace(R.id.bill_content, ImgBillFragment.newInstance()).commitNow();

            bill.findViewById(R.id.txt_order_type).performClick();
            // Waits until the application has a latest popup window, then checks that it is
            // showing.
            server.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        } finally {
            // The control route is answered with no records and queried again before the server
            // stops, so the manager is left with an empty control rather than this test's.
            answers.put("/billControl/querybillControl", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
            BillControlManager.queryBillControl(UserConfig.getDemandOrgID(), UserConfig.getOrgID()).blockingFirst();
            server.stop();
        }
    }

    @Test
    public void enterOnARowKeepsTheQuantityOfTheNextRow() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/distributionGoods/queryShopCategory", "{\"code\":\"000\",\"data\":{\"records\":[{\"categoryID\":1,"
                + "\"childs\":[{\"categoryID\":2,\"childs\":[{\"categoryID\":3,\"categoryName\":\"蔬菜\",\"categoryLevel\":3}]}]}]}}");
        answers.put("/basic/distributionGoods/queryShopGoodsList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":1,\"goodsName\":\"土豆\",\"orderUnit\":\"斤\"},{\"goodsID\":2,\"goodsName\":\"青菜\",\"orderUnit\":\"斤\"}]}}");
        StoreServer server = new StoreServer(answers);
        try {
            BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().visible().get();
            bill.getSupportFragmentManager().beginTransaction().replace(R.id.bill_content, ImgBillFragment.newInstance()).commitNow();
            StartScreen.tap(bill, "按类别选择");
            RecyclerView goods = bill.findViewById(R.id.recycler_view_item);
            server.await(() -> goods.getChildCount() == 2);

            // Two taps on row 1's add button bring that row's goodsNum to 2.
            goods.getChildAt(1).findViewById(R.id.img_add).performClick();
            goods.getChildAt(1).findViewById(R.id.img_add).performClick();
            BillDetail next = ((ImgBillGoodsAdapter) goods.getAdapter()).getItem(1);
            assertEquals(2, next.getGoodsNum(), 0.0001);

            // Enter on row 0's quantity box. Idling the main looper for 200 ms runs work posted
            // with up to that delay before the next row's goodsNum is checked again.
            goods.getChildAt(0).findViewById(R.id.edt_goods_number)
                    .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            assertEquals(2, next.getGoodsNum(), 0.0001);
        } finally {
            server.stop();
        }
    }
}

/*
 * Runs two inbound voucher flows through InHouseActivity as a user would. A module tile opens the
 * screen with its voucher type and a supplier is picked. A goods line is then added, priced by the
 * back end and given a quantity on its detail screen, and the voucher is saved. The receiving flow
 * adds goods by posting a sticky AddGoodsEvent in place of running GoodsActivity, while the return
 * flow goes through ShopGoodsActivity. openWithSupplier and saveWithRowNum hold the shared steps,
 * and the controller is kept in a field so tearDown can destroy the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * 验收入库 from its tile: a supplier picked, a goods item added and priced by the back end, its
 * quantity set on the row's detail and the voucher saved; 入库退货 likewise with a delivered line.
 */
@RunWith(RobolectricTestRunner.class)
public class InHouseActivityTest {

    private StoreServer server;
    /**
     * Set by openWithSupplier. tearDown destroys it before stopping the server and dropping sticky
     * events.
     */
    private ActivityController<InHouseActivity> screen;

    @After
    public void tearDown() throws Exception {
        screen.destroy();
        server.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void receivingVoucherIsSaved() throws Exception {
        // Goods 11 is priced at 12.5 with a rate of 0, so the row shows 12.5/kg and 4 units come
        // to 50.
        Map<String, String> answers = answers("{\"goodsID\":\"11\",\"price\":\"12.5\",\"rateValue\":\"0\"}");
        server = new StoreServer(answers);
        InHouseActivity activity = openWithSupplier("yanhuoRuku", "验收入库", "1");
        activity.findViewById(R.id.txt_init_add).performClick();
        // The add button starts GoodsActivity. Instead of running it, the test posts the goods
        // that it would hand back.
        assertEquals(GoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Goods goods = new Goods();
        goods.setGoodsID(11);
        goods.setGoodsName("五花肉");
        goods.setStandardUnit("kg");
        AddGoodsEvent picked = new AddGoodsEvent();
        picked.setGoodsList(Collections.singletonList(goods));
        // Posted sticky so the screen receives it even if it registers with the bus after this
        // point.
        EventBus.getDefault().postSticky(picked);

        String sent = saveWithRowNum(activity, "12.5/kg", "4");
        String price = server.bodiesOf("/basic/goodPrice/queryVoucherPrice").get(0);
        // The price query carries supplier 81 and goods 11, which proves that the picked supplier
        // reached the presenter.
        assertTrue(price, price.contains("\"supplierID\":\"81\"") && price.contains("\"goodsIDs\":\"11\""));
        // With a rate of 0 the tax price equals the price. taxAmount is checked only by its
        // leading 50 (4 × 12.5), so any decimals may follow.
        assertTrue(sent, sent.contains("\"voucherType\":\"1\"") && sent.contains("\"supplierID\":\"81\"")
                && sent.contains("\"goodsNum\":4.0") && sent.contains("\"taxPrice\":\"12.5\"") && sent.contains("\"taxAmount\":\"50"));
        assertEquals("共1种商品", ((TextView) activity.findViewById(R.id.txt_goods_number)).getText().toString());
        // The save leaves the TipsDialog that saveWithRowNum waited for on screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 入库退货: a line returned from the month's deliveries, its quantity changed on its detail. */
    @Test
    public void returnVoucherIsSaved() throws Exception {
        Map<String, String> answers = answers("{\"goodsID\":\"12\",\"price\":\"12\",\"rateValue\":\"0.09\"}");
        // The delivered line has a taxPrice of 12 at a rate of 0.09. Its untaxed price 11.00917431
        // is 12 / 1.09 taken to eight decimals.
        answers.put("/stocks/fifo/queryShopGoods", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":12,\"goodsCategoryID\":3,"
                + "\"goodsName\":\"鸡翅\",\"goodsUnit\":\"kg\",\"price\":\"11.00917431\",\"taxPrice\":12,\"rateValue\":0.09}]}}");
        server = new StoreServer(answers);
        InHouseActivity activity = openWithSupplier("rukuTuihuo", "入库退货", "4");
        activity.findViewById(R.id.txt_init_add).performClick();
        ShopGoodsActivity shopGoods = Robolectric.buildActivity(ShopGoodsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView delivered = shopGoods.findViewById(R.id.recyclerView);
        // The delivered list fills only after the fifo answer is bound, so one child means the
        // line is shown.
        server.await(() -> delivered.getChildCount() == 1);
        ((EditText) delivered.getChildAt(0).findViewById(R.id.edt_return_num)).setText("2");
        // Confirm hands the line back to InHouseActivity, which then asks for its price.
        shopGoods.findViewById(R.id.btn_confirm).performClick();

        String sent = saveWithRowNum(activity, "12.0/kg", "4");
        // A return is sent negative. -4 units at 12 give a taxAmount of -48.00000000, and -4 ×
        // 11.00917431 gives a pretaxAmount of -44.03669724, the untaxed unit price times the
        // quantity.
        assertTrue(sent, sent.contains("\"voucherType\":\"4\"") && sent.contains("\"goodsNum\":-4.0")
                && sent.contains("\"taxAmount\":\"-48.00000000\"") && sent.contains("\"pretaxAmount\":\"-44.03669724\""));
    }

    /**
     * Builds the answers both flows share. Only the price record differs, and it is passed in as
     * JSON.
     */
    private Map<String, String> answers(String price) {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/distributionSupplier/querySupplierList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"supplierID\":81,\"supplierName\":\"鲜肉供应商\",\"supplierCode\":\"S81\"}]}}");
        answers.put("/esReport/homePageData/getDurationByDemandID", "{\"code\":\"000\",\"data\":{\"monthStart\":\"20200101\"}}");
        answers.put("/basic/goodPrice/queryVoucherPrice", "{\"code\":\"000\",\"data\":{\"records\":[" + price + "]}}");
        // addVoucher answers with a voucher id, the successful save that ends saveWithRowNum's
        // wait.
        answers.put("/stocks/voucher/addVoucher", "{\"code\":\"000\",\"voucherID\":\"71\",\"data\":{}}");
        return answers;
    }

    /** The voucher's tile opens it with its type, and the supplier is picked. */
    private InHouseActivity openWithSupplier(String action, String name, String voucherType) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // openModuleUri is the tile's own click path, so the voucher type is checked as the tile
        // puts it into the intent rather than set by hand.
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(new ModuleBean(action, name, 0, true)), home);
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals(voucherType, tile.getStringExtra("voucherType"));
        // The tile's intent is pointed at InHouseActivity explicitly so Robolectric builds that
        // class from it, with its extras kept.
        screen = Robolectric.buildActivity(InHouseActivity.class, tile.setClass(home, InHouseActivity.class)).setup();
        InHouseActivity activity = screen.get();
        // the suppliers have come back once the presenter holds them
        server.await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "presenter"), "supplies") != null);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rLayout_supplier).performClick();
        // The first item is the only supplier, 81.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("鲜肉供应商", ((TextView) activity.findViewById(R.id.txt_supplier_name)).getText().toString());
        return activity;
    }

    /** The priced row's detail takes the quantity; the voucher is saved and its sent body returned. */
    private String saveWithRowNum(InHouseActivity activity, String price, String num) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.rList_goods);
        // Waits both for the row to be listed and for its price query to be sent, so the detail
        // opens with a price.
        server.await(() -> rows.getAdapter().getItemCount() == 1 && !server.bodiesOf("/basic/goodPrice/queryVoucherPrice").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        View line = rows.findViewHolderForAdapterPosition(0).itemView;
        // Measured sizes prove the row is laid out and can be tapped.
        assertTrue(line.isShown() && line.getWidth() > 0 && line.getHeight() > 0);
        line.performClick();
        HouseGoodsDetailActivity row = Robolectric.buildActivity(HouseGoodsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The detail shows the unit price from the price answer, which is how the caller's price
        // argument gets checked.
        assertEquals(price, ((TextView) row.findViewById(R.id.txt_goods_price)).getText().toString());
        ((EditText) row.findViewById(R.id.edt_goods_num)).setText(num);
        // The row's commit returns the quantity to the list, and the voucher's own commit then
        // saves it.
        row.findViewById(R.id.btn_commit).performClick();
        activity.findViewById(R.id.btn_commit).performClick();
        // the saved voucher's answer replaces the loading dialog with its tip
        server.await(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        // Idles once more so the work posted with the tip has run before the body is read.
        shadowOf(Looper.getMainLooper()).idle();
        return server.bodiesOf("/stocks/voucher/addVoucher").get(0);
    }
}

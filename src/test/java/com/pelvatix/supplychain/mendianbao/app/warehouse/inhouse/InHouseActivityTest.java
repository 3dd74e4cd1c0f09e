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
 * quantity set on the row's detail and the voucher saved.
 */
@RunWith(RobolectricTestRunner.class)
public class InHouseActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void receivingVoucherIsSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/distributionSupplier/querySupplierList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"supplierID\":81,\"supplierName\":\"鲜肉供应商\",\"supplierCode\":\"S81\"}]}}");
        answers.put("/esReport/homePageData/getDurationByDemandID", "{\"code\":\"000\",\"data\":{\"monthStart\":\"20200101\"}}");
        answers.put("/basic/goodPrice/queryVoucherPrice", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":\"11\","
                + "\"price\":\"12.5\",\"rateValue\":\"0\"}]}}");
        answers.put("/stocks/voucher/addVoucher", "{\"code\":\"000\",\"voucherID\":\"71\",\"data\":{}}");
        server = new StoreServer(answers);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(new ModuleBean("yanhuoRuku", "验收入库", 0, true)), home);
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals("1", tile.getStringExtra("voucherType"));
        ActivityController<InHouseActivity> screen = Robolectric.buildActivity(InHouseActivity.class,
                tile.setClass(home, InHouseActivity.class)).setup();
        InHouseActivity activity = screen.get();
        // the suppliers have come back once the presenter holds them
        server.await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "presenter"), "supplies") != null);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rLayout_supplier).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("鲜肉供应商", ((TextView) activity.findViewById(R.id.txt_supplier_name)).getText().toString());
        activity.findViewById(R.id.txt_init_add).performClick();
        assertEquals(GoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Goods goods = new Goods();
        goods.setGoodsID(11);
        goods.setGoodsName("五花肉");
        goods.setStandardUnit("kg");
        AddGoodsEvent picked = new AddGoodsEvent();
        picked.setGoodsList(Collections.singletonList(goods));
        EventBus.getDefault().postSticky(picked);

        RecyclerView rows = activity.findViewById(R.id.rList_goods);
        server.await(() -> rows.getAdapter().getItemCount() == 1);
        String price = server.bodiesOf("/basic/goodPrice/queryVoucherPrice").get(0);
        assertTrue(price, price.contains("\"supplierID\":\"81\"") && price.contains("\"goodsIDs\":\"11\""));
        shadowOf(Looper.getMainLooper()).idle();
        View line = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(line.isShown() && line.getWidth() > 0 && line.getHeight() > 0);
        line.performClick();
        HouseGoodsDetailActivity row = Robolectric.buildActivity(HouseGoodsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("12.5/kg", ((TextView) row.findViewById(R.id.txt_goods_price)).getText().toString());
        ((EditText) row.findViewById(R.id.edt_goods_num)).setText("4");
        row.findViewById(R.id.btn_commit).performClick();
        activity.findViewById(R.id.btn_commit).performClick();

        // the saved voucher's answer replaces the loading dialog with its tip
        server.await(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        shadowOf(Looper.getMainLooper()).idle();
        String sent = server.bodiesOf("/stocks/voucher/addVoucher").get(0);
        assertTrue(sent, sent.contains("\"voucherType\":\"1\"") && sent.contains("\"supplierID\":\"81\"")
                && sent.contains("\"goodsNum\":4.0") && sent.contains("\"taxPrice\":\"12.5\"") && sent.contains("\"taxAmount\":\"50"));
        assertEquals("共1种商品", ((TextView) activity.findViewById(R.id.txt_goods_number)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.destroy();
    }
}

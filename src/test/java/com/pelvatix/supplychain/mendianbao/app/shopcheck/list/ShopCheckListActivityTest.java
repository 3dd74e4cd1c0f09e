/*
 * Opens ShopCheckListActivity with an intent carrying a house-type ShopSupply, a delivery date and
 * a date type, against a StoreServer that answers the list query and the inspection save. Both
 * tests wait for the first goods row, tick select-all and idle the main looper before reading the
 * count, then press receive. The first test checks the query's fields, the header, the category
 * list and that both billDetailIDs go out in the save. The second test checks that, after the save
 * and the reload, a goods record with an empty category name still counts as checked.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shop check-in of one house's goods of a delivery day: the list asks for the day's goods of that
 * house, shows them by category, and the goods checked all at once are sent as the inspection.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckListActivityTest {

    /**
     * Answer server; bodiesOf returns every body sent to a path, in order.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void checkedGoodsAreSentAsTheInspection() throws Exception {
        // Two goods in two categories, with billDetailIDs 71 and 72 that the save must carry.
        Map<String, String> answers = new HashMap<>();
        answers.put("/shop/check/queryList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"billDetailID\":71,\"goodsID\":1,\"goodsName\":\"土豆\",\"goodsCategoryName\":\"蔬菜\",\"inspectionAmount\":12.5},"
                + "{\"billDetailID\":72,\"goodsID\":2,\"goodsName\":\"牛肉\",\"goodsCategoryName\":\"肉类\",\"inspectionAmount\":80}]}}");
        answers.put("/shop/check/saveInspection", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        // House type and demandID 8; the list query below must carry demandID 8.
        ShopSupply supply = new ShopSupply();
        supply.setSupplierType(ShopSupply.HOUSE_TYPE);
        supply.setDemandID(8L);
        supply.setSupplierName("中央仓");
        // as ShopCheckListActivity.start does
        Intent intent = new Intent().putExtra("supply", (Parcelable) supply)
                .putExtra("date", "20261214").putExtra("dateType", "发货日");

        // setup and visible let the list lay out its rows, so findViewById on the RecyclerView
        // reaches a row's views.
        ShopCheckListActivity activity = Robolectric.buildActivity(ShopCheckListActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list has rows once a goods-name check box exists inside it.
        server.await(() -> list.findViewById(R.id.check_goodsName) != null);

        String query = server.bodiesOf("/shop/check/queryList").get(0);
        // The query must carry flag 2, demandID 8, voucherType 10, the intent's date as startDate
        // and isChecked 0.
        assertTrue(query, query.contains("\"flag\":\"2\"") && query.contains("\"demandID\":8")
                && query.contains("\"voucherType\":\"10\"") && query.contains("\"startDate\":\"20261214\"")
                && query.contains("\"isChecked\":\"0\""));
        assertEquals("中央仓", ((TextView) activity.findViewById(R.id.txt_supply_name)).getText().toString());
        // Both goods count as not yet inspected.
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_no_inspection_count)).getText().toString());
        // The two categories in the answer give three entries in the category list.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_category_small)).getAdapter().getItemCount());
        assertEquals("土豆", ((CheckBox) list.findViewById(R.id.check_goodsName)).getText().toString());

        // After select-all, idling the main looper lets posted work run before the count is read;
        // both goods are then checked.
        activity.findViewById(R.id.chk_all_check).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
        activity.findViewById(R.id.txt_receive).performClick();
        // The wait ends once the list has been queried a second time after receive.
        server.await(() -> server.bodiesOf("/shop/check/queryList").size() == 2);

        // Both checked goods appear in the save by their billDetailID.
        String saved = server.bodiesOf("/shop/check/saveInspection").get(0);
        assertTrue(saved, saved.contains("\"billDetailID\":71") && saved.contains("\"billDetailID\":72"));
    }

    @Test
    public void checkedGoodsWithoutCategoryStayCheckedAfterTheReload() throws Exception {
        // The second goods has an empty goodsCategoryName, the case this test is about.
        Map<String, String> answers = new HashMap<>();
        answers.put("/shop/check/queryList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"billDetailID\":71,\"goodsID\":1,\"goodsName\":\"土豆\",\"goodsCategoryName\":\"蔬菜\",\"inspectionAmount\":12.5},"
                + "{\"billDetailID\":73,\"goodsID\":3,\"goodsName\":\"食盐\",\"goodsCategoryName\":\"\",\"inspectionAmount\":3}]}}");
        answers.put("/shop/check/saveInspection", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        ShopSupply supply = new ShopSupply();
        supply.setSupplierType(ShopSupply.HOUSE_TYPE);
        supply.setDemandID(8L);
        Intent intent = new Intent().putExtra("supply", (Parcelable) supply)
                .putExtra("date", "20261214").putExtra("dateType", "发货日");

        ShopCheckListActivity activity = Robolectric.buildActivity(ShopCheckListActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        server.await(() -> list.findViewById(R.id.check_goodsName) != null);
        activity.findViewById(R.id.chk_all_check).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());

        // the inspection is saved and the same day's goods come back checked as they were
        Object before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1);
        // The object captured above lets the wait below end once the reload has put a new record
        // at index 1.
        activity.findViewById(R.id.txt_receive).performClick();
        server.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1) != before);

        // The count still reads 2, so the goods without a category stayed checked through the
        // reload.
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
    }
}

/*
 * Fills in and saves a new shop-defined goods item, with each request answered from a path-to-JSON
 * map held by a StoreServer. Picking a category from the first list dialog makes the screen fetch
 * a goods code. Picking a standard unit from a second dialog fills the unit row. Saving posts the
 * goods once and finishes the screen. Both dialogs are found through Robolectric's record of shown
 * dialogs, which pickFirst counts and then clicks.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a shop's own goods as the goods list opens the screen: the category picked draws the goods
 * code, the standard unit picked fills the unit table, and saving sends the goods with its unit.
 */
@RunWith(RobolectricTestRunner.class)
public class AddShopGoodsActivityTest {

    /**
     * Path of the save; the test checks both its body and that it is posted exactly once.
     */
    private static final String ADD = "/basic/shopDefineGoods/addShopDefineGoods";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Waits until the given number of AlertDialogs has been shown, then clicks the first item of
     * the newest one. The record is cumulative, so the second pick must wait for two even though
     * the first dialog has closed.
     */
    private void pickFirst(int dialogs) throws InterruptedException {
        server.await(() -> alertDialogs().size() == dialogs);
        List<AlertDialog> shown = alertDialogs();
        ListView items = shown.get(shown.size() - 1).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
    }

    /**
     * Other dialog types, such as progress dialogs shown during requests, are filtered out so that
     * they do not upset the count.
     */
    private static List<AlertDialog> alertDialogs() {
        List<AlertDialog> result = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) result.add((AlertDialog) d);
        return result;
    }

    @Test
    public void newGoodsIsSentWithItsCategoryCodeAndUnit() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/goodsCategory/queryLevel3Category", "{\"code\":\"000\",\"data\":{\"records\":[{\"categoryID\":11,\"categoryName\":\"鸡肉\"}]}}");
        answers.put("/basic/shopDefineGoods/getShopDefineGoodsCode", "{\"code\":\"000\",\"data\":\"0101\"}");
        answers.put("/basic/dictionary/queryDictionary", "{\"code\":\"000\",\"data\":{\"records\":[{\"itemValue\":\"斤\"}]}}");
        answers.put("/basic/shopDefineGoods/checkShopDefineGoodsName", "{\"code\":\"000\",\"repetition\":false}");
        answers.put(ADD, "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        // ARouter is initialised before the activity is built, for the routed services used during
        // setup.
        ARouter.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddShopGoodsActivity.class);
        // The cast selects the Parcelable overload of putExtra, so the screen receives an empty
        // Goods under "goods".
        intent.putExtra("goods", (Parcelable) new Goods());
        AddShopGoodsActivity activity = Robolectric.buildActivity(AddShopGoodsActivity.class, intent).setup().get();

        // The category dialog offers the single level-3 category 鸡肉 (id 11), and picking it
        // triggers the request for the goods code.
        activity.findViewById(R.id.txt_goods_category).performClick();
        pickFirst(1);
        TextView code = activity.findViewById(R.id.txt_goods_code);
        // The code 0101 appears only after the category has been chosen, so the test waits for it
        // before going on.
        server.await(() -> "0101".equals(code.getText().toString()));
        ((EditText) activity.findViewById(R.id.edt_goods_name)).setText("鸡翅");
        ListView units = activity.findViewById(R.id.list_goods_units);
        // The second row of the unit table is the standard unit; its name opens the unit
        // dictionary dialog, whose only item is 斤.
        units.getChildAt(1).findViewById(R.id.unit_name).performClick();
        pickFirst(2);
        activity.findViewById(R.id.btn_save).performClick();
        // The name check is answered with no repetition, so saving goes on to the add and the
        // screen finishes.
        server.await(() -> activity.isFinishing());

        String sent = server.bodiesOf(ADD).get(0);
        assertTrue(sent, sent.contains("\"goodsName\":\"鸡翅\"") && sent.contains("\"categoryID\":11")
                && sent.contains("\"goodsCode\":\"0101\"") && sent.contains("\"standardUnit\":\"斤\""));
        // A single add body also shows that one tap on save does not post twice.
        assertEquals(1, server.bodiesOf(ADD).size());
    }
}

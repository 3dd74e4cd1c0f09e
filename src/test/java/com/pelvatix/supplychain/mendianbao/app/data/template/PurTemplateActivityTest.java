/*
 * Drives PurTemplateActivity for one supplier against canned answers for its templates, the goods
 * in them and the shop's goods. The first test ticks a template and confirms, then checks the
 * lookup request and the sticky AddGoodsEvent. The second checks that the select-all box follows
 * the row ticks and that unticking one row leaves the others as they are. Rows are built straight
 * from the adapter, so no layout is needed.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Purchasing from a supplier's template, as the purchase bill opens the screen: the ticked
 * template's goods are looked up among the shop's goods, goods not assigned to the shop are left
 * out, and the rest go back with the template's name, arrival date and remark as a sticky
 * AddGoodsEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class PurTemplateActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Removes the sticky event so the next test cannot read this one's result.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void tickedTemplateGivesTheShopsGoods() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One template carrying an arrival date, which the event is expected to repeat.
        answers.put("/basic/template/queryTemplateByDemandID", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"templateID\":41,\"templateName\":\"蔬菜采购\",\"arrivalDate\":\"20261216\"}]}}");
        // The template holds goods 11 with a remark and goods 12 without one.
        answers.put("/basic/template/queryPurchaseTemplateByTemplateIDs", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"templateID\":\"41\",\"remark\":\"要新鲜\"},{\"goodsID\":12,\"templateID\":\"41\"}]}}");
        // The shop has only goods 11, so goods 12 is expected to be dropped.
        answers.put("/basic/distributionGoods/queryShopGoodsBySearchKey", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"goodsName\":\"青菜\"}]}}");
        server = new StoreServer(answers);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurTemplateActivity.class);
        // The supplier name reaches the screen only through this extra.
        intent.putExtra("SUPPLIER_NAME", "绿源蔬菜");
        PurTemplateActivity activity = Robolectric.buildActivity(PurTemplateActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        server.await(() -> list.getAdapter().getCount() == 1);

        // getView with no recycled view builds a fresh row bound to item 0, and its checkbox click
        // ticks that template even though the row is not attached to the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        // Confirming runs the two goods lookups asynchronously, so the test waits for the screen
        // to finish.
        server.await(activity::isFinishing);

        // Both template goods IDs are sent, joined with a comma, even though only one is a shop
        // goods.
        assertTrue(server.bodiesOf("/basic/distributionGoods/queryShopGoodsBySearchKey").get(0).contains("\"goodsIDs\":\"11,12\""));
        AddGoodsEvent event = EventBus.getDefault().getStickyEvent(AddGoodsEvent.class);
        assertEquals("蔬菜采购", event.getTemplates());
        assertEquals("20261216", event.getArrivalDate());
        assertEquals(1, event.getGoodsList().size());
        Goods goods = event.getGoodsList().iterator().next();
        assertEquals("青菜", goods.getGoodsName());
        assertEquals("蔬菜采购", goods.getTemplateName());
        // The remark comes from the template goods row for 11, while the name comes from the shop
        // goods answer.
        assertEquals("要新鲜", goods.getRemark());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void untickingOneTemplateKeepsTheOthers() throws Exception {
        server = new StoreServer(Collections.singletonMap("/basic/template/queryTemplateByDemandID", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"templateID\":41,\"templateName\":\"蔬菜采购\"},{\"templateID\":42,\"templateName\":\"肉类采购\"}]}}"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurTemplateActivity.class);
        intent.putExtra("SUPPLIER_NAME", "绿源蔬菜");
        PurTemplateActivity activity = Robolectric.buildActivity(PurTemplateActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        server.await(() -> list.getAdapter().getCount() == 2);

        list.getAdapter().getView(0, null, list).findViewById(R.id.check_box).performClick();
        list.getAdapter().getView(1, null, list).findViewById(R.id.check_box).performClick();
        // With both rows ticked, the select-all box turns on by itself.
        assertTrue(((CheckBox) activity.findViewById(R.id.all_check)).isChecked());
        list.getAdapter().getView(1, null, list).findViewById(R.id.check_box).performClick();

        // Unticking one row turns select-all off without unticking the other row.
        assertFalse(((CheckBox) activity.findViewById(R.id.all_check)).isChecked());
        assertTrue(((PurchaseTemplate) list.getAdapter().getItem(0)).isChecked());
        assertFalse(((PurchaseTemplate) list.getAdapter().getItem(1)).isChecked());
    }
}

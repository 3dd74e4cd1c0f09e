/*
 * Opens TemplateActivity from a plain caller through its start helper with "1", against a
 * StoreServer given a map from paths to response JSON. The map answers the template list, the
 * goods of the chosen templates and the shop goods list. After confirm, the test reads the sticky
 * AddGoodsEvent from the default bus. The second test first makes the user a chain shop under
 * order control and loads a control record into BillControlManager, so the list comes from
 * queryTemplateListOnControl instead. Its finally block loads an empty control answer again.
 * tearDown clears sticky events so one test's event cannot reach another.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ordering from a template, as the text bill opens the template screen: the shop's templates are
 * listed, the user ticks one and confirms; its goods are fetched, matched to the shop's goods, take
 * the template's name, remark and demand type, and go back to the bill as a sticky AddGoodsEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        // AddGoodsEvent is posted sticky and would otherwise stay on the default bus for later
        // tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void tickedTemplateFillsTheBill() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Two templates; only 21 carries a demand type and an arrival date.
        answers.put("/basic/purchaseTemplate/queryTemplateByDemandID", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"templateID\":21,\"templateName\":\"早市\",\"demandType\":\"1\",\"arrivalDate\":\"20261215\"},"
                + "{\"templateID\":22,\"templateName\":\"晚市\"}]}}");
        // Template 21 holds goods 11 with a remark but no goods name.
        answers.put("/basic/template/queryTemplateByTemplateIDNoPrice", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"templateID\":\"21\",\"templateName\":\"早市\",\"remark\":\"少冰\"}]}}");
        // The shop goods list supplies the name for goods 11, which the event's goods must then
        // carry.
        answers.put("/basic/distributionGoods/queryShopGoodsList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"goodsName\":\"鸡腿\"}]}}");
        server = new StoreServer(answers);

        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateActivity.start(bill, "1");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class,
                shadowOf(bill).getNextStartedActivity()).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // The adapter is only set once the template list has arrived.
        server.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        // Builds the row for position 0, template 21, straight from the adapter and clicks its
        // check box; this row is not attached to the ListView.
        list.getAdapter().getView(0, null, list).findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        // Confirm triggers the goods requests; the wait ends when the screen finishes.
        server.await(activity::isFinishing);

        // The ticked IDs go out as one string, here just "21".
        assertTrue(server.bodiesOf("/basic/template/queryTemplateByTemplateIDNoPrice").get(0).contains("\"templateIDs\":\"21\""));
        AddGoodsEvent event = EventBus.getDefault().getStickyEvent(AddGoodsEvent.class);
        assertEquals("早市", event.getTemplates());
        // The arrival date comes from template 21's record in the list.
        assertEquals("20261215", event.getArrivalDate());
        Goods goods = event.getGoodsList().iterator().next();
        assertEquals("鸡腿", goods.getGoodsName());
        assertEquals("少冰", goods.getRemark());
        assertEquals("早市", goods.getSourceTemplate());
        assertEquals("1", goods.getSourceTemplateType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectAllUnderOrderControlTakesTheFirstArrivalDateOnly() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One control record, billCategory "1", puts this shop under order control.
        answers.put("/billControl/querybillControl", "{\"code\":\"000\",\"data\":{\"records\":[{\"billCategory\":\"1\"}]}}");
        // Templates 21 and 23 share an arrival date; 22 has a different one.
        answers.put("/basic/template/queryTemplateListOnControl", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"templateID\":21,\"templateName\":\"早市\",\"arrivalDate\":\"20261215\"},"
                + "{\"templateID\":22,\"templateName\":\"晚市\",\"arrivalDate\":\"20261216\"},"
                + "{\"templateID\":23,\"templateName\":\"夜宵\",\"arrivalDate\":\"20261215\"}]}}");
        answers.put("/basic/template/queryTemplateByTemplateIDNoPrice", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"templateID\":\"21\",\"templateName\":\"早市\"}]}}");
        answers.put("/basic/distributionGoods/queryShopGoodsList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":11,\"goodsName\":\"鸡腿\"}]}}");
        server = new StoreServer(answers);
        // a chain shop whose orders are controlled by a plan
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_CHAIN);
        UserConfig.getUser().setIsControlOrder("1");
        // blockingFirst waits for the control query to finish, so the manager holds the record
        // before the screen opens.
        BillControlManager.queryBillControl(UserConfig.getDemandOrgID(), UserConfig.getOrgID()).blockingFirst();
        try {
            Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
            TemplateActivity.start(bill, "1");
            TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class,
                    shadowOf(bill).getNextStartedActivity()).setup().get();
            ListView list = activity.findViewById(R.id.list_view);
            server.await(() -> list.getAdapter() != null);
            assertEquals(3, list.getAdapter().getCount());

            // Select-all followed by confirm must ask only for 21 and 23, the templates with the
            // first template's arrival date, and leave 22 out.
            activity.findViewById(R.id.all_check).performClick();
            activity.findViewById(R.id.btn_ok).performClick();
            server.await(activity::isFinishing);

            String asked = server.bodiesOf("/basic/template/queryTemplateByTemplateIDNoPrice").get(0);
            // The request body is the failure message, so a failed check shows what was sent.
            assertTrue(asked, asked.contains("\"templateIDs\":\"21,23\""));
        } finally {
            // The server was given this same map, so changing the entry in place makes the control
            // query answer with no records; querying again resets the manager even when an
            // assertion above failed.
            answers.put("/billControl/querybillControl", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
            BillControlManager.queryBillControl(UserConfig.getDemandOrgID(), UserConfig.getOrgID()).blockingFirst();
        }
    }
}

/*
 * Walks the smart ordering flow end to end against a StoreServer that answers each request path
 * with the canned JSON in the answers map. Each screen starts the next one through an intent,
 * which the open helper reads back and builds by hand, so the screens run strictly in order:
 * templates, turnover estimate, usage, food estimate, then the order detail. The tall h2000dp
 * screen lets every list row be laid out, so getChildCount equals the number of records. After the
 * submit, the recorded request bodies are checked for what each step sent. Every screen must be
 * finishing by the end.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The 智能采购 tile opens smart ordering: templates of the arrival date, without a remark line where
 * they have none, are chosen (one by usage per ten thousand, one by food estimates), the estimated turnover is taken as it is, the usage shows, a
 * food's count is adjusted and saved, the suggested goods are adjusted and the purchase bill is
 * submitted, which closes the smart ordering screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SmartTemplateActivityTest {

    /**
     * Created inside the test rather than in a setup method, so tearDown depends on the test
     * having reached the StoreServer constructor.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Robolectric only records a started intent, so this takes it off the previous screen's queue,
     * checks that it names the expected class, and builds that activity through create, start and
     * resume with the same intent so its extras reach it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void tileLeadsToASubmittedOrder() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Two templates, 7 and 8, neither carrying a remark field; the hidden remark line asserted
        // further down depends on that absence.
        answers.put("/basic/template/queryTemplateListOnDate", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"templateID\":7,\"templateName\":\"日常模板\",\"orderTemplateType\":2,\"goodsNum\":2},"
                + "{\"templateID\":8,\"templateName\":\"菜品模板\",\"orderTemplateType\":4,\"goodsNum\":1}]}}");
        // A single estimate day, so the turnover list is expected to show exactly one row.
        answers.put("/intellectPurchase/getShopBusinessEstimate", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"estimateDate\":\"20261216\",\"turnoverEstimate\":\"1000\",\"turnoverDdjust\":\"1000\"}]}}");
        answers.put("/estimate/queryPurchaseThousandAmount", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsName\":\"鸡翅\",\"thousandAmount\":12,\"standardUnit\":\"kg\"}]}}");
        // This answer has no code or data wrapper, unlike the others; the food list sits at the
        // top level of the JSON.
        answers.put("/estimate/getFoodEstimateV2", "{\"foodEstimateList\":[{\"foodCode\":\"F1\",\"foodName\":\"红烧鸡翅\",\"unit\":\"份\","
                + "\"price\":20,\"foodEstimateByDayList\":[{\"estimateDate\":\"20261216\",\"foodEstimate\":30,\"foodDdjust\":30,"
                + "\"foodDdjustDisplay\":30,\"foodDdjustAmount\":600}]}]}");
        answers.put("/estimate/addOrUpdateFoodDdjust", "{\"code\":\"000\",\"success\":true,\"data\":{}}");
        // Goods 32 arrives with goodsNum 0 and is later set to 2, which is what the final submit
        // body is searched for as 2.0.
        answers.put("/bill/querySuggestBillNumsByTemplates", "{\"code\":\"000\",\"records\":[{\"allotID\":5,\"records\":["
                + "{\"goodsID\":31,\"goodsName\":\"鸡翅\",\"goodsNum\":3,\"suggestOrderNum\":3,\"templateID\":\"7\",\"templateName\":\"日常模板\"},"
                + "{\"goodsID\":32,\"goodsName\":\"鸡腿\",\"goodsNum\":0,\"suggestOrderNum\":0,\"templateID\":\"7\",\"templateName\":\"日常模板\"}]}]}");
        answers.put("/purchaseBill/estimateAddPurchaseBill", "{\"code\":\"000\",\"data\":{\"records\":[{\"billID\":501}]}}");
        server = new StoreServer(answers);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(ModuleBean.newInstance("zhinengCaiGou")), home);
        Intent tile = shadowOf(home).getNextStartedActivity();
        // resolveActivity returns the activity the manifest registers for the tile's intent; a
        // null here fails the test, so the tile is known to reach a real screen before its
        // component is named explicitly.
        ResolveInfo screen = home.getPackageManager().resolveActivity(tile, 0);
        tile.setComponent(new ComponentName(home, screen.activityInfo.name));
        SmartTemplateActivity templates = Robolectric.buildActivity(SmartTemplateActivity.class, tile).setup().get();
        RecyclerView templateList = templates.findViewById(R.id.rv_list);
        // The template rows load asynchronously, so the test polls until both are attached before
        // touching them.
        server.await(() -> templateList.getChildCount() == 2);
        View daily = templateList.getChildAt(0).findViewById(R.id.box_template_name);
        // The name box must be visible and have a real size, not merely exist, before the click
        // counts as something a user could do.
        assertTrue(daily.isShown() && daily.getWidth() > 0 && daily.getHeight() > 0);
        assertFalse(templateList.getChildAt(0).findViewById(R.id.txt_template_remark).isShown());
        // Both templates are ticked, so the later requests are expected to carry IDs 7 and 8.
        daily.performClick();
        templateList.getChildAt(1).findViewById(R.id.box_template_name).performClick();
        templates.findViewById(R.id.btn_next).performClick();

        SmartBusinessEstimateActivity estimate = open(templates, SmartBusinessEstimateActivity.class);
        RecyclerView days = estimate.findViewById(R.id.rv_list);
        server.await(() -> days.getChildCount() == 1);
        // Proceeds without editing, so the turnover stays at the estimated 1000.
        estimate.findViewById(R.id.btn_next).performClick();

        SmartThousandAmountActivity thousand = open(estimate, SmartThousandAmountActivity.class);
        RecyclerView usage = thousand.findViewById(R.id.rv_list);
        server.await(() -> usage.getChildCount() == 1);
        thousand.findViewById(R.id.btn_next).performClick();

        SmartFoodEstimateActivity foods = open(thousand, SmartFoodEstimateActivity.class);
        RecyclerView foodDays = foods.findViewById(R.id.rv_list);
        server.await(() -> foodDays.getChildCount() == 1);
        ((EditText) foodDays.getChildAt(0).findViewById(R.id.cet_goods_num)).setText("40");
        foods.findViewById(R.id.btn_next).performClick();
        // The order screen starts only after an asynchronous step following the click, so the test
        // waits for a started intent instead of reading the queue at once.
        server.await(() -> shadowOf(foods).peekNextStartedActivity() != null);

        SmartOrderDetailActivity order = open(foods, SmartOrderDetailActivity.class);
        RecyclerView goods = order.findViewById(R.id.rv_list);
        // Both suggested goods must show, including 鸡腿 with a suggested count of 0.
        server.await(() -> goods.getChildCount() == 2);
        ((EditText) goods.getChildAt(1).findViewById(R.id.cet_goods_num)).setText("2");
        order.findViewById(R.id.btn_next).performClick();
        // Submitting is asynchronous; finishing the order screen marks that the purchase bill
        // answer came back.
        server.await(order::isFinishing);

        String asked = server.bodiesOf("/bill/querySuggestBillNumsByTemplates").get(0);
        // The suggestion query lists both ticked template IDs and marks itself as a purchase with
        // isPurchase set to "1".
        assertTrue(asked, asked.contains("\"templateID\":7") && asked.contains("\"templateID\":8") && asked.contains("\"isPurchase\":\"1\""));
        // The IDs are joined with a comma in the order the templates were ticked, giving "7,8".
        assertTrue(server.bodiesOf("/estimate/queryPurchaseThousandAmount").get(0).contains("\"templateIDs\":\"7,8\""));
        String adjusted = server.bodiesOf("/estimate/addOrUpdateFoodDdjust").get(0);
        // The typed "40" is sent as the number 40.0 for food F1.
        assertTrue(adjusted, adjusted.contains("\"foodCode\":\"F1\"") && adjusted.contains("\"foodDdjust\":40.0"));
        String sent = server.bodiesOf("/purchaseBill/estimateAddPurchaseBill").get(0);
        // Both goods are sent, the edited row with goodsNum 2.0, and each row names the template
        // it came from by its templateName.
        assertTrue(sent, sent.contains("\"goodsName\":\"鸡翅\"") && sent.contains("\"goodsName\":\"鸡腿\"")
                && sent.contains("\"goodsNum\":2.0") && sent.contains("\"sourceTemplate\":\"日常模板\""));
        // Submitting closes every screen of the flow, not only the last one.
        assertTrue(templates.isFinishing() && estimate.isFinishing() && thousand.isFinishing() && foods.isFinishing()
                && order.isFinishing());
    }
}

/*
 * Walks the dish-ordering flow end to end against a StoreServer whose answers are keyed by request
 * path and which records each request body. The picker screen is built from the intent the order
 * screen started, and the picked dish returns to the order screen. The next-step button is pressed
 * twice: the first press requests the cost card and the second saves the bill. Every asynchronous
 * step is awaited on the server before any assertion, and the recorded bodies show what the
 * screens sent.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Ordering by dishes: the order screen takes the first order type, the dish picker lists the shop's
 * dishes, the picked dish comes back with its expected sales, the next step asks for its cost card
 * and shows the raw materials prefilled with the suggested amounts, and saving sends the bill with
 * only the materials that have an amount to order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDishActivityTest {

    /**
     * These are fields so that tearDown can destroy both screens and stop the server even when an
     * assertion fails partway through.
     */
    private StoreServer server;
    private ActivityController<OrderDishActivity> order;
    private ActivityController<DishSelectActivity> picker;

    @After
    public void tearDown() throws Exception {
        if (picker != null) picker.destroy();
        if (order != null) order.destroy();
        server.stop();
        // Sticky events stay in EventBus after a test, so they are cleared here to keep them from
        // reaching screens in later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * A RecyclerView has no view holders until it is measured and laid out, so it gets a fixed 480
     * by 1600 box before the row at position is looked up.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedDishIsOrderedThroughItsCostCard() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The single dictionary record has itemCode 220; its value becomes the order type shown,
        // and its code is later sent as billCategory.
        answers.put("/basic/dictionary/queryDictionary", "{\"code\":\"000\",\"data\":{\"records\":[{\"itemType\":\"10\",\"itemCode\":\"220\",\"itemValue\":\"日叫货单\"}]}}");
        answers.put("/shopapi/queryShopFoodSubInfoList.svc", "{\"code\":\"000\",\"data\":{\"records\":[{\"itemID\":31,"
                + "\"foodName\":\"宫保鸡丁\",\"unit\":\"份\",\"foodCategoryID\":1,\"foodCategoryName\":\"热菜\"}]}}");
        // The cost card has one distribution center with two materials: 鸡丁 suggested at 2 and 花生
        // suggested at 0.
        answers.put("/basic/costcard/queryCostCardByShopFoods", "{\"success\":true,\"records\":[{\"allotID\":8,\"allotName\":\"配送中心\","
                + "\"records\":[{\"goodsID\":11,\"goodsName\":\"鸡丁\",\"needNum\":\"1.5\",\"suggestOrderNum\":2},"
                + "{\"goodsID\":12,\"goodsName\":\"花生\",\"needNum\":\"0\",\"suggestOrderNum\":0}]}]}");
        answers.put("/bill/addBill", "{\"msg\":\"成功\",\"success\":true}");
        server = new StoreServer(answers);

        order = Robolectric.buildActivity(OrderDishActivity.class).setup();
        OrderDishActivity screen = order.get();
        TextView orderType = screen.findViewById(R.id.order_type_tv);
        // The order type is filled in only after the dictionary answer arrives, so the test waits
        // for non-empty text.
        server.await(() -> orderType.getText().length() > 0);
        assertEquals("日叫货单", orderType.getText().toString());

        screen.findViewById(R.id.selectDishTv).performClick();
        // The picker is made visible so that its confirm button gets a real size.
        picker = Robolectric.buildActivity(DishSelectActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible();
        RecyclerView dishes = picker.get().findViewById(R.id.child_rv);
        server.await(() -> dishes.getAdapter().getItemCount() == 1);
        row(dishes, 0).findViewById(R.id.child_select_cb).performClick();
        assertEquals("共1种菜品", ((TextView) picker.get().findViewById(R.id.dish_num_tv)).getText().toString());
        View confirm = picker.get().findViewById(R.id.confirm_tv);
        // Idling the main looper lets pending layout run, so the confirm button really is on
        // screen with a size before it is clicked.
        ShadowLooper.idleMainLooper();
        assertTrue(confirm.isShown() && confirm.getWidth() > 0 && confirm.getHeight() > 0);
        confirm.performClick();

        ((EditText) row(screen.findViewById(R.id.selectedDishRv), 0).findViewById(R.id.foodNumTv)).setText("3");
        TextView next = screen.findViewById(R.id.next_step_tv);
        next.performClick();
        // The button changes to 完成 once the cost card has loaded, which marks the start of the
        // second step.
        server.await(() -> "完成".contentEquals(next.getText()));
        String asked = server.bodiesOf("/basic/costcard/queryCostCardByShopFoods").get(0);
        assertTrue(asked, asked.contains("\"itemID\":31") && asked.contains("\"foodNumber\":3"));
        // Both materials are listed, including 花生 at 0; leaving out zero amounts happens only when
        // saving.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rawMaterialRv)).getAdapter().getItemCount());

        next.performClick();
        // The screen finishes only after addBill answers, so the wait covers the save.
        server.await(screen::isFinishing);
        String bill = server.bodiesOf("/bill/addBill").get(0);
        // The bill carries 鸡丁 with its suggested 2 prefilled as 2.0 and leaves out 花生, whose
        // amount is 0.
        assertTrue(bill, bill.contains("\"billCategory\":\"220\"") && bill.contains("\"goodsID\":11") && bill.contains("\"goodsNum\":2.0") && !bill.contains("\"goodsID\":12"));
        assertTrue(screen.isFinishing());
    }
}

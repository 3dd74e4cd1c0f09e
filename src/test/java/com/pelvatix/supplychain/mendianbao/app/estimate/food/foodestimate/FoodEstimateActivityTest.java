/*
 * Opens the food estimate screen from FoodEstimateTopFiveView on a plain host activity and checks
 * against a StoreServer how a dish's daily estimates fill its row and which adjustment is saved.
 * The card's click only records an intent, so the test builds the estimate activity from it and
 * waits for the rows loaded from the server. It then edits one day, saves through the toolbar and
 * inspects the body that reached the save path.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.food.foodestimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate.FoodEstimateTopFiveView;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A food estimate from the top-five card: the week's estimates of each dish show a column a day,
 * and an adjusted day is saved for its dish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class FoodEstimateActivityTest {

    private static final String SAVE = "/estimate/addOrUpdateFoodDdjust";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void weekOfEstimatesIsShownAndAnAdjustmentSaved() throws Exception {
        // The top-N answer is empty, so only the estimate list fills the screen.
        Map<String, String> answers = new HashMap<>();
        answers.put("/business/getFoodEstimateTopN.svc", "{\"code\":\"000\",\"data\":{}}");
        // One dish, F1, over two days: on the 14th it has an estimate of 30 and no adjustment, and
        // on the 15th an estimate of 32 adjusted to 35.
        answers.put("/business/getFoodEstimate.svc", "{\"code\":\"000\",\"data\":{\"foodEstimateList\":[{\"foodCode\":\"F1\","
                + "\"foodName\":\"宫保鸡丁\",\"unit\":\"份\",\"FoodEstimateByDayList\":[{\"estimateDate\":\"20261214\",\"foodEstimate\":\"30\"},"
                + "{\"estimateDate\":\"20261215\",\"foodEstimate\":\"32\",\"foodDdjust\":\"35\"}]}]}}");
        answers.put(SAVE, "{\"code\":\"000\"}");
        server = new StoreServer(answers);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoodEstimateTopFiveView card = new FoodEstimateTopFiveView(home);
        card.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        FoodEstimateActivity estimate = Robolectric.buildActivity(FoodEstimateActivity.class, next).setup().get();
        ViewGroup foods = estimate.findViewById(R.id.llayout_foods);
        // One row is inflated for each dish, so a count of 1 means the dish has loaded.
        server.await(() -> foods.getChildCount() == 1);

        assertEquals("宫保鸡丁(份)", ((TextView) foods.getChildAt(0).findViewById(R.id.txt_food_name)).getText().toString());
        EditText monday = foods.getChildAt(0).findViewById(R.id.edt_ddjust_1);
        // A day without an adjustment shows its estimate as the hint, while a day with one shows
        // the adjusted value as its text.
        assertEquals("30", monday.getHint().toString());
        assertEquals("35", ((EditText) foods.getChildAt(0).findViewById(R.id.edt_ddjust_2)).getText().toString());
        monday.setText("28");
        ((ToolbarNew) estimate.findViewById(R.id.toolbar)).getTxtRight().performClick();
        server.await(() -> !server.bodiesOf(SAVE).isEmpty());

        String sent = server.bodiesOf(SAVE).get(0);
        // The saved body carries the edited day, 20261214, with 28 sent as a float.
        assertTrue(sent, sent.contains("\"estimateDate\":\"20261214\"") && sent.contains("\"foodDdjust\":28.0")
                && sent.contains("\"foodCode\":\"F1\"") && sent.contains("\"groupID\":3"));
        // The 15th was not edited, so it is not sent.
        assertTrue(sent, !sent.contains("20261215"));
    }
}

/*
 * Opens the review screen through its start method with a bill's wrapper and waits for the group's
 * option categories to be drawn. It then taps a star, types feedback and publishes from the
 * toolbar's right text. Afterwards it reads the body the StoreServer recorded for insertEval, the
 * toast, and the sticky Integer event the screen posts on success.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalWrapperBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a review of a bill from the voucher list: the screen shows the group's categories with
 * their options, a star tapped sets that option's score, and the review goes out with the score and
 * the feedback typed.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {

    /**
     * Server for this test's answers, stopped after it.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Sticky events stay on the default bus across tests unless they are removed.
        EventBus.getDefault().removeStickyEvent(Integer.class);
    }

    @Test
    public void reviewIsSentWithTheScoresGiven() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/assistant/queryAllOptionCategoryByGroupId", "{\"code\":\"000\",\"data\":[{\"categaryId\":1,"
                + "\"categaryName\":\"质量\",\"options\":[{\"evalOptionId\":11,\"evalOptionName\":\"新鲜度\",\"score\":5}]}]}");
        answers.put("/assistant/insertEval", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluationActivity.start(list, 1, new EvalWrapperBean.Builder().setGroupId("3").setDemandID("5").setOrgID("5")
                .setBillId("61").setBillType("1").setSupplyId("77").setSupplyName("鲜禽供应").setSupplyType("1")
                .setPosition(4).build());
        Intent intent = shadowOf(list).getNextStartedActivity();
        // visible() attaches the screen's window as well as running its lifecycle up to resumed.
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().visible().get();
        LinearLayout group = activity.findViewById(R.id.evaluate_view_group_ll);
        // Rows are added into evaluate_view_group_ll only after the categories answer arrives, so
        // the wait lasts until an option name view exists.
        server.await(() -> group.findViewById(R.id.item_name_tv) != null);

        assertEquals("质量", ((TextView) group.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("新鲜度", ((TextView) group.findViewById(R.id.item_name_tv)).getText().toString());
        // Tapping the third star of the only option gives it score 3.
        group.findViewById(R.id.star3_iv).performClick();
        ((EditText) activity.findViewById(R.id.evaluate_msg_et)).setText("很新鲜");
        ((ToolbarNew) activity.findViewById(R.id.toolbar_new)).getTxtRight().performClick();
        server.await(activity::isFinishing);

        String sent = server.bodiesOf("/assistant/insertEval").get(0);
        // The review goes out with evalStatus 2, the billId as the string given to the builder,
        // the typed feedback and the score from the third star.
        assertTrue(sent, sent.contains("\"billId\":\"61\"") && sent.contains("\"evalStatus\":2")
                && sent.contains("\"feedBack\":\"很新鲜\"") && sent.contains("\"score\":3"));
        assertEquals("提交评价成功", ShadowToast.getTextOfLatestToast());
        // The sticky event carries 4, the position passed to the builder.
        assertEquals(Integer.valueOf(4), EventBus.getDefault().getStickyEvent(Integer.class));
    }
}

/*
 * Tests RisTemplateInvAddActivity against a StoreServer that answers three paths: the template
 * list, the day-settle check and the temporary-count query. open builds the visible activity with
 * a given end-of-day check list and waits until both the tip and the two-row list are in place.
 * One test picks the second template and checks the intent that opens
 * RisTemplateInvDetailActivity. The other gives a non-empty check list and checks that the start
 * is refused with a toast before any temporary-count query is sent.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.ris.templateinv.detail.RisTemplateInvDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starting a template stocktaking: the screen lists the shop's templates and checks the day settle
 * of the shop's house; with a template picked and no draft of a template or temporary count left,
 * it opens the count of that template.
 */
@RunWith(RobolectricTestRunner.class)
public class RisTemplateInvAddActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * dayCheck is the raw JSON for endDayCheckList: "[]" is an empty list, and "[{}]" is a
     * one-entry list, which the second test treats as an unsettled day.
     */
    private RisTemplateInvAddActivity open(String dayCheck) throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/inventory/inventoryTemplate/queryShopInventoryTemplateList", "{\"code\":\"000\",\"data\":{"
                + "\"records\":[{\"templateID\":21,\"templateName\":\"冷库\"},{\"templateID\":22,\"templateName\":\"干货\"}]}}");
        answers.put("/invetory/inventoryCheck", "{\"code\":\"000\",\"data\":{\"endDayCheckList\":" + dayCheck + "}}");
        // a draft of another way (a plain count) is no template draft
        answers.put("/invetory/queryTemporaryInventory", "{\"code\":\"000\",\"inventoryList\":[{\"checkedWay\":1}]}");
        server = new StoreServer(answers);
        // Set on the shared UserConfig shop before the activity is built.
        UserConfig.getShop().setIsOpeningBalance("1");
        RisTemplateInvAddActivity activity = Robolectric.buildActivity(RisTemplateInvAddActivity.class).setup().visible().get();
        // the day-settle check has answered once its tip is written
        TextView tip = activity.findViewById(R.id.txt_title_step3_check);
        // Both conditions are awaited because the template list and the day check are answered by
        // separate requests.
        server.await(() -> tip.length() > 0 && templates(activity).getItemCount() == 2);
        // One more idle runs callbacks that were posted after the last check of the await.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static BaseQuickAdapter<?, ?> templates(RisTemplateInvAddActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** A tap on a template row (the stand-in layout leaves the list no height to lay rows out in). */
    private static void pick(RisTemplateInvAddActivity activity, int position) {
        BaseQuickAdapter<?, ?> adapter = templates(activity);
        // The listener gets a null view, so it must work from the position alone; position 1 is
        // the second template, ID 22.
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    @Test
    public void aPickedTemplateOpensItsCount() throws Exception {
        RisTemplateInvAddActivity activity = open("[]");
        // The check request must carry house 5, the same house the later intent carries.
        assertTrue(server.bodiesOf("/invetory/inventoryCheck").get(0).contains("\"houseID\":5"));

        pick(activity, 1);
        activity.findViewById(R.id.txt_save_and_start).performClick();
        // The click waits on server replies before the next activity starts; peek leaves the
        // intent in place for getNextStartedActivity below.
        server.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RisTemplateInvDetailActivity.class.getName(), next.getComponent().getClassName());
        TemporaryInventoryBean inventory = next.getParcelableExtra("TemporaryInventoryBean");
        // Checking way 8 marks a template count, and the template ID arrives as the string "22"
        // though the list gave it as a number.
        assertEquals(8, inventory.getCheckedWay());
        assertEquals("22", inventory.getTemplateID());
        assertEquals("5", inventory.getHouseID());
    }

    @Test
    public void anUnsettledDayBlocksATemplateCount() throws Exception {
        RisTemplateInvAddActivity activity = open("[{}]");
        TextView tip = activity.findViewById(R.id.txt_title_step3_check);
        assertEquals(View.VISIBLE, tip.getVisibility());

        pick(activity, 0);
        activity.findViewById(R.id.txt_save_and_start).performClick();

        // The toast is the tip's own text followed by a fixed suffix.
        assertEquals(tip.getText() + "，请处理完成再盘点", ShadowToast.getTextOfLatestToast());
        // No temporary-count query was made, so the day check blocks the start before any draft is
        // looked for.
        assertTrue(server.bodiesOf("/invetory/queryTemporaryInventory").isEmpty());
    }
}

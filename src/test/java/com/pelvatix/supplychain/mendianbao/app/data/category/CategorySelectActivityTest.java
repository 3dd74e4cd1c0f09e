/*
 * Drives the new-stocktaking screen, RisInventoryAddActivity, against a StoreServer that is given
 * a map from request paths to response JSON. The first test chooses category mode, opens
 * CategorySelectActivity from the intent the screen started, and waits for two categories to load.
 * It then ticks the second one, confirms, and brings the stocktaking screen back to read its count
 * label. The second test posts a sticky AddGoodsEvent before the screen is created and expects the
 * screen to show it once set up. The h2000dp qualifier makes the screen tall enough to lay out
 * every row.
 */
package com.pelvatix.supplychain.mendianbao.app.data.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.ris.inventory.add.RisInventoryAddActivity;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A stocktaking by category picks its categories: the ticked ones go back to the new stocktaking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CategorySelectActivityTest {

    private StoreServer server;
    private ActivityController<RisInventoryAddActivity> screen;

    @After
    public void tearDown() throws Exception {
        // Every test sets both fields, so neither is null here; the screen goes to destroyed
        // before the server stops.
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void tickedCategoriesGoBack() throws Exception {
        // Two level-3 categories, IDs 1 and 2.
        server = new StoreServer(Collections.singletonMap("/basic/goodsCategory/queryLevel3Category", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"categoryID\":1,\"categoryName\":\"饮料\"},{\"categoryID\":2,\"categoryName\":\"零食\"}]}}"));
        screen = Robolectric.buildActivity(RisInventoryAddActivity.class).setup();
        RisInventoryAddActivity add = screen.get();
        // Category mode is chosen first, then txt_add opens the picker.
        add.findViewById(R.id.constraint_category).performClick();
        add.findViewById(R.id.txt_add).performClick();

        // Built from the intent the stocktaking screen started, so the picker gets that intent's
        // extras.
        CategorySelectActivity categories = Robolectric.buildActivity(CategorySelectActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        // Waits until both category rows are bound before one is clicked.
        server.await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        categories.findViewById(R.id.txt_confirm).performClick();
        // Pausing and resuming mirrors the stocktaking screen returning to the front after the
        // picker closes.
        screen.pause().resume();

        assertEquals("已选1种类别", ((TextView) add.findViewById(R.id.txt_add)).getText().toString());
    }

    @Test
    public void aSelectionPostedBeforeTheScreenOpensIsShown() throws Exception {
        // No path is given an answer here.
        server = new StoreServer(Collections.emptyMap());
        // as the goods picker hands its selection on when the new stocktaking was closed meanwhile
        Goods goods = new Goods();
        goods.setGoodsID(1L);
        AddGoodsEvent event = new AddGoodsEvent();
        event.setGoodsList(Collections.singletonList(goods));
        // A sticky post stays on the default bus, so a subscriber that registers later still
        // receives it.
        EventBus.getDefault().postSticky(event);

        screen = Robolectric.buildActivity(RisInventoryAddActivity.class).setup();

        // One goods item was posted, so the label counts one.
        assertEquals("已选1种品项", ((TextView) screen.get().findViewById(R.id.txt_add)).getText().toString());
    }
}

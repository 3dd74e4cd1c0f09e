/*
 * Opens GoodsActivity the way the transfer-out screen does, lets it load a three-level category
 * tree from the canned answer, and drives its list by tapping the first row at each level. The
 * test reads the category path, the selection count and the sticky AddGoodsEvent posted on
 * confirm. tearDown clears the cache and sticky events so nothing carries over into another test.
 */
package com.pelvatix.supplychain.mendianbao.app.data.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.CacheUtils;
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

/**
 * Picking goods, as the shop transfer-out screen opens the picker: the shop's category tree comes
 * from the back end, goods the shop does not order are left out, the user walks down to a level-3
 * category, ticks a goods item and confirms; the pick goes back as a sticky AddGoodsEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Clearing both shared holders keeps a cached tree or a leftover sticky event from leaking
        // into a later test.
        CacheUtils.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * A RecyclerView in a test has no laid-out rows until it is measured and laid out, so each tap
     * forces a 480 by 1600 layout first; without it findViewHolderForAdapterPosition would return
     * null. The layout is repeated on each tap because the list content changes between taps.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickedGoodsGoBackToTheBill() throws Exception {
        // Cleared before the test so the category tree has to come from the server's answer.
        CacheUtils.getInstance().clear();
        Map<String, String> answers = new HashMap<>();
        // One branch 肉类, 禽类, 鸡 down to level 3; of its two goods, 12 has isOrdered 0 and is the
        // one expected to be left out.
        answers.put("/basic/single/querySingleCatANDGoods", "{\"code\":\"000\",\"data\":{\"records\":[{\"categoryID\":1,"
                + "\"categoryName\":\"肉类\",\"categoryLevel\":1,\"childs\":[{\"categoryID\":2,\"categoryName\":\"禽类\","
                + "\"categoryLevel\":2,\"childs\":[{\"categoryID\":3,\"categoryName\":\"鸡\",\"categoryLevel\":3,\"goodsList\":["
                + "{\"goodsID\":11,\"goodsName\":\"鸡腿\",\"isOrdered\":1},{\"goodsID\":12,\"goodsName\":\"鸡翅\",\"isOrdered\":0}]}]}]}]}}");
        server = new StoreServer(answers);

        Activity transferOut = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsActivity.startWithFilter(transferOut, false, false);
        GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class,
                shadowOf(transferOut).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_goods);
        // The adapter is set only once the tree has loaded.
        server.await(() -> list.getAdapter() != null);

        // Each level holds one entry, so three taps on position 0 walk from level 1 down into the
        // level-3 category 鸡.
        tapRow(list, 0);
        tapRow(list, 0);
        tapRow(list, 0);
        // Only 鸡腿 remains at the bottom, since 鸡翅 is not ordered by the shop.
        assertEquals(1, list.getAdapter().getItemCount());
        // This fourth tap ticks the goods item rather than opening a level.
        tapRow(list, 0);

        assertEquals("全部 > 肉类 > 禽类 > 鸡", ((TextView) activity.findViewById(R.id.txt_category_path)).getText().toString());
        assertEquals("已选 1 个品项", ((TextView) activity.findViewById(R.id.txt_selected_count)).getText().toString());
        activity.findViewById(R.id.btn_confirm).performClick();
        AddGoodsEvent event = EventBus.getDefault().getStickyEvent(AddGoodsEvent.class);
        assertEquals(1, event.getGoodsList().size());
        Goods picked = event.getGoodsList().iterator().next();
        assertEquals("鸡腿", picked.getGoodsName());
        // The picked goods carries the ID of the level-3 category it was ticked under.
        assertEquals(3L, (long) picked.getCategoryID());
        assertTrue(activity.isFinishing());
    }
}

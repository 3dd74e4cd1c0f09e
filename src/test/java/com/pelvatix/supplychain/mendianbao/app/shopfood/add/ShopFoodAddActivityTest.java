/*
 * Walks the dish-adding flow from the cookbook tile to the save, against a StoreServer with fixed
 * answers for the menu, categories, departments, subjects, notes and the add path. Each started
 * screen is taken from Robolectric's record of started activities and built by hand, and popups
 * are found as the last root view WindowManagerGlobal holds. The unit screen is only saved, with
 * no result handed back, yet its unit and price must reach the sent dish. The taste screen's
 * result is delivered with receiveResult. A second test posts a sticky RefreshFoodMenu before the
 * menu opens and checks that the menu is queried twice and the event is no longer sticky.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.shopfood.FoodListActivity;
import com.pelvatix.supplychain.mendianbao.app.shopfood.group.TasteAndMakeAddActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshFoodMenu;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A dish added from 我的菜谱 (its tile): the "more" window opens 新增菜品, where a category is
 * picked, a unit comes back from the unit screen and a taste group from the notes of the shop;
 * the dish is sent with them, the form clears and the menu reloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class ShopFoodAddActivityTest {

    /**
     * Menu list path; a second body recorded on it marks the reload.
     */
    private static final String MENU = "/shopapi/queryShopFoodInfoList.svc";
    /**
     * Add path; its first body is the dish that was sent.
     */
    private static final String ADD = "/shopapi/addShopFood.svc";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The window shown last (a popup over the screen). */
    private static View lastWindow() {
        // Throws an index error when no window is registered, since it takes the last name without
        // a check.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /**
     * Checks that the next recorded start targets the expected class and builds that screen from
     * the same intent, so its extras arrive; each call consumes one recorded start.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void dishIsAddedFromTheMenu() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/shopapi/queryShopFoodClass.svc", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"foodCategoryID\":\"31\",\"foodCategoryKey\":\"K31\",\"foodCategoryName\":\"热菜\"}]}}");
        answers.put(MENU, "{\"code\":\"000\",\"data\":{\"records\":[{\"foodID\":\"1\",\"foodName\":\"鱼香肉丝\",\"price\":\"26\",\"unit\":\"份\"}]}}");
        answers.put("/shopapi/queryShopDepartment.svc", "{\"code\":\"000\",\"data\":{\"departmentList\":[]}}");
        answers.put("/shopapi/querySubject.svc", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        // Two notes; only the first is ticked below, so the sent dish must name 少辣 and not 免葱.
        answers.put("/shopapi/queryFoodRemark.svc", "{\"code\":\"000\",\"data\":{\"records\":[{\"notesName\":\"少辣\"},{\"notesName\":\"免葱\"}]}}");
        answers.put(ADD, "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);
        // Sticky events are cleared first, so one left by another test cannot add a menu query.
        EventBus.getDefault().removeAllStickyEvents();

        // The cookbook tile's URI must resolve to FoodListActivity through the manifest.
        Intent tile = new Intent().setData(Uri.parse(new ModuleBean("cookbook", "我的菜谱", 0).getUri()));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(FoodListActivity.class.getName(), screen.activityInfo.name);
        FoodListActivity menu = Robolectric.buildActivity(FoodListActivity.class, tile).setup().visible().get();
        ListView foods = menu.findViewById(R.id.lv_food_menu);
        // Waits for the single dish from the menu answer.
        server.await(() -> foods.getAdapter().getCount() == 1);

        ((ToolbarNew) menu.findViewById(R.id.toolbar)).getTxtRight().performClick();
        // The toolbar's right text opens the more window, and its add button starts
        // ShopFoodAddActivity.
        lastWindow().findViewById(R.id.btn_add_food).performClick();
        ShopFoodAddActivity add = next(menu, ShopFoodAddActivity.class);
        ((EditText) add.findViewById(R.id.edt_food_name)).setText("宫保鸡丁");
        // the screen's categories have come back once its presenter holds them
        server.await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(add, "presenter"), "categories") != null);
        // Clicking the category field opens a list popup; its item 0 is 热菜, the only category,
        // whose ID 31 must then be sent.
        add.findViewById(R.id.txt_food_category).performClick();
        ((ListView) lastWindow().findViewById(R.id.list_view)).performItemClick(null, 0, 0);

        // Adding a standard starts AddStandardActivity, where unit 例 and price 28 are entered and
        // saved.
        add.findViewById(R.id.txt_add_standard).performClick();
        AddStandardActivity unit = next(add, AddStandardActivity.class);
        ((EditText) unit.findViewById(R.id.et_unit)).setText("例");
        ((EditText) unit.findViewById(R.id.et_price)).setText("28");
        unit.findViewById(R.id.btn_save).performClick();

        add.findViewById(R.id.txt_taste).performClick();
        // The taste screen is started for a result, so its intent comes from the for-result record
        // and is reused in receiveResult.
        Intent tasteIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityController<TasteAndMakeAddActivity> taste = Robolectric.buildActivity(TasteAndMakeAddActivity.class, tasteIntent).setup();
        android.view.ViewGroup notes = taste.get().findViewById(R.id.tag_flow_notes);
        // Both notes must be shown before the first one is ticked.
        server.await(() -> notes.getChildCount() == 2);
        ((EditText) taste.get().findViewById(R.id.edt_group_name)).setText("辣度");
        notes.getChildAt(0).performClick();
        ((ToolbarNew) taste.get().findViewById(R.id.toolbar)).getTxtRight().performClick();
        // The taste screen's result code and intent are handed to the add screen as if that screen
        // had returned.
        shadowOf(add).receiveResult(tasteIntent, shadowOf(taste.get()).getResultCode(), shadowOf(taste.get()).getResultIntent());

        // The wait ends once the menu has been queried a second time after the save.
        add.findViewById(R.id.btn_save).performClick();
        server.await(() -> server.bodiesOf(MENU).size() == 2);
        // The body is URL-decoded. Its form fields must carry the name, the category and shopID 5,
        // a value this test does not set; its JSON parts carry the unit, price and taste group.
        String sent = URLDecoder.decode(server.bodiesOf(ADD).get(0), "UTF-8");
        assertTrue(sent, sent.contains("foodName=宫保鸡丁") && sent.contains("foodCategoryName=热菜")
                && sent.contains("foodCategoryID=31") && sent.contains("shopID=5"));
        assertTrue(sent, sent.contains("\"unit\":\"例\"") && sent.contains("\"price\":\"28\""));
        assertTrue(sent, sent.contains("\"groupName\":\"辣度\"") && sent.contains("\"notesName\":\"少辣\"") && !sent.contains("免葱"));
        assertEquals("", ((EditText) add.findViewById(R.id.edt_food_name)).getText().toString());
    }

    @Test
    public void aPendingMenuRefreshIsTakenWhenTheListOpens() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/shopapi/queryShopFoodClass.svc", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put(MENU, "{\"code\":\"000\",\"data\":{\"records\":[{\"foodID\":\"1\",\"foodName\":\"鱼香肉丝\",\"price\":\"26\",\"unit\":\"份\"}]}}");
        server = new StoreServer(answers);
        EventBus.getDefault().removeAllStickyEvents();
        // Posted before the menu opens, so it is already pending as a sticky event when the list
        // starts.
        EventBus.getDefault().postSticky(new RefreshFoodMenu());

        Intent tile = new Intent().setData(Uri.parse(new ModuleBean("cookbook", "我的菜谱", 0).getUri()));
        FoodListActivity menu = Robolectric.buildActivity(FoodListActivity.class, tile).setup().visible().get();
        ListView foods = menu.findViewById(R.id.lv_food_menu);
        // Two menu queries are expected: the first load and one more for the pending refresh.
        server.await(() -> foods.getAdapter().getCount() == 1 && server.bodiesOf(MENU).size() == 2);
        assertEquals(1, foods.getAdapter().getCount());
        assertEquals(2, server.bodiesOf(MENU).size());
        // No RefreshFoodMenu stays sticky once the list has taken it.
        assertNull(EventBus.getDefault().getStickyEvent(RefreshFoodMenu.class));
    }
}

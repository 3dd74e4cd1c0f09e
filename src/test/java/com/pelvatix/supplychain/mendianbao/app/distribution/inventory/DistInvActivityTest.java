/*
 * Runs a stocktake through the inventory screen as the 盘点 tile opens it. The ModuleBean's URI is
 * resolved to DistInvActivity after ARouter is initialised, a warehouse is picked from a popup
 * list, and that warehouse's goods are requested. Then 开始盘点 and 保存 store the count. Visibility is
 * checked with shown, which requires a laid-out size as well as isShown, and the main looper is
 * idled after each click that changes which buttons appear.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A stocktake from the 盘点 tile: the warehouse picked has its goods asked for, 开始盘点 brings up
 * the counting buttons and 保存 keeps the count as a draft of that warehouse.
 */
@RunWith(RobolectricTestRunner.class)
public class DistInvActivityTest {

    /**
     * This is a field so that tearDown always stops it.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aCountOfThePickedWarehouseIsStartedAndSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/userDictionary/queryRecorder", "{\"code\":\"000\",\"data\":{\"info\":[]}}");
        // There is one group with a single warehouse, 总仓, with demandID 8; the same 8 must reach
        // both the goods query and the save as houseID.
        answers.put("/basic/organization/getShopAndHouse", "{\"code\":\"000\",\"data\":{\"records\":[{\"demandName\":\"门店\","
                + "\"list\":[{\"demandID\":8,\"demandName\":\"总仓\",\"orgCode\":\"H8\"}]}]}}");
        // There is one goods line, 土豆, with an account quantity of 3.
        answers.put("/invetory/queryInvetoryGoods", "{\"code\":\"000\",\"inventoryID\":0,\"data\":{\"records\":["
                + "{\"goodsID\":11,\"goodsName\":\"土豆\",\"inventoryUnit\":\"kg\",\"showInventoryUnit\":\"kg\",\"accountNum\":3}]}}");
        answers.put("/invetory/addInvetory", "{\"code\":\"000\",\"inventoryID\":77}");
        server = new StoreServer(answers);
        ARouter.init(RuntimeEnvironment.getApplication());

        // The intent is built from the ModuleBean's own URI, so resolving it checks that the route
        // leads to this screen.
        Intent tile = new Intent().setData(Uri.parse(new ModuleBean("distInv", "盘点", 0).getUri()));
        assertEquals(DistInvActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0).activityInfo.name);
        // The screen is made visible so its views get sizes, which shown requires.
        DistInvActivity inv = Robolectric.buildActivity(DistInvActivity.class, tile).setup().visible().get();
        // Idling the looper runs pending layout and posts before the warehouse row is checked.
        ShadowLooper.idleMainLooper();
        View house = inv.findViewById(R.id.rllayout_stall_view);
        assertTrue(shown(house));
        // Tapping the warehouse row loads the warehouse list into a popup.
        house.performClick();
        server.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow houses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) houses.getContentView().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        RecyclerView goods = inv.findViewById(R.id.rv_data);
        server.await(() -> !server.bodiesOf("/invetory/queryInvetoryGoods").isEmpty());
        ShadowLooper.idleMainLooper();
        // The goods list and the 开始盘点 button appear only once the goods answer has been handled
        // and laid out.
        assertTrue(shown(goods) && shown(inv.findViewById(R.id.btn_hand)));

        // btn_hand starts the count, which brings up the save and commit buttons.
        inv.findViewById(R.id.btn_hand).performClick();
        ShadowLooper.idleMainLooper();
        View save = inv.findViewById(R.id.btn_save);
        assertTrue(shown(save) && shown(inv.findViewById(R.id.btn_commit)));
        save.performClick();
        server.await(() -> !server.bodiesOf("/invetory/addInvetory").isEmpty());

        assertTrue(server.bodiesOf("/invetory/queryInvetoryGoods").get(0).contains("\"houseID\":8"));
        String saved = server.bodiesOf("/invetory/addInvetory").get(0);
        // Both the goods query and the save carry warehouse 8, and the save sends inventoryStatus
        // 0.
        assertTrue(saved, saved.contains("\"houseID\":8") && saved.contains("\"inventoryStatus\":0"));
    }

    /**
     * isShown alone is true for a view of zero size, so a real width and height are required to
     * prove it has been laid out.
     */
    private static boolean shown(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }
}

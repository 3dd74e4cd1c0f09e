/*
 * Opens the return-sign screen the way the tile does, through AllActionActivity.openModuleUri, and
 * builds it from the resolved intent. StoreServer answers the awaiting-tasks query with one task
 * and answers the sign request. The test checks the query filters, the date and driver text of the
 * row, and the row's action bar. It then confirms the sign dialog and waits for the list's second
 * load before reading the sign body.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 返仓签收 from its tile: a transport task waiting for its returns to be signed is signed whole and
 * the list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnHouseSignActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void taskReturnsAreSigned() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One task waiting for sign-off; its date is in compact form with no separators.
        answers.put("/package/mendianbao/selectListForBackSign", "{\"code\":\"000\",\"data\":[{\"date\":\"20261214\","
                + "\"deliveryNo\":\"YS001\",\"driverName\":\"张三\",\"mobilePhone\":\"13800000001\",\"plateNumber\":\"沪A12345\","
                + "\"lineName\":\"东线\",\"backPickNum\":6}]}");
        answers.put("/package/mendianbao/batchBackSign", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        // A plain activity serves only as the origin openModuleUri starts from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AllActionActivity.openModuleUri(new AllActionActivity.ModuleWrapper(new ModuleBean("fancangdan", "返仓签收", 0, true)), home);
        Intent tile = shadowOf(home).getNextStartedActivity();
        // Resolving the started intent proves the tile reaches ReturnHouseSignActivity.
        ResolveInfo screen = home.getPackageManager().resolveActivity(tile, 0);
        assertEquals(ReturnHouseSignActivity.class.getName(), screen.activityInfo.name);
        // The intent is pointed explicitly at the resolved class before it is handed to the
        // screen.
        ReturnHouseSignActivity activity = Robolectric.buildActivity(ReturnHouseSignActivity.class,
                tile.setClassName(home, screen.activityInfo.name)).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter holds one item once the query answers.
        server.await(() -> list.getAdapter().getItemCount() == 1);
        String query = server.bodiesOf("/package/mendianbao/selectListForBackSign").get(0);
        // The query sends distributionId as the string "5" and backStatus "31"; the sign request
        // later sends distributionId as a number.
        assertTrue(query, query.contains("\"distributionId\":\"5\"") && query.contains("\"backStatus\":\"31\""));
        // Measured and laid out by hand at 480 by 1600 so a bound row exists; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The compact date is shown with dots between year, month and day.
        assertEquals("2026.12.14", ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        // Name, phone in full-width brackets, then a slash and the plate.
        assertEquals("张三（13800000001）/沪A12345", ((TextView) row.findViewById(R.id.txt_driverName)).getText().toString());

        // A task awaiting sign-off shows its action bar.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottom_parent).getVisibility());
        row.findViewById(R.id.btn_commit).performClick();
        // Running the looper shows the dialog and lays it out before its button is checked.
        ShadowLooper.idleMainLooper();
        View verify = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_verify);
        assertTrue(verify.isShown() && verify.getWidth() > 0 && verify.getHeight() > 0);
        verify.performClick();
        // A second list query follows the sign, so by then the sign body has been recorded.
        server.await(() -> server.bodiesOf("/package/mendianbao/selectListForBackSign").size() == 2);
        String sign = server.bodiesOf("/package/mendianbao/batchBackSign").get(0);
        // The whole task is signed by its delivery number, with the distribution ID as a number
        // and groupId 3.
        assertTrue(sign, sign.contains("\"deliveryNo\":\"YS001\"") && sign.contains("\"distributionId\":5") && sign.contains("\"groupId\":3"));
    }
}

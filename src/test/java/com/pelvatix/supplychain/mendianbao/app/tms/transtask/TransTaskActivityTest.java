/*
 * Drives the transport task list end to end against a StoreServer that answers each path with a
 * canned JSON body and records the request bodies it receives. The test builds TransTaskActivity
 * and waits for the list to fill. It then checks the query and which action buttons the row shows,
 * and opens the detail and change-driver screens from the intents the list started. Order matters,
 * because each later screen is built from the intent that the click before it produced.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 运输任务 from its tile: the tasks waiting to be sent, each with only the buttons of that status
 * (删除, 更换司机, 发车), one opened to its detail, and its driver changed to another of the centre's
 * drivers.
 */
@RunWith(RobolectricTestRunner.class)
public class TransTaskActivityTest {

    /**
     * Holds the fake back end for the running test, and tearDown stops it so it does not outlive
     * the test.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void taskOpensAndItsDriverIsChanged() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The one task carries id 61 and driverId 7. The change request must later carry the
        // picked driver's id 8 with this task's id, number and plate, which proves the change
        // screen took the task from the intent.
        answers.put("/deliveryOrder/appListData", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":61,\"deliveryNo\":\"YS001\","
                + "\"lineName\":\"东线\",\"plateNumber\":\"沪A12345\",\"driverName\":\"张三\",\"mobilePhone\":\"13800000001\","
                + "\"createTimeStr\":\"2026-12-14 08:00\",\"driverId\":7}]}}");
        answers.put("/driver/listData", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":8,\"driverName\":\"李四\","
                + "\"mobilePhone\":\"13800000002\"}]}}");
        answers.put("/deliveryOrder/confirmChangeDriver", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        TransTaskActivity tasks = Robolectric.buildActivity(TransTaskActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = tasks.findViewById(R.id.refresh_list_view).findViewById(android.R.id.list);
        // A count above one means the record has been bound next to position 0, which is why the
        // task row is taken from position 1 below.
        server.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        String query = server.bodiesOf("/deliveryOrder/appListData").get(0);
        // The list asks only for status "11". The body is used as the assertion message so that a
        // failure shows what was asked.
        assertTrue(query, query.contains("\"status\":\"11\""));

        // Idling again lets the list lay out its rows, so getChildAt and the size checks see
        // measured views.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(1);
        View changeDriver = row.findViewById(R.id.txt_changeDriver);
        // A nonzero width and height prove that the button is laid out and can be tapped, not
        // merely marked visible.
        assertTrue(changeDriver.isShown() && changeDriver.getWidth() > 0 && changeDriver.getHeight() > 0);
        assertTrue(row.findViewById(R.id.txt_send).isShown() && row.findViewById(R.id.txt_delete).isShown());
        assertFalse(row.findViewById(R.id.txt_complete).isShown() || row.findViewById(R.id.txt_cancel).isShown());
        // The position and id 1 match the row taken above. The started intent is read back and
        // built into a real detail activity.
        list.performItemClick(row, 1, 1);
        TransTaskDetailActivity detail = Robolectric.buildActivity(TransTaskDetailActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();
        assertEquals("YS001", ((TextView) detail.findViewById(R.id.txt_deliveryNo)).getText().toString());
        assertEquals("沪A12345", ((TextView) detail.findViewById(R.id.txt_plateNumber)).getText().toString());

        // The change-driver button on the list row starts the change screen, so its intent is read
        // from tasks again.
        changeDriver.performClick();
        TransTaskChangeActivity change = Robolectric.buildActivity(TransTaskChangeActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();
        change.findViewById(R.id.rl_driver).performClick();
        // The driver dialog appears only after /driver/listData has answered, so the test polls
        // for it instead of idling once.
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("李四", ((TextView) change.findViewById(R.id.txt_newDriver)).getText().toString());
        change.findViewById(R.id.btn_commit).performClick();
        // The change screen finishes after the confirm request. Waiting on isFinishing makes sure
        // the body has been recorded before it is read.
        server.await(change::isFinishing);
        String sent = server.bodiesOf("/deliveryOrder/confirmChangeDriver").get(0);
        assertTrue(sent, sent.contains("\"driverId\":8") && sent.contains("\"id\":61")
                && sent.contains("\"plateNumber\":\"沪A12345\"") && sent.contains("\"deliveryNo\":\"YS001\""));
    }
}

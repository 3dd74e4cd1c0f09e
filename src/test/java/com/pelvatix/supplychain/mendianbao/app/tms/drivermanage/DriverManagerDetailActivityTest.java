/*
 * Builds the driver detail screen with the extras the driver list gives it. StoreServer answers
 * the detail query for driver 8. The test checks that the name and phone fill the form and that
 * the request carried the ID and group. It then checks that clicking the basic-information row
 * hides the section that holds the name.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A driver picked from the driver list opens its detail, which loads that driver from the
 * transport service and fills the form.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverManagerDetailActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void pickedDriverIsLoadedIntoTheForm() throws Exception {
        // Only the detail query is answered; the record's ID matches the extra passed in.
        server = new StoreServer(Collections.singletonMap("/driver/selectById",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":8,\"driverName\":\"张师傅\",\"mobilePhone\":\"13800000000\"}]}}"));
        // as the driver list starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverManagerDetailActivity.class)
                .putExtra("come_from", 100002).putExtra("driver_id", 8L);

        // Built with that intent, so the screen reads the come_from and driver_id extras.
        DriverManagerDetailActivity activity = Robolectric.buildActivity(DriverManagerDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.cet_diverName);
        // The name is filled only after the detail answer.
        server.await(() -> name.getText().length() > 0);

        assertEquals("张师傅", name.getText().toString());
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.cet_phoneNum)).getText().toString());
        String sent = server.bodiesOf("/driver/selectById").get(0);
        // The long extra is sent as the number 8, and the body must also carry groupId 3.
        assertTrue(sent, sent.contains("\"id\":8") && sent.contains("\"groupId\":3"));

        // 基本信息 folds the section that holds the driver's name
        ShadowLooper.idleMainLooper();
        android.view.View basicRow = activity.findViewById(R.id.rlayout_basic_information);
        // Both views must have a size, so the fold below acts on rows that were really laid out.
        assertTrue(name.isShown() && name.getHeight() > 0 && basicRow.isShown() && basicRow.getHeight() > 0);
        basicRow.performClick();
        // After the click, the name field is no longer shown.
        assertFalse(name.isShown());
    }
}

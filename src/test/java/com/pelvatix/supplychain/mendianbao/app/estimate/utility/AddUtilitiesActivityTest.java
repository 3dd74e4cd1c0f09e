/*
 * Adds a meter reading from the utilities screen with a StoreServer answering each utilities path.
 * ARouter's route and then the add button each only record an intent, so the test builds
 * UtilitiesActivity and then AddUtilitiesActivity from those intents. Once the meter has loaded,
 * entering a reading fills in the cost. Saving must send the reading and also make the utilities
 * screen reload its weekly tab.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.utility.activity.UtilitiesActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Utilities added from the 水电气 screen: the water meter's new reading gives the dosage and cost
 * by its last reading, multiple and unit price, and is recorded; the screen then reloads its tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class AddUtilitiesActivityTest {

    /**
     * Meter list loaded by the add screen.
     */
    private static final String METERS = "/business/utilities/getUtilitiesMeterByType.svc";
    /**
     * Weekly pay-outs; the reload after saving is detected by counting requests to this path.
     */
    private static final String WEEK = "/business/utilities/getUtilitiesPayOutByWeek.svc";
    private static final String ADD = "/business/utilities/addUtilitiesPayOut.svc";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void readingOfAMeterIsRecorded() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One water meter with last reading 120, multiple 1 and unit price 4.5.
        answers.put(METERS, "{\"code\":\"000\",\"data\":{\"utilitiesMeterList\":[{\"meterID\":\"M1\",\"meterName\":\"1号水表\","
                + "\"lastMeterValue\":120,\"multiple\":1,\"unitPrice\":4.5}]}}");
        // The week, year and day tabs get empty data, so whichever tab loads does not fail.
        answers.put(WEEK, "{\"code\":\"000\",\"data\":{}}");
        answers.put("/business/utilities/getUtilitiesPayOutByYear.svc", "{\"code\":\"000\",\"data\":{}}");
        answers.put("/business/utilities/getUtilitiesPayOutByDay.svc", "{\"code\":\"000\",\"data\":{}}");
        answers.put(ADD, "{\"code\":\"000\"}");
        server = new StoreServer(answers);

        // Navigating to this route only records an intent, which the next line takes.
        ARouter.getInstance().build("/utility/shuidianqi").navigation(RuntimeEnvironment.getApplication());
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UtilitiesActivity utilities = Robolectric.buildActivity(UtilitiesActivity.class, route).setup().get();
        utilities.findViewById(R.id.txt_add).performClick();
        Intent next = shadowOf(utilities).getNextStartedActivity();
        assertEquals(AddUtilitiesActivity.class.getName(), next.getComponent().getClassName());
        AddUtilitiesActivity add = Robolectric.buildActivity(AddUtilitiesActivity.class, next).setup().get();
        TextView meter = add.findViewById(R.id.txt_meter);
        // Waits until the meter list has arrived and the first meter is shown.
        server.await(() -> "1号水表".equals(meter.getText().toString()));

        ((EditText) add.findViewById(R.id.edt_meter_value)).setText("130");
        // The dosage is (130 − 120) × 1 = 10, and the cost is 10 × 4.5 = 45.
        assertEquals("45", ((EditText) add.findViewById(R.id.edt_cost)).getText().toString());
        // Counts the weekly loads before saving, so that a reload after the save can be told
        // apart.
        int loads = server.bodiesOf(WEEK).size();
        add.findViewById(R.id.btn_save).performClick();
        // Both conditions are needed: the add screen closes, and the utilities screen asks for its
        // week again.
        server.await(() -> add.isFinishing() && server.bodiesOf(WEEK).size() > loads);

        // The body is form-encoded, so it is decoded first to read the groupID field and the JSON
        // fields as plain text.
        String sent = URLDecoder.decode(server.bodiesOf(ADD).get(0), "UTF-8");
        assertTrue(sent, sent.contains("groupID=3") && sent.contains("\"meterName\":\"1号水表\"")
                && sent.contains("\"costType\":\"1\"") && sent.contains("\"meterValue\":130.0")
                && sent.contains("\"dosage\":10.0") && sent.contains("\"cost\":45.0"));
    }
}

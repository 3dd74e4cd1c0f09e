/*
 * Opens the car list, clicks its only car, and builds the detail screen from the intent that click
 * started. StoreServer answers the list, the detail, the dictionary used by both pickers, the
 * carrier list and the update. The detail is checked field by field. A second wait covers the type
 * and use names, which come from the dictionary. The carrier is then changed through an
 * AlertDialog and the form is saved; the update body must keep every unchanged code along with the
 * new carrier ID.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.StartScreen;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 车辆管理 from its tile: a car of the list opened with its saved details, its type and use named
 * as their pickers name them, given another carrier and saved back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CarManageActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void carIsOpenedAndSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One car, ID 33.
        answers.put("/car/listData", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":33,\"plateNumber\":\"沪A12345\"}]}}");
        // Status 1, type code 2, use code 1; the detail request must send ID 33.
        answers.put("/car/selectById", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":33,\"plateNumber\":\"沪A12345\","
                + "\"carrierCompanyId\":1,\"carrierCompanyName\":\"顺达物流\",\"driverName\":\"张三\",\"status\":1,"
                + "\"registerDate\":\"2020-01-02\",\"carLabel\":\"2\",\"useCharacter\":\"1\"}]}}");
        // Both pickers read these pairs: type code 2 names 厢式货车 and use code 1 names 非营运.
        answers.put("/dictionary/listData", "{\"code\":\"000\",\"data\":{\"records\":[{\"itemCode\":\"1\",\"itemValue\":\"非营运\"},"
                + "{\"itemCode\":\"2\",\"itemValue\":\"厢式货车\"}]}}");
        // One other carrier, ID 2, which becomes item 0 of the carrier dialog.
        answers.put("/carrierCompany/listData", "{\"code\":\"000\",\"data\":{\"records\":[{\"id\":2,\"carrierCompanyName\":\"安运物流\"}]}}");
        answers.put("/car/update", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);

        CarManageActivity cars = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        // Runs posted main-thread work before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = cars.findViewById(android.R.id.list);
        // The click goes to position 1, so the wait requires at least two adapter entries for a
        // one-car answer.
        server.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // getView builds the row passed along with the click.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        CarManagerDetailActivity car = Robolectric.buildActivity(CarManagerDetailActivity.class,
                shadowOf(cars).getNextStartedActivity()).setup().get();
        TextView carrier = car.findViewById(R.id.txt_carrier);
        // A non-empty carrier means the detail answer has been applied.
        server.await(() -> carrier.length() > 0);
        String asked = server.bodiesOf("/car/selectById").get(0);
        // The list gave ID 33 as a number, but the detail request sends it as a string.
        assertTrue(asked, asked.contains("\"id\":\"33\""));
        assertEquals("沪A12345", ((TextView) car.findViewById(R.id.edt_plateNumber)).getText().toString());
        // Status 1 is expected to show as 停用.
        assertEquals("停用", ((TextView) car.findViewById(R.id.txt_status)).getText().toString());
        TextView type = car.findViewById(R.id.txt_carLabel), use = car.findViewById(R.id.txt_useCharacter);
        // The names appear only once the dictionary answers, so this is a separate wait after the
        // detail.
        server.await(() -> "厢式货车".contentEquals(type.getText()) && "非营运".contentEquals(use.getText()));
        // The texts StartScreen.show returns for this screen must include both names.
        List<String> shown = StartScreen.show(car, "car-detail");
        assertTrue(shown.toString(), shown.contains("厢式货车") && shown.contains("非营运"));

        car.findViewById(R.id.rl_carrier).performClick();
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 is the carrier with ID 2.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("安运物流", carrier.getText().toString());
        car.findViewById(R.id.btn_commit).performClick();
        server.await(car::isFinishing);
        String sent = server.bodiesOf("/car/update").get(0);
        // The update sends the ID as a number, the new carrier ID 2, and the plate, type and use
        // codes unchanged.
        assertTrue(sent, sent.contains("\"id\":33") && sent.contains("\"carrierCompanyId\":2") && sent.contains("\"plateNumber\":\"沪A12345\"")
                && sent.contains("\"carLabel\":\"2\"") && sent.contains("\"useCharacter\":\"1\""));
    }
}

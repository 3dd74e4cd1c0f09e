/*
 * Checks the purchase-by-turnover screen that a single shop reaches from its 订货 tile. The first
 * test follows the user's path: openModule shows a popup, its procurement button starts
 * ProcurementActivity, and the estimates reply fills one row per day. A changed turnover is then
 * typed and saved, and the update body and success toast are checked. The second test rebinds a
 * row after typing and checks that the typed value survives. The tall h2000dp qualifier gives the
 * list room to lay out every row.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A single shop's 订货 tile invites it to purchase by turnover: the week's estimated turnover shows,
 * and the turnover typed for a day is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProcurementActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void expectedTurnoverIsSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Two days, each with adjusted turnover equal to its estimate, so the list should hold two
        // rows.
        answers.put("/intellectPurchase/getShopBusinessEstimate", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"estimateDate\":\"20261214\",\"turnoverEstimate\":\"1000\",\"turnoverDdjust\":\"1000\"},"
                + "{\"estimateDate\":\"20261215\",\"turnoverEstimate\":\"1200\",\"turnoverDdjust\":\"1200\"}]}}");
        answers.put("/intellectPurchase/updateTurnoverDdjustAmount", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);
        // The group type and auth state are set before the tile is opened, so the popup holding
        // btn_procurement appears.
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_KUCUN);
        UserConfig.getShop().setAuthState(1);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AllActionActivity.openModule(new AllActionActivity.ModuleWrapper(ModuleBean.newInstance("shopPurchase")), home);
        // The popup is found as the application's latest popup window, and its button is clicked
        // through the content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_procurement).performClick();

        // ProcurementActivity is built from the intent the host activity started, so its extras
        // are kept.
        ProcurementActivity procurement = Robolectric.buildActivity(ProcurementActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView days = procurement.findViewById(R.id.rv_list);
        server.await(() -> days.getChildCount() == 2);
        ((EditText) days.getChildAt(1).findViewById(R.id.turn_over_actual)).setText("1500");
        procurement.findViewById(R.id.btn_next).performClick();
        server.await(() -> !server.bodiesOf("/intellectPurchase/updateTurnoverDdjustAmount").isEmpty());

        String sent = server.bodiesOf("/intellectPurchase/updateTurnoverDdjustAmount").get(0);
        // The body must hold both days: the first still 1000, the second now 1500.
        assertTrue(sent, sent.contains("\"turnoverDdjust\":\"1000\"") && sent.contains("\"turnoverDdjust\":\"1500\""));
        server.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedTurnoverStaysWhenTheDayIsBoundAgain() throws Exception {
        server = new StoreServer(Collections.singletonMap("/intellectPurchase/getShopBusinessEstimate", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"estimateDate\":\"20261214\",\"turnoverEstimate\":\"1000\",\"turnoverDdjust\":\"1000\"}]}}"));
        // Built with no intent, unlike the first test; the estimates reply still fills one row.
        ProcurementActivity procurement = Robolectric.buildActivity(ProcurementActivity.class).setup().get();
        RecyclerView days = procurement.findViewById(R.id.rv_list);
        server.await(() -> days.getChildCount() == 1);
        ((EditText) days.getChildAt(0).findViewById(R.id.turn_over_actual)).setText("1500");

        // notifyItemChanged followed by measure and layout makes the RecyclerView rebind row 0.
        // The assert expects the row to show the typed 1500 rather than the reply's 1000.
        days.getAdapter().notifyItemChanged(0);
        days.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 480, 1600);
        assertEquals("1500", ((EditText) days.getChildAt(0).findViewById(R.id.turn_over_actual)).getText().toString());
    }
}

/*
 * Drives the red-line settings end to end against a local StoreServer that is given a map of
 * request path to JSON answer. The gain/loss screen's day red line starts RedLineSetActivity, and
 * the test waits for the stored red line to load. It then changes one property cost and checks
 * that the month total is recomputed on screen at once. Saving must post three requests, and the
 * test reads each one's body back through bodiesOf. tearDown stops the server after every test, so
 * each test builds its own server.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss.redline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.gainloss.GainLossActivity;

import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The red line opens its settings from 盈亏平衡: the saved costs fill the cost dictionary, the
 * month's red line is the fixed costs and raw material costs, and a changed cost is saved with the
 * new red line, the month's business index and the parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class RedLineSetActivityTest {

    /**
     * Paths of the three requests the toolbar save posts; each body is read back once the screen
     * is finishing.
     */
    private static final String RED_LINE = "/audit/redLine/addOrUpdate.svc";
    private static final String MONTH_INDEX = "/business/monthIndex/save.svc";
    private static final String PARAMETERS = "/shopapi/updateGeneralParameters.svc";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void changedCostIsSavedWithTheNewRedLine() throws Exception {
        // Calendar.MONTH is zero-based, so adding 1 gives the month code that the month-index
        // answer must carry for the screen to find the current month's entry.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        Map<String, String> answers = new HashMap<>();
        answers.put("/business/dict/getDict.svc", "{\"code\":\"000\",\"data\":{\"dictList\":["
                + "{\"categoryName\":\"人力\",\"dictName\":\"工资\"},{\"categoryName\":\"物业\",\"dictName\":\"房租\"}]}}");
        // The stored red line is consistent: 22000 = 12000 of 工资 under HumanResources + 10000 of
        // raw material, with every other cost block empty.
        answers.put("/audit/redLine/get.svc", "{\"code\":\"000\",\"data\":{\"redLine\":{\"monthRedLine\":22000,\"rawMaterialCosts\":10000,"
                + "\"calWay\":\"0\",\"businessDict\":\"{\\\"HumanResources\\\":[{\\\"name\\\":\\\"工资\\\",\\\"money\\\":\\\"12000\\\"}],"
                + "\\\"Property\\\":[],\\\"Operation\\\":[],\\\"Amortization\\\":[],\\\"Taxes\\\":[],\\\"Others\\\":[]}\"}}}");
        answers.put("/shopapi/queryGeneralParameters.svc", "{\"code\":\"000\",\"data\":{\"parameters\":[{\"paramName\":\"redLineWay\",\"paramValues\":\"0\"}]}}");
        answers.put("/business/monthIndex/getByShop.svc", "{\"code\":\"000\",\"data\":{\"monthIndexList\":[{\"monthCode\":\"" + month + "\",\"businessIndex\":\"0\"}]}}");
        answers.put("/audit/gainLossAnalyze/getLastMonthBusiness.svc", "{\"code\":\"000\",\"data\":{\"business\":\"50000\"}}");
        answers.put(RED_LINE, "{\"code\":\"000\"}");
        answers.put(MONTH_INDEX, "{\"code\":\"000\"}");
        answers.put(PARAMETERS, "{\"code\":\"000\"}");
        // The server is built only after every path has its answer, because the screens start
        // requesting as soon as they are set up.
        server = new StoreServer(answers);

        // The settings screen is reached from the gain/loss screen's day red line, so the intent
        // it is built with is the one that screen really starts.
        GainLossActivity gainLoss = Robolectric.buildActivity(GainLossActivity.class).setup().get();
        gainLoss.findViewById(R.id.txt_day_red_line).performClick();
        Intent next = shadowOf(gainLoss).getNextStartedActivity();
        RedLineSetActivity settings = Robolectric.buildActivity(RedLineSetActivity.class, next).setup().get();
        TextView monthRedLine = settings.findViewById(R.id.txt_month_red_line);
        // Seeing 22000 means the stored red line has arrived and been bound; editing before this
        // point would be overwritten by the load.
        server.await(() -> "22000".equals(monthRedLine.getText().toString()));

        // Worked total: typing 8000 into the first property row gives 12000 + 8000 + 10000 =
        // 30000, shown at once without any request.
        ViewGroup property = settings.findViewById(R.id.detail_property).findViewById(R.id.llayout_container);
        ((EditText) property.getChildAt(0).findViewById(R.id.edt_money)).setText("8000");
        assertEquals("30000", monthRedLine.getText().toString());
        ((ToolbarNew) settings.findViewById(R.id.toolbar)).getTxtRight().performClick();
        // Save finishes the screen only after its requests, so waiting for isFinishing ensures all
        // three bodies have been recorded.
        server.await(settings::isFinishing);

        // Bodies arrive URL-encoded and are decoded before matching; the amounts are serialised as
        // doubles, hence 30000.0 and 10000.0.
        String redLine = URLDecoder.decode(server.bodiesOf(RED_LINE).get(0), "UTF-8");
        assertTrue(redLine, redLine.contains("\"monthRedLine\":30000.0") && redLine.contains("\"rawMaterialCosts\":10000.0")
                && redLine.contains("房租") && redLine.contains("8000"));
        // The month's business index is sent as the string "30000", the same value as the new red
        // line.
        assertTrue(URLDecoder.decode(server.bodiesOf(MONTH_INDEX).get(0), "UTF-8").contains("\"businessIndex\":\"30000\""));
        assertTrue(URLDecoder.decode(server.bodiesOf(PARAMETERS).get(0), "UTF-8").contains("redLineWay"));
    }
}

/*
 * Builds a GainLossView on a bare Activity and starts a GainLossPresenter on it, with a
 * StoreServer answering the gain/loss analysis and cash situation paths. The turnover text is
 * awaited as the sign that both answers were applied.
 */
package com.pelvatix.supplychain.mendianbao.app.analyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.widget.CircleView;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's gain/loss card: its presenter asks the back end for the shop's analysis and
 * cash situation of today, and the card shows the break-even point, the paid amount as turnover,
 * the gap to profit (its sign flipped) with its label, and the share of the break-even point reached.
 */
@RunWith(RobolectricTestRunner.class)
public class GainLossViewTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void cardShowsTodaysGainLoss() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // realTimeTurnover is 1 here, yet the card shows 600, so the turnover comes from the cash
        // situation's paidAmount.
        answers.put("/audit/gainLossAnalyze/get.svc", "{\"code\":\"000\",\"data\":{\"gainLossAnalysis\":"
                + "{\"balancePoint\":\"1000\",\"realTimeTurnover\":\"1\",\"shortOfMakeMoney\":\"-400\"}}}");
        answers.put("/report/v2/cashSituation", "{\"code\":\"000\",\"data\":{\"paidAmount\":600}}");
        server = new StoreServer(answers);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GainLossView card = new GainLossView(home);
        new GainLossPresenter(card).start();
        TextView turnover = card.findViewById(R.id.txt_realTimeTurnover);
        server.await(() -> turnover.getText().length() > 0);

        assertEquals("1000", ((TextView) card.findViewById(R.id.txt_balancePoint)).getText().toString());
        assertEquals("600", turnover.getText().toString());
        // A shortfall of -400 shows as 400.00, with two decimals.
        assertEquals("400.00", ((TextView) card.findViewById(R.id.txt_shortOfMakeMoney)).getText().toString());
        assertEquals("离赚钱还差", ((TextView) card.findViewById(R.id.txt_outwarehouseAmount)).getText().toString());
        // 600 of the 1000 break-even point gives 60%.
        assertEquals("60%", ((CircleView) card.findViewById(R.id.circleView_gain_loss)).getText());
        String sent = server.bodiesOf("/audit/gainLossAnalyze/get.svc").get(0);
        // The body is passed as the failure message so that a mismatch shows what was sent. The
        // request must be for today (isDay=1) and for shop 5.
        assertTrue(sent, sent.contains("isDay=1") && sent.contains("shopID=5"));
    }
}

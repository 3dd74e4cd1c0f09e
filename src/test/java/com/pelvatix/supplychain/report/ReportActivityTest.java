/*
 * Drives the report module end to end under Robolectric. A local StoreServer answers the goods
 * cost-difference path with one canned row, and the report URI is resolved through the package
 * manager. The first tile of ReportActivity is clicked, and the captured intent is used to build
 * ReportCostDiffActivity. The test then waits for that screen's adapter to fill and reads the
 * rendered row. It finishes by inspecting the request body the server recorded.
 */
package com.pelvatix.supplychain.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.report.costdiff.ReportCostDiffActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 库存报表 tile opens the stock reports; the cost difference report shows each goods' figures.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Assigned at the start of the test so the After hook can stop it once the test ends.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. The list is
     * measured with an unspecified spec (0, 0) and laid out in a 1080 by 1920 box. position is a
     * child index among the laid-out views, so it matches the adapter position only while the list
     * sits unscrolled at the top.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void reportTileOpensTheCostDifferenceFigures() throws Exception {
        server = new StoreServer(Collections.singletonMap("/reportv2/inventoryQuery/cost/getGoodsCostDiff",
                "{\"code\":\"000\",\"data\":{\"columns\":[{\"key\":\"goodsName\",\"title\":\"品项\"},"
                        + "{\"key\":\"diffNum\",\"title\":\"差异数量\"},{\"key\":\"diffAmount\",\"title\":\"差异金额\"}],"
                        + "\"dataSource\":[{\"goodsName\":\"牛肉\",\"diffNum\":\"2.5\",\"diffAmount\":\"80\"}],\"totalSize\":1}}"));
        // as the home opens the tile
        Intent tile = new Intent().setData(ActivityConfig.Uri("report"));
        // Resolving the intent proves that the manifest maps the report URI to ReportActivity, the
        // same way the home screen's tile reaches it.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(ReportActivity.class.getName(), info.activityInfo.name);

        // setup() takes the activity through create, start and resume, so the tile list is bound
        // before it is read.
        ReportActivity reports = Robolectric.buildActivity(ReportActivity.class, tile).setup().get();
        View costDiff = row(reports.findViewById(R.id.recycler_view), 0);
        assertEquals("成本差异", ((TextView) costDiff.findViewById(R.id.txt_name)).getText().toString());
        // Robolectric records startActivity instead of launching, and getNextStartedActivity hands
        // back that recorded intent.
        costDiff.performClick();
        Intent next = shadowOf(reports).getNextStartedActivity();
        assertEquals(ReportCostDiffActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, the report screen gets whatever extras the tile put
        // there, and those go into its request.
        ReportCostDiffActivity report = Robolectric.buildActivity(ReportCostDiffActivity.class, next).setup().get();
        RecyclerView rows = report.findViewById(R.id.recycler_view);
        // The rows arrive after setup returns, so the test blocks until the adapter holds the one
        // served record; reading earlier could find an empty list.
        server.await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        View goods = row(rows, 0);
        assertEquals("牛肉", ((TextView) goods.findViewById(R.id.txt_title)).getText().toString());
        // Expected text: each column other than the name becomes "title：value", one per line. For
        // diffNum 2.5 and diffAmount 80 that is the two lines shown, joined by a newline.
        assertEquals("差异数量：2.5\n差异金额：80", ((TextView) goods.findViewById(R.id.txt_figures)).getText().toString());
        // Index 0 is the first body the server recorded for this path.
        assertTrue(server.bodiesOf("/reportv2/inventoryQuery/cost/getGoodsCostDiff").get(0).contains("\"demandID\":\"5\""));
    }
}

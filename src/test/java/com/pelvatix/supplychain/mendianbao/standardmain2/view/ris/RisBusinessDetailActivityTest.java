/*
 * Calls RisBusinessDetailActivity's static toDetails and valueOf on plain data, with no
 * Robolectric runner and no screen.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris;

import static org.junit.Assert.assertEquals;

import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The business figure detail: each time point gets the figure the title names and a bar in
 * percent of the largest value.
 */
public class RisBusinessDetailActivityTest {

    private static BusinessTrendResp.DataSourceBean point(String time, float sale, float gross) {
        BusinessTrendResp.DataSourceBean point = new BusinessTrendResp.DataSourceBean();
        point.setTimeName(time);
        point.setSale(sale);
        point.setGross(gross);
        return point;
    }

    @Test
    public void pointsCarryTheNamedFigureAndItsShareOfTheLargest() {
        List<BusinessTrendResp.DataSourceBean> points = new ArrayList<>();
        points.add(point("12-13", 200, 50));
        points.add(point("12-14", 100, 100));

        // With 毛利 the gross figures are used: 50 and 100. The largest is 100, so the bars are 50
        // and 100 percent, and each title is the point's time name.
        List<BusinessTrendResp.DataSourceBean> details = RisBusinessDetailActivity.toDetails("毛利", points);

        assertEquals("12-13", details.get(0).getTitle());
        assertEquals(50, details.get(0).getValue(), 0.001);
        assertEquals(50, details.get(0).getProgress());
        assertEquals(100, details.get(1).getProgress());
        // With 销售, valueOf returns the sale figure, which is 200 for the first point.
        assertEquals(200, RisBusinessDetailActivity.valueOf("销售", points.get(0)), 0.001);
    }
}

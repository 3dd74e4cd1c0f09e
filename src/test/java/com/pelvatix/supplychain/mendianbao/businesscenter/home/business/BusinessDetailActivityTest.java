/*
 * Checks the two static helpers of the business detail screen: toDetails turns time slots into
 * rows for the figure the title names, and valueOf picks that figure from one slot.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home.business;

import static org.junit.Assert.assertEquals;

import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The business figure detail: each time slot gets the figure the title names and a bar in percent
 * of the largest value.
 */
public class BusinessDetailActivityTest {

    private static BusinessDetailResp.TimeInfoBean slot(String time, float paid, float persons) {
        BusinessDetailResp.TimeInfoBean slot = new BusinessDetailResp.TimeInfoBean();
        slot.setTimeName(time);
        slot.setPaidAmount(paid);
        slot.setPersonNum(persons);
        return slot;
    }

    @Test
    public void slotsCarryTheNamedFigureAndItsShareOfTheLargest() {
        List<BusinessDetailResp.TimeInfoBean> slots = new ArrayList<>();
        slots.add(slot("10:00", 300, 10));
        // Persons 10 and 40: the largest is 40, so the bars are 10 / 40 = 25 percent and 40 / 40 =
        // 100 percent.
        slots.add(slot("11:00", 150, 40));

        // The title "客流" selects personNum, so the first row's value is 10, not the paid 300.
        List<BusinessDetailResp.TimeInfoBean> details = BusinessDetailActivity.toDetails("客流", slots);

        assertEquals("10:00", details.get(0).getTitle());
        assertEquals(10, details.get(0).getValue(), 0.001);
        assertEquals(25, details.get(0).getProgress());
        assertEquals(100, details.get(1).getProgress());
        // The title "实收" selects paidAmount instead.
        assertEquals(300, BusinessDetailActivity.valueOf("实收", slots.get(0)), 0.001);
    }
}

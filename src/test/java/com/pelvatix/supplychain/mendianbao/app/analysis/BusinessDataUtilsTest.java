/*
 * Checks BusinessDataUtils.formatChangeRate over a list of flow amounts, where each index is
 * compared with the one before it.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis;

import static org.junit.Assert.assertEquals;

import com.pelvatix.supplychain.base.bean.BusinessSumResp;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The business-data change rate: each period against the one before it, with an arrow and a
 * percentage, "持平" when equal, and nothing for the first period or a base of zero.
 */
public class BusinessDataUtilsTest {

    private static BusinessSumResp flow(String amount) {
        BusinessSumResp resp = new BusinessSumResp();
        resp.setFlowAmt(amount);
        return resp;
    }

    @Test
    public void theFlowRateComparesWithThePreviousPeriod() {
        // The flow amounts 100, 120, 90, 90, 0 and 50 give each case in turn.
        List<BusinessSumResp> list = Arrays.asList(flow("100"), flow("120"), flow("90"), flow("90"), flow("0"), flow("50"));

        assertEquals("", BusinessDataUtils.formatChangeRate(115, 0, list));
        // 120 against 100 is a rise of 20/100, shown as an up arrow and 20%.
        assertEquals("\u219120%", BusinessDataUtils.formatChangeRate(115, 1, list));
        // 90 against 120 is a fall of 30/120, shown as a down arrow and 25%.
        assertEquals("\u219325%", BusinessDataUtils.formatChangeRate(115, 2, list));
        assertEquals("持平", BusinessDataUtils.formatChangeRate(115, 3, list));
        // 50 against a base of 0 gives no rate instead of a division by zero.
        assertEquals("", BusinessDataUtils.formatChangeRate(115, 5, list));
        // With 999 in place of 115, the same pair that gave 20% gives an empty string.
        assertEquals("", BusinessDataUtils.formatChangeRate(999, 1, list));
    }
}

package com.pelvatix.supplychain.mendianbao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.RoundingMode;

/**
 * The order-quantity rules the order screens step and check quantities with: multiples, minimum
 * and maximum per bill line.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsUtilsTest {

    private static final double DELTA = 1e-9;

    private static BillDetail detail(double goodsNum, double multiple, double min, double max) {
        BillDetail detail = new BillDetail();
        detail.setGoodsNum(goodsNum);
        detail.setOrderedMultiple(multiple);
        detail.setSingleMinOrdered(min);
        detail.setSingleMaxOrdered(max);
        return detail;
    }

    @Test
    public void roundToMultipleRoundsToWholeMultiplesInTheGivenDirection() {
        assertEquals(15, GoodsUtils.roundToMultiple(17, 5, RoundingMode.FLOOR), DELTA);
        assertEquals(20, GoodsUtils.roundToMultiple(17, 5, RoundingMode.CEILING), DELTA);
        assertEquals(0.9, GoodsUtils.roundToMultiple(1, 0.3, RoundingMode.FLOOR), DELTA);
        assertEquals(1.2, GoodsUtils.roundToMultiple(1, 0.3, RoundingMode.CEILING), DELTA);
    }

    @Test
    public void roundToMultipleKeepsTheValueWhenNoMultipleIsSet() {
        assertEquals(17.3, GoodsUtils.roundToMultiple(17.3, 0, RoundingMode.CEILING), DELTA);
    }

    @Test
    public void increaseAddsOneMultipleToTheFlooredQuantity() {
        // 7 floored to the multiple 5 is 5, plus one step of 5.
        assertEquals(10, GoodsUtils.getBillNumRoundedDefault(detail(7, 5, 0, 0)), DELTA);
        // Without a multiple the step is 1.
        assertEquals(8, GoodsUtils.getBillNumRoundedDefault(detail(7, 0, 0, 0)), DELTA);
    }

    @Test
    public void increaseIsRaisedToTheMinimumAndCutAtTheMaximum() {
        // From 0 one step of 2 is below the minimum 6, so the minimum (as a multiple) is taken.
        assertEquals(6, GoodsUtils.getBillNumRoundedDefault(detail(0, 2, 6, 0)), DELTA);
        // 8 + 2 passes the maximum 9, which floors to the multiple 8.
        assertEquals(8, GoodsUtils.getBillNumRoundedDefault(detail(8, 2, 0, 9)), DELTA);
    }

    @Test
    public void decreaseTakesOneMultipleAndDropsToZeroBelowTheMinimum() {
        assertEquals(5, GoodsUtils.getRoundedBillNum(detail(10, 5, 0, 0)), DELTA);
        assertEquals(6, GoodsUtils.getRoundedBillNum(detail(7, 0, 0, 0)), DELTA);
        // 6 - 2 = 4 is below the minimum 5.
        assertEquals(0, GoodsUtils.getRoundedBillNum(detail(6, 2, 5, 0)), DELTA);
        // A quantity above the maximum is first cut to it: 20 -> 12 -> 10.
        assertEquals(10, GoodsUtils.getRoundedBillNum(detail(20, 2, 0, 12)), DELTA);
    }

    @Test
    public void limitsOfZeroMeanNoLimit() {
        assertTrue(GoodsUtils.isAboveMinOrdered(detail(1, 0, 0, 0)));
        assertFalse(GoodsUtils.isAboveMinOrdered(detail(1, 0, 2, 0)));
        assertTrue(GoodsUtils.isWithinMaxOrdered(detail(100, 0, 0, 0)));
        assertFalse(GoodsUtils.isWithinMaxOrdered(detail(100, 0, 0, 99)));
    }

    @Test
    public void multipleCheckUsesExactDecimals() {
        assertTrue(GoodsUtils.isNotMultipleOfOrdered(detail(0.3, 0.1, 0, 0)));
        assertFalse(GoodsUtils.isNotMultipleOfOrdered(detail(0.35, 0.1, 0, 0)));
        assertTrue(GoodsUtils.isNotMultipleOfOrdered(detail(0.35, 0, 0, 0)));
    }
}

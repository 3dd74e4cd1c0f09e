package com.pelvatix.supplychain.mendianbao.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A goods line of an inventory count crosses between screens as a parcel and comes back with the
 * values it was written with.
 */
@RunWith(RobolectricTestRunner.class)
public class InvetoryGoodsTest {

    @Test
    public void goodsWithoutUnitRatiosCrossAParcel() {
        InvetoryGoods goods = new InvetoryGoods();
        goods.setGoodsName("鸡翅");
        goods.setInventoryNum(3.0);
        Parcel parcel = Parcel.obtain();
        goods.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        InvetoryGoods copy = InvetoryGoods.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("鸡翅", copy.getGoodsName());
        assertEquals(3.0, copy.getInventoryNum(), 0);
        assertNull(copy.getUnitper());
        assertEquals("1", copy.getIsCombination());
    }
}

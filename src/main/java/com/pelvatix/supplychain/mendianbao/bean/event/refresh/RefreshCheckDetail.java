/*
 * Pairs a ShopCheckIn with an integer index. The one-argument constructor leaves the index at -1,
 * while the two-argument one sets it. Both fields stay mutable through setters.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

public class RefreshCheckDetail {
    private ShopCheckIn mCheckIn;

    private int index = -1;

    public RefreshCheckDetail(ShopCheckIn checkIn) {
        mCheckIn = checkIn;
    }

    public RefreshCheckDetail(ShopCheckIn checkIn, int i) {
        mCheckIn = checkIn;
        index = i;
    }

    public ShopCheckIn getCheckIn() {
        return mCheckIn;
    }

    public int getIndex() {
        return index;
    }

    public void setCheckIn(ShopCheckIn checkIn) {
        mCheckIn = checkIn;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

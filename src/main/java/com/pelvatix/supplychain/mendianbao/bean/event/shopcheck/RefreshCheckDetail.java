/*
 * Holds one ShopCheckIn plus an int index. The one-argument constructor leaves the index at -1,
 * while the two-argument constructor sets it, and setters can replace either field.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.shopcheck;

import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

/**
 * 刷新签到订单（单个）
 */
public class RefreshCheckDetail {

    /**
     * -1 remains when the one-argument constructor is used, so it shows that no index was
     * supplied.
     */
    private int index = -1;
    private ShopCheckIn checkIn;

    public RefreshCheckDetail(ShopCheckIn checkIn) {
        this.checkIn = checkIn;
    }

    public RefreshCheckDetail(ShopCheckIn checkIn, int index) {
        this.checkIn = checkIn;
        this.index = index;
    }

    public ShopCheckIn getCheckIn() {
        return checkIn;
    }

    public int getIndex() {
        return index;
    }

    public void setCheckIn(ShopCheckIn checkIn) {
        this.checkIn = checkIn;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

/*
 * Wraps one ShopCheckIn reference in a mutable holder, stored exactly as passed to the constructor
 * or setter.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.shopcheck;

import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

public class CheckInNumEvent {

    private ShopCheckIn checkIn;

    public CheckInNumEvent(ShopCheckIn checkIn) {
        this.checkIn = checkIn;
    }

    public ShopCheckIn getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(ShopCheckIn checkIn) {
        this.checkIn = checkIn;
    }

    @Override
    public String toString() {
        // When checkIn is null, this prints checkIn=null, because string concatenation turns a
        // null reference into the text null.
        return "CheckInNumEvent(checkIn=" + this.getCheckIn() + ")";
    }
}

/*
 * Holds a start date and an end date as plain strings; the constructor sets them together and the
 * setters change them one at a time.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

public class ShipOrderEvent {

    private String mStartDate;
    private String mEndDate;

    /**
     * No parsing or order check is done, so an end date earlier than the start date is stored as
     * given.
     */
    public ShipOrderEvent(String mStartDate, String mEndDate) {
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
    }

    public String getmEndDate() {
        return mEndDate;
    }

    public String getmStartDate() {
        return mStartDate;
    }

    public void setmEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public void setmStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }
}

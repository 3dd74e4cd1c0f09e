/*
 * Carries a quantity as a String together with either an AddVoucherDetail or a ShopCheckIn, chosen
 * by which constructor is called, and the other reference stays null.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

public class UpdateNumEvent {

    private AddVoucherDetail mAddVoucherDetail;
    private ShopCheckIn mShopCheckIn;
    /**
     * Kept as text exactly as passed. Nothing here parses or checks it, so an empty or non-numeric
     * string is stored unchanged.
     */
    private String mNum;

    public UpdateNumEvent(AddVoucherDetail addVoucherDetail, String num) {
        mNum = num;
        mAddVoucherDetail = addVoucherDetail;
    }

    public UpdateNumEvent(ShopCheckIn shopCheckIn, String num) {
        mNum = num;
        mShopCheckIn = shopCheckIn;
    }

    public AddVoucherDetail getmAddVoucherDetail() {
        return mAddVoucherDetail;
    }

    public String getmNum() {
        return mNum;
    }

    public ShopCheckIn getmShopCheckIn() {
        return mShopCheckIn;
    }

    public void setmAddVoucherDetail(AddVoucherDetail mAddVoucherDetail) {
        this.mAddVoucherDetail = mAddVoucherDetail;
    }

    public void setmNum(String mNum) {
        this.mNum = mNum;
    }

    /**
     * The setters can fill both detail references at once, so after any setter call a reader
     * cannot assume only one is non-null.
     */
    public void setmShopCheckIn(ShopCheckIn mShopCheckIn) {
        this.mShopCheckIn = mShopCheckIn;
    }
}

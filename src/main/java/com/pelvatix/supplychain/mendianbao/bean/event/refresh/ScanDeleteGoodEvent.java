/*
 * Carries the item to drop from the current list when a scan finds no goods. Each constructor
 * fills exactly one of the two fields, so a receiver must check which getter returns a non-null
 * value.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

/**
 * 扫码解析时，如果无法找打商品，则从当前清单删除这个bean
 */
public class ScanDeleteGoodEvent {

    /**
     * Leaves mShopCheckIn null and sets only addVoucherDetail.
     */
    public ScanDeleteGoodEvent(AddVoucherDetail addVoucherDetail) {
        this.addVoucherDetail = addVoucherDetail;
    }

    /**
     * Leaves addVoucherDetail null and sets only mShopCheckIn.
     */
    public ScanDeleteGoodEvent(ShopCheckIn shopCheckIn) {
        mShopCheckIn = shopCheckIn;
    }

    private AddVoucherDetail addVoucherDetail;

    private ShopCheckIn mShopCheckIn;

    public AddVoucherDetail getAddVoucherDetail() {
        return addVoucherDetail;
    }

    public ShopCheckIn getmShopCheckIn() {
        return mShopCheckIn;
    }

    public void setAddVoucherDetail(AddVoucherDetail addVoucherDetail) {
        this.addVoucherDetail = addVoucherDetail;
    }

    public void setmShopCheckIn(ShopCheckIn mShopCheckIn) {
        this.mShopCheckIn = mShopCheckIn;
    }
}

/*
 * Declares the contract between the check-in detail screen and its presenter. The presenter takes
 * the supply, the checked flag and the check-in rows, applies edits to single rows and submits
 * them. The view shows the rows, gives the voucher date and reports success or messages.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

import java.util.Date;
import java.util.List;

interface ScanCheckDetailContract {

  interface IShopCheckPresenter extends IPresenter<IShopCheckView> {

    void updateCheckIn(int position, ShopCheckIn shopCheckIn);

    void setShopSupply(ShopSupply shopSupply);

    void submitCheckIn(List<ShopCheckIn> shopCheckInList);

    void setCheckInList(List<ShopCheckIn> checkInList);

    void setCheckedFlag(String checkedFlag);

  }

  interface IShopCheckView extends ILoadView {

    void displayCheckIns(List<ShopCheckIn> checkIns);

    void onCheckInSuccess();

    /**
     * The presenter formats this date into the voucher request it submits, so the view must be
     * able to answer before a submit.
     */
    Date getVoucherDate();

    @Override
    void showToast(String msg);

    void displayInitialCheckIns(List<ShopCheckIn> checkIns);

  }

}

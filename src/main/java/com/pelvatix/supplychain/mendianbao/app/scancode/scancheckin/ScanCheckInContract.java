/*
 * Declares the contract for the scan inspection screen. The presenter keeps the supply and checked
 * flag, looks up or updates goods in the list passed with each call, and saves or commits the
 * scanned goods. The view shows each good found, handles check-in confirmation and reports
 * success.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

import java.util.ArrayList;
import java.util.List;

public class ScanCheckInContract {

    interface IScanCheckInView extends ILoadView {

        /**
         * num is the quantity added for a scan; isUpdate true redisplays the good without changing
         * any counts.
         */
        void showGoods(ShopCheckIn shopCheckIn, boolean isUpdate, double num);

        void onCheckInConfirm();

        void showCheckinSuccess();

        @Override
        void showToast(String msg);
    }

    interface IScanCheckInPresenter extends IPresenter<IScanCheckInView> {

        void queryGoodsByBarcode(List<ShopCheckIn> checkInList, String barcode);

        void highlightCheckIn(List<ShopCheckIn> checkInList, ShopCheckIn shopCheckIn);

        void setSupplyInfo(ShopSupply shopSupply, String checkedFlag);

        void updateCheckInByCode(List<ShopCheckIn> checkInList, String barcode);

        /**
         * Takes the scanned goods once any confirmation of changed quantities has passed.
         */
        void saveCheckInEdits(ArrayList<ShopCheckIn> ScannedGoods);

        void commitCheckIn(List<ShopCheckIn> ShopCheckInList);
    }

}

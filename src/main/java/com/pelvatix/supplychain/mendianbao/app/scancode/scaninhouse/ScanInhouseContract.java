/*
 * Defines the view and presenter contract for the scan in-house screen. The view shows scanned
 * goods, voucher details and toasts, and can reset the scanner. The presenter handles a scanned
 * code, adds or saves voucher data, and computes an amount for a goods item.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;

public class ScanInhouseContract {
    interface IScanInhouseView extends ILoadView {
        void showGoods(Goods goods);

        void showDetail(AddVoucherDetail detail, boolean isFirstTime, double priceSale);

        void showGoodsInfo(Goods goods);

        void resetScanner();

        @Override
        void showToast(String msg);
    }

    interface IScanInhousePresenter extends IPresenter<IScanInhouseView> {
        void onCodeScanned(String goodsCode);

        void addVoucher(AddVoucherModel model);

        void saveDetail(AddVoucherDetail data, Long shopId, Long groupId, String houseId, double priceSale);

        double getAmount(Goods model);
    }
}

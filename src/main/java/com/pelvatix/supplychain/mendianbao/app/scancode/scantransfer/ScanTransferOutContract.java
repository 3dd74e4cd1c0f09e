/*
 * Defines how the scan transfer-out screen and its presenter talk to each other. The presenter
 * looks up scanned barcodes, converts a barcode type into a unit ratio, loads cost prices into a
 * voucher detail and submits the voucher. The view shows the filled detail and the scanned goods,
 * reports a successful submit and shows toasts.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;

public class ScanTransferOutContract {
    interface IScanTransferOutView extends ILoadView {

        /**
         * 显示凭证明细
         */
        void showVoucherDetail(AddVoucherDetail addVoucherDetail, boolean isShowTaxSwitchIcon, double unitRate);

        /**
         * 显示扫码查到的商品
         */
        void showScannedGoods(Goods goods);

        /**
         * 提交成功
         */
        void onSubmitSuccess();

        /**
         * 提示信息
         */

        @Override
        void showToast(String msg);
    }

    /**
     * The presenter receives its view through IPresenter's register, which must come before any of
     * these calls.
     */
    interface IScanTransferOutPresenter extends IPresenter<IScanTransferOutView> {

        /**
         * 加载成本价
         */
        void loadCostPrice(AddVoucherDetail detail, Long houseId,Long allotId, String voucherDate, double unitRate);

        /**
         * 提交单据
         */
        void submitVoucher(AddVoucherModel voucherModel);

        /**
         *  扫描之后根据barCode获取对应商品信息
         */
        void queryGoodsByBarcode(String barCode, Long shopId);

        /**
         * 根据条码类型返回对应的单位比例
         *
         * @param info 商品信息
         * @return 返回对应的单位比例
         */
        double getUnitRatio(Goods info);

    }
}

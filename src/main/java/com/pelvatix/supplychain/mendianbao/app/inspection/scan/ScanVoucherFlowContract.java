/*
 * Defines the view and presenter roles of the scan-based inspection screen: the view exposes the
 * check number, supplier id, order id and remark for a presenter to read, and accepts bills, goods
 * details, split-check lists and check results to display.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.scan;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.CheckResponseBean;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;

import java.util.List;

public interface ScanVoucherFlowContract {
    interface IScanVoucherFlowView extends ILoadView {

        void refreshView();


        String getCheckNo();

        long getSupplyId();

        long getOrderId();

        String getRemark();

        void showCheckDetails(PurchaseBill bill, List<PurchaseCheckDetail> details);

        void showGoodsDetail(PurchaseCheckDetail details);


        void showCheckResult(PurchaseBill bill, CheckResponseBean responseBean);


        /**
         * Takes the same arguments as updateSplitCheck below; the two differ only by name.
         */
        void showSplitCheck(PurchaseCheckDetail details, List<SplitCheckBean> checkDetailVO);

        void updateSplitCheck(PurchaseCheckDetail details, List<SplitCheckBean> checkDetailVO);


    }

    /**
     * Adds no methods of its own beyond IPresenter, parameterised with this screen's view type.
     */
    interface IScanVoucherFlowPresenter extends IPresenter<IScanVoucherFlowView> {

    }
}

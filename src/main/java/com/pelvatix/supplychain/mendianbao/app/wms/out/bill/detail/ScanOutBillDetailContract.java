/*
 * The detail screen's side of the out-bill contract: showing goods rows, clearing the scan box and
 * closing after a successful send.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

/**
 * Contract between the screen and its presenter.
 */
public interface ScanOutBillDetailContract {

    interface IScanReceiveView extends ILoadView {
        /**
         * fromScan marks rows that answer a scan.
         */
        void showItems(Object items, boolean fromScan);
        void clearSearch();
        void onOutSuccess();
    }

    interface IScanReceivePresenter extends IPresenter<IScanReceiveView> {

    }
}

/*
 * Callbacks ScanReceiveDetailPresenter makes on the receive-detail screen; the presenter side adds
 * nothing to IPresenter.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface ScanReceiveDetailContract {

    interface IScanReceiveView extends ILoadView {
        void gotoReceive();
        void clearSearch();
        /**
         * fromScan marks a list that came from a scan.
         */
        void showDetails(List<ScanReceiveDetailItem> itemList, boolean fromScan);
    }

    interface IScanReceivePresenter extends IPresenter<IScanReceiveView> {

    }
}

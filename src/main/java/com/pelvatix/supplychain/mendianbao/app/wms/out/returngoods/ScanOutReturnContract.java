/*
 * The return-out list screen's side of the contract: untyped filter getters, showRecords for a
 * replaced or appended page with its total count, and showHouse to fill the warehouse filter.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

/**
 * Contract between the screen and its presenter.
 */
public interface ScanOutReturnContract {

    interface IScanReceiveView extends ILoadView {
        Object getAllotIds();
        Object getBillStatuses();
        Object getStartDate();
        Object getEndDate();
        Object getMatchStr();
        void showRecords(Object records, boolean append, Object rowCount);
        void showHouse(Object house);
    }

    interface IScanReceivePresenter extends IPresenter<IScanReceiveView> {

    }
}

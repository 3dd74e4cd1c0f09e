/*
 * The out-bill list screen's side of the contract: untyped getters for each query filter, plus
 * callbacks that show the bills and the warehouses.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface ScanOutBillContract {

    interface IScanReceiveView extends ILoadView {
        Object getAllotIDs();
        Object getIsChecked();
        Object getHouseIDs();
        Object getMatchStr();
        String getDate();
        String getDateType();
        void showList(Object records);
        /**
         * showLoading is handed on to the bill load that showHouses starts.
         */
        void showHouses(List<HouseItem> houseItems, boolean showLoading);
    }

    interface IScanReceivePresenter extends IPresenter<IScanReceiveView> {

    }
}

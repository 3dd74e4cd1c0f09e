/*
 * Declares the expiring-goods screen's view and presenter interfaces. The view supplies the sort
 * order, and the presenter loads pages and returns them to showList.
 */
package com.pelvatix.supplychain.report.expiration;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.report.model.ExpirationDateReq;
import com.pelvatix.supplychain.report.model.ExpirationDateResp;

import java.util.List;

/**
 * 临期报表: contract between the list screen and its presenter.
 */
public interface ExpirationDateContract {
    interface IReportInStockPresenter extends IPresenter<IReportInStockView> {
        /**
         * isLoadMore false restarts from page one. true fetches the next page, and isShowLoading
         * toggles the loading view.
         */
        void loadExpirationDates(ExpirationDateReq request, boolean isShowLoading, boolean isLoadMore);

        /**
         * The screen reuses this request for the filter window, for a sort change and for "more".
         */
        ExpirationDateReq getRequest();
    }

    interface IReportInStockView extends ILoadView {
        /**
         * "1", "-1" or empty for no sort by days.
         */
        String getSortOrder();

        void showList(List<ExpirationDateResp.ExpirationDateItem> list, boolean hasMore);
    }
}

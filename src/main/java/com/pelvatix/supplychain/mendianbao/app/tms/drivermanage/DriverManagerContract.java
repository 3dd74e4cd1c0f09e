/*
 * Declares the driver list's view and presenter. refresh and loadMore take a query text and a
 * status (1 or 2, as DriverManageActivity passes them). The view receives a first page through
 * showDrivers and later pages through appendDrivers, and setHasMore tells it whether more pages
 * remain.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface DriverManagerContract {

    interface IDriverManagerView extends ILoadView {
        void showDrivers(List<TmsDriverListRes> drivers);
        void appendDrivers(List<TmsDriverListRes> drivers);
        void setHasMore(boolean hasMore);
    }

    interface IDriverManagerPresenter extends IPresenter<IDriverManagerView> {
        void refresh(String queryCondition, int status);
        void loadMore(String queryCondition, int status);
    }
}

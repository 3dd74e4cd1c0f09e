/*
 * Defines the car list screen and its presenter: loadCars replaces the list through showCars,
 * loadMoreCars adds a page through appendCars, and setRefreshing tells the view whether another
 * page may follow.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListRes;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface CarManagerContract {

    interface ICarManagerView extends ILoadView {
        void showCars(List<CarListRes> records);
        void setRefreshing(boolean hasMore);
        void appendCars(List<CarListRes> record);
    }

    interface ICarManagerPresenter extends IPresenter<ICarManagerView> {
        void loadCars(Object queryCondition, int status);
        void loadMoreCars(Object queryCondition, int status);
    }
}

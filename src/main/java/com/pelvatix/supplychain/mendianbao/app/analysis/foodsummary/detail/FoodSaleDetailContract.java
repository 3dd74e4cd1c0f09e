/*
 * Pairs the view and presenter for one food's sales detail: the presenter loads the data and hands
 * it to the view.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.foodsummary.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailResp;

/**
 * 描述：菜品走势
 */

interface FoodSaleDetailContract {


    interface IBusinessCompositionView extends ILoadView {

        void showDetail(FoodSaleDetailResp detail);

    }

    interface IBusinessCompositionPresenter extends IPresenter<IBusinessCompositionView> {

        void loadDetail(String beginDate, String endDate, String dateType, String foodName, String unit);

        /**
         * Returns the response kept from the last load that was shown.
         */
        FoodSaleDetailResp getSaleDetail();
    }

}

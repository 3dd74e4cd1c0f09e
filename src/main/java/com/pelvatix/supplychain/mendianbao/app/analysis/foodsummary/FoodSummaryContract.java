/*
 * Pairs the food summary view with its presenter: the presenter, registered with the view, loads
 * the summary for a date range and a category list and passes it back through showSummary.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.foodsummary;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.FoodSummaryResp;

/**
 * Contract between the food sales summary screen and its presenter.
 */
public interface FoodSummaryContract {
    interface IAmountView extends ILoadView {
        void showSummary(FoodSummaryResp data);
    }

    interface IAmountPresenter extends IPresenter<IAmountView> {
        void loadSummary(String beginDate, String endDate, String foodCategoryNameLst);
    }
}

/*
 * Defines the two sides of the food estimate analysis screen: what the presenter may call on the
 * view, and what the view may ask of the presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;

import java.util.Date;
import java.util.List;

public class FoodEstimateAnalyzeContract {
    /**
     * Calls the presenter makes to show the date range, the chosen categories, the day column
     * labels and pages of records.
     */
    interface IFoodEstimateAnalyze extends ILoadView{
        void showDateRange(String startDate, String endDate);
        void showCategoryKeys(String keys);
        void showDates(List<String> dates);
        void showData(List<FoodEstimateAnalyze> data,boolean append);
        void onRefreshComplete();
        @Override
        void showToast(String msg);
    }
    /**
     * Calls the view makes to pick a week, set categories, and reload or page through results.
     */
    interface IFoodEstimateAnalyzePresenter extends IPresenter<IFoodEstimateAnalyze> {
        void setDate(Date selectedBeginDate);
        String getFoodCategoryKeys();
        void setCategories(List<FoodCategoryResp> categories);
        List<FoodCategoryResp> getCategories();
        void reload();
        String getStartDate();
        boolean hasMore();
        void loadMore();
    }
}

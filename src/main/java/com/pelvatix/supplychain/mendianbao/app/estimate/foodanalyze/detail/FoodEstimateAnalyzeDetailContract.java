/*
 * Declares both sides of the dish analysis detail screen. The view shows a week's date range and
 * the loaded analysis. The presenter loads by category keys, unit and name, then by date or week,
 * receives the day list through saveDays, and returns chart entries for a series type.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze.detail;

import com.github.mikephil.charting.data.Entry;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyzeByDay;

import java.util.Date;
import java.util.List;

/**
 * Contract between the food estimate analysis detail screen and its presenter.
 */
public interface FoodEstimateAnalyzeDetailContract {
    interface IFoodEstimateAnalyzeDetailView extends ILoadView {
        void showDateRange(String beginDate, String endDate);

        void showAnalyze(FoodEstimateAnalyze foodEstimateAnalyze);
    }

    interface IFoodEstimateAnalyzeDetailPresenter extends IPresenter<IFoodEstimateAnalyzeDetailView> {
        void loadAnalysis(String foodCategoryKeys, String unit, String foodName);

        void loadByDate(Date date);

        void loadWeek(Date date);

        /**
         * The activity passes each label of its LINES array as the type, one call per series.
         */
        List<Entry> getEntry(String type);

        void saveDays(List<FoodEstimateAnalyzeByDay> days);
    }
}

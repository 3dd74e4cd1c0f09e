/*
 * Pairs the food estimate step with its presenter. The view is told what to show through
 * showFoodEstimate and is moved on through openOrderDetail. The presenter loads the estimate for a
 * date range and an execute date, moves to the next step and recalculates totals.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimate;

import java.util.List;

/**
 * Contract between the smart order food estimate step and its presenter.
 */
public interface SmartFoodEstimateContract {
    interface ISmartFoodEstimateView extends ILoadView {
        void openOrderDetail();

        void showFoodEstimate(List<String> estimateDates, List<SmartFoodEstimate> foodEstimateList, List<Double> amountsByDate, double totalAmount);
    }

    interface ISmartFoodEstimatePresenter extends IPresenter<ISmartFoodEstimateView> {
        void loadEstimate(String startDate, String endDate, String billExecuteDate);

        void goToNextStep();

        void recalculateTotals();
    }
}

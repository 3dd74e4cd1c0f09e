/*
 * Defines the contract between the turnover-estimate screen and its presenter. The presenter loads
 * and saves per-day TurnOverData. The view shows the loaded data, says whether a type-4 food
 * template is present, and moves on after a save.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.procurement.TurnOverData;

import java.util.List;

public class SmartBusinessEstimateContract {
    interface ISmartBusinessEstimatePresenter extends IPresenter<ISmartBusinessEstimateView> {
        void loadEstimates(String startDate,String endDate,String executeDate);

        void saveEstimates(String startDate,String endDate,List<TurnOverData> list);
    }

    interface ISmartBusinessEstimateView extends ILoadView {
        void navigateNext();

        /**
         * The presenter asks this during both load and save to decide how to treat the records.
         */
        boolean hasFoodEstimate();

        void showTurnOverData(List<TurnOverData> list);
    }
}

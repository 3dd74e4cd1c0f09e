/*
 * Declares the view and presenter pair for the top-five food sales estimate chart; the presenter
 * both loads estimates for a date and turns them into chart bar entries.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate;

import com.github.mikephil.charting.data.BarEntry;
import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.mendianbao.model.FoodEstimateTopNList;

import java.util.Date;
import java.util.List;

public class FoodEstimateTopFiveContract {

    interface IFoodEstimateTopFiveView extends BaseContract.IView<IFoodEstimateTopFivePresenter>{

    }

    interface IFoodEstimateTopFivePresenter extends BaseContract.IPresenter{

        List<BarEntry> convertToBarEntries(List<FoodEstimateTopNList.FoodEstimateTopN> dataList);

        void loadFoodEstimate(Date date);

    }
}

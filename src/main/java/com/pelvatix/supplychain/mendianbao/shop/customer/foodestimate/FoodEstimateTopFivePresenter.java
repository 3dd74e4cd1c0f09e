/*
 * Requests the five highest food sales estimates for a one-day range and passes the list to the
 * view for charting. start loads from today, and the view calls loadFoodEstimate again after a
 * date is picked. The view also calls convertToBarEntries while building its chart, so bar
 * positions are decided here.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate;

import com.github.mikephil.charting.data.BarEntry;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.FoodEstimateTopNList;
import com.pelvatix.supplychain.mendianbao.model.payout.HttpPayoutResult;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

/**
 * 菜品销售预估排行
 */
public class FoodEstimateTopFivePresenter implements FoodEstimateTopFiveContract.IFoodEstimateTopFivePresenter {

    /**
     * Held as the concrete view class because showFoodEstimate is not part of the view contract.
     */
    private FoodEstimateTopFiveView view;

    private IHomeSource homeSource;

    public FoodEstimateTopFivePresenter(FoodEstimateTopFiveView view) {
        this.view = view;
        view.setPresenter(this);

        homeSource = HomeRepository.getInstance();
    }

    @Override
    public void start() {
        Date date = new Date();
        loadFoodEstimate(date);
    }

    @Override
    public List<BarEntry> convertToBarEntries(List<FoodEstimateTopNList.FoodEstimateTopN> dataList) {
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++){
            // Bars sit at x = 0, 10, 20 and so on by index. The view's XAxisValueFormatter divides
            // the axis value by 10 to find the item again, so both must use the same step.
            BarEntry barEntry = new BarEntry(i * 10, CommonUitls.parseFloatTo2Decimals(dataList.get(i).getFoodEstimate()));
            barEntries.add(barEntry);
        }
        return barEntries;
    }

    @Override
    public void loadFoodEstimate(Date date) {

        String today = CalendarUtils.formatDate(date, "yyyyMMdd");
        // The range runs from the given day to the next, both as yyyyMMdd, matching the
        // day-to-next-day text that the view's formatDateRange shows.
        String tomorrow = CalendarUtils.formatDate(CalendarUtils.getNextDay(date), "yyyyMMdd");
        // Group and shop come from UserConfig; topN 5 matches the five bar colours the view sets.
        FormBody request = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", today)
                .add("endDate", tomorrow)
                .add("foodCategoryKeys", "")
                .add("topN", "5")
                .build();
        homeSource.queryFoodEstimateTopN(request, new Callback<HttpPayoutResult<FoodEstimateTopNList>>() {
            @Override
            public void onLoaded(HttpPayoutResult<FoodEstimateTopNList> foodEstimateTopNListHttpPayoutResult) {
                if (foodEstimateTopNListHttpPayoutResult == null || foodEstimateTopNListHttpPayoutResult.getData() == null){
                    return;
                }
                // Checked after the null tests so that a late reply does not draw into a view
                // without a Context.
                if (!view.isActive()){
                    return;
                }
                view.showFoodEstimate(foodEstimateTopNListHttpPayoutResult.getData().getFoodEstimateTopList());
            }

            @Override
            public void onError(UseCaseException e) {

            }
        });
    }

}

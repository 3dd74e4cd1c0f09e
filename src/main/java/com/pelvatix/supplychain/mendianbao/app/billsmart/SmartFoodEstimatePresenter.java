/*
 * Loads per-food, per-day estimate rows for the current shop and date range, derives totals from
 * them, pushes the grid to the view, and later saves only the adjustments the user changed. A view
 * must be registered before loading, since every path calls it. After a load, `handleRecords`
 * collects the date columns and then `recalculateTotals`. That call fills per-food totals through
 * `calcTotals` and per-date sums plus the grand total through `sumAmountsByDate`. The fields
 * `foodEstimateList`, `estimateDates` and `totalAmount` carry this state between calls.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.smartorder.AddOrUpdateFoodDdjustReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimate;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimateByDay;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmartFoodEstimatePresenter implements SmartFoodEstimateContract.ISmartFoodEstimatePresenter {

    /**
     * Instances come only from `newInstance`.
     */
    private SmartFoodEstimatePresenter() {
    }

    public static SmartFoodEstimatePresenter newInstance() {
        return new SmartFoodEstimatePresenter();
    }

    /**
     * Package-visible, like `foodEstimateList`, so `SmartFoodEstimatePresenterClosure` can reach
     * them directly.
     */
    SmartFoodEstimateContract.ISmartFoodEstimateView view;
    /**
     * Grand total of all date columns, rewritten by each `sumAmountsByDate` call.
     */
    private double totalAmount;

    List<SmartFoodEstimate> foodEstimateList;

    /**
     * Date columns taken from the first estimate only, and reused across loads.
     */
    private List<String> estimateDates;

    private final IHomeSource homeSource = HomeRepository.getInstance();

    /**
     * Returns one sum per date column, in `estimateDates` order. For example, with dates [d1, d2],
     * food A adjusted 3 on d1 and 2 on d2, and food B adjusted 1 on d1, the result is [4, 2] and
     * `totalAmount` becomes 6. Day rows whose date is not a column are not counted.
     */
    private List<Double> sumAmountsByDate(List<SmartFoodEstimate> estimateList) {
        totalAmount = 0;
        List<Double> amountList = new ArrayList<>();
        List<SmartFoodEstimateByDay> estimateByDayList = new ArrayList<>();
        for (SmartFoodEstimate estimate : estimateList) {
            estimateByDayList.addAll(estimate.getFoodEstimateByDayList());
        }
        for (String estimateDate : estimateDates) {
            double sum = 0;
            for (SmartFoodEstimateByDay estimateByDay : estimateByDayList) {
                if (estimateDate.equals(estimateByDay.getEstimateDate())) {
                    sum += estimateByDay.getFoodDdjustAmount();
                }
            }
            amountList.add(sum);
            totalAmount += sum;
        }
        return amountList;
    }


    /**
     * Sets each food's total to the sum of its daily adjusted amounts, so days of 3 and 2 give 5.
     * It also copies the food's price onto every day row.
     */
    private void calcTotals(List<SmartFoodEstimate> foodEstimateList) {
        double amount;
        for (SmartFoodEstimate estimate : foodEstimateList) {
            amount = 0;
            List<SmartFoodEstimateByDay> estimateByDays = estimate.getFoodEstimateByDayList();
            for (SmartFoodEstimateByDay estimateByDay : estimateByDays) {
                amount += estimateByDay.getFoodDdjustAmount();
                estimateByDay.setPrice(estimate.getPrice());
            }
            estimate.setTotalAmount(amount);
        }
    }

    /**
     * A null response is replaced by an empty list that also becomes `foodEstimateList`, so the
     * view still receives an empty grid.
     */
    final List<SmartFoodEstimate> handleRecords(List<SmartFoodEstimate> foodEstimateAmounts) {
        if (foodEstimateAmounts == null) {
            foodEstimateAmounts = new ArrayList<>();
            foodEstimateList = foodEstimateAmounts;
        }

        //初始化所有日期列表
        collectDates(foodEstimateAmounts);
        recalculateTotals();
        return foodEstimateAmounts;
    }

    private void collectDates(List<SmartFoodEstimate> foodEstimateAmounts) {
        // The list is cleared rather than replaced, so any earlier reference to it sees the new
        // columns.
        if (estimateDates == null) {
            estimateDates = new ArrayList<>();
        } else {
            estimateDates.clear();
        }
        // only the first estimate's days are used as the date columns
        for (SmartFoodEstimate estimate : foodEstimateAmounts) {
            List<SmartFoodEstimateByDay> estimateByDayList = estimate.getFoodEstimateByDayList();
            for (SmartFoodEstimateByDay estimateByDay : estimateByDayList) {
                estimateDates.add(estimateByDay.getEstimateDate());
            }
            // Empty input leaves no date columns.
            break;
        }
    }

    @Override
    public void register(SmartFoodEstimateContract.ISmartFoodEstimateView view) {
        CommonUitls.checkNotNull(view);
        this.view = (SmartFoodEstimateContract.ISmartFoodEstimateView) view;
    }

    @Override
    public void loadEstimate(String startDate, String endDate, String billExecuteDate) {
        // The caller's start date is honoured only under delivery scheduling or order control;
        // otherwise the range starts at today's formatted date.
        String begin = (UserConfig.isDeliverySchedule() || BillControlManager.isOrderControlled()) ? startDate : CalendarUtils.formatDate(new Date());
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("startDate", begin)
                .put("endDate", endDate)
                .put("groupID", UserConfig.getGroupID())
                .put("shopID", UserConfig.getOrgID())
                .put("billExecuteDate", billExecuteDate)
                .create();
        NewApiServiceProvider.getNewApiService()
                .getFoodEstimate(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(httpRecords -> {
                    // Stored before `handleRecords`, because `recalculateTotals` reads the field
                    // rather than its argument.
                    foodEstimateList = httpRecords.getFoodEstimateList();
                    return handleRecords(httpRecords.getFoodEstimateList());
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<SmartFoodEstimate>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    // Nothing to do here: `handleRecords` has already sent the grid to the view
                    // inside `map`.
                    @Override
                    protected void onSuccess(List<SmartFoodEstimate> smartFoodEstimates) {

                    }
                });
    }

    @Override
    public void goToNextStep() {
        // Nothing has been loaded, so the step is ignored.
        if (CommonUitls.isCollectionEmpty(foodEstimateList)) {
            return;
        }
        // 封装预估调整参数
        List<AddOrUpdateFoodDdjustReq.FoodEstimateDdjust> ddjustList = new ArrayList<>();
        for (SmartFoodEstimate estimate : foodEstimateList) {
            List<SmartFoodEstimateByDay> estimateByDayList = estimate.getFoodEstimateByDayList();
            for (SmartFoodEstimateByDay estimateByDay : estimateByDayList) {
                // Only day rows whose adjustment differs from the displayed value are sent.
                if (estimateByDay.getFoodDdjust() != estimateByDay.getFoodDdjustDisplay()) {
                    AddOrUpdateFoodDdjustReq.FoodEstimateDdjust ddjust = new AddOrUpdateFoodDdjustReq.FoodEstimateDdjust();
                    ddjust.setEstimateDate(estimateByDay.getEstimateDate());
                    ddjust.setFoodDdjust(estimateByDay.getFoodDdjust());
                    ddjust.setFoodCode(estimate.getFoodCode());
                    ddjust.setFoodName(estimate.getFoodName());
                    ddjust.setShopID(UserConfig.getOrgID());
                    ddjust.setUnit(estimate.getUnit());
                    ddjustList.add(ddjust);
                }
            }
        }
        if (CommonUitls.isCollectionEmpty(ddjustList)) {
            // With no changes, the flow skips the save and moves straight on.
            view.openOrderDetail();
            return;
        }
        //包装请求参数
        AddOrUpdateFoodDdjustReq ddjustReq = new AddOrUpdateFoodDdjustReq();
        ddjustReq.setGroupID(UserConfig.getGroupID());
        ddjustReq.setFoodEstimateDdjustList(ddjustList);
        view.showLoading();
        //发起请求
        homeSource.saveFoodAdjust(ddjustReq, new Callback<Object>() {

            @Override
            public void onError(UseCaseException e) {
                // A view that is no longer active is left untouched, including its loading
                // indicator.
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object o) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.openOrderDetail();
            }

        });
    }

    @Override
    public void start() {

    }

    /**
     * Relies on `estimateDates` having been filled by `collectDates`. `sumAmountsByDate` must run
     * before the view call, because it sets `totalAmount`.
     */
    @Override
    public void recalculateTotals() {
        calcTotals(foodEstimateList);
        List<Double> amountsByDate = sumAmountsByDate(foodEstimateList);

        view.showFoodEstimate(estimateDates, foodEstimateList, amountsByDate, totalAmount);
    }


}

/*
 * Loads and saves per-day turnover estimates through the shared home repository for the view
 * registered with it. register must run before either call, because both call showLoading on the
 * view straight away. Each request shows loading first. In the callback, and only while the view
 * is still active, it hides loading and then either shows the error dialog or passes the result
 * on.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.procurement.ProcurementInData;
import com.pelvatix.supplychain.mendianbao.model.procurement.TurnOverData;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;

public class SmartBusinessEstimatePresenter implements SmartBusinessEstimateContract.ISmartBusinessEstimatePresenter {
    private IHomeSource homeSource = HomeRepository.getInstance();
    private SmartBusinessEstimateContract.ISmartBusinessEstimateView view;

    private SmartBusinessEstimatePresenter() {
    }

    public static SmartBusinessEstimatePresenter create() {
        return new SmartBusinessEstimatePresenter();
    }

    @Override
    public void register(SmartBusinessEstimateContract.ISmartBusinessEstimateView view) {
        // A null view is rejected here, so later callbacks can use view without checking.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void saveEstimates(String startDate,String endDate,List<TurnOverData> data) {
        ProcurementInData inData = new ProcurementInData();
        // The save's start date is always today's date in yyyyMMdd form, whatever startDate is
        // passed. The end date comes from the caller.
        inData.setStartDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        inData.setEndDate(endDate);
        inData.setShopID(UserConfig.getShopID());
        inData.setTimePRM("day");
        // With a food-estimate template, the food adjustment update is flagged and each record's
        // turnoverEstimate is copied into turnoverDdjustCopy. loadEstimates set turnoverEstimate
        // to the loaded adjustment in this mode, so the copy holds the adjustment as it was before
        // editing.
        if (view.hasFoodEstimate()) {
            inData.setUpdateFoodAdjust("1");
            if (!CommonUitls.isCollectionEmpty(data)) {
                for (TurnOverData item : data) {
                    item.setTurnoverDdjustCopy(item.getTurnoverEstimate());
                }
            }
        }

        // The view's own list objects are sent, including the changes made just above.
        inData.setRecords(data);
        view.showLoading();
        homeSource.updateTurnoverAmount(inData,new Callback<Object>() {
            @Override
            public void onError(UseCaseException error) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(error);
                }
            }

            @Override
            public void onLoaded(Object target) {
                if (view.isActive()) {
                    view.hideLoading();
                    // Success goes on to the next screen through the view's own routing.
                    view.navigateNext();
                }
            }
        });
    }

    @Override
    public void loadEstimates(String startDate,String endDate,String executeDate) {
        ProcurementInData inData = new ProcurementInData();
        // The start date is the caller's startDate when a delivery schedule or order control
        // applies. Otherwise it is today, or tomorrow when isYiHeTang is set, formatted as
        // yyyyMMdd.
        inData.setStartDate(UserConfig.isDeliverySchedule() || BillControlManager.isOrderControlled() ? startDate : CalendarUtils.format(UserConfig.isYiHeTang()?CalendarUtils.addDays(new Date(),1):new Date(),"yyyyMMdd"));
        inData.setEndDate(endDate);
        inData.setShopID(UserConfig.getShopID());
        inData.setTimePRM("day");
        inData.setBillExecuteDate(executeDate);
        view.showLoading();
        homeSource.queryTurnOverData(inData,new Callback<List<TurnOverData>>() {
            @Override
            public void onLoaded(List<TurnOverData> list) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (list != null) {
                        long shopId = UserConfig.getShopID();
                        for (TurnOverData item : list) {
                            // Each record is stamped with the current shop ID so a later save
                            // carries it.
                            item.setShopID(shopId);
                            // showDate keeps the loaded adjustment as a snapshot; the view
                            // compares it with later edits to decide whether to save.
                            item.setShowDate(item.getTurnoverDdjust());
                            if (view.hasFoodEstimate()) {
                                // In food-estimate mode, the displayed estimate is replaced by the
                                // loaded adjustment value.
                                item.setTurnoverEstimate(item.getTurnoverDdjust());
                            }
                        }
                    }
                    // A null list is handed to the view as it is, without being replaced by an
                    // empty list.
                    view.showTurnOverData(list);
                }
            }

            @Override
            public void onError(UseCaseException error) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(error);
                }
            }
        });
    }

    @Override
    public void start() {

    }
}

/*
 * Sends a food summary request built from the caller's dates and category list, plus the group and
 * shop IDs in UserConfig, through the shared home source, and passes the loading state, result or
 * error to the registered view. Call register before loadSummary, because view stays null until
 * then.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.foodsummary;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.FoodSummaryReq;
import com.pelvatix.supplychain.mendianbao.model.FoodSummaryResp;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 *  描述：商品汇总查询
 */

class FoodSummaryPresenter implements FoodSummaryContract.IAmountPresenter {
    /**
     * Shared repository instance; loadSummary sends its request here and gets the result back
     * through a Callback.
     */
    private IHomeSource homeSource = HomeRepository.getInstance();
    private FoodSummaryContract.IAmountView view;

    private FoodSummaryPresenter() {
    }

    /**
     * The constructor is private, so this factory is the only way to get a presenter, and each
     * call returns a new one.
     */
    public static FoodSummaryPresenter create() {
        return new FoodSummaryPresenter();
    }

    @Override
    public void register(FoodSummaryContract.IAmountView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadSummary(String beginDate, String endDate, String foodCategoryNameLst) {
        FoodSummaryReq req = new FoodSummaryReq();
        req.setBeginDate(beginDate);
        req.setEndDate(endDate);
        req.setFoodCategoryNameLst(foodCategoryNameLst);
        // IDs go out as decimal strings, so a group ID of 1234L becomes "1234"; isFood is always
        // "1", whatever the arguments.
        req.setGroupID(Long.toString(UserConfig.getGroupID()));
        req.setShopIDs(Long.toString(UserConfig.getShopID()));
        req.setIsFood("1");
        view.showLoading();
        homeSource.queryFoodSummary(req, new Callback<FoodSummaryResp>() {
            @Override
            public void onLoaded(FoodSummaryResp data) {
                // When the view reports itself inactive, the result is dropped and hideLoading is
                // not called.
                if (view.isActive()) {
                    view.hideLoading();
                    view.showSummary(data);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }
}

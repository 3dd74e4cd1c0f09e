/*
 * Loads one food's sales detail for a date range, date type and unit, limited to the group and
 * shop IDs in UserConfig, and keeps the last shown response so that getSaleDetail can return it
 * later. Call register before loadDetail, which calls the view directly. The callbacks change the
 * view and the cache only while the view reports itself active.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.foodsummary.detail;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailReq;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailResp;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 描述：菜品走势
 */

class FoodSaleDetailPresenter implements FoodSaleDetailContract.IBusinessCompositionPresenter {
    private IHomeSource homeSource = HomeRepository.getInstance();
    private FoodSaleDetailContract.IBusinessCompositionView view;
    /**
     * Stays null until a load succeeds while the view is active; a later error leaves the previous
     * value in place.
     */
    private FoodSaleDetailResp detail;

    private FoodSaleDetailPresenter() {
    }

    /**
     * Each call returns a new presenter with no cached detail.
     */
    public static FoodSaleDetailPresenter create() {
        return new FoodSaleDetailPresenter();
    }

    @Override
    public void register(FoodSaleDetailContract.IBusinessCompositionView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public FoodSaleDetailResp getSaleDetail() {
        return detail;
    }

    @Override
    public void loadDetail(String beginDate, String endDate, String dateType, String foodName, String unit) {
        FoodSaleDetailReq req = new FoodSaleDetailReq();
        req.setBeginDate(beginDate);
        req.setEndDate(endDate);
        req.setDateType(dateType);
        req.setFoodName(foodName);
        req.setGroupID(Long.toString(UserConfig.getGroupID()));
        req.setShopIDs(Long.toString(UserConfig.getShopID()));
        req.setUnit(unit);
        view.showLoading();
        homeSource.queryFoodSaleDetail(req, new Callback<FoodSaleDetailResp>() {
            @Override
            public void onLoaded(FoodSaleDetailResp data) {
                if (view.isActive()) {
                    view.hideLoading();
                    // The response is stored only inside the active check, so a response that
                    // arrives while the view is inactive is neither shown nor cached.
                    detail = data;
                    view.showDetail(data);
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

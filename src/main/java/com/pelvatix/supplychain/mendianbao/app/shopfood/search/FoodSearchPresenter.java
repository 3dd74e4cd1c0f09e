/*
 * Loads the shop's whole food menu once on start and filters it in memory for each search query.
 * loadFoods requests every item by sending -1 for the paging values, caches the records in
 * foodList, and shows them if there are any. searchFood then matches against that cache without
 * another request. register must come before start, because both the loader and the filter call
 * the view.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.search;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

class FoodSearchPresenter implements FoodSearchContract.IShopFoodSearchPresenter {


    private FoodSearchContract.IShopFoodSearchView view;

    private IHomeSource homeSource;

    /**
     * Cache of the last loaded menu. It is null before a load finishes; a later response with no
     * data keeps the previous value.
     */
    private List<FoodMenuResp> foodList;

    public static FoodSearchPresenter create() {
        return new FoodSearchPresenter();
    }

    private FoodSearchPresenter() {
        this.homeSource = HomeRepository.getInstance();
    }

    @Override
    public void register(FoodSearchContract.IShopFoodSearchView iView) {
        CommonUitls.checkNotNull(iView);
        this.view = iView;
    }

    public void loadFoods() {
        FormBody body = new FormBody.Builder()
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("pageNo", "-1")
                .add("pageSize", "-1")
                .build();
        view.showLoading();
        homeSource.queryFoodMenu(body, new Callback<HttpResult<HttpRecords<FoodMenuResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<FoodMenuResp>> resp) {
                // A response that arrives after the view is gone is ignored, and the cache is left
                // unchanged.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (resp == null || resp.getData() == null) {
                    return;
                }
                List<FoodMenuResp> temp = resp.getData().getRecords();
                // The cache is set even when the records are empty, so later searches pass that
                // empty or null list to the view.
                foodList = temp;
                // An empty result updates the cache but does not refresh the displayed list.
                if (CommonUitls.isCollectionEmpty(temp)) {
                    return;
                }
                view.showList(temp);
            }

            @Override
            public void onError(UseCaseException ex) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(ex);
                }
            }
        });
    }

    // Matches on food name or mnemonic code; an empty query shows the full list
    @Override
    public void searchFood(String name) {
        // When nothing is cached, the cached value, possibly null, is passed on unfiltered.
        if (TextUtils.isEmpty(name) || CommonUitls.isCollectionEmpty(foodList)) {
            view.showList(foodList);
            return;
        }
        List<FoodMenuResp> menus = new ArrayList<>();
        for (FoodMenuResp r : foodList) {
            String foodName = r.getFoodName();
            String mnemonicCode = r.getFoodMnemonicCode();
            // Matching is a case-sensitive substring test. A food that matches by name skips the
            // code check, so it is never added twice. For example, the query "ab" matches the name
            // "kabob" but not the code "AB".
            if (!TextUtils.isEmpty(foodName) && foodName.contains(name)) {
                menus.add(r);
                continue;
            }
            if (!TextUtils.isEmpty(mnemonicCode) && mnemonicCode.contains(name)) {
                menus.add(r);
            }
        }
        view.showList(menus);
    }

    @Override
    public void start() {
        loadFoods();
    }
}

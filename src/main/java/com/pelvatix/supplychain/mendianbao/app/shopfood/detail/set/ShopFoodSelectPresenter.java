/*
 * Loads the category list and the full food menu once per instance and keeps a filtered copy of
 * the menu as shared state. It then answers the view's category and condition filters from that
 * copy. start fires both requests, and their replies may arrive in either order. Categories go
 * straight to the view, while foods are screened and then trigger onCategoryChanged so the list
 * matches whichever button is checked. register must run before start, since every callback uses
 * the view.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail.set;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodListBean;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

class ShopFoodSelectPresenter implements ShopFoodSelectContract.IShopFoodPresenter {

    /**
     * Null until the first non-empty menu arrives. It then holds only active, non-set,
     * non-temporary foods not already selected.
     */
    private List<FoodMenuResp> foods;
    /**
     * Makes start load only once even if it is called again.
     */
    private boolean firstLoad = true;
    private IHomeSource homeSource;
    private ShopFoodSelectContract.IShopFoodView view;

    private ShopFoodSelectPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static ShopFoodSelectPresenter newInstance() {
        return new ShopFoodSelectPresenter();
    }

    private void handleFoodResult(HttpResult<HttpRecords<FoodMenuResp>> resp) {
        // When the reply has no records, foods keeps its previous value and the view is not told.
        if (resp == null || resp.getData() == null) {
            return;
        }

        List<FoodMenuResp> menuDatas = resp.getData().getRecords();
        if (!CommonUitls.isCollectionEmpty(menuDatas)) {
            foods = new ArrayList<>();
            for (FoodMenuResp e : menuDatas) {
                // Skips inactive, set and temporary foods, plus any food already chosen on the
                // calling screen.
                if (!AddFoodResp.isFoodIsActive(e.getFoodIsActive()) ||
                        AddFoodResp.isSetFood(e.getIsSetFood()) ||
                        AddFoodResp.isTempFood(e.getIsTempFood()) ||
                        !isNotSelected(e)) {
                    continue;
                }
                foods.add(e);
            }
        }

        // If every loaded food was screened out, the view is not refreshed and the list stays as
        // it was.
        if (!CommonUitls.isCollectionEmpty(foods)) {
            view.onCategoryChanged();
        }
    }

    private boolean isNotSelected(FoodMenuResp e) {
        // Matches on item ID only. For example, with selected IDs A and B, a food whose item ID is
        // B returns false and is left out; each food scans the whole selected list.
        if (CommonUitls.isCollectionEmpty(view.getSelectedItems())) {
            return true;
        }
        for (FoodListBean.FoodLstBean.ItemsBean tmp : view.getSelectedItems()) {
            if (TextUtils.equals(e.getItemID(), tmp.getItemID())) {
                return false;
            }
        }

        return true;
    }

    public void loadCategories() {
        view.showLoading();
        homeSource.queryFoodCategories(new Callback<HttpResult<HttpRecords<FoodCategoryResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<FoodCategoryResp>> resp) {
                // Replies that arrive after the view is gone are dropped so no UI is touched.
                if (!view.isActive()) return;

                view.hideLoading();

                if (resp == null || resp.getData() == null) {
                    return;
                }

                List<FoodCategoryResp> catagories = resp.getData().getRecords();
                // An empty category list skips showCategories entirely, so not even the 全部 button
                // is created.
                if (CommonUitls.isCollectionEmpty(catagories)) {
                    return;
                }
                view.showCategories(catagories);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;

                view.hideLoading();

                view.showDialog(e);
            }
        });
    }

    @Override
    public void register(ShopFoodSelectContract.IShopFoodView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    // A condition value of "-1" means that filter is not applied
    @Override
    public void addIfMatches(FoodMenuResp condition, FoodMenuResp e, List<FoodMenuResp> filtered) {
        // The takeaway check passes when the condition's tag is "1", the food's tag is "1", or the
        // two tags are equal. For example, condition "2" accepts foods tagged "1" or "2" but
        // rejects "0". The food is added only if this check and every later check pass.
        if (TextUtils.equals("1", condition.getTakeawayTag()) ||
                TextUtils.equals("1", e.getTakeawayTag()) ||
                TextUtils.equals(condition.getTakeawayTag(), e.getTakeawayTag())) {
            if (TextUtils.equals("-1", condition.getIsSpecialty()) ||
                    TextUtils.equals(condition.getIsSpecialty(), e.getIsSpecialty())) {
                if (TextUtils.equals("-1", condition.getIsRecommend()) ||
                        TextUtils.equals(condition.getIsRecommend(), e.getIsRecommend())) {
                    if (TextUtils.equals("-1", condition.getIsNew()) ||
                            TextUtils.equals(condition.getIsNew(), e.getIsNew())) {
                        if (TextUtils.equals("-1", condition.getIsSetFood()) ||
                                TextUtils.equals(condition.getIsSetFood(), e.getIsSetFood())) {
                            if (TextUtils.equals("-1", condition.getIsDiscount()) ||
                                    TextUtils.equals(condition.getIsDiscount(), e.getIsDiscount())) {
                                if (TextUtils.equals("-1", condition.getFoodIsActive()) ||
                                        TextUtils.equals(condition.getFoodIsActive(), e.getFoodIsActive())) {
                                    if (TextUtils.equals("-1", condition.getIsHasImage()) ||
                                            TextUtils.equals(condition.getIsHasImage(), e.getIsHasImage())) {
                                        filtered.add(e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<FoodMenuResp> getFoods() {

        // When nothing has loaded, a fresh empty list is returned, so additions to it are not
        // kept.
        return foods == null ? new ArrayList<FoodMenuResp>() : foods;
    }

    public void loadFoods() {
        view.showLoading();

        FormBody params = new FormBody.Builder()
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("pageNo", "-1")
                .add("pageSize", "-1")
                .build();

        homeSource.queryFoodMenu(params, new Callback<HttpResult<HttpRecords<FoodMenuResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<FoodMenuResp>> resp) {
                if (!view.isActive()) return;

                view.hideLoading();
                handleFoodResult(resp);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;

                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void start() {
        // The two requests run independently; each shows loading and hides it on its own reply.
        if (!firstLoad) {
            return;
        }
        firstLoad = false;

        loadCategories();
        loadFoods();
    }

    @Override
    public void filterByCategory(String categoryName) {
        // Without loaded foods the view is left untouched.
        if (CommonUitls.isCollectionEmpty(foods)) {
            return;
        }
        List<FoodMenuResp> filtered;
        // 全部 hands the view the stored foods list itself rather than a copy.
        if (TextUtils.equals(categoryName, "全部")) {
            filtered = foods;
        } else {
            filtered = new ArrayList<>();
            for (FoodMenuResp e : foods) {
                if (TextUtils.equals(e.getFoodCategoryName(), categoryName)) {
                    filtered.add(e);
                }
            }
        }
        view.showFoods(filtered);
    }
}

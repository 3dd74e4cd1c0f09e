/*
 * Loads the food categories and the food menu for the current shop and group through the shared
 * repository, deletes a dish, and reports every result to one registered view. register must be
 * called before start or any load, because each method calls view directly. start runs the initial
 * load only once, and that load requests categories and a menu filtered by a fresh FoodMenuResp.
 * Every callback returns early when the view is no longer active, so a detached screen is never
 * updated. A successful delete posts a sticky RefreshFoodMenu event instead of reloading here,
 * leaving the reload to whoever subscribes.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshFoodMenu;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

class FoodListPresenter implements FoodListContract.IShopFoodPresenter {

    private FoodListContract.IShopFoodView view;
    /**
     * Cleared on the first start() call, so later calls, such as when the screen is shown again,
     * do not repeat the initial load.
     */
    private boolean firstStart = true;
    private IHomeSource repository = HomeRepository.getInstance();

    /**
     * The constructor is private, so instances are created only through this factory and still
     * need register() before use.
     */
    public static FoodListPresenter create() {
        return new FoodListPresenter();
    }

    private FoodListPresenter() {
    }

    private void loadData() {
        // Categories and menu are requested one after another without waiting, so their callbacks
        // can arrive in either order and each one hides the loading state on its own.
        loadFoodCategories();

        // The new object acts as the filter for the first menu load; loadFoodMenu sends an empty
        // string for each field that is null or not one of its accepted values.
        FoodMenuResp formData = new FoodMenuResp();
        loadFoodMenu(formData);
    }

    public void loadFoodCategories() {
        view.showLoading();
        repository.queryFoodCategories(new Callback<HttpResult<HttpRecords<FoodCategoryResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<FoodCategoryResp>> result) {
                // Nothing, including hideLoading, reaches a view that has already gone inactive.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (result != null && result.getData() != null) {
                    // The view receives a copy made by deepClone rather than the response's own
                    // list, and an empty or null list leaves the categories on screen unchanged.
                    List<FoodCategoryResp> records =
                            CommonUitls.deepClone(result.getData().getRecords());
                    if (!CommonUitls.isCollectionEmpty(records)) {
                        view.showFoodCategories(records);
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void register(FoodListContract.IShopFoodView view) {
        // Rejects a null view here, before any request can run.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadFoodMenu(FoodMenuResp foodMenu) {
        // Takeaway tag "0" sets only isTangShi, "2" sets only isWaiMai, "1" sets both, and any
        // other value leaves both empty; e.g. tag "1" with isNew "0" sends isTangShi=1,
        // isWaiMai=1, isNew="". isHasImage is sent as "0" only when that field is "0", while the
        // other flags are sent as "1" only when they equal "1".
        FormBody params = new FormBody.Builder()
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("foodCategoryID", TextUtils.isEmpty(foodMenu.getFoodCategoryID()) ? "" : foodMenu.getFoodCategoryID())
                .add("pageNo", "-1")
                .add("pageSize", "-1")
                .add("isTangShi", TextUtils.equals(foodMenu.getTakeawayTag(), "0") || TextUtils.equals(foodMenu.getTakeawayTag(), "1") ? "1" : "")
                .add("isWaiMai", TextUtils.equals(foodMenu.getTakeawayTag(), "2") || TextUtils.equals(foodMenu.getTakeawayTag(), "1") ? "1" : "")
                .add("isSpecialty", TextUtils.equals(foodMenu.getIsSpecialty(), "1") ? "1" : "")
                .add("isNew",TextUtils.equals(foodMenu.getIsNew(),"1")?"1":"")
                .add("isRecommend", TextUtils.equals(foodMenu.getIsRecommend(), "1") ? "1" : "")
                .add("isDiscount", TextUtils.equals(foodMenu.getIsDiscount(), "1") ? "1" : "")
                .add("isActive", TextUtils.equals(foodMenu.getFoodIsActive(), "1") ? "1" : "")
                .add("isSetFood", TextUtils.equals(foodMenu.getIsSetFood(), "1") ? "1" : "")
                .add("isHasImage", TextUtils.equals(foodMenu.getIsHasImage(), "0") ? "0" : "")
                .build();
        view.showLoading();
        repository.queryFoodMenu(params, new Callback<HttpResult<HttpRecords<FoodMenuResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<FoodMenuResp>> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (result != null && result.getData() != null) {
                    // Unlike the categories, the records go to the view uncopied and are passed
                    // even when the list is empty.
                    view.showFoodMenu(result.getData().getRecords());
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

    @Override
    public void deleteFood(FoodMenuResp foodMenu) {
        // bookID, foodName and foodID must be non-null, because OkHttp's FormBody.Builder.add
        // rejects null values.
        FormBody params = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("bookID", foodMenu.getBookID())
                .add("foodName", foodMenu.getFoodName())
                .add("foodID", foodMenu.getFoodID())
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .build();
        view.showLoading();
        repository.submitFormCommand(params, new Callback<HttpResult<Object>>() {
            @Override
            public void onLoaded(HttpResult<Object> result) {
                if (view.isActive()) {
                    view.hideLoading();
                    // Posted sticky so that a subscriber that registers after this moment still
                    // receives the refresh request.
                    EventBus.getDefault().postSticky(new RefreshFoodMenu());
                    view.showToast("菜品删除成功");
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

    @Override
    public void start() {
        if (firstStart) {
            // The flag is cleared before loading, so a failed first load is not retried by a later
            // start().
            firstStart = false;
            loadData();
        }
    }
}

/*
 * Drives the food detail screen: it loads one food record, reshapes the returned rows into unit
 * entries, then starts lookups for subjects, categories, departments and two fixed tag lists, and
 * reports each result to the view through its own show method. Images go up as a multipart request
 * built directly with Retrofit, while the other requests go through the shared home repository
 * with callbacks. register must run before any load method, since those methods call the view
 * without a null check. food is filled only by loadFood and read back through getFood.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.app.shopfood.detail.FoodDetailContract.IFoodDetailPresenter;
import com.pelvatix.supplychain.mendianbao.app.shopfood.detail.FoodDetailContract.IFoodDetailView;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshFoodMenu;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.HotTagResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.TakeAwayTagResp;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FoodDetailPresenter implements IFoodDetailPresenter {

    /**
     * Set by register; the repository callbacks test isActive before using it, so results are
     * dropped while the view reports itself inactive.
     */
    private IFoodDetailView view;
    private IHomeSource homeSource = HomeRepository.getInstance();
    /**
     * Built lazily by the tag loaders and reused on later calls.
     */
    private List<TakeAwayTagResp> takeAwayTags;
    private List<HotTagResp> hotTags;
    /**
     * The first record returned by loadFood, with its units list rebuilt from all returned
     * records; null until a load returns at least one record.
     */
    private AddFoodResp food;

    private FoodDetailPresenter() {
    }

    /**
     * The only way to get a presenter, as the constructor is private; each call returns a new
     * instance with no view registered.
     */
    public static FoodDetailPresenter newInstance() {
        return new FoodDetailPresenter();
    }

    @Override
    public void start() {
    }

    /**
     * Passes the view through CommonUitls.checkNotNull before storing it; every later view call
     * depends on this.
     */
    @Override
    public void register(IFoodDetailView foodDetailView) {
        CommonUitls.checkNotNull(foodDetailView);
        this.view = (IFoodDetailView) foodDetailView;
    }

    /**
     * Uploads one image file to the shop host as a multipart part named "myFile", with the file's
     * own name and a JPEG media type, and sends the access token with it.
     */
    public void uploadImage(File imgPath) {

        RequestBody img = RequestBody.create(MediaType.parse("image/JPEG"), imgPath);
        MultipartBody.Part myFile = MultipartBody.Part.createFormData("myFile", imgPath.getName(), img);

        Call<ImageUploadResp> call = RetrofitServiceFactory.create(
                APIService.class,
                HttpConfig.getShopNewHost()
        ).uploadImage(myFile, UserConfig.accessToken());
        // Loading is shown before enqueue; both callbacks hide it, guarded by a null check on
        // view.
        view.showLoading();
        call.enqueue(new Callback<ImageUploadResp>() {
            @Override
            public void onFailure(@NonNull Call<ImageUploadResp> call, Throwable t) {
                if (view != null) {
                    view.hideLoading();
                    // A network failure shows the throwable's message as a toast.
                    view.showToast(t.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call<ImageUploadResp> call, @NonNull Response<ImageUploadResp> response) {
                if (view != null) {
                    view.hideLoading();
                }
                // Only an HTTP success whose body status equals "success" reaches the view; any
                // other response ends the loading state with no message.
                if ((view != null) && response.isSuccessful() && TextUtils.equals("success", response.body().getStatus())) {
                    view.showUploadedImage(response.body());
                }
            }
        });
    }


    /**
     * Loads a food by ID; if the result has at least one record, the first one becomes food and
     * the dependent lookups start.
     */
    public void loadFood(String foodID) {
        view.showLoading();
        homeSource.queryAddFoodResult(foodID, new com.pelvatix.supplychain.base.Callback<HttpResult<HttpRecords<AddFoodResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<AddFoodResp>> recordsBean) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                List<AddFoodResp> foodDetailList = recordsBean.getData().getRecords();
                // An empty record list hides loading and shows nothing else, leaving food
                // unchanged.
                if (!CommonUitls.isCollectionEmpty(foodDetailList)) {
                    food = foodDetailList.get(0);
                    // Must follow the assignment above, because buildUnits writes into food.
                    buildUnits(foodDetailList);
                    view.showFood(food);
                    // These flags pick the view targets: showSubjectList, showFirstCategories,
                    // showDepartmentList, showTakeAwayTagOptions and showHotTagOptions.
                    loadSubjects(true);
                    loadCategories(true,false);
                    loadDepartments(true,false);
                    loadTakeAwayTags(true);
                    loadHotTags(true);
                }
            }

            // This error path, like those in the other callbacks, hides loading and shows the
            // error as a dialog, and is skipped when the view is inactive.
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

    /**
     * Turns each returned record into one unit entry with action type "1", using its item ID for
     * both row key and item ID, and copies its unit name, code, cost and every price field. For
     * records with item IDs 11 and 12, food ends up with two units keyed "11" and "12"; the
     * previous units list is replaced, not merged.
     */
    private void buildUnits(List<AddFoodResp> units) {
        List<AddFoodResp.UnitsBean> unitsBeanList = new ArrayList<>();
        for (AddFoodResp unit : units
        ) {
            AddFoodResp.UnitsBean unitsBean = new AddFoodResp.UnitsBean();
            unitsBean.setRowKey(String.valueOf(unit.getItemID()));
            unitsBean.setActionType("1");
            unitsBean.setItemID(String.valueOf(unit.getItemID()));
            unitsBean.setUnit(unit.getUnit());
            unitsBean.setFoodEstimateCost(unit.getFoodEstimateCost());
            unitsBean.setWdPrice(unit.getWdPrice());
            unitsBean.setOnlineTsPrice(unit.getOnlineTsPrice());
            unitsBean.setOnlineWmPrice(unit.getOnlineWmPrice());
            unitsBean.setOnlineZtPrice(unit.getOnlineZtPrice());
            unitsBean.setSpecialPrice(unit.getSpecialPrice());
            unitsBean.setSpecialPrice2(unit.getSpecialPrice2());
            unitsBean.setSpecialPrice3(unit.getSpecialPrice3());
            unitsBean.setSpecialPrice4(unit.getSpecialPrice4());
            unitsBean.setSpecialPrice5(unit.getSpecialPrice5());
            unitsBean.setSpecialPrice6(unit.getSpecialPrice6());
            unitsBean.setPrice(unit.getPrice());
            unitsBean.setPrePrice(unit.getPrePrice());
            unitsBean.setFoodID(String.valueOf(unit.getFoodID()));
            unitsBean.setVipPrice(unit.getVipPrice());
            unitsBean.setFoodCode(unit.getFoodCode());
            unitsBeanList.add(unitsBean);
        }
        food.setUnits(unitsBeanList);
    }


    /**
     * Returns null until loadFood has received at least one record.
     */
    public AddFoodResp getFood() {
        return food;
    }

    /**
     * Sends every map entry as a form field. A null map does nothing, not even the loading
     * indicator, while an empty map still sends an empty form.
     */
    public void saveFood(HashMap<String, String> noteChange) {
        if (noteChange != null) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : noteChange.keySet()) {
                builder.add(key, noteChange.get(key));
            }
            view.showLoading();
            homeSource.submitHrRequest(
                    builder.build(),
                    new com.pelvatix.supplychain.base.Callback<HttpResult<Object>>() {
                        @Override
                        public void onLoaded(HttpResult<Object> recordsBean) {
                            if (!view.isActive()) {
                                return;
                            }
                            view.hideLoading();
                            // Posted sticky, so a subscriber that registers after this point still
                            // receives the latest refresh; it goes out before onFoodSaved, so it
                            // is in place whatever the view does next.
                            EventBus.getDefault().postSticky(new RefreshFoodMenu());
                            view.onFoodSaved();
                        }

                        @Override
                        public void onError(UseCaseException e) {
                            if (!view.isActive()) {
                                return;
                            }
                            view.hideLoading();
                            view.showDialog(e);
                        }
                    }
            );
        }
    }

    /**
     * Builds four fixed hot tags coded "0" to "3" only while isCollectionEmpty reports the cache
     * empty, so later calls reuse the same list. forOption chooses the option view method over the
     * plain one. No loading state or network call is involved.
     */
    public void loadHotTags(boolean forOption) {
        if (CommonUitls.isCollectionEmpty(hotTags)) {
            hotTags = new ArrayList<>();
            hotTags.add(new HotTagResp("0", "不辣"));
            hotTags.add(new HotTagResp("1", "微辣"));
            hotTags.add(new HotTagResp("2", "中辣"));
            hotTags.add(new HotTagResp("3", "重辣"));
        }
        if (forOption) {
            view.showHotTagOptions(hotTags);
        } else {
            view.showHotTags(hotTags);
        }
    }

    /**
     * Both flags only choose the view method in CategoryResultCallback. If both are true, the
     * first-level method wins; if both are false, the general showCategories is used.
     */
    public void loadCategories(boolean isStructLevel1,boolean isStructLevel2) {
        view.showLoading();
        homeSource.queryFoodCategories(
                new CategoryResultCallback(isStructLevel1,isStructLevel2));
    }

    /**
     * Same lazy pattern as loadHotTags, with three fixed tags coded "0" to "2".
     */
    public void loadTakeAwayTags(boolean forOption) {
        if (CommonUitls.isCollectionEmpty(takeAwayTags)) {
            takeAwayTags = new ArrayList<>();
            takeAwayTags.add(new TakeAwayTagResp("0", "仅堂食"));
            takeAwayTags.add(new TakeAwayTagResp("1", "堂食外送均可"));
            takeAwayTags.add(new TakeAwayTagResp("2", "仅外送"));
        }
        if (forOption) {
            view.showTakeAwayTagOptions(takeAwayTags);
        } else {
            view.showTakeAwayTags(takeAwayTags);
        }
    }

    /**
     * The query parameter is a fixed prefix followed by the group ID. forSelection chooses the
     * plain list method; otherwise isMed goes to the flagged one.
     */
    public void loadDepartments(boolean forSelection,boolean isMed) {
        view.showLoading();
        String param = "QUERY_DEPARTMENT2" + UserConfig.getGroupID();
        DepartmentResultCallback callBack
                = new DepartmentResultCallback(forSelection,isMed);
        homeSource.queryDepartments(
                param,
                callBack
        );
    }

    /**
     * Uses the same parameter form as loadDepartments with its own prefix. forShop true ends in
     * showSubjectList and false in showShopSubjects.
     */
    public void loadSubjects(boolean forShop) {
        view.showLoading();
        String param = "querySubject11" + UserConfig.getGroupID();
        SubjectShopResultCallback callBack = new SubjectShopResultCallback(forShop);
        homeSource.querySubjects(
                param,
                callBack
        );
    }


    /**
     * Delivers subject records only when the result, its data and the record list are all present
     * and non-empty; otherwise loading just ends.
     */
    private class SubjectShopResultCallback
            implements com.pelvatix.supplychain.base.Callback<HttpResult<HttpRecords<SubjectQueryResp>>> {

        private final boolean forShop;

        SubjectShopResultCallback(boolean forShop) {
            this.forShop = forShop;
        }

        @Override
        public void onLoaded(HttpResult<HttpRecords<SubjectQueryResp>> recordsBean) {
            if (!view.isActive()) {
                return;
            }
            view.hideLoading();
            if ((null != recordsBean) && (null != recordsBean.getData())) {
                List<SubjectQueryResp> subjectResps
                        = recordsBean.getData().getRecords();
                if (!CommonUitls.isCollectionEmpty(subjectResps)) {
                    if (forShop) {
                        view.showSubjectList(subjectResps);
                    } else {
                        view.showShopSubjects(subjectResps);
                    }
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
    }

    /**
     * Unlike the subject and category callbacks, it passes the department list on without an
     * emptiness check, so an empty or null list still reaches the view.
     */
    private class DepartmentResultCallback implements com.pelvatix.supplychain.base.Callback<HttpResult<DepartmentQueryResp>> {

        private final boolean forSelection;
        private final boolean isMed;

        DepartmentResultCallback(boolean forSelection,boolean isMed) {
            this.forSelection = forSelection;
            this.isMed = isMed;
        }

        @Override
        public void onLoaded(HttpResult<DepartmentQueryResp> departmentQueryRespHttpResult) {
            if (!view.isActive()) {
                return;
            }
            view.hideLoading();
            if ((null != departmentQueryRespHttpResult) && (null != departmentQueryRespHttpResult.getData())) {
                List<DepartmentQueryResp.DepartmentListBean> departmentList
                        = departmentQueryRespHttpResult.getData().getDepartmentList();
                if (forSelection) {
                    view.showDepartmentList(departmentList);
                } else {
                    view.showDepartmentListWithFlag(departmentList,isMed);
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
    }

    /**
     * Records pass through CommonUitls.deepClone before reaching the view, and nothing is shown
     * when the result is empty.
     */
    private class CategoryResultCallback
            implements com.pelvatix.supplychain.base.Callback<HttpResult<HttpRecords<FoodCategoryResp>>> {

        private final boolean isFirstLevel;
        private final boolean isSecondLevel;
        CategoryResultCallback(boolean isFirstLevel,boolean isSecondLevel) {
            this.isFirstLevel = isFirstLevel;
            this.isSecondLevel = isSecondLevel;
        }

        @Override
        public void onLoaded(HttpResult<HttpRecords<FoodCategoryResp>> recordsBean) {
            if (!view.isActive()) {
                return;
            }
            view.hideLoading();
            if ((null != recordsBean) && (null != recordsBean.getData())) {
                List<FoodCategoryResp> foodCategoryResps
                        = CommonUitls.deepClone(recordsBean.getData().getRecords());
                if (!CommonUitls.isCollectionEmpty(foodCategoryResps)) {
                    // The first-level flag is tested first, so it wins when both are set.
                    if(isFirstLevel){
                        view.showFirstCategories(foodCategoryResps);
                    } else if(isSecondLevel){
                        view.showSecondCategories(foodCategoryResps);
                    } else {
                        view.showCategories(foodCategoryResps);
                    }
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
    }

}

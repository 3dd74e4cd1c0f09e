/*
 * Feeds the add-dish screen and sends what it builds. start loads categories, departments and
 * subjects from the home repository asynchronously, and hands over the fixed hot and takeaway tag
 * lists at once. Loaded categories are kept for the category picker. An image upload goes straight
 * through Retrofit, while the dish itself goes through the repository as form fields. Each
 * callback touches the view only while it is active, and a saved dish posts a sticky
 * RefreshFoodMenu and clears the form.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.add;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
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
import com.pelvatix.supplychain.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter of the food-adding screen: start loads what the form picks from (the shop's food
 * categories, departments and subjects, the fixed hot and takeaway tags), an image is uploaded on
 * its own, and a new food is sent with its units, after which the menu is told to refresh and
 * the form is cleared for the next one.
 */
class ShopFoodAddPresenter implements ShopFoodAddContract.IShopFoodAddPresenter {

    /**
     * Set by register, which must come before start because start calls the view at once.
     */
    private ShopFoodAddContract.IShopFoodAddView view;
    private final IHomeSource homeSource = HomeRepository.getInstance();
    /**
     * Kept only from a load that returned records; null until then.
     */
    private List<FoodCategoryResp> categories;

    private ShopFoodAddPresenter() {
    }

    public static ShopFoodAddPresenter newInstance() {
        return new ShopFoodAddPresenter();
    }

    @Override
    public void register(ShopFoodAddContract.IShopFoodAddView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // The three loads finish in any order, and each result goes to the view on its own.
        loadCategories();
        loadDepartments();
        loadSubjects();
        List<HotTagResp> hotTags = new ArrayList<>();
        // The code string is what the dish stores as its hot tag; the label is what the picker
        // shows.
        hotTags.add(new HotTagResp("0", "不辣"));
        hotTags.add(new HotTagResp("1", "微辣"));
        hotTags.add(new HotTagResp("2", "中辣"));
        hotTags.add(new HotTagResp("3", "重辣"));
        view.showHotTags(hotTags);
        List<TakeAwayTagResp> takeAwayTags = new ArrayList<>();
        // Codes "1" and "2" are the ones the dish list marks with the takeaway icon.
        takeAwayTags.add(new TakeAwayTagResp("0", "仅堂食"));
        takeAwayTags.add(new TakeAwayTagResp("1", "堂食外送均可"));
        takeAwayTags.add(new TakeAwayTagResp("2", "仅外送"));
        view.showTakeAwayTags(takeAwayTags);
    }

    private void loadCategories() {
        homeSource.queryFoodCategories(new Callback<HttpResult<HttpRecords<FoodCategoryResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<FoodCategoryResp>> result) {
                // A missing or empty record list leaves the kept categories as they were and tells
                // the view nothing, so the next pickCategory loads again.
                if (view.isActive() && result != null && result.getData() != null
                        && !CommonUitls.isCollectionEmpty(result.getData().getRecords())) {
                    categories = result.getData().getRecords();
                    view.showFoodCategories(categories);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) view.showDialog(e);
            }
        });
    }

    /**
     * The category picker shows the categories that start loaded, or loads them first.
     */
    public void pickCategory() {
        // With nothing kept, the tap only starts a load and no picker opens; the user's next tap
        // finds the list filled.
        if (CommonUitls.isCollectionEmpty(categories)) {
            loadCategories();
        } else {
            view.showCategoryOptions(categories);
        }
    }

    private void loadDepartments() {
        // The first argument is the fixed text with the signed-in group id appended.
        homeSource.queryDepartments("QUERY_DEPARTMENT2" + UserConfig.getGroupID(), new Callback<HttpResult<DepartmentQueryResp>>() {
            @Override
            public void onLoaded(HttpResult<DepartmentQueryResp> result) {
                if (view.isActive() && result != null && result.getData() != null) {
                    // Only the department list is passed on, with the flag set to false.
                    view.showDepartments(result.getData().getDepartmentList(), false);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) view.showDialog(e);
            }
        });
    }

    private void loadSubjects() {
        homeSource.querySubjects("querySubject11" + UserConfig.getGroupID(), new Callback<HttpResult<HttpRecords<SubjectQueryResp>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<SubjectQueryResp>> result) {
                if (view.isActive() && result != null && result.getData() != null) {
                    view.showSubjects(result.getData().getRecords());
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) view.showDialog(e);
            }
        });
    }

    /**
     * Sends the picture as the "myFile" part, as the food detail does.
     */
    public void uploadImage(File image) {
        // The form field name is "myFile", and the type is always image/JPEG whatever the picked
        // file is.
        MultipartBody.Part part = MultipartBody.Part.createFormData("myFile", image.getName(),
                RequestBody.create(MediaType.parse("image/JPEG"), image));
        view.showLoading();
        // This call goes to the shop host with the access token, not through homeSource.
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopNewHost())
                .uploadImage(part, UserConfig.accessToken())
                .enqueue(new retrofit2.Callback<ImageUploadResp>() {
                    @Override
                    public void onResponse(@NonNull Call<ImageUploadResp> call, @NonNull Response<ImageUploadResp> response) {
                        // When the screen is gone the callback stops at once, leaving the spinner
                        // and the result untouched.
                        if (!view.isActive()) return;
                        view.hideLoading();
                        // Success needs an HTTP success, a body and the status "success"; anything
                        // else gives the same failure toast.
                        if (response.isSuccessful() && response.body() != null
                                && TextUtils.equals("success", response.body().getStatus())) {
                            view.onImageUploaded(response.body());
                        } else {
                            view.showToast("图片上传失败");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ImageUploadResp> call, @NonNull Throwable t) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        // Failures show the throwable's message.
                        view.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Sends the food's whole form with its units as JSON, for the signed-in group and shop.
     */
    public void addFood(AddFoodResp food) {
        food.setGroupID(String.valueOf(UserConfig.getGroupID()));
        food.setShopID(String.valueOf(UserConfig.getShopID()));
        // The units are serialized to JSON into unitsString before the form is built.
        food.setUnitsString(JsonUtils.toJson(food.getUnits()));
        FormBody.Builder builder = new FormBody.Builder();
        // Every non-null entry of getUpdateReq becomes a form field. Null values are left out, so
        // fields that were never set are not sent.
        for (Map.Entry<String, String> field : food.getUpdateReq().entrySet()) {
            if (field.getValue() != null) {
                builder.add(field.getKey(), field.getValue());
            }
        }
        view.showLoading();
        homeSource.addFood(builder.build(), new Callback<HttpResult<AddFoodResp>>() {
            @Override
            public void onLoaded(HttpResult<AddFoodResp> result) {
                if (!view.isActive()) return;
                view.hideLoading();
                // The refresh is posted sticky, so the dish list gets it even if it subscribes
                // later, and reloads its current category.
                EventBus.getDefault().postSticky(new RefreshFoodMenu());
                view.showToast("菜品新增成功");
                view.clearForm();
            }

            @Override
            public void onError(UseCaseException e) {
                // Errors show as a dialog and leave the form as it was, so the user can save
                // again.
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }
}

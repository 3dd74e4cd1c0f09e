/*
 * Backs the shop information screen by fetching data from the shop service with Retrofit and
 * handing it to a registered view. register must run before any load or upload call, because each
 * of those methods dereferences the view, and start begins by fetching the shop info. Operation
 * and business model lists are built locally. Cities, areas and cuisines come from form-encoded
 * requests that carry the group ID and access token, and non-empty results are cached in fields so
 * later calls can reuse them. Most callbacks check that the view is still active before they hide
 * the loading indicator and show results or an error dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.shopinfo;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.HttpCallBack;
import com.pelvatix.supplychain.mendianbao.http.ShopCallback;
import com.pelvatix.supplychain.mendianbao.model.AreaInfoResp;
import com.pelvatix.supplychain.mendianbao.model.BusinessModelResp;
import com.pelvatix.supplychain.mendianbao.model.CityInfoResp;
import com.pelvatix.supplychain.mendianbao.model.CuisineInfoResp;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.OperationModelResp;
import com.pelvatix.supplychain.mendianbao.model.ShopInfoResp;
import com.pelvatix.supplychain.mendianbao.model.ShopResult;
import com.pelvatix.supplychain.mendianbao.util.ShopHttpCallback;
import com.pelvatix.supplychain.util.CommonUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances hold the caches below, so data loaded once is reused for as long as the presenter
 * lives.
 */
class ShopInfoPresenter implements ShopInfoContract.IShopInfoPresenter {

    /**
     * Set only by loadShopInfo; it stays null until a response with at least one shop arrives, and
     * getShopInfo returns it as is.
     */
    private ShopInfoResp shopInfo;


    /**
     * Set by register and never cleared here; the asynchronous callbacks read it when responses
     * arrive.
     */
    private ShopInfoContract.IShopInfoView view;

    /**
     * Built lazily with fixed entries by loadBusinessModels and rebuilt only while it is still
     * empty.
     */
    private List<BusinessModelResp> businessModels;

    private List<OperationModelResp> operationModels;

    /**
     * Filled by loadCities from the first non-empty response; while it has entries, loadCities
     * makes no request.
     */
    private List<CityInfoResp> cities;

    /**
     * The last list stored by loadAreas when clickable is -1 or 0; loadAreasCached reuses it
     * whatever city is passed.
     */
    private List<AreaInfoResp> areas;

    /**
     * The last list stored by loadCuisines for any show value; loadCuisinesCached reuses it
     * whatever city is passed.
     */
    private List<CuisineInfoResp> cuisines;


    public static ShopInfoPresenter create() {
        return new ShopInfoPresenter();
    }

    @Override
    public void register(ShopInfoContract.IShopInfoView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void onCityChanged(String cityID) {

    }

    @Override
    public void loadOperationModels() {
        // The list is built only when it is not yet built or is empty, so repeated calls show the
        // same list instance.
        if (CommonUitls.isCollectionEmpty(operationModels)) {
            operationModels = new ArrayList<>();
            // Each entry pairs a code string with a display label: codes 0 and 1 here, and 1 to 3
            // for business models.
            operationModels.add(new OperationModelResp("0", "正餐"));
            operationModels.add(new OperationModelResp("1", "快餐"));
        }
        view.showOperationModels(operationModels);
    }

    @Override
    public void loadBusinessModels() {
        if (CommonUitls.isCollectionEmpty(businessModels)) {
            businessModels = new ArrayList<>();
            businessModels.add(new BusinessModelResp("1", "直营"));
            businessModels.add(new BusinessModelResp("2", "加盟"));
            businessModels.add(new BusinessModelResp("3", "托管"));
        }
        view.showBusinessModels(businessModels);
    }

    @Override
    public void loadCities() {
        // A cached non-empty list is shown at once, with no request and no loading indicator.
        if (!CommonUitls.isCollectionEmpty(cities)) {
            view.showCities(cities);
            return;
        }

        // isActive is always sent as 1, together with the logged-in user's group ID.
        FormBody reqBody = new FormBody.Builder()
                .add("isActive", String.valueOf(1))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();
        Call<ShopResult<CityInfoResp>> call = RetrofitServiceFactory.create(APIService.class,
                HttpConfig.getShopNewHost())
                .queryCity(reqBody, UserConfig.accessToken());

        // Loading is shown before enqueueing, and each callback that reaches the view hides it
        // again.
        view.showLoading();
        call.enqueue(new ShopCallback<CityInfoResp>() {

            @Override
            public void onError(UseCaseException e) {
                // If the screen is no longer active, the response is dropped and the loading
                // indicator is left as it is.
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(ShopResult<CityInfoResp> result) {
                if (!view.isActive()) {
                    return;
                }

                //dismiss loading
                view.hideLoading();
                // A null result or null data ends the call after loading is hidden, and nothing is
                // shown.
                if (result == null || result.getData() == null) {
                    return;
                }

                //cache cities
                List<CityInfoResp> records = result.getData().getRecords();
                // An empty record list leaves the cache unset, so the next loadCities call asks
                // the server again.
                if (!CommonUitls.isCollectionEmpty(records)) {
                    cities = records;
                    view.showCities(records);
                }
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        // The file is sent as a multipart part named myFile, using the file's own name and a JPEG
        // media type.
        RequestBody req = RequestBody.create(MediaType.parse("image/JPEG"), file);

        MultipartBody.Part photo = MultipartBody.Part.createFormData("myFile", file.getName(), req);

        Call<ImageUploadResp> call = RetrofitServiceFactory.create(APIService.class,
                HttpConfig.getShopNewHost())
                .uploadImage(photo, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new Callback<ImageUploadResp>() {

            @Override
            public void onFailure(Call<ImageUploadResp> call, Throwable t) {
                // This callback checks the view for null rather than isActive, so it still updates
                // a registered view that is no longer active.
                if (view != null) {
                    view.hideLoading();
                    view.showToast(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<ImageUploadResp> call, Response<ImageUploadResp> response) {
                if (view != null) {
                    view.hideLoading();
                }

                // Only an HTTP success whose body status equals the string success is passed on;
                // any other response just hides loading without a message.
                if (view != null && response.isSuccessful() && TextUtils.equals(response.body().getStatus(), "success")) {
                    view.showImageUpload(response.body());
                }
            }
        });
    }

    /**
     * load shop info
     */
    public void loadShopInfo() {
        // Requests the shop for the current user's shop ID and group ID.
        FormBody reqBody = new FormBody.Builder()
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();
        Call<ShopResult<ShopInfoResp>> call = RetrofitServiceFactory.create(APIService.class,
                HttpConfig.getShopNewHost())
                .queryShopInfo(reqBody, UserConfig.accessToken());

        view.showLoading();
        call.enqueue(new ShopCallback<ShopInfoResp>() {

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(ShopResult<ShopInfoResp> result) {
                if (!view.isActive()) {
                    return;
                }

                //dismiss loading
                view.hideLoading();
                if (result == null || result.getData() == null) {
                    return;
                }

                //cache shop info
                List<ShopInfoResp> shop = result.getData().getShop();
                // Only the first shop in the returned list is kept and shown.
                if (!CommonUitls.isCollectionEmpty(shop)) {
                    shopInfo = shop.get(0);
                    view.showShopInfo(shopInfo);
                }
            }
        });
    }

    @Override
    public ShopInfoResp getShopInfo() {
        return shopInfo;
    }

    @Override
    public void loadCuisines(String cityId, int show) {
        // cityId goes into the form as given; the group ID comes from the user config.
        FormBody reqBody = new FormBody.Builder()
                .add("cityID", cityId)
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();
        Call<ShopResult<CuisineInfoResp>> call = RetrofitServiceFactory.create(APIService.class,
                HttpConfig.getShopNewHost())
                .queryCuisine(reqBody, UserConfig.accessToken());

        view.showLoading();
        call.enqueue(new ShopCallback<CuisineInfoResp>() {

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(ShopResult<CuisineInfoResp> result) {
                if (!view.isActive()) {
                    return;
                }

                //dismiss loading
                view.hideLoading();
                if (result == null || result.getData() == null) {
                    return;
                }

                //cache data
                List<CuisineInfoResp> records = result.getData().getRecords();
                if (!CommonUitls.isCollectionEmpty(records)) {
                    cuisines = records;
                    // show 1 lists every cuisine and 2 shows them as groups; for example, show 0
                    // with three records displays only records.get(0). Any other value caches the
                    // list without updating the view.
                    if (show == 1) view.showCuisines(cuisines);
                    else if (show == 2) view.showCuisineGroups(cuisines);
                    else if (show == 0) {
                        view.showCuisine(cuisines.get(0));
                    }
                }
            }
        });
    }

    @Override
    public void loadAreas(String cityId, int clickable) {
        FormBody reqBody = new FormBody.Builder()
                .add("cityID", cityId)
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();
        Call<ShopResult<AreaInfoResp>> call = RetrofitServiceFactory.create(APIService.class,
                HttpConfig.getShopNewHost())
                .queryCityArea(reqBody, UserConfig.accessToken());

        view.showLoading();
        call.enqueue(new ShopCallback<AreaInfoResp>() {

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(ShopResult<AreaInfoResp> result) {
                if (!view.isActive()) {
                    return;
                }

                //dismiss loading
                view.hideLoading();
                if (result == null || result.getData() == null) {
                    return;
                }

                //cache data
                List<AreaInfoResp> records = result.getData().getRecords();
                // clickable -1 caches and shows every area, and 0 caches the list but shows only
                // the first area. Any other value, or an empty list, changes nothing and shows
                // nothing.
                if (!CommonUitls.isCollectionEmpty(records) && clickable == -1) {
                    areas = records;
                    view.showAreas(areas);
                } else if (!CommonUitls.isCollectionEmpty(records) && clickable == 0) {
                    areas = records;
                    view.showArea(areas.get(0));
                }
            }
        });
    }

    @Override
    public void loadCuisinesCached(String cityId, int mode) {
        // With a cached list, modes 1 and 2 show it without a request; any other mode, including
        // 0, returns without showing anything.
        if (!CommonUitls.isCollectionEmpty(cuisines)) {

            if (mode == 1) {
                view.showCuisines(cuisines);
            } else if (mode == 2) {
                view.showCuisineGroups(cuisines);
            }
            return;
        }

        // With no cache, the same mode is passed to loadCuisines as its show value, so a network
        // load with mode 0 does show the first cuisine.
        loadCuisines(cityId, mode);
    }

    @Override
    public void loadAreasCached(String cityId, int clickable) {
        // A cached list is always shown whole through showAreas, whatever clickable is; for
        // example, after loadAreas(city, 0) has cached a list, a call with clickable 0 shows the
        // full list, not the single area.
        if (!CommonUitls.isCollectionEmpty(areas)) {
            view.showAreas(areas);
            return;
        }

        loadAreas(cityId, clickable);
    }


    /**
     * Saves the edited shop, given as the form string of ShopInfoResp.toFormString.
     */
    @Override
    public void updateShopInfo(String shopInfo) {
        // The caller's string becomes the whole body, so it must already be URL-encoded form data.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), shopInfo);
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopNewHost())
                .updateShopInfo(body, UserConfig.accessToken())
                .enqueue(new ShopHttpCallback(view, true, new ShopInfoUpdateHttpCallBack()));
    }

    @Override
    public void start() {
        // Starting the presenter loads only the shop info; the other lists load on demand.
        loadShopInfo();
    }

    /**
     * net callback
     */
    private class ShopInfoUpdateHttpCallBack extends HttpCallBack<ShopResult<Object>> {

        @Override
        public void onErrorResult(ShopResult<Object> result) {
            // The superclass handling runs first, even when the view is no longer active.
            super.onErrorResult(result);
            if (!view.isActive()) {
                return;
            }
            // The server's result message is used as the toast text.
            view.showToast(result.getResultmsg());
        }

        @Override
        public void onResult(ShopResult<Object> result) {
            if (!view.isActive()) {
                return;
            }
            // A successful save only notifies the view; the cached shopInfo is not refreshed here.
            view.showUpdateSuccess();
        }
    }
}

/*
 * Drives the add-supplier screen: it loads supplier categories, tax rates, a generated supplier
 * code and a mnemonic, and saves new or changed suppliers, sending each result to the registered
 * view. Categories are fetched through NewAPIService, supplier codes and saves through the
 * ARouter-injected mService, and rates, mnemonics and mall submissions through HomeRepository
 * callbacks. UserConfig.isOnlyShop picks the single-shop or chain endpoint for each request.
 * Categories and rates are cached after their first non-empty load. register must be called before
 * any load or save, because every result path uses the view.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.Rate;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddShopSupplyPresenter implements AddShopSupplyContract.IAddShopSupplyPresenter {

    /**
     * Order matters: a ShopSupply stores its account period type as an index into this array, and
     * the more-fields view converts between index and text in both directions.
     */
    public static final String[] ACCT_PERIODS = {"不控制", "5天", "周", "10天", "半月", "月", "季度", "年"};

    private AddShopSupplyContract.IAddShopSupplyView view;

    private String[] taxRates = {"0税率", "5增值税", "13增值税", "17增值税"};

    private HomeRepository repository;
    @Autowired(name = "/basic/goods")
    IGoodsService mService;
    private List<SupplierCategory> categories;
    private List<Rate> rates;

    /**
     * inject fills mService through ARouter, so it must run here before any supplier-code or save
     * request.
     */
    private AddShopSupplyPresenter() {
        repository = HomeRepository.getInstance();
        ARouter.getInstance().inject(this);
    }

    public static AddShopSupplyPresenter newInstance() {
        return new AddShopSupplyPresenter();
    }

    @Override
    public void start() {
    }

    /**
     * Categories are fetched once and then reused. A failed or empty fetch leaves the cache null,
     * so the next call tries again.
     */
    @Override
    public void loadCategories() {
        if (categories != null) {
            view.showCategoryWindow(categories);
            return;
        }

        loadSupplierCategories();
    }

    public void loadSupplierCategories() {
        // Both demandID and singleDemandID carry the org ID, so the same request works for either
        // endpoint.
        BaseReq<String, Object> headerReq = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("singleDemandID", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .create();

        // Single-shop users query the single-supplier category list; all other users query the
        // shop category list.
        boolean onlyShop = UserConfig.isOnlyShop();
        NewAPIService service = NewApiServiceProvider.getNewApiService();
        (onlyShop ? service.querySingleSupplierCategorys(headerReq) : service.querySupplierCategory(headerReq))
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getRecordList)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<SupplierCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }

                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<SupplierCategory> supplierCategories) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        // An empty list shows a prompt and is not cached.
                        if (supplierCategories.isEmpty()) {
                            view.showDialog(new UseCaseException("提示", "没有获取到供应商分类列表"));
                            return;
                        }
                        // A copy is cached, so later loadCategories calls show the window without
                        // a request.
                        categories = CommonUitls.copyList(supplierCategories);
                        view.showCategoryWindow(categories);
                    }
                });
    }

    @Override
    public void register(AddShopSupplyContract.IAddShopSupplyView view) {
        // Must be called before any load or save, since the callbacks use view.
        CommonUitls.checkNotNull(view);
        this.view = (AddShopSupplyContract.IAddShopSupplyView) view;
    }

    @Override
    public void loadRates(boolean showWindow) {
        // The cache is used only when showWindow is true. With false, the rates are always queried
        // again and passed to setDefaultRate instead of a window.
        if (rates != null && showWindow) {
            view.showRateWindow(rates);
            return;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setFlag("1");

        view.showLoading();
        repository.queryRates(userInfo,
                new Callback<HttpRecords<Rate>>() {

                    @Override
                    public void onLoaded(HttpRecords<Rate> rateHttpRecords) {
                        if (!view.isActive())
                            return;

                        view.hideLoading();
                        // Null or empty records show a prompt and leave rates unchanged.
                        if (rateHttpRecords == null
                                || CommonUitls.isCollectionEmpty(rateHttpRecords.getRecords())) {
                            view.showDialog(new UseCaseException("提示", "没有获取到税率列表"));
                            return;
                        }
                        rates = CommonUitls.copyList(rateHttpRecords.getRecords());
                        if (showWindow) {
                            view.showRateWindow(rates);
                        } else {
                            view.setDefaultRate(rates);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive())
                            return;

                        view.hideLoading();
                        view.showDialog(e);
                    }
                }
        );
    }

    @Override
    public void onCategorySelected(SupplierCategory category) {
        loadSupplierCode(String.valueOf(category.getSuppliercID()));
    }

    /**
     * The category ID is sent as both parentID and suppliercID.
     */
    public void loadSupplierCode(String categoryID) {
        boolean onlyShop = UserConfig.isOnlyShop();
        // Chain shops get the code with a "ZJ-" prefix, so data 1023 becomes "ZJ-1023"; other
        // shops get the data as plain text.
        boolean chainShop = UserConfig.isChainShop();
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .put("parentID", categoryID)
                .put("suppliercID", categoryID)
                .put("type", 4)
                .create();

        (onlyShop ? mService.getSingleSupplierCode(baseReq) : mService.getShopDefineSupplierCode(baseReq))
                .map(ResponseCheckFunction.instance())
                // The generated code is the response's data.
                .map(resultCode -> chainShop ? "ZJ-" + resultCode.getData() : String.valueOf(resultCode.getData()))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    protected void onSuccess(String code) {
                        if (!view.isActive())
                            return;

                        view.setSupplierCode(code);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive())
                            return;

                        view.showDialog(e);
                    }
                });
    }

    @Override
    public List<String> getAcctPeriods() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < ACCT_PERIODS.length; i++) {
            result.add(ACCT_PERIODS[i]);
        }

        return result;
    }

    @Override
    public void addShopSupply(ShopSupply shopSupply) {
        saveSupply(shopSupply, true);
    }

    @Override
    public void updateShopSupply(ShopSupply shopSupply) {
        saveSupply(shopSupply, false);
    }

    @Override
    public void updateMallSupply(ShopSupply shopSupply) {
        // Type is "0" for a single shop and "1" otherwise. Demand type is fixed at 1, and the
        // demand ID and name come from UserConfig.
        String types = UserConfig.isOnlyShop() ? "0" : "1";
        shopSupply.setType(types);
        shopSupply.setDemandType(1);
        shopSupply.setDemandID(UserConfig.getOrgID());
        shopSupply.setDemandName(UserConfig.getOrgName());

        view.showLoading();
        // Goes through the repository rather than mService, and success is reported with
        // onAddSupplierSuccess.
        repository.submitShopSupply(shopSupply, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object bindShopResult) {
                if (!view.isActive())
                    return;

                view.hideLoading();
                view.onAddSupplierSuccess();
            }
        });
    }

    /**
     * Sets the group and org IDs on the caller's ShopSupply before sending, so the object that was
     * passed in is changed.
     */
    private void saveSupply(ShopSupply shopSupply, boolean isAdd) {
        boolean onlyShop = UserConfig.isOnlyShop();
        shopSupply.setGroupID(UserConfig.getGroupID());
        shopSupply.setDemandID(UserConfig.getOrgID());

        Observable<BaseResp<Object>> observable;
        // One of four endpoints is chosen: add or update, each split into single shop or chain.
        if (isAdd) {
            if (onlyShop) {
                observable = mService.addSingleSupplier(shopSupply);
            } else {
                observable = mService.addShopDefineSupplier(shopSupply);
            }
        } else {
            if (onlyShop) {
                observable = mService.updateSingleSupplier(shopSupply);
            } else {
                observable = mService.updateShopDefineSupplier(shopSupply);
            }
        }
        observable.map(ResponseCheckFunction.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive())
                            return;

                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> data) {
                        if (!view.isActive()) {
                            return;
                        }
                        if (isAdd) {
                            view.onShopSupplyAdded();
                        } else {
                            view.onUpdateSuccess();
                        }
                    }
                });
    }

    @Override
    public void loadSupplierMnemonic(String supplierName) {
        if (TextUtils.isEmpty(supplierName)) {
            return;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setName(supplierName);
        repository.getMnemonicCode(userInfo, new Callback<String>() {
            @Override
            public void onLoaded(String s) {
                view.setSupplierMnemonic(s);
            }

            @Override
            public void onError(UseCaseException e) {
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

}

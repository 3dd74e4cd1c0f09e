/*
 * Loads supplier categories and paged supplier lists for the screen and deletes suppliers,
 * reporting back through IMySupplierView. start fetches the categories; refresh and loadNextPage
 * both go through loadSuppliers, which builds each request from the view's current category and
 * search text at 20 rows per page. pageNo is the page being requested and loadedPage the last page
 * that arrived, so a failed request does not move paging forward. Endpoints are picked on each
 * call from the UserConfig role flags, and AutoDispose binds the Rx subscriptions to the view's
 * lifecycle owner.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.mendianbao.http.MySupplierServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

class MySupplierListPresenter implements MySupplierListContract.IMySupplierPresenter {
    private IHomeSource repository;
    private MySupplierListContract.IMySupplierView view;
    /**
     * Page number of the request being built or in flight; a refresh resets it to 1.
     */
    private int pageNo;
    /**
     * Last page that loaded successfully; it changes only in the success path of loadSuppliers.
     */
    private int loadedPage;

    private MySupplierListPresenter() {
        repository = HomeRepository.getInstance();
    }

    public static MySupplierListPresenter newInstance() {
        return new MySupplierListPresenter();
    }

    @Override
    public void register(MySupplierListContract.IMySupplierView iView) {
        // Registering must come before start and every load, since all of them dereference view.
        CommonUitls.checkNotNull(iView);
        view = iView;
    }

    @Override
    public void start() {
        // Loading is shown on subscribe and hidden in doFinally, whether the request succeeds,
        // fails or is disposed. On failure a dialog appears and no supplier load follows, because
        // only showCategories starts one.
        fetchCategories().flatMap(baseData -> {
            // prepend an "all" category that is selected by default
            SupplierCategory defaultCategory = new SupplierCategory();
            defaultCategory.setCheck(true);
            defaultCategory.setSuppliercName("全部");
            defaultCategory.setSuppliercID(0);
            // The default category is prepended only when the server returned categories; with an
            // empty list the view gets no categories, and getCategoryId falls back to "0" anyway.
            if (!CommonUitls.isCollectionEmpty(baseData.getRecords())) {
                baseData.getRecords().add(0, defaultCategory);
            }
            return Observable.just(baseData);
        }).doOnSubscribe(disposable -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<SupplierCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<SupplierCategory> data) {
                        view.showCategories(data.getRecords());
                    }
                });
    }

    @Override
    public void loadNextPage() {
        // Paging continues from loadedPage rather than pageNo: if page 2 loaded and a page-3
        // request then failed, the next call asks for page 3 again rather than page 4.
        pageNo = loadedPage;
        pageNo++;
        loadSuppliers(false);
    }

    @Override
    public void refresh(boolean viewLoadingEnable) {
        // loadedPage is left alone here and is set only if this page-1 request succeeds, at which
        // point showSuppliers replaces the list.
        pageNo = 1;
        loadSuppliers(viewLoadingEnable);
    }

    @Override
    public void removeSupplier(ShopSupply shopSupply) {
        SupplyReq req = new SupplyReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setSuppliercID(shopSupply.getSuppliercID());
        req.setSupplierID(shopSupply.getSupplierID());

        view.showLoading();

        // The supplier is queried first and deleted only when that query succeeds; a query error
        // is shown in a dialog and nothing is deleted.
        repository.querySupply(req, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                // Callbacks can arrive after the screen has gone, so this one checks isActive
                // before touching the view.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object o) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();

                // deleteSupplier shows the loading view again straight away for the second
                // request.
                deleteSupplier(req);
            }
        });
    }

    private void deleteSupplier(SupplyReq req) {
        view.showLoading();
        repository.deleteSupplier(req, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object o) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();
                view.showToast("删除成功");
                // The list reloads from page 1, so the removed supplier disappears and paging
                // starts over.
                refresh(true);
            }
        });
    }

    private void loadSuppliers(boolean viewLoadingEnable) {
        fetchSupplierPage()
                .doOnSubscribe(disposable -> {
                    if (viewLoadingEnable) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ShopSupply> data) {
                        // Missing page info counts as a total of 0, which the view compares with
                        // its row count to decide whether load-more stays enabled.
                        int dataCount = data.getPageInfo() != null ? data.getPageInfo().getTotal() : 0;
                        // loadedPage advances only here, so a page counts as loaded only once its
                        // data has arrived; page 1 means replace, and any later page means append.
                        loadedPage = pageNo;
                        view.showSuppliers(data.getRecords(), loadedPage != 1, dataCount);
                    }
                });
    }

    private Observable<BaseData<SupplierCategory>> fetchCategories() {
        // The org ID goes under both singleDemandID and demandID, and the same request is sent
        // unchanged to whichever of the three category endpoints is chosen.
        BaseReq<String, String> req = BaseReq.newBuilder().put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("singleDemandID", String.valueOf(UserConfig.getOrgID()))
                .put("demandID", String.valueOf(UserConfig.getOrgID())).create();
        Observable<BaseResp<BaseData<SupplierCategory>>> fetchCategoriesObservable;
        // Standalone shops use the single-shop endpoint; other shops choose by whether they are
        // custom supply.
        if (UserConfig.isOnlyShop()) {
            fetchCategoriesObservable = MySupplierServiceProvider.getMySupplierService().querySingleSupplierCategories(req);
        } else {
            if (UserConfig.isShopCustom()) {
                fetchCategoriesObservable = MySupplierServiceProvider.getMySupplierService().queryDistributionSupplierCategory(req);
            } else {
                fetchCategoriesObservable = MySupplierServiceProvider.getMySupplierService().querySSupplierCategory(req);
            }
        }
        // ResponseCheckFunction hands each response to Precondition.checkSuccess and passes it on
        // unchanged, and Precondition.getRecords then takes the data out.
        return fetchCategoriesObservable
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getRecords);
    }

    private Observable<BaseData<ShopSupply>> fetchSupplierPage() {
        // The category ID and the search text are read from the view at call time, so each page
        // reflects the current selection and input.
        BaseReq<String, String> req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("suppliercID", view.getCategoryId())
                .put("searchKey", view.getSearchKey())
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", "20")
                .create();
        // Standalone shops use querySupplierList and all others use queryDistributionSupplierList,
        // with the same check-and-extract chain as the categories.
        return (UserConfig.isOnlyShop() ? MySupplierServiceProvider.getMySupplierService().querySupplierList(req) :
                MySupplierServiceProvider.getMySupplierService().queryDistributionSupplierList(req))
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getRecords);
    }
}

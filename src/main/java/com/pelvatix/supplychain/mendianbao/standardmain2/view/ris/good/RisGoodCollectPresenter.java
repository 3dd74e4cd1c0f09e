/*
 * Drives a product picker for collecting goods. It loads pages of 50 products from one of three
 * endpoints, chosen by the user's organization type, and hands each page to the view. It also
 * keeps a selection capped at five items. search resets paging to page 1 and remembers the key,
 * and loadNextPage requests the page after the last confirmed one with that key. The selection
 * list is static, so every presenter instance shares it, and it must be set through
 * setSelectedProducts before toggleSelection is used. register, which create calls, must come
 * before any load, because every request touches the view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class RisGoodCollectPresenter implements RisGoodCollectContract.IRisGoodCollectPresenter {
    private RisGoodCollectContract.IRisGoodCollectView view;
    /**
     * Static, so it outlives any one presenter and is shared by all of them. It holds the caller's
     * own list object, which toggleSelection edits in place.
     */
    private static List<RisProductResp.RowsBean> selectedProducts;
    //已确认的page
    private int confirmedPage = 1;
    //请求时的过程page，调用成功后再赋给confirmedPage
    private int requestPage = confirmedPage;
    private boolean firstLoad = true;
    //最近一次搜索的关键字，翻页时沿用
    private String lastSearchKey = "";

    /**
     * Registers the view before returning, so the load methods can dereference view straight away.
     */
    public static RisGoodCollectPresenter create(RisGoodCollectContract.IRisGoodCollectView view) {
        RisGoodCollectPresenter presenter = new RisGoodCollectPresenter();
        presenter.register(view);
        return presenter;
    }


    /**
     * Chooses the endpoint from UserConfig.getOrgTypeID(): 1 and 14 go to the shop query, -2 to
     * the brand query and -3 to the group query. Any other value sends no request and leaves the
     * view unchanged.
     */
    private void queryByOrgType(String searchKey, boolean isShowLoading) {
        switch (UserConfig.getOrgTypeID()) {
            case 1://门店
            case 14:
                loadShopProducts(searchKey, isShowLoading);
                break;
            case -2://品牌
                loadProductBrands(searchKey, isShowLoading);
                break;
            case -3://集团
                loadProductGroups(searchKey, isShowLoading);
                break;
        }
    }


    /**
     * 品牌询价的产品列表
     */
    private void loadProductBrands(String searchKey, boolean isShowLoading) {
        BaseReq.Builder builder = BaseReq.newBuilder();
        // Sends the shop's org ID as shopBrandID, requestPage as a string and a fixed size of 50.
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("shopBrandID", String.valueOf(UserConfig.getShop().getOrgID()))
                .put("searchKey", searchKey)
                .put("size", 50)
                .put("page", String.valueOf(requestPage));
        // The response is checked and unwrapped before scheduling. Loading is shown only when
        // asked, but hideLoading runs in doFinally after success, error or disposal. AutoDispose
        // ties the subscription to the lifecycle of view.getOwner(), so it is dropped when that
        // owner goes away.
        RisBusinessDataApiFactory.createRisBusinessDataApi().queryProductBrand(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading) view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<RisProductResp>() {
                    @Override
                    protected void onSuccess(RisProductResp resp) {
                        // A response whose total is exactly one page leaves confirmedPage
                        // untouched; otherwise the requested page becomes confirmed. Example: with
                        // confirmedPage 1, loadNextPage sets requestPage to 2, and a response with
                        // totalPage 3 makes confirmedPage 2, so showProducts gets true.
                        if (resp.getTotalPage() != 1) {
                            confirmedPage = requestPage;
                        }
                        // The flag is true only once a page past the first has been confirmed, so
                        // a fresh search at page 1 passes false.
                        view.showProducts(resp, confirmedPage != 1);
                    }
                    // Nothing happens on failure, so confirmedPage stays where it was and the next
                    // loadNextPage asks for the same page again.
                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    /**
     * 查询集团的询价产品组
     */
    private void loadProductGroups(String searchKey, boolean isShowLoading) {
        BaseReq.Builder builder = BaseReq.newBuilder();
        // Same chain and paging update as the brand query, but with no shop or brand ID and with
        // isActive set to 1.
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("searchKey", searchKey)
                .put("size", 50)
                .put("isActive", 1)
                .put("page", String.valueOf(requestPage));
        RisBusinessDataApiFactory.createRisBusinessDataApi().queryProductGroup(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading) view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<RisProductResp>() {
                    @Override
                    protected void onSuccess(RisProductResp resp) {
                        if (resp.getTotalPage() != 1) {
                            confirmedPage = requestPage;
                        }
                        view.showProducts(resp, confirmedPage != 1);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }


    /**
     * 加载询价产品列表
     *
     * @param isShowLoading 第一次加载时显示Loading弹框
     */
    private void loadShopProducts(String searchKey, boolean isShowLoading) {
        BaseReq.Builder builder = BaseReq.newBuilder();
        // Adds shopID, shopType 1 and isActive 1; the rest of the chain and the paging update
        // match the brand query.
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("shopID", String.valueOf(UserConfig.getShopID()))
                .put("searchKey", searchKey)
                .put("shopType", 1)
                .put("isActive", 1)
                .put("size", 50)
                .put("page", String.valueOf(requestPage));
        RisBusinessDataApiFactory.createRisBusinessDataApi().queryProductShop(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading) view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<RisProductResp>() {
                    @Override
                    protected void onSuccess(RisProductResp resp) {
                        if (resp.getTotalPage() != 1) {
                            confirmedPage = requestPage;
                        }
                        view.showProducts(resp, confirmedPage != 1);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }


    /**
     * Returns the shared static list itself, so changes made through it are seen by every
     * presenter.
     */
    public List<RisProductResp.RowsBean> getSelectedProducts() {
        return selectedProducts;
    }

    /**
     * Removes an item already in the list and adds a new one only while fewer than five are held;
     * otherwise it asks the view to show the limit. Membership uses the list's contains, so it
     * depends on RowsBean equality. Example: with five selected, tapping a sixth shows the limit,
     * while tapping a selected one drops the count to four. The view gets the updated list in
     * every case.
     */
    public void toggleSelection(RisProductResp.RowsBean rowBean) {
        if (selectedProducts.contains(rowBean)) {
            selectedProducts.remove(rowBean);
        } else if (selectedProducts.size() < 5 && !selectedProducts.contains(rowBean)) {
            selectedProducts.add(rowBean);
        } else {
            view.showMaxCollectLimit();
        }
        view.showCollectedGoods(selectedProducts);
    }

    /**
     * Resets both page counters to 1 and stores the key for paging before querying.
     */
    public void search(String searchKey, boolean isShowLoading) {
        confirmedPage = 1;
        requestPage = confirmedPage;
        lastSearchKey = searchKey;
        queryByOrgType(searchKey, isShowLoading);
    }


    /**
     * Stores the given list by reference in the static field, so later toggles change the caller's
     * list as well.
     */
    public void setSelectedProducts(List<RisProductResp.RowsBean> selectedProducts) {
        RisGoodCollectPresenter.selectedProducts = selectedProducts;
        view.showCollectedGoods(selectedProducts);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Counting from confirmedPage rather than the last requestPage means a failed or
        // still-pending request does not push paging ahead: two quick calls both ask for
        // confirmedPage + 1.
        requestPage = confirmedPage;
        requestPage++;
        // Later pages are fetched with the last search key and no loading dialog, so a
        // search term is carried into paging.
        queryByOrgType(lastSearchKey, false);
    }


    @Override
    public void register(RisGoodCollectContract.IRisGoodCollectView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Always runs a fresh search with an empty key and the loading dialog, whether or not this
        // is the first call; firstLoad only records that start has run.
        if (firstLoad) {
            firstLoad = false;
        }
        search("", true);
    }

}

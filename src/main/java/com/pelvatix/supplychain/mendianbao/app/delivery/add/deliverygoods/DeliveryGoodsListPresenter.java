/*
 * Holds the goods loaded for a return and feeds them to the view. loadGoods fetches records for a
 * date range, demand number, allot ids and batch number, replaces goodsList and shows it. search
 * filters that same list in a background SearchTask and shows the matches. getSelectedGoods reads
 * the select flags set on those objects. loadOrgs fetches store orgs and shows them with the
 * current shop first. register must run before any other call, because every path uses view.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class DeliveryGoodsListPresenter implements DeliveryGoodsListContract.IDeliveryGoodsListPresenter {

    private boolean firstLoad = true;

    IHomeSource homeSource = HomeRepository.getInstance();
    private DeliveryGoodsListContract.IDeliveryGoodsListView view;

    /**
     * Holds the last list from loadGoods; search and getSelectedGoods work on it.
     */
    private List<DeliveryGoods> goodsList = new ArrayList<>();

    /**
     * Private; instances come from newInstance, which also registers the view.
     */
    private DeliveryGoodsListPresenter() {
    }

    public static DeliveryGoodsListPresenter newInstance(DeliveryGoodsListContract.IDeliveryGoodsListView v) {
        DeliveryGoodsListPresenter presenter = new DeliveryGoodsListPresenter();
        presenter.register(v);
        return presenter;
    }

    @Override
    public void register(DeliveryGoodsListContract.IDeliveryGoodsListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (firstLoad) {
            firstLoad = false;

        }
    }

    /**
     * Returns a new list, in load order, of every goods whose select flag is set.
     */
    public List<DeliveryGoods> getSelectedGoods() {
        List<DeliveryGoods> list = new ArrayList<>();
        for (DeliveryGoods g : goodsList) {
            if (g.isSelect()) {
                list.add(g);
            }
        }
        return list;
    }

    /**
     * At most one search runs at a time; a new query cancels the previous task.
     */
    SearchTask<DeliveryGoods> searchTask;

    public void search(String query) {
        // With nothing loaded, the call returns without touching the view, even for an empty
        // query.
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            return;
        }

        // An empty query cancels any running search and shows the full list.
        if (TextUtils.isEmpty(query)) {
            if (searchTask != null) {
                searchTask.cancel(true);
            }
            view.showGoods(goodsList);
            return;
        }

        if (searchTask != null) {
            searchTask.cancel(true);
        }

        // Read once per search. Barcode matching is used only when this setting is on; keyword
        // matching is always used.
        boolean isFreshAndCookedFood = UserConfig.isFreshAndCookedFood();
        searchTask = new SearchTask<>(goodsList, view::showGoods, new SearchTask.OnCompareWrapper<DeliveryGoods>() {

            @Override
            public boolean isFirstMatchEnabled() {
                return isFreshAndCookedFood;
            }

            @Override
            public boolean isSecondMatchEnabled() {
                return true;
            }

            // Matches when the query occurs in any of the five barcodes.
            @Override
            public boolean matchesFirst(DeliveryGoods item, String queryText) {
                return GoodsUtils.containsText(item.getPurchaseBarcode(), queryText)
                        || GoodsUtils.containsText(item.getOrderBarcode(), queryText)
                        || GoodsUtils.containsText(item.getCostBarcode(), queryText)
                        || GoodsUtils.containsText(item.getStandardBarcode(), queryText)
                        || GoodsUtils.containsText(item.getAssistBarcode(), queryText);
            }

            @Override
            public boolean matchesSecond(DeliveryGoods item, String queryText) {
                return GoodsUtils.matchesDeliveryKeyword(item, queryText);
            }
        });
        searchTask.execute(query);
    }

    /**
     * The results replace goodsList only on success; on failure the old list stays and the error
     * is shown in a dialog.
     */
    public void loadGoods(String startDate,
                          String endDate,
                          String operationNO,
                          String allotIds,
                          String batchNumber) {
        // allotID and groupID come from the current user config; the other keys come from the
        // caller.
        BaseReq<String, Object> build = BaseReq.newBuilder()
                .put("allotID", UserConfig.getOrgID())
                .put("allotIDs", allotIds)
                .put("batchNumber", batchNumber)
                .put("demandID", operationNO)
                .put("endDate", endDate)
                .put("groupID", UserConfig.getGroupID())
                .put("startDate", startDate)
                .create();
        // Loading is shown on subscribe and hidden in doFinally on success, error or disposal. The
        // subscription is disposed through the view owner's lifecycle.
        NewApiServiceProvider.getNewApiService().selectTongReverse(build)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.INSTANCE)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<DeliveryGoods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<DeliveryGoods> data) {
                        goodsList = data.getRecords();
                        view.showGoods(goodsList);
                    }
                });
    }

    /**
     * The loading indicator is shown before the query and is hidden in the callback only while the
     * view is still active.
     */
    public void loadOrgs() {
        UserInfo info = new UserInfo();
        info.setIsActive(1);
        info.setOrgDuty("store");
        info.setParentID(UserConfig.getOrgID());
        info.setOrgTypeIDs("7,8,9,10,11,12");
        info.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        info.setPageSize(-1);
        view.showLoading();
        homeSource.queryUserOrgs(
                info,
                new Callback<List<UserOrg>>() {
                    @Override
                    public void onLoaded(List<UserOrg> orgList) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        List<UserOrg> copyOrgList = new ArrayList<>();
                        // The current shop, if set, is wrapped as an org, flagged with
                        // isOpeningBalance "1" and placed first; a copy of the queried orgs
                        // follows it.
                        ShopBean shop = UserConfig.getShop();
                        if (shop != null) {
                            UserOrg userOrg = UserOrg.createByShop(shop);
                            userOrg.setIsOpeningBalance("1");
                            copyOrgList.add(0, userOrg);
                        }
                        copyOrgList.addAll(CommonUitls.copyList(orgList));
                        view.showOrgs(copyOrgList);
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

/*
 * Presenter for the add-scrap screen, holding one registered view and a cached list of houses.
 * Saving, deleting and submitting all run through the private subscribe pipeline: a loading
 * indicator while the ScrapManager request runs, then showSaveResult or an error dialog.
 * Dictionary and house lookups go through homeSource callbacks and skip the view once it is no
 * longer active. The duration and food-cost requests go through ApiScheduler and DefaultObserver
 * and call the view without that check. register must run before any other call, and create does
 * this.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.add;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryFoodHasCostReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads what the add-scrap form offers (types, reasons, the open date range, the shop's houses) and
 * saves, deletes or submits its entry through ScrapManager, which reloads the list afterwards.
 */
public class AddScrapPresenter implements AddScrapContract.IAddScrapPresenter {
    /**
     * Set only by register. Every callback writes to it, so it must be non-null before the first
     * load or action.
     */
    private AddScrapContract.IAddScrapView view;
    private final IHomeSource homeSource = HomeRepository.getInstance();
    /**
     * Null until the first successful house query, then kept for the presenter's life. An error
     * leaves it null, so the next selectOrg queries again. It also re-queries when the cached list
     * is empty, which happens when there is no shop and the server returns no houses.
     */
    private List<UserOrg> orgs;

    /**
     * Private so instances come only from create, which registers the view before returning.
     */
    private AddScrapPresenter() {
    }

    public static AddScrapPresenter create(AddScrapContract.IAddScrapView view) {
        AddScrapPresenter presenter = new AddScrapPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(AddScrapContract.IAddScrapView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    /**
     * Type "3" entries are the scrap types (departments), type "4" the reasons.
     */
    @Override
    public void loadInitialData() {
        // The duration request and both dictionary requests below start together without waiting
        // on one another. Their answers may reach the view in any order.
        ScrapManager.getInstance().fetchDuration()
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<QueryDurationByDemandIDRes>() {
                    @Override
                    protected void onSuccess(QueryDurationByDemandIDRes res) {
                        view.showDuration(res);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
        // The item type is captured by the callback, which uses it to route the records to the
        // matching view method.
        loadDictionary("3");
        loadDictionary("4");
    }

    private void loadDictionary(String itemType) {
        QueryDictionaryReq req = new QueryDictionaryReq();
        req.setItemType(itemType);
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        homeSource.queryDictionary(req, new Callback<QueryDictionaryRes>() {
            @Override
            public void onLoaded(QueryDictionaryRes res) {
                // An inactive view is skipped because the screen may already be gone. A null
                // response is dropped without any message.
                if (!view.isActive() || res == null) return;
                // Any type other than "3" is routed to the reasons list, so only "3" and "4"
                // should be passed.
                if ("3".equals(itemType)) {
                    view.showScrapTypes(res.getRecords());
                } else {
                    view.showScrapReasons(res.getRecords());
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) view.showDialog(e);
            }
        });
    }

    /**
     * Shows the houses the entry can be booked to, the shop first; the list is queried once.
     */
    @Override
    public void selectOrg(String orgId) {
        // A cached list is shown again with no request and no loading indicator.
        if (!CommonUitls.isCollectionEmpty(orgs)) {
            view.showOrgs(orgs);
            return;
        }
        // Fixed filter for the house query: active organisations with duty "store" under the
        // current org, of the listed type ids, with pageSize -1.
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setParentID(UserConfig.getOrgID());
        userInfo.setOrgTypeIDs("7,8,9,10,11,12");
        // Sends "1" when the user has house authority and an empty string otherwise.
        userInfo.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        userInfo.setPageSize(-1);
        // Loading is hidden in both callbacks only when the view is still active.
        view.showLoading();
        homeSource.queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> list) {
                if (!view.isActive()) return;
                view.hideLoading();
                // A new list is built on every successful answer so the shop always comes first,
                // followed by a copy of the server's list.
                orgs = new ArrayList<>();
                ShopBean shop = UserConfig.getShop();
                // With no shop configured, only the server's houses are offered.
                if (shop != null) orgs.add(UserOrg.createByShop(shop));
                orgs.addAll(CommonUitls.copyList(list));
                view.showOrgs(orgs);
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
    public void selectScrapDate(String scrapDate) {
        view.showScrapDate(scrapDate);
    }

    @Override
    public void saveDetail(ScrapDetail scrapDetail, int position) {
        // ScrapManager returns the updated list. It is not read here, and success only triggers
        // showSaveResult.
        subscribe(ScrapManager.getInstance().saveDetail(scrapDetail, position));
    }

    @Override
    public void deleteDetail(ScrapDetail scrapDetail, int position) {
        subscribe(ScrapManager.getInstance().removeDetail(scrapDetail, position));
    }

    /**
     * A dish is taken only when it has a cost card; the answer's body is not read.
     */
    @Override
    public void addShopFood(QueryShopFoodsRes shopFoodsRes) {
        // The cost check is keyed by the dish's name and unit, together with the group and the
        // current org as shop.
        QueryFoodHasCostReq req = new QueryFoodHasCostReq();
        req.setFoodName(shopFoodsRes.getFoodName());
        req.setUnit(shopFoodsRes.getFoodUnit());
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setShopID(String.valueOf(UserConfig.getOrgID()));
        // The dish is handed to the view only in onSuccess. Any failure, including one raised by
        // checkSuccess, ends in a dialog instead.
        NewApiServiceProvider.getNewApiService().queryFoodHasCost(req)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onSuccess(Object resp) {
                        view.showShopFood(shopFoodsRes);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void submitScrap() {
        // Submitting uses the same loading and result handling as saving one entry.
        subscribe(ScrapManager.getInstance().submitAll());
    }

    /**
     * Shared by save, delete and submit. Loading is shown on subscribe and hidden in doFinally
     * after either outcome.
     */
    private void subscribe(Observable<List<ScrapDetail>> request) {
        request.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<ScrapDetail>>() {
                    @Override
                    protected void onSuccess(List<ScrapDetail> details) {
                        view.showSaveResult();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }
}

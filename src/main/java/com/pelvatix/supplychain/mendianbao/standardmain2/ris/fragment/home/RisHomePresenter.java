/*
 * Builds a fresh request for each load from the account, the view's dates and search type, and the
 * shop filter, then runs independent requests whose results go straight to the view's show
 * methods. The shop list, rank type, bill source and sub bill type are kept between loads.
 * Changing the rank type or the sub bill type reloads only the rank, and a new bill source waits
 * for the next rank load. register must run before any load, since every request reads from the
 * view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * Loads the home rank screen: the business summary, the trend, the refunds and the sale rank, all
 * for the view's dates and the selected shops. The rank also follows the rank type and the bill
 * source and sub bill type of the type tab; failures keep what is shown.
 */
public class RisHomePresenter implements RisHomeContract.IRisHomePresenter {
    /**
     * Set only by register; every fetch dereferences it, so loading before register throws a
     * NullPointerException.
     */
    private RisHomeContract.IRisHomeView view;

    /**
     * Starts empty, so until setShopIds runs, the requests send an empty cShopIDs.
     */
    private String shopIds = "";
    /**
     * Defaults to 0, which the setter's comment lists as sale.
     */
    private int rankType = 0;
    private String billSource = "";
    private String subBillType = "";

    public static RisHomePresenter create(RisHomeContract.IRisHomeView view) {
        RisHomePresenter presenter = new RisHomePresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(RisHomeContract.IRisHomeView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The four requests run at the same time and finish in any order; each one calls
        // view.hideLoading when it ends, so hideLoading can be called up to four times per start.
        fetchBusinessAll();
        fetchTrend();
        fetchRefund();
        fetchRank();
    }

    public void refresh() {
        start();
    }

    public String getShopIds() {
        return shopIds;
    }

    /**
     * Example: ["12","34"] becomes "12,34". Every call reloads the whole screen.
     */
    public void setShopIds(List<String> shopIDs) {
        StringJoiner joiner = new StringJoiner(",");
        for (String shopID : shopIDs) {
            joiner.add(shopID);
        }
        shopIds = joiner.toString();
        start();
    }

    /**
     * Rank types: sale 0, sale amount 1, cost 2, gross 3, gross percent 4.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
        fetchRank();
    }

    public void setBillSource(String billSource) {
        // Nothing is reloaded here: the new value goes out with the next fetchRank, so set it
        // before setSubBillType or setRankType when both change.
        this.billSource = billSource;
    }

    public void setSubBillType(String subBillType) {
        this.subBillType = subBillType;
        fetchRank();
    }

    /**
     * The filters every request shares; a shop account always asks for its own shop.
     */
    BaseReq.Builder newRequest() {
        // A new builder per call keeps the keys added by one fetch out of the others, and the
        // begin and end dates are read from the view at each call.
        BaseReq.Builder req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds);
        if (UserConfig.isShopOrg()) {
            req.put("cShopIDs", String.valueOf(UserConfig.getShop().getOrgID()));
        }
        // Brand accounts also send their own org ID as brandID.
        if (UserConfig.isBrand()) {
            req.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }
        return req;
    }

    private void fetchBusinessAll() {
        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .businessDetail(newRequest().put("searchType", view.getSearchType()).create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessAll>() {
                    @Override
                    protected void onSuccess(BusinessAll data) {
                        view.showBusinessAll(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    private void fetchTrend() {
        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .trendDetail(newRequest().put("dateType", view.getSearchType()).create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessTrendResp>() {
                    @Override
                    protected void onSuccess(BusinessTrendResp data) {
                        view.showTrend(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    private void fetchRefund() {
        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .risReturn(newRequest().put("searchType", view.getSearchType()).create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessAll>() {
                    @Override
                    protected void onSuccess(BusinessAll data) {
                        view.showRefund(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    private void fetchRank() {
        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .risRank(newRequest().put("searchType", view.getSearchType())
                        .put("rankType", rankType)
                        .put("billSource", billSource)
                        .put("subBillType", subBillType)
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<RisRankResp>() {
                    @Override
                    protected void onSuccess(RisRankResp data) {
                        view.showRank(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }
}

/*
 * Builds and sends the two business-data requests, a summary and a trend, for the view's date
 * range and the current shop selection, and hands each result back to the view. The shop selection
 * is held here as a comma-joined string, and each change to it triggers both requests again. Dates
 * and date type are read from the view at request time, so they reflect whatever the host holds at
 * that moment. Each request hides the view's loading state when it ends, and each is disposed with
 * the view's lifecycle owner.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class RisShopPresenter implements RisShopContract.IRisShopPresenter {

    private RisShopContract.IRisShopView view;

    private boolean initialLoad = true;
    /**
     * Empty until the first updateShopIds call, and sent as cShopIDs in both requests.
     */
    private String shopIds = "";

    public static RisShopPresenter create(RisShopContract.IRisShopView view) {
        RisShopPresenter presenter = new RisShopPresenter();
        presenter.register(view);
        return presenter;
    }

    public String getShopIds() {
        return this.shopIds;
    }

    /**
     * IDs are joined with "," as separator, and the result replaces the previous selection
     * entirely.
     */
    public void updateShopIds(List<String> shopIDs) {
        StringJoiner sj = new StringJoiner(",");
        for (String shopID : shopIDs) {
            sj.add(shopID);
        }

        this.shopIds = sj.toString();

        // Fetch data again.
        start();
    }

    /**
     * Request parameters come from the account config, the view's date getters and the stored shop
     * selection; subBillType and billSource are fixed values shared with the trend request.
     */
    public void fetchBusinessAll() {
        BaseReq.Builder req = BaseReq.newBuilder();
        req.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("searchType", view.getSearchType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("subBillType", 7)
                .put("billSource", 6);
        // 区分门店账号
        if (UserConfig.isShopOrg()) {
            // For shop-organisation accounts, cShopIDs is put a second time after the
            // selection-based value, using the account's own shop org ID.
            req.put("cShopIDs", String.valueOf(UserConfig.getShop().getOrgID()));
        }
        if (UserConfig.isBrand()) {
            req.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }

        // checkSuccess runs before getData, so the payload is only unwrapped from a response that
        // passed the check. doFinally calls hideLoading on success, on error and on disposal
        // alike.
        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .businessDetail(req.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(this.view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getOwner())))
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


    @Override
    public void register(RisShopContract.IRisShopView view) {
        // Must run before any fetch, since both fetch methods dereference the view; create calls
        // it right after construction.
        this.view = view;
    }

    /**
     * Same parameters as the summary request, except that the date type is sent under the key
     * dateType instead of searchType.
     */
    public void fetchTrendData() {
        BaseReq.Builder req = BaseReq.newBuilder();
        req.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("dateType", view.getSearchType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("subBillType", 7)
                .put("billSource", 6);
        if (UserConfig.isShopOrg()) {
            req.put("cShopIDs", String.valueOf(UserConfig.getShop().getOrgID()));
        }
        if (UserConfig.isBrand()) {
            req.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }

        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .trendDetail(req.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(this.view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getOwner())))
                .subscribe(new DefaultObserver<BusinessTrendResp>() {
                    @Override
                    protected void onSuccess(BusinessTrendResp data) {
                        view.showBusinessTrend(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }


    @Override
    public void start() {
        this.fetchBusinessAll();
        this.fetchTrendData();
    }

}

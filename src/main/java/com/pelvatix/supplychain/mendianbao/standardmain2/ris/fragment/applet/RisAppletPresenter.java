/*
 * Fetches a business summary and a trend series for the applet screen and hands each to the view.
 * start fires both requests, and updateShopIds rebuilds the shop filter and calls start again.
 * Dates and date type are read from the view when each request is built, while group, shop and
 * brand come from UserConfig. Each stream is tied to the view owner's lifecycle through
 * AutoDispose and hides the loading indicator when it ends.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet;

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

public class RisAppletPresenter implements RisAppletContract.IRisAppletPresenter {

    private RisAppletContract.IRisAppletView view;
    private boolean enabled = true;
    /**
     * Stays empty until updateShopIds runs, so requests started from onCreate send an empty
     * cShopIDs.
     */
    private String shopIds = "";

    public static RisAppletPresenter create(RisAppletContract.IRisAppletView view) {
        RisAppletPresenter presenter = new RisAppletPresenter();
        // register only stores the view; no request is made until start.
        presenter.register(view);
        return presenter;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void updateShopIds(List<String> ids) {
        // Each id is added with a comma separator; a null list would throw when the loop iterates
        // it.
        StringJoiner joiner = new StringJoiner(",");
        for (String id : ids) {
            joiner.add(id);
        }
        shopIds = joiner.toString();
        // Restarting reloads both the summary and the trend with the new filter.
        this.start();
    }


    public void loadBusinessData() {
        BaseReq.Builder builder = BaseReq.newBuilder();
        // The summary request sends the date type under searchType, while the trend request uses
        // dateType.
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("searchType", view.getDateType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("subBillType", 1)
                .put("billSource", 7);
        // For a shop-level account, cShopIDs is put again with the shop's own org ID in place of
        // the selected shops.
        if (UserConfig.isShopOrg()) {
            builder.put("cShopIDs", String.valueOf(UserConfig.getShop().getOrgID()));
        }
        // Brand accounts add brandID alongside the other filters.
        if (UserConfig.isBrand()) {
            builder.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }

        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .businessDetail(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessAll>() {
                    @Override
                    protected void onSuccess(BusinessAll data) {
                        view.showBusinessData(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    @Override
    public void register(RisAppletContract.IRisAppletView v) {
        view = v;
    }

    public void loadTrendData() {
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("dateType", view.getDateType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("subBillType", 1)
                .put("billSource", 7);
        // The shop-level override here matches the one in loadBusinessData.
        if (UserConfig.isShopOrg()) {
            builder.put("cShopIDs", String.valueOf(UserConfig.getShop().getOrgID()));
        }
        if (UserConfig.isBrand()) {
            builder.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }

        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .trendDetail(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessTrendResp>() {
                    @Override
                    protected void onSuccess(BusinessTrendResp data) {
                        view.showTrendData(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void start() {
        loadBusinessData();
        // The two requests are independent; each draws its own result and hides loading when it
        // finishes.
        loadTrendData();
    }
}

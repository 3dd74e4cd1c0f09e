/*
 * Fetches a ranked composition list and a combined member-and-shop summary for the business
 * screen, and hands each to the view. start runs both loads. updateShopIds rebuilds the
 * comma-joined shop filter and restarts, while setType changes the ranking type and reloads only
 * the composition list. Dates and date type are read from the view when each request is built, and
 * group and brand come from UserConfig. Each stream is tied to the view owner's lifecycle and
 * hides loading when it ends.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessCompositionResp;
import com.pelvatix.supplychain.mendianbao.model.manager.MemberBusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.ShopBusinessAll;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.List;

public class RisBusinessPresenter implements RisBusinessContract.IRisBusinessPresenter {

    private RisBusinessContract.IRisBusinessView view;
    private boolean enabled = true;
    /**
     * Stays empty until the first updateShopIds, so loads started from onCreate send an empty
     * cShopIDs.
     */
    private String shopIds = "";
    /**
     * The ranking type sent with the composition request; the radio group sets it to 0 or 1
     * through setType.
     */
    private int type = 0;

    public static RisBusinessPresenter create(RisBusinessContract.IRisBusinessView view) {
        RisBusinessPresenter presenter = new RisBusinessPresenter();
        presenter.register(view);
        return presenter;
    }

    public void loadCompositionData() {
        BaseReq.Builder builder = BaseReq.newBuilder();
        // This request carries the ranking type under type and sends the date type as dateType,
        // with no subBillType or billSource.
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("dateType", view.getDateType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("type", type);
        if (UserConfig.isBrand()) {
            builder.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }

        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .compositionDetail(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessCompositionResp>() {
                    @Override
                    protected void onSuccess(BusinessCompositionResp data) {
                        view.showCompositionData(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    public void setType(int type) {
        this.type = type;
        // Only the composition list depends on type, so the summary is not reloaded.
        loadCompositionData();
    }

    public void updateShopIds(List<String> ids) {
        // Each id is added with a comma separator; a null list would throw when the loop iterates
        // it.
        StringJoiner joiner = new StringJoiner(",");
        for (String id : ids) {
            joiner.add(id);
        }
        shopIds = joiner.toString();
        // Restarting reloads both the summary and the composition with the new filter.
        this.start();
    }


    public void loadBusinessData() {
        BaseReq.Builder builder = BaseReq.newBuilder();
        // Here the date type goes under searchType, and subBillType and billSource are sent as
        // empty strings.
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("searchType", view.getDateType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("subBillType", "")
                .put("billSource", "");
        if (UserConfig.isBrand()) {
            builder.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }

        // Both requests are built from the same builder, with create called once for each.
        Observable<MemberBusinessAll> memberResp =
                RisBusinessDataApiFactory.createRisBusinessDataApi()
                        .memberDetail(builder.create())
                        .map(Precondition::checkSuccess)
                        .map(Precondition::getData);
        Observable<ShopBusinessAll> shopBusinessResp =
                RisBusinessDataApiFactory.createRisBusinessDataApi()
                        .shopBusinessDetail(builder.create())
                        .map(Precondition::checkSuccess)
                        .map(Precondition::getData);
        // zip waits for one item from each source. The combiner ignores x and y and fills
        // RisBusinessAll by calling blockingSingle on each source observable, which subscribes to
        // that source again and waits for its single item.
        Observable.zip(memberResp, shopBusinessResp, (x, y) -> {
            RisBusinessAll all = new RisBusinessAll();
            all.setShopBean(shopBusinessResp.blockingSingle());
            all.setMemberBean(memberResp.blockingSingle());
            return all;
        }).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(x -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<RisBusinessAll>() {
                    @Override
                    protected void onSuccess(RisBusinessAll data) {
                        view.showBusinessData(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    @Override
    public void register(RisBusinessContract.IRisBusinessView v) {
        view = v;
    }

    @Override
    public void start() {
        loadBusinessData();
        // The business figures are requested before the composition, and both run independently.
        loadCompositionData();
    }
}

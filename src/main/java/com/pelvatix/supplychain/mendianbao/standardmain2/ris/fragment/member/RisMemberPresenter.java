/*
 * Loads three member statistics for an IRisMemberView and pushes each result back to it. start
 * fires three independent requests: a member detail summary, a member trend series, and member
 * data. For brand or group users, the member data request first queries the brand's shops to fill
 * in shop IDs, then zips two form-encoded requests into one CombineBean. Every request reads the
 * view's search type and dates at call time and uses the shared shopIds string; setShopIds
 * rewrites that string and restarts all three loads. register must run before any load, because
 * each request dereferences view. Each chain is tied to the view owner's lifecycle through
 * AutoDispose.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.MemberBusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBrandQueryResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class RisMemberPresenter implements RisMemberContract.IRisMemberPresenter {


    private RisMemberContract.IRisMemberView view;

    /**
     * Holds the comma-joined shop IDs from the last filter. It stays empty until setShopIds is
     * called, so early loads send an empty cShopIDs and loadMemberData falls back to the brand
     * query's shops.
     */
    private String shopIds = "";

    private boolean initialLoad = true;

    /**
     * Registers the view before returning, so a presenter from create always has a view set.
     */
    public static RisMemberPresenter create(RisMemberContract.IRisMemberView view) {
        RisMemberPresenter presenter = new RisMemberPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * builder.build() is called once per request, giving crmDetail and indexCrmContrast separate
     * bodies from the same form fields, including the shopIDs part the caller must already have
     * added. zip combines their data: the crmDetail result becomes memberReq and the
     * indexCrmContrast result becomes memberDataRateBean. Loading is shown on subscribe and hidden
     * when the zipped stream ends.
     */
    private void loadCombineData(MultipartBody.Builder builder) {
        Observable.zip(BusinessDataApiFactory.createBusinessDataApi().crmDetail(builder.build())
                        .map(PreconditionBoss::checkSuccess)
                        .map(PreconditionBoss::getData),
                BusinessDataApiFactory.createBusinessDataApi().indexCrmContrast(builder.build())
                        .map(PreconditionBoss::checkSuccess)
                        .map(PreconditionBoss::getData),
                (memberReq, memberDataRateBean) -> new CombineBean()
                        .setMemberDataRateBean(memberDataRateBean)
                        .setMemberReq(memberReq))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<CombineBean>() {
                    @Override
                    protected void onSuccess(CombineBean data) {
                        view.showCombineData(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    public String getShopIds() {
        return shopIds;
    }

    /**
     * Each ID is added to a StringJoiner with a comma separator, and the result replaces shopIds.
     * start then reruns all three loads with the new value.
     */
    public void setShopIds(List<String> shopIDs) {
        StringJoiner cShopId = new StringJoiner(",");
        for (String shopId : shopIDs) {
            cShopId.add(shopId);
        }
        shopIds = cShopId.toString();
        start();
    }

    /**
     * Sends the search type under the key searchType, while loadMemberTrend sends the same value
     * as dateType. brandID is added only for brand users, and the loading indicator is hidden when
     * this request ends.
     */
    public void loadMemberDetail() {
        BaseReq.Builder builder = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("searchType", view.getSearchType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("subBillType", "")
                .put("billSource", "");
        if(UserConfig.isBrand()){
            builder.put("brandID",String.valueOf(UserConfig.getOrgID()));
        }
        RisBusinessDataApiFactory.createRisBusinessDataApi().memberDetail(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<MemberBusinessAll>() {
                    @Override
                    protected void onSuccess(MemberBusinessAll data) {
                        view.showMemberBusiness(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void register(RisMemberContract.IRisMemberView view) {
        this.view = view;
    }

    /**
     * The form is built first from fixed fields and the view's dates. The shopIDs part is added
     * last because its source depends on the user: brand or group users wait for brandQuery, and
     * everyone else gets the current shop's ID.
     */
    public void loadMemberData() {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("groupID", String.valueOf(UserConfig.getGroupID()))
                .addFormDataPart("amountType", "0")
                .addFormDataPart("mobileType", "1")
                .addFormDataPart("upToNow", "0")
                .addFormDataPart("deviceId", Utils.getDeviceId(MDBApplication.getAppContext()))
                .addFormDataPart("version", "3.0.15")
                .addFormDataPart("dateType", view.getSearchType())
                .addFormDataPart("beginDate", view.getBeginDate())
                .addFormDataPart("endDate", view.getEndDate())
                .addFormDataPart("orderSubTypes", "20,21");
        if (UserConfig.isBrand() || UserConfig.isGroup()) {
            BaseReq.Builder reqBuilder = BaseReq.newBuilder()
                    .put("groupID", String.valueOf(UserConfig.getGroupID()));
            if(UserConfig.isBrand()){
                reqBuilder.put("brandID",String.valueOf(UserConfig.getOrgID()));
            }
            RisBusinessDataApiFactory.createRisBusinessDataApi().brandQuery(reqBuilder.create())
                    .map(Precondition::checkSuccess)
                    .map(Precondition::getData)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doFinally(view::hideLoading)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                    .subscribe(new DefaultObserver<RisBrandQueryResp>() {
                        @Override
                        protected void onSuccess(RisBrandQueryResp data) {
                            // The brand query's shop IDs are only a fallback; once a filter has
                            // set shopIds, that selection is sent instead. For example, with
                            // shopIds empty and records for shops A and B, the comma-joined IDs of
                            // A and B are sent.
                            StringJoiner cShopId = new StringJoiner(",");
                            for (RisBrandQueryResp.RecordsBean record : data.getRecords()) {
                                cShopId.add(record.getShopID());
                            }
                            builder.addFormDataPart("shopIDs", shopIds.isEmpty() ? cShopId.toString() : shopIds);
                            loadCombineData(builder);
                        }

                        @Override
                        protected void onFailure(UseCaseException e) {

                        }
                    });
        } else {
            // Users who are neither brand nor group query their own shop, regardless of shopIds.
            builder.addFormDataPart("shopIDs", String.valueOf(UserConfig.getShop().getShopID()));
            loadCombineData(builder);
        }

    }

    /**
     * Uses the same request shape as loadMemberDetail, except that the search type goes under
     * dateType and member is set to 1. The result fills the trend view.
     */
    public void loadMemberTrend() {
        BaseReq.Builder builder = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("dateType", view.getSearchType())
                .put("bdate", view.getBeginDate())
                .put("edate", view.getEndDate())
                .put("cShopIDs", shopIds)
                .put("subBillType", "")
                .put("billSource", "")
                .put("member", 1);
        if(UserConfig.isBrand()){
            builder.put("brandID",String.valueOf(UserConfig.getOrgID()));
        }
        RisBusinessDataApiFactory.createRisBusinessDataApi().memberTrendDetail(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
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

    /**
     * Starts the three loads in sequence without waiting on one another, so their results can
     * reach the view in any order.
     */
    @Override
    public void start() {
        loadMemberDetail();
        loadMemberTrend();
        loadMemberData();
    }
}

/*
 * Presenter for the StandardMain2 screen that loads the signed-in user and a WeChat QR code
 * ticket, and reports both to the registered view. newInstance builds it, injects mUserService
 * through ARouter and registers the view. start then calls loadUser once, and again only while no
 * user is cached. loadHomeData chains three requests that share one request body, each gated by a
 * check function that throws to stop the chain. On success it stores a per-org flag, shows the
 * ticket and uploads a dictionary entry, and requests run on ApiScheduler's schedulers.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PushManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;

public class StandardMain2Presenter implements StandardMain2Contract.IStandardMain2Presenter {
    /**
     * True until the first start call, so the first start always loads the user; start clears it.
     */
    private boolean initialized = true;
    private StandardMain2Contract.IStandardMain2View view;

    @Autowired(name = "/auth/user")
    IUserService mUserService;

    /**
     * Private, so instances come only from newInstance; injecting here fills mUserService before
     * any load method can use it.
     */
    private StandardMain2Presenter() {
        ARouter.getInstance().inject(this);
    }

    public static StandardMain2Presenter newInstance(StandardMain2Contract.IStandardMain2View view) {
        StandardMain2Presenter presenter = new StandardMain2Presenter();
        presenter.register(view);
        return presenter;
    }

    public void loadHomeData() {
        NewAPIService service = RetrofitFactory.newInstance(HttpConfig.getHost()).create(NewAPIService.class);
        BaseReq part = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("itemValue", UserConfig.getUserId())
                .create();
        // The notice response must carry true (DisplayCheckFunction) and the binding status must
        // not be "1" (WxBindCheckFunction) before the QR ticket is requested. The same part body
        // is reused for all three calls, and a throw from either check skips the later requests
        // and goes to onFailure.
        service.noticeHllUser(part).map(DisplayCheckFunction.INSTANCE)
                .flatMap(baseResp -> service.queryHllBindingStatus(part))
                .map(WxBindCheckFunction.INSTANCE)
                .flatMap(baseResp -> service.queryHllQrcodeTicket(part))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .map(SuccessCheckFunction.INSTANCE)
                .subscribe(new DefaultObserver<BaseResp<String>>() {
                    // Failures, including the "001" stops thrown by the check functions, end here
                    // without any view update.
                    @Override
                    protected void onFailure(UseCaseException e) {

                    }

                    @Override
                    protected void onSuccess(BaseResp<String> data) {
                        // The key is per org, e.g. org ID 88 gives "init_wx_qrcode_88".
                        GlobalPreference.putParam("init_wx_qrcode_" + UserConfig.getOrgID(), true);
                        view.showQrcodeTicket(data.getData());
                        uploadWxQrcodeFlag();
                    }
                });
    }

    /**
     * Throws code "001" when the binding status data equals "1", which stops the chain before the
     * ticket request. Any other value, null included, records the same per-org flag that onSuccess
     * writes and passes the response on.
     */
    static BaseResp checkWxNotBound(BaseResp resp) throws Exception {
        if ("1".equals(resp.getData())) {
            throw UseCaseException.newBuilder().setCode("001").setMsg("已绑定过微信公众号").create();
        }
        GlobalPreference.putParam("init_wx_qrcode_" + UserConfig.getOrgID(), true);
        return resp;
    }

    /**
     * Runs after a ticket is shown and records an entry with itemType 16 and itemCode set to the
     * org ID; neither outcome reaches the view.
     */
    private void uploadWxQrcodeFlag() {
        NewAPIService service = RetrofitFactory.newInstance(HttpConfig.getHost()).create(NewAPIService.class);
        BaseReq part = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("itemValue", UserConfig.getUserId())
                .put("itemCode", UserConfig.getOrgID())
                .put("itemType", 16)
                .create();
        service.insertDictionary(part).compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<BaseResp<String>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {

                    }

                    @Override
                    protected void onSuccess(BaseResp<String> data) {

                    }
                });
    }

    /**
     * Loads the user through mUserService and may query bill control; then it starts push, tags
     * crash reports with the internal user ID and tells the view. needLoading only decides whether
     * the loading indicator appears, while hideLoading runs either way.
     */
    public void loadUser(boolean needLoading) {
        mUserService.initUser()
                .flatMap(userBean -> {
                    // Bill control is queried only when order control is on, the shop's org type
                    // is not 4 and the demand org ID is non-zero; e.g. org type 4 goes straight to
                    // Observable.just.
                    if (UserConfig.isControlOrder()
                            && UserConfig.getShop().getOrgTypeID() != 4
                            && UserConfig.getDemandOrgID() != 0) {
                        // The query's result is replaced by userBean, so downstream code always
                        // gets a UserBean; the query must still succeed for the user to load.
                        return BillControlManager.queryBillControl(UserConfig.getDemandOrgID(), UserConfig.getOrgID())
                                .map(new UserBeanPassThrough(userBean));
                    }
                    return Observable.just(userBean);
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    if (needLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean data) {
                        PushManager.getInstance().init(App.application);
                        CrashReport.setUserId(UserConfig.getUserIdInternal());
                        view.onUserLoaded();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Any failure, from loading the user or from the bill-control query, is
                        // shown as a dialog.
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void register(StandardMain2Contract.IStandardMain2View view) {
        this.view = view;
    }


    @Override
    public void start() {
        // Runs on the first call, and later only while UserConfig holds no user; clearing the flag
        // first keeps repeat starts from reloading. Each run also asks Beta to check for an
        // upgrade.
        if (UserConfig.getUser() == null || initialized) {
            initialized = false;
            loadUser(true);
            Beta.checkUpgrade(false, true);
        }
    }

}

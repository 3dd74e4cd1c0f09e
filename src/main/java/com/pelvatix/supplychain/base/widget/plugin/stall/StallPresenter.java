/*
 * Loads the stall list for the registered view through an IOrgService obtained by ARouter
 * injection, and does so only on the first start. register must come before start, because the
 * request pipeline dereferences the view while it is being built.
 */
package com.pelvatix.supplychain.base.widget.plugin.stall;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class StallPresenter implements StallPluginContract.IStallPresenter {

    /**
     * Left package-private so the generated ARouter injector in this package can assign it
     * directly.
     */
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;
    private StallPluginContract.IStallView mView;

    /**
     * Set to false before the request is sent, so later start calls never retry a failed load.
     */
    private boolean mIsFirst = true;

    public StallPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static StallPresenter newInstance() {
        return new StallPresenter();
    }

    @Override
    public void loadShopStall() {
        // The mView::hideLoading reference captures mView when the chain is assembled, and
        // doFinally hides the loading state after success, failure or disposal.
        mOrgService.getShopStalls("7,8,9,10,11,12", UserConfig.getOrgID(), UserConfig.isHouseAuthority() ? "1" : "")
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> mView.showLoading())
                .doFinally(mView::hideLoading)
                .subscribe(new DefaultObserver<BaseData<UserOrg>>(){
                    @Override
                    protected void onFailure(UseCaseException e) {
                        mView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<UserOrg> data) {
                        mView.showList(data.getRecords());
                    }
                });
    }

    @Override
    public void register(StallPluginContract.IStallView view) {
        mView = view;
    }

    @Override
    public void start() {
        if(mIsFirst){
            mIsFirst = false;
            loadShopStall();
        }
    }
}

/*
 * Loads the stores or distribution demand orgs for a stall picker and passes them to a registered
 * view, adding the current org at the end of the list. mOrgService is filled by ARouter injection
 * in the constructor, and register must be called before start or loadShopStall since every
 * callback uses stallView. start triggers the load only on its first call.
 */
package com.pelvatix.supplychain.report.instock;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.base.widget.plugin.stall.StallPluginContract;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.List;

public class ReportStallPresenter implements StallPluginContract.IStallPresenter {

    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    private StallPluginContract.IStallView stallView;

    /**
     * Set to false by the first start so later calls do not reload.
     */
    private boolean needLoad = true;

    /**
     * Injection runs here so mOrgService is ready before any load is attempted.
     */
    public ReportStallPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static ReportStallPresenter create() {
        return new ReportStallPresenter();
    }

    @Override
    public void register(StallPluginContract.IStallView view) {
        stallView = view;
    }

    @Override
    public void loadShopStall() {
        Observable<BaseData<UserOrg>> stall;
        // Distribution users get their demand orgs; everyone else gets stores of the listed org
        // types under their own org.
        if (UserConfig.isDistribution()) {
            stall = mOrgService.getDistDemand(UserConfig.getOrgID());
        } else {
            String type = "2,3,7,8,9,10,11,12";
            stall = mOrgService.getShopStalls(type, UserConfig.getOrgID(), null);
        }
        // Loading is shown on subscribe and hidden in doFinally, so it ends after both success and
        // failure.
        stall.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> stallView.showLoading())
                .doFinally(stallView::hideLoading)
                .subscribe(new DefaultObserver<BaseData<UserOrg>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        stallView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<UserOrg> data) {
                        // 将自己的也塞进去
                        List<UserOrg> list = CommonUitls.copyList(data.getRecords());
                        UserOrg org = new UserOrg();
                        org.setOrgID(UserConfig.getOrgID());
                        org.setOrgName(UserConfig.getOrgName());
                        // The current org is appended last, after the loaded records.
                        list.add(org);

                        stallView.showList(list);
                    }
                });
    }

    /**
     * Only the first call loads; call loadShopStall directly to force a refresh.
     */
    @Override
    public void start() {
        if (needLoad) {
            needLoad = false;
            loadShopStall();
        }
    }
}

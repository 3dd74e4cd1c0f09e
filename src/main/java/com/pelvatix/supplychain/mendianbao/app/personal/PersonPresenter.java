/*
 * Fills the personal page in a fixed order. register stores the only view reference, and every
 * other method uses it, so register must come first. start shows the user and shop from UserConfig
 * at once, then asks the server for the balance. The network calls are tied to the view owner's
 * lifecycle, so a response arriving after that ends never reaches the view. A failure becomes a
 * toast with the error message, and loadData builds the module list from the hosting activity.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AccountBalance;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleAccount;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Presenter of the personal page: the signed-in user and shop, the account balance of the shop and
 * its sale accounts, and (for the module layout) the module list.
 */
public class PersonPresenter implements PersonContract.IPersonPresenter {

    /**
     * Null until register; every other method reads it without a check.
     */
    private PersonContract.IPersonView view;

    /**
     * Gives a new presenter with no view; register must follow before any other call.
     */
    public static PersonPresenter newInstance() {
        return new PersonPresenter();
    }

    /**
     * Same as newInstance: a new, unregistered presenter.
     */
    public static PersonPresenter create() {
        return new PersonPresenter();
    }

    @Override
    public void register(PersonContract.IPersonView view) {
        this.view = view;
    }

    /**
     * The user and shop come from UserConfig with no request, so they show before the balance
     * below arrives.
     */
    @Override
    public void start() {
        view.showUserInfo(UserConfig.getUser());
        view.showShopInfo(UserConfig.getShop());
        refreshAccount();
    }

    /**
     * Loads the shop's sale (promotion) accounts; the page asks for them only when the user holds
     * the promotion right and the shop has a promotion account.
     */
    @Override
    public void loadSaleAccounts() {
        // Both requests send UserConfig.getOrgID(): here as shopID, in refreshAccount as demandID.
        NewApiServiceProvider.getNewApiService()
            .querySaleAccountShopList(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("shopID", UserConfig.getOrgID())
                .create())
            .compose(ApiScheduler.getObservableScheduler())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
            .subscribe(new DefaultObserver<BaseResp<BaseData<SaleAccount>>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                    view.showToast(e.getMsg());
                }

                @Override
                protected void onSuccess(BaseResp<BaseData<SaleAccount>> resp) {
                    // A response without data leaves the list as shown; otherwise its records go
                    // to the view as they are.
                    if (resp.getData() != null) {
                        view.showSaleAccounts(resp.getData().getRecords());
                    }
                }
            });
    }

    @Override
    public void refreshAccount() {
        NewApiServiceProvider.getNewApiService()
            .queryEachAllotMoney(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .create())
            .compose(ApiScheduler.getObservableScheduler())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
            .subscribe(new DefaultObserver<BaseResp<BaseData<AccountBalance>>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                    view.showToast(e.getMsg());
                }

                @Override
                protected void onSuccess(BaseResp<BaseData<AccountBalance>> resp) {
                    BaseData<AccountBalance> data = resp.getData();
                    // the shop's own balance is the first record; none keeps what is shown
                    if (data != null && data.getRecords() != null && !data.getRecords().isEmpty()) {
                        view.showAccountBalance(data.getRecords().get(0));
                    }
                }
            });
    }

    /**
     * Synchronous: no request, the list is built and shown in one call.
     */
    @Override
    public void loadData() {
        // the modules are built for the hosting screen, whose rights and settings they follow
        Activity activity = ((Fragment) view.getOwner()).requireActivity();
        view.showModules(ActionHelper.buildAllModules(activity));
    }
}

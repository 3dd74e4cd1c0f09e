/*
 * Presenter behind the add-count screen. Each request goes through NewApiServiceProvider or the
 * routed org service, switches threads with ApiScheduler, shows the view's loading state while it
 * runs, and reports failures with view.showDialog. Results go back as view callbacks, which in
 * turn drive further calls: a check result can open the detail screen, and a successful cancel
 * restarts startInventory. The view must be registered, which newInstance does, before any request
 * is made. Fetched warehouses are cached in orgList.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.TemporaryInventoryResp;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RisTemplateInvAddPresenter
        implements RisTemplateInvAddContract.IRisInventoryPresenter {

    private RisTemplateInvAddContract.IRisInventoryView view;
    /**
     * ARouter sets this from the /basic/org route during construction; requestOrgs uses it for the
     * warehouse list.
     */
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    private RisTemplateInvAddPresenter() {
        // Injection happens here, so mOrgService is ready before newInstance returns.
        ARouter.getInstance().inject(this);
    }

    public static RisTemplateInvAddPresenter newInstance(RisTemplateInvAddContract.IRisInventoryView view) {
        RisTemplateInvAddPresenter presenter = new RisTemplateInvAddPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(RisTemplateInvAddContract.IRisInventoryView view) {
        this.view = view;
    }

    /**
     * Only the template list is loaded at start; the warehouse list waits until the user opens the
     * selector.
     */
    @Override
    public void start() {
        loadTemplates();
    }

    /**
     * Null until the first successful warehouse fetch, then reused each time the selector opens
     * again. After a failed fetch it is fetched again next time.
     */
    private List<UserOrg> orgList;

    private void loadTemplates() {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .create();

        // BaseRespChecker passes on only the responses that Precondition.checkSuccess accepts. The
        // next step takes the records wrapper, and the wrapper's own records list is what the view
        // shows.
        NewApiServiceProvider.getNewApiService()
                .queryShopInventoryTemplateList(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<TemplateDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<TemplateDetail> detailBaseData) {
                        view.showTemplates(detailBaseData.getRecords());
                    }
                });
    }

    public void requestOrgs() {
        // An empty cached list counts as missing, so it is fetched again.
        if (!CommonUitls.isCollectionEmpty(orgList)) {
            view.showOrgSelector(orgList);
            return;
        }
        mOrgService.getShopStalls("3,7,8,9,10,11,12",
                UserConfig.getOrgID(),
                null)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<UserOrg>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<UserOrg> body) {
                        orgList = new ArrayList<>();
                        ShopBean shopBean = UserConfig.getShop();
                        if (shopBean != null) {
                            UserOrg userOrg = UserOrg.createByShop(shopBean);
                            // The shop-derived org goes first and the fetched records follow, so
                            // the current shop stays at the top of the selector.
                            orgList.add(0, userOrg);
                        }
                        orgList.addAll(body.getRecords());
                        view.showOrgSelector(orgList);
                    }
                });
    }

    /**
     * Returns without a request when no warehouse is chosen or the date is empty, which happens
     * while the screen is still being built. The inventory argument is not sent; it is only handed
     * back to showInventoryCheckInfo so the view knows whether a saved count is being resumed.
     */
    public void loadInventoryType(UserOrg selectedOrg,
                                  String dateStr,
                                  TemporaryInventoryBean inventory) {
        if (selectedOrg == null || TextUtils.isEmpty(dateStr)) {
            return;
        }

        // groupID and demandID are sent as strings here, unlike in the other requests of this
        // class.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("demandType", 0)
                .put("demandName", UserConfig.getOrgName())
                .put("houseID", selectedOrg.getOrgID())
                .put("houseName", selectedOrg.getOrgName())
                .put("inventoryDate", dateStr)
                .create();

        NewApiServiceProvider.getNewApiService()
                .inventoryCheck(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<InventoryTypeBean>() {
                    @Override
                    protected void onSuccess(InventoryTypeBean body) {
                        view.showInventoryCheckInfo(body, inventory);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Deletes the saved count by its ID. On success the view's startInventory runs again, so the
     * warehouse's saved counts are queried anew.
     */
    public void cancelInventory(TemporaryInventoryBean inventory) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("inventoryID", inventory.getInventoryID())
                .put("groupID", UserConfig.getGroupID())
                .create();

        NewApiServiceProvider.getNewApiService()
                .deleteTemporaryInventory(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.instance())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> body) {
                        view.showToast("取消成功，请继续盘点");
                        view.startInventory();
                    }
                });
    }

    /**
     * Looks up the saved counts of the given warehouse and decides between the resume dialog and a
     * fresh count.
     */
    public void loadTemporaryInventories(
            String orgId) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", orgId)
                .create();

        NewApiServiceProvider.getNewApiService()
                .queryTemporaryInventory(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(TemporaryInventoryRespChecker.instance)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<TemporaryInventoryResp>() {
                    @Override
                    protected void onSuccess(TemporaryInventoryResp body) {
                        if (!CommonUitls.isCollectionEmpty(body.getInventoryList())) {
                            List<TemporaryInventoryBean> inventoryList = body.getInventoryList();
                            Iterator<TemporaryInventoryBean> iterator = inventoryList.iterator();
                            while (iterator.hasNext()) {
                                TemporaryInventoryBean bean = iterator.next();
                                // Keeps only checkedWay 8 and 9, the two values
                                // goToInventoryDetail writes for template and temporary counts.
                                // For example, entries with ways 8 and 5 leave one entry, and the
                                // dialog opens.
                                if (bean.getCheckedWay() != 8 && bean.getCheckedWay() != 9) {
                                    iterator.remove();
                                }
                            }
                            if (!CommonUitls.isCollectionEmpty(inventoryList)) {
                                view.onTemporaryInventoryFound(body.getInventoryList());
                                return;
                            }
                        }
                        // With no saved count of either kind, the view starts a new count from its
                        // current selections.
                        view.goToInventoryDetail(null);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }
}

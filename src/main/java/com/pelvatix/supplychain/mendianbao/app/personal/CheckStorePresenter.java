/*
 * Drives the store-switching screen. It groups the logged-in user's shops into labelled
 * CheckStoreData sections, runs keyword searches against the local ShopBean table on a background
 * AsyncTask, and switches the active organisation through the injected IUserService. register must
 * hand over the view before start, search or switchStore run, since each of them dereferences it.
 * start shows the full grouping once. search shows the full grouping again for an empty keyword,
 * and otherwise replaces any running task with a new one whose result reaches the view only while
 * the view is still reachable and active.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.ShopBeanDao;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.CheckStoreData;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CheckStorePresenter implements CheckStoreContract.ICheckStorePresenter {

    /**
     * Set by the constructor's ARouter inject call from the "/auth/user" route; switchStore
     * depends on it being non-null.
     */
    @Autowired(name = "/auth/user")
    IUserService mUserService;

    private CheckStoreContract.ICheckStoreView view;
    /**
     * Latest search task, kept so the next search can cancel it before starting another.
     */
    private SearchStoreTask searchTask;
    /**
     * Makes start build and show the grouping only on its first call, so later calls leave the
     * current list in place.
     */
    private boolean firstStart = true;

    public CheckStorePresenter() {
        // Injection runs here so mUserService is ready before any method can use it.
        ARouter.getInstance().inject(this);
    }

    public static CheckStorePresenter create() {
        return new CheckStorePresenter();
    }

    /**
     * Sorts user.getShops() by org type ID: 4 goes to shops, -2 to brands, -3 to
     * selectGroupBeanList and any other value to stores. Only non-empty buckets are added, in the
     * fixed order 集团, 品牌, 门店, 配送中心. Example: types [4, 1, -2] yield three sections, 品牌, 门店, 配送中心,
     * with no 集团 section. With no logged-in user the result is an empty list.
     */
    private List<CheckStoreData> buildStoreGroups() {
        List<CheckStoreData> groups = new ArrayList<>();
        UserBean user = UserConfig.getUser();
        if (user == null) return groups;
        List<ShopBean> stores = new ArrayList<>();
        List<ShopBean> brands = new ArrayList<>();
        List<ShopBean> shops = new ArrayList<>();
        List<ShopBean> selectGroupBeanList = new ArrayList<>();
        for (ShopBean bean : user.getShops()) {
            if (bean.getOrgTypeID() == 4) {
                shops.add(bean);
            } else if (bean.getOrgTypeID() == -2) {
                brands.add(bean);
            } else if (bean.getOrgTypeID() == -3) {
                selectGroupBeanList.add(bean);
            } else {
                stores.add(bean);
            }
        }
        if (!selectGroupBeanList.isEmpty()) {
            groups.add(new CheckStoreData("集团", selectGroupBeanList));
        }
        if (!brands.isEmpty()) {
            groups.add(new CheckStoreData("品牌", brands));
        }
        if (!stores.isEmpty()) {
            groups.add(new CheckStoreData("门店", stores));
        }
        if (!shops.isEmpty()) {
            groups.add(new CheckStoreData("配送中心", shops));
        }
        return groups;
    }

    /**
     * Switches the organisation. The UserConfig checks inside flatMap run only after switchOrg has
     * emitted. When all three hold, a bill-control query for the demand org and org IDs is chained
     * before the user is emitted, so the loading indicator covers both requests.
     */
    public void switchStore(ShopBean store) {
        mUserService.switchOrg(store)
                .flatMap(userBean -> {
                    if (UserConfig.isStoreOrg() && UserConfig.isControlOrder() && UserConfig.isShopOrg()) {
                        // the bill control result is dropped; the switched user is emitted
                        return BillControlManager.queryBillControl(UserConfig.getDemandOrgID(), UserConfig.getOrgID())
                                .map(data -> userBean);
                    }
                    return Observable.just(userBean);
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // The request can finish after the screen is gone, so each callback checks
                        // isActive before touching the view.
                        if (!view.isActive()) return;
                        view.onSwitchSuccess();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void register(CheckStoreContract.ICheckStoreView view) {
        this.view = view;
    }

    public void search(String keyword) {
        if (searchTask != null) {
            // cancel the running search task
            searchTask.cancel(true);
        }
        // An empty or null keyword shows the full grouping synchronously, without a query. The
        // earlier task was cancelled just above, so its late result cannot overwrite this list.
        if (TextUtils.isEmpty(keyword)) {
            view.showStoreGroups(buildStoreGroups());
        } else {
            // A new task is created for each search because an AsyncTask instance can be executed
            // only once.
            searchTask = new SearchStoreTask(view);
            searchTask.execute(keyword);
        }
    }

    @Override
    public void start() {
        if (firstStart) {
            // lazy load ...
            firstStart = false;
            view.showStoreGroups(buildStoreGroups());
        }
    }

    /**
     * A static class holding the view only through a WeakReference, so a pending search neither
     * keeps the view nor the presenter alive.
     */
    static class SearchStoreTask extends AsyncTask<String, Integer, List<CheckStoreData>> {

        private WeakReference<CheckStoreContract.ICheckStoreView> viewRef;

        SearchStoreTask(CheckStoreContract.ICheckStoreView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Runs off the main thread. strings[0] is wrapped as "%keyword%" and matched with LIKE
         * against name, mnemonic code or code in the whole ShopBean table. The user is checked
         * only for null and does not filter the query. Matches with type 4 go to the 配送中心 group
         * and all others to 门店, with 门店 placed first. For example, keyword "ab" matches any name,
         * mnemonic code or code containing "ab".
         */
        @Override
        protected List<CheckStoreData> doInBackground(String... strings) {
            List<CheckStoreData> groups = new ArrayList<>();
            UserBean user = UserConfig.getUser();
            if (user == null) return groups;

            List<ShopBean> shops = DaoSessionManager.getDaoSession().getShopBeanDao().queryBuilder()
                    .whereOr(
                            ShopBeanDao.Properties.OrgName.like("%" + strings[0] + "%"),
                            ShopBeanDao.Properties.OrgMnemonicCode.like("%" + strings[0] + "%"),
                            ShopBeanDao.Properties.OrgCode.like("%" + strings[0] + "%")
                    )
                    .list();
            if (CommonUitls.isCollectionEmpty(shops)) return groups;

            List<ShopBean> depots = new ArrayList<>();
            List<ShopBean> stores = new ArrayList<>();
            for (ShopBean bean : shops) {
                if (bean.getOrgTypeID() == 4) {
                    depots.add(bean);
                } else {
                    stores.add(bean);
                }
            }

            if (!stores.isEmpty()) {
                groups.add(new CheckStoreData("门店", stores));
            }

            if (!depots.isEmpty()) {
                groups.add(new CheckStoreData("配送中心", depots));
            }
            return groups;
        }

        @Override
        protected void onPostExecute(List<CheckStoreData> searchResult) {
            if (isCancelled()) return;
            // The view can be collected or become inactive while the query runs, so both states
            // are checked before delivery.
            if (viewRef.get() == null) return;
            if (!viewRef.get().isActive()) return;
            viewRef.get().showStoreGroups(searchResult);
        }
    }
}

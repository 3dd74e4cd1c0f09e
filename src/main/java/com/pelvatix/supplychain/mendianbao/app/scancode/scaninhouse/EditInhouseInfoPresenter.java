/*
 * Loads and caches the lists that the edit in-house info screen picks from: suppliers, houses (the
 * shop plus its stalls) and the current period's begin and end dates. A view must be registered
 * first, because every callback calls back into it. start runs the supplier and period loads only
 * once, and later supplier or house requests reuse the cached lists. The supplier pipeline checks
 * the response, drops entries whose supplier code is "-1", then adds group suppliers and
 * distribution orgs according to the bill type and UserConfig flags. For bill type "1", the first
 * supplier is preselected on the view.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.MySupplierServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class EditInhouseInfoPresenter implements EditInhouseInfoContract.IEditInhouseInfoPresenter {

    /**
     * Set only by register; the callbacks below call it without a null check, so register must run
     * before start, loadSuppliers or loadHouses.
     */
    private EditInhouseInfoContract.IEditInhouseInfoView view;

    /**
     * Stays true until start has launched its first loads; loadSuppliers reads it to tell that
     * first load apart from a later user request.
     */
    private boolean needInit = true;

    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    /**
     * Bill type from setBillType: "1" preselects the first supplier, while "3" and "4" also pull
     * in group suppliers in fillSuppliers.
     */
    private String supplyType;
    private final IHomeSource homeSource = HomeRepository.getInstance();

    /**
     * Supplier cache; once it is non-empty, loadSuppliers shows it again without a new request.
     */
    private List<ShopSupply> supplies;
    private String beginDate;
    private String endDate;
    /**
     * House cache built by showOrgs, with the shop itself at index 0.
     */
    private List<UserOrg> orgs;

    /**
     * The inject call fills mOrgService, which fillSuppliers and loadHouses use; outside code
     * creates instances through newInstance.
     */
    private EditInhouseInfoPresenter() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Callback form of the supplier load: it appends to the cached list instead of replacing it,
     * and it filters out "-1" codes itself.
     */
    private class SupplyCallback implements Callback<List<ShopSupply>> {

        @Override
        public void onLoaded(List<ShopSupply> shopSupplies) {
            if (!view.isActive()) return;
            view.hideLoading();

            // The list is created lazily so the chain-shop entry and the filtered suppliers have
            // somewhere to go.
            if (supplies == null) supplies = new ArrayList<>();

            // The chain shop's own demand org is added before the fetched suppliers, so it sits
            // ahead of the fetched entries.
            if (UserConfig.isChainShop()) {
                ShopSupply shopSupply = new ShopSupply();
                shopSupply.setSupplierName(UserConfig.getDemandOrgName());
                shopSupply.setSupplierID(UserConfig.getDemandOrgID());
                supplies.add(shopSupply);
            }

            if (!CommonUitls.isCollectionEmpty(shopSupplies)) {
                List<ShopSupply> availableSupplies = new ArrayList<>();
                for (ShopSupply supply : shopSupplies) {
                    // Suppliers with code "-1" are skipped, the same rule removeDefaultSupplier
                    // applies in the stream pipeline.
                    if (!TextUtils.equals("-1", supply.getSupplierCode())) {
                        availableSupplies.add(supply);
                    }
                }
                if (!CommonUitls.isCollectionEmpty(availableSupplies)) {
                    supplies.addAll(availableSupplies);
                }
            }

            if (TextUtils.equals(supplyType, "1")) {
                if (CommonUitls.isCollectionEmpty(supplies)) {
                    view.showToast("没有获取到供应商列表");
                    return;
                }

                // Bill type "1" preselects the head of the list, which for a chain shop can be its
                // own demand org.
                view.setSupplier(supplies.get(0));
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (!view.isActive()) return;
            view.hideLoading();
            view.showDialog(e);
        }
    }

    public static EditInhouseInfoPresenter newInstance() {
        return new EditInhouseInfoPresenter();
    }

    /**
     * Runs inside the supplier pipeline after removeDefaultSupplier and adds extra entries into
     * the same records list. Example: a chain shop that is not multi-distribution and not
     * hidden-distribution, with fetched [A, B], ends with [demand org, A, B].
     */
    private BaseData<ShopSupply> fillSuppliers(BaseData<ShopSupply> data) {
        // Records that isCollectionEmpty reports as empty are replaced with a new list, so the add
        // calls below write into a real list.
        if (CommonUitls.isCollectionEmpty(data.getRecords())) {
            data.setRecords(new ArrayList<>());
        }
        // Only bill types "3" and "4" append group suppliers fetched with code "-1".
        if (TextUtils.equals(supplyType, "4") || TextUtils.equals(supplyType, "3")) {
            mOrgService.getGroupSupplier(
                    null,
                    null,
                    "-1",
                    null
            ).subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                    // The outer pipeline's onFailure never sees this error, so it is shown here on
                    // the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> view.showDialog(e));
                }

                @Override
                protected void onSuccess(BaseData<ShopSupply> t) {
                    if (!CommonUitls.isCollectionEmpty(t.getRecords())) {
                        data.getRecords().addAll(t.getRecords());
                    }
                }
            });
        }
        // Hidden distribution returns before any distribution org is added, though group suppliers
        // from the step above stay.
        if (UserConfig.isHiddenDistribution()) {
            return data;
        }
        // Each delivery org becomes a ShopSupply with its org ID and name and isSupply set to 1,
        // appended after the existing suppliers.
        if (UserConfig.isMultiDistribution()) {
            // 多配送组织
            mOrgService.getGroupOrg(
                    null,
                    "4",
                    "store",
                    null,
                    null
            ).subscribe(new DefaultObserver<BaseData<DeliverBean>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                    new Handler(Looper.getMainLooper()).post(() -> view.showDialog(e));
                }

                @Override
                protected void onSuccess(BaseData<DeliverBean> t) {
                    if (!CommonUitls.isCollectionEmpty(t.getRecords())) {
                        for (DeliverBean bean : t.getRecords()) {
                            ShopSupply shopSupply = new ShopSupply();
                            shopSupply.setSupplierID(Long.valueOf(bean.getOrgID()));
                            shopSupply.setSupplierName(bean.getOrgName());
                            shopSupply.setIsSupply(1);
                            data.getRecords().add(shopSupply);
                        }
                    }
                }
            });
        } else if (UserConfig.isChainShop()) {
            // 默认配送组织
            ShopSupply shopSupply = new ShopSupply();
            shopSupply.setSupplierName(UserConfig.getDemandOrgName());
            shopSupply.setSupplierID(UserConfig.getDemandOrgID());
            shopSupply.setIsSupply(1);
            // Inserted at index 0 instead of appended, so for bill type "1" the demand org is the
            // supplier preselected in onSuccess.
            data.getRecords().add(0, shopSupply);
        }
        return data;
    }

    /**
     * A new list is built on every call, and the shop is wrapped as a UserOrg and placed ahead of
     * the fetched stalls before the result is cached and shown.
     */
    private void showOrgs(List<UserOrg> data) {
        orgs = new ArrayList<>();
        UserOrg shopInfo = UserOrg.createByShop(UserConfig.getShop());
        orgs.add(0, shopInfo);
        orgs.addAll(data);
        view.showHouseList(orgs);
    }

    /**
     * Drops every record whose supplier code is "-1"; fillSuppliers runs afterward and may add
     * "-1"-coded group suppliers back for bill types "3" and "4".
     */
    private BaseData<ShopSupply> removeDefaultSupplier(BaseData<ShopSupply> data) {
        if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
            // Removal goes through the ListIterator because removing from the list inside a
            // for-each loop would throw ConcurrentModificationException.
            ListIterator<ShopSupply> it = data.getRecords().listIterator();
            while (it.hasNext()) {
                ShopSupply supplier = it.next();
                if (TextUtils.equals("-1", supplier.getSupplierCode())) {
                    it.remove();
                }
            }
        }
        return data;
    }

    @Override
    public void register(EditInhouseInfoContract.IEditInhouseInfoView view) {
        CommonUitls.checkNotNull(view);
        // The argument already has the view type; the null check makes a missing view fail here
        // instead of later inside a callback.
        this.view = (EditInhouseInfoContract.IEditInhouseInfoView) view;
    }

    @Override
    public void setBillType(String type) {
        this.supplyType = type;
    }

    /**
     * Asks the home source for the period bounds of the current org and group and stores them in
     * beginDate and endDate.
     */
    private void loadQueryDuration() {
        QueryDurationReq req = new QueryDurationReq();
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));

        view.showLoading();
        homeSource.queryDuration(req, new Callback<List<QueryDurationRes>>() {
            @Override
            public void onLoaded(List<QueryDurationRes> queryDurationRes) {
                if (!view.isActive()) return;
                view.hideLoading();
                // An empty result leaves both dates as they were.
                if (CommonUitls.isCollectionEmpty(queryDurationRes)) return;

                // Only the first entry is read.
                QueryDurationRes data = queryDurationRes.get(0);
                // The end date always comes from edat12, whatever the month.
                endDate = data.getEdat12();

                // The month string picks the matching begin field. Example: month "3" gives
                // beginDate = bdat3 and endDate = edat12; any value outside "1" to "12" leaves
                // beginDate unchanged.
                switch (data.getMonth()) {
                    case "1":
                        beginDate = data.getBdat1();
                        break;
                    case "2":
                        beginDate = data.getBdat2();
                        break;
                    case "3":
                        beginDate = data.getBdat3();
                        break;
                    case "4":
                        beginDate = data.getBdat4();
                        break;
                    case "5":
                        beginDate = data.getBdat5();
                        break;
                    case "6":
                        beginDate = data.getBdat6();
                        break;
                    case "7":
                        beginDate = data.getBdat7();
                        break;
                    case "8":
                        beginDate = data.getBdat8();
                        break;
                    case "9":
                        beginDate = data.getBdat9();
                        break;
                    case "10":
                        beginDate = data.getBdat10();
                        break;
                    case "11":
                        beginDate = data.getBdat11();
                        break;
                    case "12":
                        beginDate = data.getBdat12();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });

    }

    @Override
    public void start() {
        // Guarded so that calling start again, for example after the view returns, does not
        // reload.
        if (needInit) {
            loadSuppliers();
            loadQueryDuration();
            // Cleared only after loadSuppliers has been called, so the fromStart flag inside it
            // still reads true for this first load.
            needInit = false;
        }
    }

    @Override
    public void loadSuppliers() {
        // A non-empty cache is shown at once; an empty cache leads to a new request.
        if (!CommonUitls.isCollectionEmpty(supplies)) {
            view.showSupplierList(supplies);
            return;
        }
        // The first load from start() fills the cache and preselects without opening the list.
        final boolean fromStart = needInit;
        // Both branches send the same filters through different services. This one uses a typed
        // SupplyReq with numeric IDs and an empty auth, and the other uses a string map with auth
        // "1".
        if (UserConfig.isShopVoucherAllSupplier()) {
            SupplyReq req = new SupplyReq();
            req.setIsActive(1);
            req.setAuthority("1");
            req.setAuth("");
            req.setDemandID(UserConfig.getOrgID());
            // The house and supplier authority flags are sent as "1" when granted and "2" when
            // not.
            req.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "2");
            req.setSupplierAuthority(UserConfig.isSupplierAuthority() ? "1" : "2");
            req.setExcludeCheckSupplier("1");
            req.setGroupID(UserConfig.getGroupID());
            // ScanInhouseResultChecker and Precondition::getRecords unwrap the response, then the
            // "-1" entries are removed and the extra entries are added before the result is
            // scheduled. The loading indicator shows on subscribe and hides in doFinally, after
            // success or failure.
            NewApiServiceProvider.getNewApiService().querySupplierList(req)
                    .map(ScanInhouseResultChecker.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(this::removeDefaultSupplier)
                    .map(this::fillSuppliers)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(() -> view.hideLoading())
                    .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(BaseData<ShopSupply> data) {
                            // On success the list is cached, bill type "1" gets the first entry,
                            // and the list is shown unless this is the first load from start().
                            supplies = data.getRecords();
                            if (CommonUitls.isCollectionEmpty(supplies)) {
                                view.showToast("没有获取到供应商列表");
                            } else {
                                if (TextUtils.equals(supplyType, "1")) view.setSupplier(supplies.get(0));
                                if (!fromStart) view.showSupplierList(supplies);
                            }
                        }
                    });
            return;
        }
        // Same filters as the typed request above, with every ID converted to a string.
        BaseReq<String, String> req = BaseReq.newBuilder()
                .put("isActive", "1")
                .put("authority", "1")
                .put("auth", "1")
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("houseAuthority", UserConfig.isHouseAuthority() ? "1" : "2")
                .put("supplierAuthority", UserConfig.isSupplierAuthority() ? "1" : "2")
                .put("excludeCheckSupplier", "1")
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        MySupplierServiceProvider.getMySupplierService().querySupplierList(req)
                .map(ScanInhouseResultChecker.INSTANCE)
                .map(Precondition::getRecords)
                .map(this::removeDefaultSupplier)
                .map(this::fillSuppliers)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ShopSupply> data) {
                        // The result replaces the cache; an empty result still overwrites it, so
                        // the next call sends a new request.
                        supplies = data.getRecords();
                        if (CommonUitls.isCollectionEmpty(supplies)) {
                            view.showToast("没有获取到供应商列表");
                        } else {
                            if (TextUtils.equals(supplyType, "1")) view.setSupplier(supplies.get(0));
                            if (!fromStart) view.showSupplierList(supplies);
                        }
                    }
                });
    }

    @Override
    public void loadHouses() {
        // Houses are fetched once and then served from orgs.
        if (!CommonUitls.isCollectionEmpty(orgs)) {
            view.showHouseList(orgs);
            return;
        }
        // The stall type filter is passed to the org service as a comma-separated string, along
        // with the current org ID; the records then go through showOrgs, which prepends the shop.
        mOrgService.getShopStalls("2,3,7,8,9,10,11,12", UserConfig.getOrgID(), null)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseData<UserOrg>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<UserOrg> data) {
                        showOrgs(data.getRecords());
                    }
                });
    }
}

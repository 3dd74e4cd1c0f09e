/*
 * Drives a warehouse in-house voucher screen: it loads supplier and organization choices, fetches
 * prices for goods lines, validates lines and computes their tax fields, and submits new or
 * updated vouchers. A view must be passed to register before start or any load or submit, because
 * the callbacks write to that view. The supplier and organization lists are kept in fields after a
 * successful fetch and are shown from there while they are non-empty. The voucherType set through
 * setVoucherType decides which suppliers are appended, whether fetched prices overwrite the tax
 * price, which checks apply and what signs the computed amounts get. start runs the supplier and
 * month-range loads once per instance.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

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
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.http.MySupplierServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.VoucherPrice;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class InHousePresenter implements InHouseContract.IInHousePresenter {
    /**
     * ARouter.inject in the constructor fills this from the "/basic/org" route. It is used for
     * group suppliers, group stores and shop stalls.
     */
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;
    public InHouseContract.IInHouseView view;
    /**
     * Cache for loadOrgs, holding the shop entry followed by the fetched stalls. It is null until
     * the first successful load.
     */
    private List<UserOrg> orgs;
    private List<ShopSupply> supplies;
    private HomeRepository repository;

    /**
     * Keeps start from running the initial supplier and month loads more than once.
     */
    private boolean initialLoad = true;
    /**
     * Passed to showDetails so the view knows whether this price load is the first one.
     */
    private boolean firstLoad = true;
    /**
     * Sent with commitVoucher and renewed only after a successful load. A retry after an error
     * therefore reuses the same trace ID.
     */
    private String traceId = TraceIDUtils.getTraceID();
    /**
     * Compared with "1", "3", "4" and "24" to choose supplier options, price handling, validation
     * and the signs of the tax fields.
     */
    private String voucherType;
    private String monthStart;
    private String monthEnd;

    public InHousePresenter() {
        repository = HomeRepository.getInstance();

        // The injection has to run here so that mOrgService is set before any load method uses it.
        ARouter.getInstance().inject(this);
    }

    public static InHousePresenter create() {
        return new InHousePresenter();
    }

    @Override
    public void loadSupplies() {
        // A non-empty cache skips the request and goes to showSupplyOptions, which is a different
        // view method from showSupplies, the one used after a fetch.
        if (!CommonUitls.isCollectionEmpty(supplies)) {
            view.showSupplyOptions(supplies);
            return;
        }

        Observable<BaseData<ShopSupply>> trigger;
        // Both branches feed the same pipeline. One sends a typed SupplyReq and the other a string
        // map with the same fields, except that auth is empty in the typed request and "1" in the
        // map.
        if (UserConfig.isShopVoucherAllSupplier()) {
            SupplyReq req = new SupplyReq();
            req.setIsActive(1);
            req.setAuthority("1");
            req.setAuth("");
            req.setDemandID(UserConfig.getOrgID());
            // Authority flags are sent as "1" when they are enabled and "2" otherwise.
            req.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "2");
            req.setSupplierAuthority(UserConfig.isSupplierAuthority() ? "1" : "2");
            req.setExcludeCheckSupplier("1");
            req.setGroupID(UserConfig.getGroupID());

            // The response is unwrapped and passed through Precondition.getRecords. Then rows with
            // supplier code "-1" are removed and the extra options are appended, all before the
            // subscriber callbacks run.
            trigger = NewApiServiceProvider.getNewApiService().querySupplierList(req)
                    .map(DataUnwrapper.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(this::removePlaceholderSupplier)
                    .map(this::addSupplierOptions);
        } else {
            BaseReq<String, String> request = BaseReq.newBuilder()
                    .put("isActive", "1")
                    .put("authority", "1")
                    .put("auth", "1")
                    .put("demandID", String.valueOf(UserConfig.getOrgID()))
                    .put("houseAuthority", UserConfig.isHouseAuthority() ? "1" : "2")
                    .put("supplierAuthority", UserConfig.isSupplierAuthority() ? "1" : "2")
                    .put("excludeCheckSupplier", "1")
                    .put("groupID", String.valueOf(UserConfig.getGroupID()))
                    .create();

            trigger = MySupplierServiceProvider.getMySupplierService().querySupplierList(request)
                    .map(DataUnwrapper.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(this::removePlaceholderSupplier)
                    .map(this::addSupplierOptions);
        }
        // showLoading runs on subscribe and hideLoading runs in doFinally, so the loading
        // indicator is hidden after success, failure or disposal.
        trigger.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> this.view.showLoading())
                .doFinally(this.view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                    @Override
                    protected void onSuccess(BaseData<ShopSupply> result) {
                        // The list is cached here even when it is empty. Because the emptiness
                        // check at the top of loadSupplies also treats null as empty, the next call
                        // still refetches.
                        supplies = result.getRecords();
                        if (CommonUitls.isCollectionEmpty(supplies)) {
                            view.showToast("没有获取到供应商列表");
                            return;
                        }
                        view.showSupplies(supplies);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Appends extra entries to the fetched supplier list and returns the same BaseData instance.
     * For voucher types "3" and "4" it requests group suppliers from the org service. Unless
     * distribution is hidden, it also adds group stores as suppliers when multi-distribution is
     * on, or puts the chain's demand org first for a chain shop. The org-service rows are added
     * inside those calls' own callbacks.
     */
    private BaseData<ShopSupply> addSupplierOptions(BaseData<ShopSupply> records) {
        // A null or empty list is replaced so that the later add calls have a list to write into.
        if (CommonUitls.isCollectionEmpty(records.getRecords())) {
            records.setRecords(new ArrayList<>());
        }

        if (TextUtils.equals(voucherType, "4") || TextUtils.equals(voucherType, "3")) {
            mOrgService.getGroupSupplier(null, null, "-1", null).subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                @Override
                protected void onSuccess(BaseData<ShopSupply> data) {
                    if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                        records.getRecords().addAll(data.getRecords());
                    }
                }

                @Override
                protected void onFailure(UseCaseException e) {
                    // The outer onFailure never sees this error, so it is shown here on the
                    // main thread.
                    new Handler(Looper.getMainLooper()).post(() -> view.showDialog(e));
                }
            });
        }

        // Hidden distribution returns before any store or chain entry is added. The group-supplier
        // request made above still goes ahead.
        if (UserConfig.isHiddenDistribution()) {
            return records;
        }

        if (UserConfig.isMultiDistribution()) {
            mOrgService.getGroupOrg(null, "4", "store", null, null)
                    .subscribe(new DefaultObserver<BaseData<DeliverBean>>() {
                        @Override
                        protected void onSuccess(BaseData<DeliverBean> data) {
                            if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                                for (DeliverBean bean : data.getRecords()) {
                                    ShopSupply supplier = new ShopSupply();
                                    // Each store becomes a supplier row whose ID is the org ID
                                    // converted with Long.valueOf, marked with isSupply 1.
                                    supplier.setSupplierID(Long.valueOf(bean.getOrgID()));
                                    supplier.setSupplierName(bean.getOrgName());
                                    supplier.setIsSupply(1);

                                    records.getRecords().add(supplier);
                                }
                            }
                        }

                        @Override
                        protected void onFailure(UseCaseException e) {
                            new Handler(Looper.getMainLooper()).post(() -> view.showDialog(e));
                        }
                    });
        } else if (UserConfig.isChainShop()) {
            // The chain's demand org is inserted at index 0 so that it is listed first, and it is
            // marked with isSupply 1.
            ShopSupply supplier = new ShopSupply();
            supplier.setSupplierName(UserConfig.getDemandOrgName());
            supplier.setSupplierID(UserConfig.getDemandOrgID());
            supplier.setIsSupply(1);
            records.getRecords().add(0, supplier);
        }
        return records;
    }

    /**
     * Removes, in place, every row whose supplier code equals "-1". A null or empty list is
     * returned untouched.
     */
    private BaseData<ShopSupply> removePlaceholderSupplier(BaseData<ShopSupply> baseData) {
        if (!CommonUitls.isCollectionEmpty(baseData.getRecords())) {
            // The ListIterator allows rows to be removed during the loop without a
            // ConcurrentModificationException.
            ListIterator<ShopSupply> iterator = baseData.getRecords().listIterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals("-1", iterator.next().getSupplierCode())) {
                    iterator.remove();
                }
            }
        }
        return baseData;
    }

    @Override
    public void loadOrgs(boolean matchType) {
        // Once orgs is filled it is shown as it is, so matchType has no effect on later calls.
        if (!CommonUitls.isCollectionEmpty(orgs)) {
            view.showUserOrgs(orgs);
            return;
        }
        mOrgService.getShopStalls("2,3,7,8,9,10,11,12", UserConfig.getOrgID(), null)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<UserOrg>>() {
                    @Override
                    protected void onSuccess(BaseData<UserOrg> data) {
                        // Without matchType all returned stalls are shown. With it, only stalls
                        // whose org type ID is 8 are kept.
                        if (!matchType) {
                            showOrgs(data.getRecords());
                            return;
                        }

                        List<UserOrg> userOrgList = data.getRecords();
                        List<UserOrg> userOrgs = new ArrayList<>();
                        if (!CommonUitls.isCollectionEmpty(userOrgList)) {
                            for (UserOrg org : userOrgList) {
                                // The null check avoids unboxing a missing type ID.
                                if (org.getOrgTypeID() != null && org.getOrgTypeID() == 8)
                                    userOrgs.add(org);
                            }
                        }
                        showOrgs(userOrgs);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Rebuilds the cache with the current shop first, so the list shown always holds at least the
     * shop, even when no stall matches.
     */
    private void showOrgs(List<UserOrg> userOrgs) {
        orgs = new ArrayList<>();
        UserOrg shop = UserOrg.createByShop(UserConfig.getShop());
        orgs.add(0, shop);
        orgs.addAll(userOrgs);
        view.showUserOrgs(orgs);
    }

    @Override
    public List<AddVoucherDetail> mergeDetails(List<AddVoucherDetail> detailsVoucher, List<AddVoucherDetail> detailsList) {
        // If either list is null, a new empty list is returned. Otherwise detailsVoucher itself is
        // changed in place and returned.
        if (detailsVoucher == null || detailsList == null) {
            return new ArrayList<>();
        }

        // For each goods line, the first line in detailsList with an equal goods ID supplies the
        // quantity, and lines with no match keep their own. Example: voucher lines A(qty 0) and
        // B(qty 0) with list line A(qty 5) end up as A at 5 and B at 0.
        for (AddVoucherDetail goods : detailsVoucher) {
            for (AddVoucherDetail oldGoods : detailsList) {
                if (goods.getGoodsID() == oldGoods.getGoodsID()) {
                    goods.setGoodsNum(oldGoods.getGoodsNum());
                    break;
                }
            }
        }

        return detailsVoucher;
    }

    @Override
    public void register(InHouseContract.IInHouseView iView) {
        CommonUitls.checkNotNull(iView);
        // Must happen before start or any load, because those dereference view.
        this.view = iView;
    }

    @Override
    public void commitVoucher(AddVoucherModel model) {
        // If the view has become inactive, both callbacks return before hideLoading, so the
        // loading state is never cleared.
        view.showLoading();
        model.setTraceID(traceId);
        repository.addVoucher(model, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> httpResult) {
                // Results are dropped for a view that reports itself inactive.
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();

                traceId = TraceIDUtils.getTraceID();
                view.showVoucherSaved(httpResult.getVoucherID());
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();

                view.showDialog(e);
            }
        });
    }

    @Override
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    @Override
    public void loadPrices(List<AddVoucherDetail> details, Long houseId, ShopSupply supply, String voucherDate, boolean editable, String type) {
        // Builds a price query for the given goods and supplier. It then writes the rate, the
        // reference price and, outside types "3" and "4", the tax price onto each matching detail
        // before showing the details.
        VoucherPrice price = new VoucherPrice();

        // For type "1" with a supplier whose isSupply is 1, IDs are sent as category:goods pairs,
        // and otherwise as plain goods IDs. Example: goods 7 in category 3 and goods 9 in category
        // 4 give "3:7,4:9" in the first case.
        if (TextUtils.equals(type, "1") && supply.getIsSupply() == 1) {
            price.setGoodsIDAndCategoryID(joinCategoryGoodsIds(details));
        } else {
            price.setGoodsIDs(joinGoodsIds(details));
        }

        // The demand ID is the chain's demand org only for a chain shop with a supplier whose
        // isSupply is 0. Every other case uses the current org.
        price.setDemandID(String.valueOf(UserConfig.isChainShop() && supply.getIsSupply() == 0 ?
                UserConfig.getDemandOrgID() : UserConfig.getOrgID()));
        price.setHouseID(String.valueOf(UserConfig.getOrgID()));
        price.setSupplierID(String.valueOf(supply.getSupplierID()));
        price.setVoucherDate(voucherDate);
        price.setDemandType("0");
        price.setGroupID(String.valueOf(UserConfig.getGroupID()));

        view.showLoading();
        repository.queryVoucherPrice(price, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> httpResult) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();

                // A missing result, data object or record list counts as a failure and is shown as
                // a dialog with code "001".
                if (httpResult == null || httpResult.getData() == null || httpResult.getData().getRecords() == null) {
                    view.showDialog(new UseCaseException("001", "获取价格失败，请重试"));
                    return;
                }

                // 整理商品价格信息
                Map<Long, VoucherPriceListBean.VoucherPriceBean> goods1 = new HashMap<>();
                // Prices are indexed by goods ID, and when two records share an ID the later one
                // wins.
                for (VoucherPriceListBean.VoucherPriceBean price : httpResult.getData().getRecords()) {
                    goods1.put(Long.valueOf(price.getGoodsID()), price);
                }

                // Details with no returned price keep their existing values.
                for (AddVoucherDetail detail : details) {
                    VoucherPriceListBean.VoucherPriceBean price = goods1.get(detail.getGoodsID());
                    if (price == null) {
                        continue;
                    }
                    detail.setRateValue(price.getRateValue());
                    detail.setReferPrice(price.getReferPrice());

                    // For types "3" and "4" the fetched price is not written to the tax price, so
                    // the line keeps the value it had.
                    if (!TextUtils.equals("4", voucherType) && !TextUtils.equals("3", voucherType)) {
                        detail.setTaxPrice(price.getPrice());
                    }
                }
                // details is the same list that was passed in, now updated in place.
                view.showDetails(details, firstLoad, editable);
                // Only the first price load after resetFirstLoad/setFirstLoad(true) is reported as a
                // first load.
                if (firstLoad) {
                    firstLoad = false;
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();

                view.showDialog(e);
            }
        });
    }

    @Override
    public void saveVoucher(AddVoucherModel model) {
        view.showLoading();
        // On success the view is told to finish. No new trace ID is set here.
        repository.updateVoucher(model, new Callback<HttpResult<Object>>() {
            @Override
            public void onLoaded(HttpResult<Object> httpResult) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();

                view.finishAfterSave();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }

                view.showDialog(e);

                view.hideLoading();
            }
        });
    }

    @Override
    public List<String> checkDetails(List<AddVoucherDetail> details) {
        // Checks each line in order and returns one message per problem found, so an empty result
        // means the scan found nothing. A zero quantity, a missing auxiliary quantity, a missing
        // production date or a missing batch number stops the scan at that line, leaving the later
        // lines unchecked. A missing price or amount records its message and moves on to the next
        // line. Failing lines are marked not editable, and lines that pass are marked editable.
        List<String> emptyGoods = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            AddVoucherDetail item = details.get(i);

            // 数量为0
            if (new BigDecimal(item.getGoodsNum()).compareTo(BigDecimal.ZERO) == 0) {
                item.setEdit(false);
                emptyGoods.add(item.getGoodsName() + ": 未输入数量");
                break;
            }

            // 金额或者单价为空
            if (!TextUtils.equals(voucherType, "24") && (TextUtils.isEmpty(item.getTaxPrice()) || TextUtils.isEmpty(item.getTaxAmount()))) {
                item.setEdit(false);
                emptyGoods.add(item.getGoodsName() + ": 未输入单价或金额");
                continue;
            }

            // 商品单位需要输入辅助数量
            if (!TextUtils.isEmpty(item.getAssistUnit())
                    && (TextUtils.isEmpty(item.getAuxiliaryNum()) || new BigDecimal(item.getAuxiliaryNum()).compareTo(BigDecimal.ZERO) == 0)) {
                item.setEdit(false);
                emptyGoods.add(item.getGoodsName() + ": 未输入辅助数量");
                break;
            }

            // 商品是保质期商品
            if (TextUtils.equals(item.getIsShelfLife(), "1") && TextUtils.isEmpty(item.getProductionDate())) {
                item.setEdit(false);
                emptyGoods.add(item.getGoodsName() + ": 未选择生产日期");
                break;
            }

            // 商品是否启用批次, 1启用
            if (TextUtils.equals(item.getIsBatch(), "1") && TextUtils.isEmpty(item.getBatchNumber())) {
                item.setEdit(false);
                emptyGoods.add(item.getGoodsName() + ": 未输入批次号");
                break;
            }

            // 任一金额为空时计算金额和税额
            if (TextUtils.isEmpty(item.getTaxAmount()) || TextUtils.isEmpty(item.getPretaxAmount())) {
                computeTaxes(item);
            }
            item.setEdit(true);
        }
        return emptyGoods;
    }

    @Override
    public void resetFirstLoad() {
        firstLoad = true;
    }

    @Override
    public void start() {
        if (initialLoad) {
            loadSupplies();
            // monthStart stays null until this asynchronous call succeeds. getMonthStart returns
            // null before that.
            loadMonthRange();
            // The flag is cleared right after the requests are started, whatever their outcome.
            initialLoad = false;
        }
    }

    @Override
    public String getMonthStart() {
        return monthStart;
    }

    @Override
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * Derives the tax-inclusive amount, pre-tax price, pre-tax amount and tax from quantity, tax
     * price and rate at 8 decimal places, and writes them as strings only for types "1", "3" and
     * "4". Example: quantity 2, tax price 11.3 and rate 0.13 give 22.60000000, 10.00000000,
     * 20.00000000 and 2.60000000.
     */
    private void computeTaxes(AddVoucherDetail item) {
        // An empty rate counts as zero, so the pre-tax price then equals the tax price.
        BigDecimal taxRate = TextUtils.isEmpty(item.getRateValue()) ? BigDecimal.ZERO : new BigDecimal(item.getRateValue());
        BigDecimal goodsNum = new BigDecimal(String.valueOf(item.getGoodsNum()));
        // abs() on the inputs and on each result keeps every computed value non-negative.
        BigDecimal taxPrice = !TextUtils.isEmpty(item.getTaxPrice()) ?
                new BigDecimal(item.getTaxPrice()).abs() : new BigDecimal(0);
        // 含税金额
        BigDecimal taxAmount = goodsNum.multiply(taxPrice).setScale(8, BigDecimal.ROUND_HALF_UP).abs();

        // 不含税单价
        // 不含税单价 = 含税单价 / （1 + 税率）
        BigDecimal pretaxPrice = taxPrice.divide(taxRate.add(new BigDecimal(1)), 8, RoundingMode.HALF_DOWN).abs();
        // 不含税金额
        // 不含税金额 = 不含税单价 * 数量
        BigDecimal pretaxAmount = pretaxPrice.multiply(goodsNum).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        // 税额 = 含税金额 - 不含税金额
        BigDecimal taxes = taxAmount.subtract(pretaxAmount);
        // Type "1" stores every value unsigned.
        if (TextUtils.equals(voucherType, "1")) {
            item.setTaxAmount(taxAmount.toPlainString());
            item.setPretaxPrice(pretaxPrice.toPlainString());
            item.setPretaxAmount(pretaxAmount.toPlainString());
            item.setTaxes(taxes.toPlainString());
        } else if (TextUtils.equals(voucherType, "4")) {
            // The "-" is added as text to abs() values (a return's quantity is negative), so the
            // result is never a double negative like "--".
            item.setTaxAmount("-" + taxAmount.toPlainString());
            item.setPretaxPrice(pretaxPrice.toPlainString());
            item.setPretaxAmount("-" + pretaxAmount.toPlainString());
            item.setTaxes("-" + taxes.toPlainString());
        } else if (TextUtils.equals(voucherType, "3")) {
            item.setTaxAmount("-" + taxAmount.toPlainString());
            item.setPretaxPrice(pretaxPrice.toPlainString());
            item.setPretaxAmount("-" + pretaxAmount.toPlainString());
            item.setTaxes("-" + taxes.toPlainString());
        }
    }

    /**
     * Builds the plain comma-separated goods ID list used when category pairs are not sent.
     */
    private String joinGoodsIds(List<AddVoucherDetail> details) {
        StringJoiner out = new StringJoiner(",");
        for (int j = 0; j < details.size(); j++) {
            out.add(String.valueOf(details.get(j).getGoodsID()));
        }
        return out.toString();
    }

    /**
     * Each entry joins the category ID and the goods ID with a colon.
     */
    private String joinCategoryGoodsIds(List<AddVoucherDetail> details) {
        StringJoiner out = new StringJoiner(",");
        for (int j = 0; j < details.size(); j++) {
            out.add(details.get(j).getGoodsCategoryID() + ":" + details.get(j).getGoodsID());
        }
        return out.toString();
    }

    /**
     * Fetches the month range and stores both bounds, but only monthStart is exposed, through
     * getMonthStart. A failure shows a dialog and leaves both fields unchanged.
     */
    private void loadMonthRange() {
        ScrapManager.getInstance().fetchDuration()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<QueryDurationByDemandIDRes>() {
                    @Override
                    protected void onSuccess(QueryDurationByDemandIDRes res) {
                        monthEnd = res.getMonthEnd();
                        monthStart = res.getMonthStart();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }
}

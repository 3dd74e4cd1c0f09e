/*
 * Presenter for a voucher-entry view: it loads organisation lists for the out and in pickers,
 * fills cost prices into the detail rows, checks rows, reads and adds dictionary items, reads a
 * month range, and adds or updates vouchers through the repository. register must run before any
 * other call, since every method and callback dereferences view. Each Callback given to the
 * repository first drops its result when view.isActive() is false, then hides loading and shows
 * either the data or a dialog. The orgs and shopOrgList fields cache loaded organisations, so
 * later loadInOrgs and loadOutOrgs calls show them without a request. traceId is sent with each
 * added voucher and renewed only after a successful add.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TransferOutViewPresenter implements TransferOutContract.ITransferOutPresenter {

    /**
     * Null until register is called.
     */
    private TransferOutContract.ITransferOutView view;
    private final IHomeSource repository = HomeRepository.getInstance();

    private List<UserOrg> shopOrgList;
    /**
     * In organisations, appended to by loadDeliverOrgs and loadStoreOrgs and never cleared here;
     * once it is non-empty, loadInOrgs shows it without querying again.
     */
    private List<UserOrg> orgs = new ArrayList<>();
    /**
     * The caller's list, kept so the price callback can write prices into those same row objects.
     */
    private List<AddVoucherDetail> voucherDetails;
    /**
     * Passed to showDetails, then cleared after the first successful price load; setFirstLoad can
     * set it again.
     */
    private boolean isFirstLoad = true;

    /**
     * A failed add keeps this ID, so a retry sends the same trace ID; only a successful add
     * replaces it.
     */
    private String traceId = TraceIDUtils.getTraceID();
    /**
     * Codes from the last queryDictionary result; nextItemCode reads them, and it stays empty
     * until that query succeeds.
     */
    private List<QueryDictionaryRes.Dictionary> dictionaries = new ArrayList<>();
    /**
     * monthStart and monthEnd stay null until loadMonthRange succeeds.
     */
    private String monthStart;
    private String monthEnd;

    public static TransferOutViewPresenter create() {
        return new TransferOutViewPresenter();
    }

    /**
     * Builds "categoryID:goodsID" pairs joined by commas, e.g. rows (3,10) and (3,11) give
     * "3:10,3:11"; loadCostPrices sends this as its goods list.
     */
    private String joinGoodsKeys(List<AddVoucherDetail> details) {
        StringJoiner joiner = new StringJoiner(",");
        for (int i = 0; i < details.size(); i++) {
            AddVoucherDetail detail = details.get(i);
            String key = detail.getGoodsCategoryID() + ":" + detail.getGoodsID();
            joiner.add(key);
        }
        return joiner.toString();
    }

    /**
     * Quantity times the absolute out price (out amount) or send price (send amount), rounded
     * half-up to 8 places and stored as a negative string. With 2.5 units at price 4 this gives
     * "-10.00000000". An empty price counts as 0.
     */
    private void calculateAmounts(AddVoucherDetail d) {
        BigDecimal num = new BigDecimal(String.valueOf(d.getGoodsNum()));
        // abs is applied after multiplying, so a negative quantity still gives a positive
        // magnitude before the "-" prefix: -2 units at price 3 gives "-6.00000000".
        BigDecimal outAmount = num.multiply(!TextUtils.isEmpty(d.getOutPrice()) ? new BigDecimal(d.getOutPrice()).abs() : new BigDecimal(0)).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        BigDecimal sendPrice = !TextUtils.isEmpty(d.getSendPrice()) ? new BigDecimal(d.getSendPrice()).abs() : new BigDecimal(0);
        BigDecimal sendAmount = num.multiply(sendPrice).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        d.setOutAmount("-" + outAmount.toPlainString());
        // The send price is written back as its absolute value, so "-4" becomes "4"; the out price
        // is left as it was.
        d.setSendPrice(sendPrice.toPlainString());
        d.setSendAmount("-" + sendAmount.toPlainString());
    }

    @Override
    public void start() {

    }

    /**
     * When withStores is true, the store organisations are loaded after the deliver organisations
     * and appended to orgs. Otherwise only the deliver organisations are shown.
     */
    private void loadDeliverOrgs(boolean withStores) {
        // Query for the group's deliver organisations, with the current demand org as distribution
        // ID.
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setHouseAuthority("2");
        userInfo.setOrgDuty("store");
        userInfo.setOrgTypeIDs("1");
        userInfo.setDistributionID(UserConfig.getDemandOrgID());

        view.showLoading();
        repository.queryDeliverBeans(userInfo, new Callback<List<DeliverBean>>() {
            @Override
            public void onLoaded(List<DeliverBean> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // Only beans for the current org are kept, and they are appended, not replaced.
                orgs.addAll(filterCurrentOrgs(result));
                if (withStores) {
                    // The store query starts only after this one succeeds; an error shows a dialog
                    // and the store query never runs.
                    loadStoreOrgs();
                } else {
                    view.showInOrgs(orgs);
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

    /**
     * Returns the first free dictionary item code of the form "bsNN".
     */
    @SuppressLint("DefaultLocale")
    private String nextItemCode() {
        // The set drops duplicate codes, so size counts distinct codes.
        Set<String> codes = new HashSet<>();
        for (QueryDictionaryRes.Dictionary d : dictionaries) {
            codes.add(d.getItemCode());
        }
        // The first guess is the count of distinct codes plus one; an empty set also gives 1. With
        // codes {bs01, bs03} the guess is 2, and "bs02" is free, so it is returned.
        int index = CommonUitls.isEmpty(codes) ? 1 : codes.size() + 1;
        // %02d pads to two digits, so 1 gives "bs01", while 100 gives "bs100".
        String s = String.format("bs%02d", index);
        // Steps past taken codes: with {bs02, bs03}, the guess 3 gives "bs03", which is taken, so
        // the result is "bs04".
        while (codes.contains(s)) {
            index++;
            s = String.format("bs%02d", index);
        }
        return s;
    }

    private List<UserOrg> filterCurrentOrgs(List<DeliverBean> beanList) {
        List<UserOrg> orgList = new ArrayList<>();
        for (DeliverBean bean : beanList) {
            // Beans whose org ID differs from the logged-in org ID are skipped.
            if (UserConfig.getOrgID() != Long.valueOf(bean.getOrgID())) {
                continue;
            }
            UserOrg org = new UserOrg();
            org.setAlias(bean.getAlias());
            org.setGroupID(Long.valueOf(bean.getGroupID()));
            org.setIsOpeningBalance(bean.getIsOpeningBalance());
            org.setOrgID(Long.valueOf(bean.getOrgID()));
            org.setOrgMnemonicCode(bean.getOrgMnemonicCode());
            org.setOrgName(bean.getOrgName());
            org.setOrgTypeID(Integer.valueOf(bean.getOrgTypeID()));
            org.setParentID(bean.getParentID());
            orgList.add(org);
        }
        return orgList;
    }

    /**
     * The same mapping as filterCurrentOrgs but with no filter; loadGroupOrgs uses it.
     */
    private List<UserOrg> convertToOrgs(List<DeliverBean> beanList) {
        List<UserOrg> orgList = new ArrayList<>();
        for (DeliverBean bean : beanList) {
            UserOrg org = new UserOrg();
            org.setAlias(bean.getAlias());
            org.setGroupID(Long.valueOf(bean.getGroupID()));
            org.setIsOpeningBalance(bean.getIsOpeningBalance());
            org.setOrgID(Long.valueOf(bean.getOrgID()));
            org.setOrgMnemonicCode(bean.getOrgMnemonicCode());
            org.setOrgName(bean.getOrgName());
            org.setOrgTypeID(Integer.valueOf(bean.getOrgTypeID()));
            org.setParentID(bean.getParentID());
            orgList.add(org);
        }
        return orgList;
    }

    /**
     * A page size of -1 is sent as the value for this query. Results are appended to orgs, and
     * orgs is then shown.
     */
    private void loadStoreOrgs() {
        // Active store organisations whose parent is the current org, limited to the listed org
        // type IDs.
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setParentID(UserConfig.getOrgID());
        userInfo.setOrgTypeIDs("7,8,9,10,11,12");
        userInfo.setPageSize(-1);
        view.showLoading();
        repository.queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (orgs == null) {
                    orgs = new ArrayList<>();
                }
                // A null or empty result adds nothing, but orgs is still shown.
                if (!CommonUitls.isEmpty(result)) {
                    orgs.addAll(result);
                }
                view.showInOrgs(orgs);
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

    /**
     * Builds a new list on each call, with the current shop first and the queried orgs after it,
     * and keeps it as the out-org cache.
     */
    private void prependShopAndShow(List<UserOrg> list) {
        shopOrgList = new ArrayList<>();
        UserOrg org = UserOrg.createByShop(UserConfig.getShop());
        shopOrgList.add(0, org);
        shopOrgList.addAll(list);
        view.showOutOrgs(shopOrgList);
    }

    @Override
    public void loadGroupOrgs() {

        // An org code of "-1" is sent for this group-wide query.
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setHouseAuthority("2");
        userInfo.setOrgDuty("store");
        userInfo.setOrgCode("-1");

        // Deliver organisations come back wrapped. checkSuccess turns a failed response
        // into an error before getData unwraps it. The loading indicator shows on subscribe and
        // hides on any finish.
        NewApiServiceProvider.getNewApiService().getOrg(userInfo)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<DeliverBean>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<DeliverBean> data) {
                        // The records replace what is shown, but they are not stored in orgs, so a
                        // later loadInOrgs does not reuse them.
                        view.showInOrgs(convertToOrgs(data.getRecords()));
                    }
                });
    }

    @Override
    public void register(TransferOutContract.ITransferOutView view) {
        CommonUitls.checkNotNull(view);
        this.view = (TransferOutContract.ITransferOutView) view;
    }

    @Override
    public void commitVoucher(AddVoucherModel m) {
        view.showLoading();
        // The trace ID is set before sending, so it travels with this request.
        m.setTraceID(traceId);
        repository.addVoucher(m, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A new ID is taken only here, so the next voucher is sent under a fresh trace ID.
                traceId = TraceIDUtils.getTraceID();
                view.showVoucherSaved(result.getVoucherID());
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
    public void loadCostPrices(List<AddVoucherDetail> details, Long houseID, Long allotID, String voucherDate) {
        // With no rows there is no request, and the toast is shown instead.
        if (details == null) {
            view.showToast("数据异常");
            return;
        }
        // A second call before the first returns replaces this list, so a late first response
        // writes its prices into the newer rows.
        voucherDetails = details;
        final GetCostPriceReq req = new GetCostPriceReq();
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        // houseID and allotID are boxed, so a null one is sent as the text "null" by
        // String.valueOf.
        req.setAllotID(String.valueOf(allotID));
        req.setDemandType("0");
        req.setGoodsIDs(joinGoodsKeys(details));
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setMeteredType("0");
        req.setVoucherDate(voucherDate);
        req.setHouseID(String.valueOf(houseID));
        view.showLoading();
        repository.queryGetCostPrice(req, new Callback<List<GetCostPriceRes>>() {
            @Override
            public void onLoaded(List<GetCostPriceRes> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A null price list, or rows cleared meanwhile, ends the load with a toast and no
                // view update.
                if (result == null || voucherDetails == null) {
                    view.showToast("数据异常请重试");
                    return;
                }
                // Rows match on goods ID alone, and the category is ignored; if several results
                // share an ID, the last one's values stay.
                for (AddVoucherDetail d : voucherDetails) {
                    for (GetCostPriceRes r : result) {
                        if (TextUtils.equals(String.valueOf(d.getGoodsID()), r.getGoodsID())) {
                            d.setOutPrice(r.getOutPrice());
                            // A negative out price forces the send price to "0"; otherwise the
                            // server's send price is used.
                            d.setSendPrice(r.getOutPrice().startsWith("-") ? "0" : r.getSendPrice());
                            d.setBalanceNum(r.getBalanceNum());
                        }
                    }
                }
                // The flag is read before it is cleared, so only the first successful load passes
                // true.
                view.showDetails(voucherDetails, isFirstLoad);
                if (isFirstLoad) {
                    isFirstLoad = false;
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
        repository.updateVoucher(model, new Callback<HttpResult<Object>>() {
            @Override
            public void onLoaded(HttpResult<Object> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // After a successful update the view is told to finish.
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
    public void addDictionaryItem(String value) {
        InsertDictionaryReq req = new InsertDictionaryReq();
        // The code comes from the last dictionary list loaded; with none loaded it is "bs01".
        req.setItemCode(nextItemCode());
        req.setItemType(4);
        req.setItemValue(value);
        repository.insertDictionary(req, new Callback<Object>() {
            @Override
            public void onLoaded(Object result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // The new item is not added to dictionaries here, so nextItemCode only sees codes
                // from the last queryDictionary result.
                view.showDictionaryItemAdded(value);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                TextUtils.equals("001", e.getCode());
                view.showDialog(e);
            }
        });
    }

    @Override
    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    @Override
    public boolean checkDetails(List<AddVoucherDetail> details) {
        // Rows are checked in order, and the first bad row is marked not editable and highlighted
        // by its index, which ends the check; rows before it have already been marked editable and
        // may have had amounts filled.
        for (int i = 0; i < details.size(); i++) {
            AddVoucherDetail d = details.get(i);
            // compareTo ignores scale, so "0" and "0.00" both count as a missing quantity.
            if (new BigDecimal(d.getGoodsNum()).compareTo(BigDecimal.ZERO) == 0) {
                d.setEdit(false);
                view.highlightItem(i, "请输入数量");
                return false;
            }
            // A row with an assist unit also needs a non-empty, non-zero auxiliary quantity.
            if (!TextUtils.isEmpty(d.getAssistUnit()) &&
                    (TextUtils.isEmpty(d.getAuxiliaryNum()) || (new BigDecimal(d.getAuxiliaryNum()).compareTo(BigDecimal.ZERO) == 0))) {
                d.setEdit(false);
                view.highlightItem(i, "请输入辅助数量");
                return false;
            }
            // Amounts are computed only when either one is missing; two existing amounts are kept
            // as they are.
            if (TextUtils.isEmpty(d.getSendAmount()) || TextUtils.isEmpty(d.getOutAmount())) {
                calculateAmounts(d);
            }
            d.setEdit(true);
        }
        return true;
    }

    @Override
    public void queryDictionary(String type) {
        QueryDictionaryReq req = new QueryDictionaryReq();
        req.setItemType(type);
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        view.showLoading();
        repository.queryDictionary(req, new Callback<QueryDictionaryRes>() {
            @Override
            public void onLoaded(QueryDictionaryRes result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (result == null) {
                    return;
                }
                // The view gets the records first, and then they replace the stored list that
                // nextItemCode reads.
                view.showDictionaries(result.getRecords());
                dictionaries = result.getRecords();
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
    public String getMonthStart() {
        return monthStart;
    }

    @Override
    public void loadInOrgs(boolean withStores) {
        // A non-empty cache is shown at once, with no request.
        if (!CommonUitls.isEmpty(orgs)) {
            view.showInOrgs(orgs);
            return;
        }
        // For a user limited to one shop, deliver orgs are skipped; if withStores is also false,
        // nothing is loaded or shown.
        if (UserConfig.isOnlyShop()) {
            if (withStores) {
                loadStoreOrgs();
            }
        } else {
            loadDeliverOrgs(withStores);
        }
    }

    @Override
    public void loadMonthRange() {
        ScrapManager.getInstance().fetchDuration()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<QueryDurationByDemandIDRes>() {

                    @Override
                    protected void onSuccess(QueryDurationByDemandIDRes queryDurationByDemandIDRes) {
                        // Both bounds are stored, but only monthStart is read back, through
                        // getMonthStart.
                        monthEnd = queryDurationByDemandIDRes.getMonthEnd();
                        monthStart = queryDurationByDemandIDRes.getMonthStart();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void loadOutOrgs() {
        // A null or empty cache leads to the query below.
        if (!CommonUitls.isEmpty(shopOrgList)) {
            view.showOutOrgs(shopOrgList);
        } else {
            // This is the same store query as loadStoreOrgs, but its results go through
            // prependShopAndShow into shopOrgList, not into orgs.
            UserInfo userInfo = new UserInfo();
            userInfo.setIsActive(1);
            userInfo.setOrgDuty("store");
            userInfo.setParentID(UserConfig.getOrgID());
            userInfo.setOrgTypeIDs("7,8,9,10,11,12");
            userInfo.setPageSize(-1);
            view.showLoading();
            repository.queryUserOrgs(userInfo, new
                    Callback<List<UserOrg>>() {
                        @Override
                        public void onLoaded(List<UserOrg> result) {
                            if (!view.isActive()) {
                                return;
                            }
                            view.hideLoading();
                            // The current shop is still listed first even when the query returns
                            // nothing.
                            prependShopAndShow(CommonUitls.nullToEmpty(result));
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
    }
}

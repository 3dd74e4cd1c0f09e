/*
 * Builds, shows and submits a draft order bill from the shared cart held by
 * BillCartManager.INSTANCE, driving a view registered through newInstance. start() runs once,
 * loading the supplier org list and the bill type list; picking a type or an org updates the
 * lazily created Bill and refreshes the goods list. Lines may be enriched with stock balances,
 * fetched by chaining a distribution-price query into a stock query. commitBill() validates the
 * cart, fills header fields and posts the bill to one of three endpoints. SubmitHttpCallBack turns
 * a success into a cleared cart and a stored bill ID, and a failure into a table or dialog.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.DistributionPricesReq;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.basic.http.GoodsAPIService;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillCategory;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.BillReq;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceReq;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceResp;
import com.pelvatix.supplychain.mendianbao.model.bill.BillReqFailTipItem;
import com.pelvatix.supplychain.mendianbao.model.scrap.Dictionary;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class BillCartDetailPresenter implements BillCartContract.IBillCartDetailPresenter {

    /**
     * Set by register(); every loading, dialog and list call goes through it, so it must be
     * registered before start() or any request runs.
     */
    private BillCartContract.IBillCartDetailView view;

    /**
     * Guards start() so that the org and type loading and the first showBill happen only on the
     * first call.
     */
    private boolean pendingStart = true;

    /**
     * Cache of the full, unfiltered org list from requestOrgSelection; filtering for display
     * happens on each read through filterOrgs.
     */
    protected List<UserOrg> userOrgs;

    /**
     * Cache of bill types from the server, or the built-in defaults when the server returns none.
     */
    protected List<Dictionary> dictionaries;

    private Bill bill;

    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    /**
     * Injection must run before any request, because requestOrgSelection calls through
     * mOrgService.
     */
    public BillCartDetailPresenter() {
        ARouter.getInstance().inject(this);
        bill = getBill();
    }

    public static BillCartDetailPresenter newInstance(BillCartContract.IBillCartDetailView view) {
        BillCartDetailPresenter presenter = new BillCartDetailPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Sends one price row per cart line, all for the same allot org and bill date and for the
     * user's demand org; the result is unwrapped through checkSuccess and getRecords, so a failed
     * response surfaces as an error downstream.
     */
    public static Observable<BaseData<DistributionPricesRes>> fetchDistributionPrices(List<BillDetail> details, String allotId, String billDate) {
        DistributionPricesReq req = new DistributionPricesReq();
        // The flag is added only while the convenient-router setting is on; otherwise the request
        // carries no flag list.
        if (UserConfig.isOpenConvenientRouter())
            req.setFlagList(Collections.singletonList("NOT_SELECT_SUPPLIER"));

        List<DistributionPricesReq.ListBean> list = new ArrayList<>();
        for (BillDetail detail : details) {
            DistributionPricesReq.ListBean listBean = new DistributionPricesReq.ListBean();
            listBean.setAllotID(allotId);
            listBean.setAllotType("0");
            listBean.setBillDate(billDate);
            listBean.setDemandID(String.valueOf(UserConfig.getDemandOrgID()));
            listBean.setGoodsCateogyID(String.valueOf(detail.getCategoryID()));
            listBean.setGoodsID(String.valueOf(detail.getGoodsID()));
            list.add(listBean);
        }
        req.setList(list);
        return RetrofitFactory.newInstance(HttpConfig.HOST)
                .create(GoodsAPIService.class)
                .getMulityGoodsPriceByRouter(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords);
    }

    @Override
    public void start() {
        // Called with refreshView false, both requests only load and auto-select data and do not
        // open a picker list.
        if (pendingStart) {
            pendingStart = false;
            requestOrgSelection(false);
            requestTypeSelection(false);
            view.showBill(bill);
        }
    }

    @Override
    public void commitBill(String remark) {
        ElkLog.log(new OperationLog(BillCartDetailFragment.TAG, "闪订-提交订货单"));
        // With stalls enabled the bill starts without an allot org (getBill leaves it unset), so a
        // zero allot ID here means no org was chosen yet.
        if (UserConfig.isExistStall() && bill.getAllotID() == 0) {
            view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("请选择订货组织").create());
            return;
        }

        // Checked before any header field is changed, so an empty cart leaves the bill untouched.
        if (CommonUitls.isEmpty(BillCartManager.INSTANCE.getAllDetails())) {
            ToastUtils.showToast(Utils.getContext(), "订单明细为空");
            return;
        }

        // Sets remove duplicates, so three lines from the same template add its name and ID once
        // each; a template ID is kept only when that line's template name is non-empty.
        Set<String> templateNameSet = new HashSet<>();
        Set<String> templateIdSet = new HashSet<>();

        for (BillDetail billDetail : BillCartManager.INSTANCE.getAllDetails()) {
            if (!TextUtils.isEmpty(billDetail.getTemplateName())) {
                templateNameSet.add(billDetail.getTemplateName());
                templateIdSet.add(billDetail.getTemplateID());
            }
        }

        bill.setBillRemark(remark);
        // Lines without a template name add nothing, so an all-manual cart produces empty source
        // template strings.
        bill.setSourceTemplate(CommonUitls.join(templateNameSet, ","));
        bill.setSourceTemplateID(CommonUitls.join(templateIdSet, ","));

        // Ordering from the shop itself goes through the shop endpoints, otherwise through the stall endpoint
        if (bill.getAllotID() == UserConfig.getOrgID()) {
            submitOrder();
        } else {
            submitStallBill();
        }
    }

    // Drops the shop's own org from the list when the shop should be hidden in stall ordering
    private List<UserOrg> filterOrgs(List<UserOrg> userOrgList) {
        if (CommonUitls.isEmpty(userOrgList)) {
            return new ArrayList<>();
        }

        // Filtering applies only when voucher flow is off, stalls exist and the hide-shop setting
        // is on; it returns a new list, leaving the cached userOrgs intact for later reads.
        if (!UserConfig.isVoucherFlow() && UserConfig.isExistStall() && UserConfig.isBillHideShopOrg()) {
            List<UserOrg> userOrgs1 = new ArrayList<>();
            for (UserOrg userOrg : userOrgList) {
                if (!userOrg.getOrgID().equals(UserConfig.getOrgID())) {
                    userOrgs1.add(userOrg);
                }
            }
            return userOrgs1;
        }
        return userOrgList;
    }

    @Override
    public void register(BillCartContract.IBillCartDetailView view) {
        this.view = view;
    }

    @Override
    public Bill getBill() {
        // Created once and reused, so the trace ID and bill date stay fixed for the presenter's
        // life; the date is today in yyyyMMdd form.
        if (bill == null) {
            bill = new Bill();
            bill.setTraceID(TraceIDUtils.getTraceID());
            bill.setBillDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
            // Without stalls the shop itself is the supplier, so the allot org is preset and
            // commitBill will route through submitOrder.
            if (!UserConfig.isExistStall()) {
                bill.setAllotID(UserConfig.getOrgID());
                bill.setAllotName(UserConfig.getOrgName());
            }
            bill.setBillType(0);
            bill.setBillCreateBy(UserConfig.getUserId());
        }
        return bill;
    }

    @Override
    public void loadCartDetails(List<BillDetail> details) {
        // Any of the three conditions skips the network: stock values are cleared through
        // applyStockBalance(null, ...) and the list is shown as is.
        if (!UserConfig.isAllotBillShowStock() || bill.getAllotID() == 0 || CommonUitls.isEmpty(details)) {
            applyStockBalance(null, details);
            view.showGoodsList(details);
            return;
        }

        fetchDistributionPrices(details, String.valueOf(bill.getAllotID()), bill.getBillDate())
                .flatMap(baseData -> {
                    List<DistributionPricesRes> records = baseData.getRecords();
                    if (!CommonUitls.isEmpty(records)) {
                        // Keep only goods that have a distribution rule
                        for (Iterator<DistributionPricesRes> iterator = records.iterator(); iterator.hasNext();) {
                            DistributionPricesRes next = iterator.next();
                            if (next.getExistRules() != null && next.getExistRules()) {
                                continue;
                            }
                            iterator.remove();
                        }
                    }

                    if (CommonUitls.isEmpty(records)) {
                        throw new UseCaseException();
                    }
                    StockBalanceReq stockBalanceReq = new StockBalanceReq();
                    stockBalanceReq.setBillType("0");
                    List<StockBalanceReq.GoodsBean> goodsBeanList = new ArrayList<>();
                    for (DistributionPricesRes res : records) {
                        // Each stock query row pairs the goods with the agent rule and warehouse
                        // taken from its price record, so goods lacking a rule are never asked for
                        // stock.
                        goodsBeanList.add(new StockBalanceReq.GoodsBean(res.getAgentRules(), res.getGoodsID(), res.getHouseID()));
                    }
                    stockBalanceReq.setHouseGoodsList(goodsBeanList);
                    return NewApiServiceProvider.getNewApiService().queryStockBalance(stockBalanceReq);
                })
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<StockBalanceResp>() {
                    @Override
                    protected void onSuccess(StockBalanceResp stockBalanceResp) {
                        // Both outcomes end with showGoodsList on the same details list, so the
                        // view always gets the cart, with or without stock numbers.
                        applyStockBalance(stockBalanceResp.getStockBalanceMap(), details);
                        view.showGoodsList(details);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        applyStockBalance(null, details);
                        view.showGoodsList(details);
                    }
                });
    }

    @Override
    public void selectType(Dictionary typeItem) {
        // The chosen type is written to the bill header, the visible label and the cart manager,
        // so a later requestTypeSelection(false) reselects it from the cart.
        bill.setBillCategory(typeItem.getItemCode());
        view.showType(typeItem.getItemValue());
        BillCartManager.INSTANCE.setCategory(new BillCategory(typeItem.getItemValue(), typeItem.getItemCode()));
        String executeDate;
        // With a delivery schedule or bill control in force, the execute date comes from the first
        // cart line and is set on the header only; otherwise it comes from the type's bill plan
        // and is copied to every line through setBillExecuteDate.
        if (UserConfig.isDeliverySchedule() || BillControlManager.needsBillControl(bill.getBillCategory())) {
            executeDate = BillCartManager.INSTANCE.getAllDetails().get(0).getBillExecuteDate();
        } else {
            executeDate = BillPlan.getBillExecuteDateStr(BillControlManager.getBillPlan(bill.getBillCategory()));
        }
        if (UserConfig.isDeliverySchedule() || BillControlManager.needsBillControl(bill.getBillCategory())) {
            bill.setBillExecuteDate(executeDate);
        } else {
            setBillExecuteDate(executeDate);
        }
        view.showBill(bill);
    }

    @Override
    public void requestTypeSelection(boolean refreshView) {
        // Cached types are reused: refreshView true opens the picker, false reselects the cart's
        // stored category or, when none is stored, the first type.
        if (!CommonUitls.isEmpty(dictionaries)) {
            if (refreshView) {
                view.showTypeList(dictionaries);
            } else {
                Dictionary typeItem;
                if (BillCartManager.INSTANCE.getCategory() != null) {
                    // A fresh Dictionary is built from the cart's category, so the selection need
                    // not be one of the loaded items.
                    typeItem = new Dictionary();
                    typeItem.setItemCode(BillCartManager.INSTANCE.getCategory().getCode());
                    typeItem.setItemValue(BillCartManager.INSTANCE.getCategory().getName());
                } else {
                    typeItem = dictionaries.get(0);
                }
                selectType(typeItem);
            }
            return;
        }

        // Types are fetched by item type; a failure only shows a dialog and leaves dictionaries
        // empty, so the next call fetches again.
        NewApiServiceProvider.getNewApiService().queryDictionary(BaseReq.newBuilder()
                        .put("itemType", "10")
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Dictionary>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Dictionary> dictionaryBaseData) {
                        if (!CommonUitls.isEmpty(dictionaryBaseData.getRecords())) {
                            dictionaries = dictionaryBaseData.getRecords();
                        } else {
                            // Default bill types when the server returns none
                            dictionaries = new ArrayList<>();
                            dictionaries.add(new Dictionary("220", "日叫货单"));
                            dictionaries.add(new Dictionary("221", "周叫货单"));
                            dictionaries.add(new Dictionary("229", "特殊叫货单"));
                        }
                        // Same choice as the cached path above: show the list, or select the
                        // cart's category, falling back to the first type.
                        if (refreshView) {
                            view.showTypeList(dictionaries);
                        } else {
                            Dictionary typeItem;
                            if (BillCartManager.INSTANCE.getCategory() != null) {
                                typeItem = new Dictionary();
                                typeItem.setItemCode(BillCartManager.INSTANCE.getCategory().getCode());
                                typeItem.setItemValue(BillCartManager.INSTANCE.getCategory().getName());
                                selectType(typeItem);
                            } else {
                                selectType(dictionaries.get(0));
                            }
                        }
                    }
                });
    }

    @Override
    public void selectOrg(UserOrg org) {
        // Changing the supplier changes which distribution rules and stock apply, so the cart
        // lines are reloaded against the new allot org.
        bill.setAllotID(org.getOrgID());
        bill.setAllotName(org.getOrgName());

        loadCartDetails(BillCartManager.INSTANCE.getAllDetails());
    }

    @Override
    public void requestOrgSelection(boolean refreshView) {
        // A cached list is always shown, whatever refreshView says; only the first remote load
        // honours refreshView false by caching silently.
        if (!CommonUitls.isEmpty(userOrgs)) {
            view.showOrgList(filterOrgs(userOrgs));
            return;
        }
        Observable<List<UserOrg>> observable =
                mOrgService.getShopStalls("2,3,7,8,9,10,11,12", UserConfig.getOrgID(), (UserConfig.isHouseAuthority() ? "1" : ""))
                        .flatMap(data -> {
                            Observable<List<UserOrg>> fromObservable;
                            // With house authority, group orgs converted from DeliverBean records
                            // come first, followed by the stalls; either part may be empty.
                            if (UserConfig.isHouseAuthority()) {
                                fromObservable = mOrgService.getGroupOrg(Long.valueOf(UserConfig.getOrgID()), null, null, null, (UserConfig.isHouseAuthority() ? "1" : ""))
                                        .map(deliverBeanBaseData -> {
                                            List<UserOrg> temp = new ArrayList<>();
                                            if (!CommonUitls.isEmpty(deliverBeanBaseData.getRecords())) {
                                                for (DeliverBean record : deliverBeanBaseData.getRecords()) {
                                                    temp.add(UserOrg.createByDeliver(record));
                                                }
                                            }

                                            if (!CommonUitls.isEmpty(data.getRecords())) {
                                                temp.addAll(data.getRecords());
                                            }

                                            return temp;
                                        });
                            } else {
                                // Without house authority the user's own shop is put first, then
                                // the stalls; the emitter sends this one list and completes.
                                fromObservable = Observable.create(emitter -> {
                                    List<UserOrg> temp = new ArrayList<>();
                                    temp.add(UserOrg.createByShop(UserConfig.getShop()));

                                    if (!CommonUitls.isEmpty(data.getRecords())) {
                                        temp.addAll(data.getRecords());
                                    }

                                    emitter.onNext(temp);
                                    emitter.onComplete();
                                });
                            }
                            return fromObservable;
                        });
        observable.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<List<UserOrg>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<UserOrg> orgs) {
                        // Stored unfiltered so that a later change in the hide-shop settings still
                        // works from the full list.
                        userOrgs = orgs;
                        if (refreshView) {
                            view.showOrgList(filterOrgs(userOrgs));
                        }
                    }
                });
    }

    @Override
    public void setBillExecuteDate(String billExecuteDate) {
        // Every cart line gets the header's date, keeping lines and header in step; lines added to
        // the cart later are not updated by this call.
        bill.setBillExecuteDate(billExecuteDate);
        for (BillDetail billDetail : BillCartManager.INSTANCE.getAllDetails()) {
            billDetail.setBillExecuteDate(bill.getBillExecuteDate());
        }
    }

    private void submitOrder() {
        ElkLog.log(new OperationLog(BillCartDetailFragment.TAG, "闪订-提交订货单-门店"));
        BillReq req = new BillReq();
        // The details are copied into a new list, so later changes to the cart's list do not alter
        // the request being sent.
        req.setDetails(new ArrayList<>(BillCartManager.INSTANCE.getAllDetails()));
        // Quantity counts cart lines, not units ordered: a cart with three lines gives 3.
        bill.setQuantity(CommonUitls.isEmpty(req.getDetails()) ? 0 : req.getDetails().size());
        Call<HttpResult<HttpRecords<BillDetail>>> httpResultCall;
        // A shop-only account orders for its own org through addOneShopBill; otherwise the
        // configured demand org orders through addBill.
        if (UserConfig.isOnlyShop()) {
            bill.setDemandID(UserConfig.getOrgID());
            bill.setDemandName(UserConfig.getOrgName());
            req.setBill(bill);
            httpResultCall = RetrofitServiceFactory
                    .create(APIService.class)
                    .addOneShopBill(req, UserConfig.accessToken(), bill.getTraceID());
        } else {
            bill.setDemandID(UserConfig.getDemandOrgID());
            bill.setDemandName(UserConfig.getDemandOrgName());
            req.setBill(bill);
            httpResultCall = RetrofitServiceFactory
                    .create(APIService.class)
                    .addBill(req, UserConfig.accessToken(), bill.getTraceID());
        }
        // Loading is shown here and hidden only in SubmitHttpCallBack, once the view is checked to
        // still be active.
        view.showLoading();
        httpResultCall.enqueue(new SubmitHttpCallBack());
    }

    private void submitStallBill() {
        ElkLog.log(new OperationLog(BillCartDetailFragment.TAG, "闪订-提交订货单-档口"));
        // A stall bill always orders for the demand org and records the current shop as shop ID
        // and name, with demand type 0.
        bill.setDemandID(UserConfig.getDemandOrgID());
        bill.setDemandName(UserConfig.getDemandOrgName());
        bill.setDemandType(0);
        bill.setShopID(String.valueOf(UserConfig.getOrgID()));
        bill.setShopName(UserConfig.getOrgName());

        BillReq req = new BillReq();
        req.setBill(bill);
        req.setDetails(new ArrayList<>(BillCartManager.INSTANCE.getAllDetails()));
        // Set after setBill, on the same bill object the request holds; the count is the number of
        // lines.
        bill.setQuantity(CommonUitls.isEmpty(req.getDetails()) ? 0 : req.getDetails().size());

        Call<HttpResult<HttpRecords<BillDetail>>> call =
                RetrofitServiceFactory
                        .create(APIService.class)
                        .addMulityDepartBill(req, UserConfig.accessToken(), bill.getTraceID());
        view.showLoading();
        call.enqueue(new SubmitHttpCallBack());
    }

    /**
     * Clears every line's stock value first, so lines the response does not cover show no stock
     * instead of an old value.
     */
    public static void applyStockBalance(List<StockBalanceResp.StockBalanceBean> stockBalanceBeanList, List<BillDetail> details) {
        if (CommonUitls.isEmpty(details))
            return;

        Map<String, BillDetail> detailMap = new HashMap<>();
        for (BillDetail detail : details) {
            detail.setStockBalanceNum(null);
            // Lines are keyed by goods ID as a string; if two lines share a goods ID the later one
            // replaces the earlier in the map, and only that later line receives a stock value.
            detailMap.put(String.valueOf(detail.getGoodsID()), detail);
        }

        // Null or empty balances, as passed on every skip or failure path, stop here after the
        // clearing loop.
        if (CommonUitls.isEmpty(stockBalanceBeanList))
            return;

        for (StockBalanceResp.StockBalanceBean stockBalance : stockBalanceBeanList) {
            // Balance keys are matched against goods IDs; keys for goods not in the cart are
            // ignored.
            if (detailMap.containsKey(stockBalance.getKey())) {
                BillDetail detail = detailMap.get(stockBalance.getKey());
                if (detail != null)
                    detail.setStockBalanceNum(stockBalance.getValue());
            }
        }
    }

    /**
     * Shared by the shop and stall submit paths; both callbacks return without touching the view
     * when it is no longer active.
     */
    private class SubmitHttpCallBack extends ScmCallback<HttpRecords<BillDetail>> {
        @Override
        public void onError(UseCaseException ex) {
            if (!view.isActive()) {
                return;
            }
            view.hideLoading();
            ElkLog.log(new OperationLog(BillCartDetailFragment.TAG, "闪订-提交订货单-成功", ex.getTraceID()));
            // For this error code the message is parsed as a JSON list of tip items; if parsing
            // yields no items, handling falls through to the checks below.
            if ("0101010000".equals(ex.getCode())) {
                List<BillReqFailTipItem> billReqFailTipItems = JsonUtils.parseList(ex.getMsg(), BillReqFailTipItem.class);
                if (!CommonUitls.isEmpty(billReqFailTipItems)) {
                    List<String[]> content = new ArrayList<>();
                    for (BillReqFailTipItem item : billReqFailTipItems) {
                        String goodsName = item.getGoodsName();
                        if (TextUtils.isEmpty(goodsName))
                            continue;
                        // goodsName carries "name:reason"; an empty first part shifts both one place
                        String[] dd = goodsName.split(":");
                        // Java's split drops trailing empty parts, so ":" yields no parts and is
                        // skipped, while "Milk:" yields just ["Milk"].
                        if (dd.length == 0)
                            continue;
                        // Traces: "Milk" gives {Milk, ""}; "Milk:expired" gives {Milk, expired};
                        // ":Milk" gives {Milk, ""}; ":Milk:expired" gives {Milk, expired}; with
                        // three or more parts only the first two non-leading parts are used.
                        content.add(1 == dd.length ? new String[]{dd[0], ""} : 2 == dd.length ? (TextUtils.isEmpty(dd[0]) ? new String[]{dd[1], ""} : new String[]{dd[0], dd[1]}) : (TextUtils.isEmpty(dd[0]) ? new String[]{dd[1], dd[2]} : new String[]{dd[0], dd[1]}));

                    }
                    view.showTableDialog("不符合要求", new String[]{"品项", "原因"}, content);
                    return;
                }
            }

            if ("0011611100020008".equals(ex.getCode())) {
                // For this code the message itself is a JSON list of BillDetail, so the dialog
                // shows the raw message and one goods name per row.
                List<BillDetail> goodsItems = JsonUtils.parseList(ex.getMsg(), BillDetail.class);
                if (!CommonUitls.isEmpty(goodsItems)) {
                    List<String[]> content = new ArrayList<>();
                    for (BillDetail item : goodsItems) {
                        content.add(new String[]{item.getGoodsName()});
                    }
                    view.showTableDialog("不符合要求\n" + ex.getMsg(), new String[]{"品项"}, content);
                    return;
                }
            }

            // The tag is unwrapped as HttpResult, then HttpRecords, then its records; a non-empty
            // list counts only when its first item is a BillDetail, while an empty records list
            // becomes an empty result.
            Object tag = ex.getTag();
            if (tag != null) {
                List<BillDetail> result = null;
                Object obj = ex.getTag();
                if (obj instanceof HttpResult) {
                    obj = ((HttpResult) obj).getData();
                    if (obj instanceof HttpRecords) {
                        List<?> records = ((HttpRecords<?>) obj).getRecords();
                        if (records != null) {
                            if (records.isEmpty()) {
                                result = new ArrayList<>();
                            } else {
                                Object item = records.get(0);
                                if (item instanceof BillDetail)
                                    result = (List<BillDetail>) records;
                            }
                        }
                    }
                }

                // Goods returned with the error are listed by name; this path ends handling before
                // any code-specific dialog below.
                if (!CommonUitls.isEmpty(result)) {
                    List<String[]> content = new ArrayList<>();
                    for (BillDetail item : result) {
                        content.add(new String[]{item.getGoodsName()});
                    }
                    view.showTableDialog("不符合要求\n" + ex.getMsg(), new String[]{"品项"}, content);
                    return;
                } else {
                    HttpResult<HttpRecords<BillDetail>> httpResult = (HttpResult) (ex.getTag());

                    // Reached only with an empty or null result, so the "result != null" check
                    // means the server sent an empty records list; the view disables those goods
                    // (none in that case) and shows the message.
                    if ("0011611100020001".equals(httpResult.getCode()) && result != null) {
                        view.updateGoodsEnable(result);
                        view.showDialog(result, "您有品项没有设置配送规则！\n请联系配送中心管理员，设置该品项的配送规则后添加订货单：\n");
                        return;
                    }

                    if ("0011611100020010".equals(httpResult.getCode()) && result != null) {
                        view.updateGoodsEnable(result);
                        view.showDialog(result, "存在报价为0的品项：\n");
                        return;
                    }

                    // For this code the goods come from the HttpResult message as JSON; if parsing
                    // throws, an empty list is used and the dialog still shows.
                    if ("0011611100020008".equals(httpResult.getCode())) {
                        List<BillDetail> goodsItems = new ArrayList<>();
                        try {
                            goodsItems = JsonUtils.parseList(httpResult.getMsg(), BillDetail.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        view.updateGoodsEnable(goodsItems);
                        view.showDialog(goodsItems, "不符合要求\n");
                        return;
                    }
                }
            }
            // Any error not handled above ends in the generic dialog.
            view.showDialog(ex);
        }

        @Override
        public void onSuccess(HttpResult<HttpRecords<BillDetail>> result) {
            if (!view.isActive()) {
                return;
            }
            view.hideLoading();
            // The cart is cleared only after the server accepts the bill, so a failed submit keeps
            // every line for a retry.
            BillCartManager.INSTANCE.clearAll();
            ElkLog.log(new OperationLog(BillCartDetailFragment.TAG, "闪订-提交订货单-成功", result.getTraceID()));
            // The returned bill ID is parsed as a long and stored on the bill before the view is
            // told the bill is done.
            bill.setBillID(Long.valueOf(result.getBillID()));
            view.onBillRequired();
        }
    }
}

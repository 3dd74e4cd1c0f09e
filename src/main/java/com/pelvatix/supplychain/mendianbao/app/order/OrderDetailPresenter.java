/*
 * Drives an order (bill) detail screen: it loads the bill and its attachment data together, shows
 * the bill and its detail lines, and, when configured, fills in stock balances for those lines. It
 * also runs the actions the screen offers: commit or audit, delete, withdraw, reverse audit,
 * stopping the approval workflow, and loading the lifecycle and approval history. The fields bill,
 * details and appendix are filled by loadBill and read by most other actions, several of which
 * return early or need the bill to be loaded, so start() must have completed a load first.
 * Committing runs commitBill, then confirmDeliveryBill if needed, then submitBill, then
 * commitWithStockCheck when the target status is 3, and finally checkBill. Failures of that final
 * request are turned into tables or dialogs by CommitBillCallback.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshMyOrder;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshStallOrder;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.CheckBill;
import com.pelvatix.supplychain.mendianbao.model.CheckBillErr;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceReq;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceResp;
import com.pelvatix.supplychain.mendianbao.model.lifecycle.LifeCycleLog;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixReq;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart.BillCartDetailPresenter;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailPresenter implements OrderContract.IDetailPresenter {

    /**
     * Id of the bill this presenter serves, fixed at construction; every request keys on it even
     * before the bill itself is loaded.
     */
    private final long billId;
    private OrderContract.IDetailView view;
    /**
     * Null until loadBill succeeds; commitBill, deleteBill and loadLifeCycle return early while it
     * is null.
     */
    private Bill bill;
    /**
     * Holds the same list as bill.getRecords() after loadBill, until removeEmptyDetails swaps in a
     * filtered copy.
     */
    private List<BillDetail> details;
    /**
     * Filled by the ARouter inject call in the constructor, through the route path given in the
     * annotation.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    /**
     * Set as a side effect of fetchAppendix during loadBill, or created locally by
     * setAppendixInfos when no load has filled it.
     */
    private AppendixData appendix;
    /**
     * Starts true so that only the first start() call triggers a load.
     */
    private boolean started = true;

    private OrderDetailPresenter(OrderContract.IDetailView view, long billId) {
        register(view);
        this.billId = billId;
        ARouter.getInstance().inject(this);
    }

    public static OrderDetailPresenter newInstance(OrderContract.IDetailView view, long billId) {
        return new OrderDetailPresenter(view, billId);
    }

    /**
     * Builds the request that saves attachments for this bill, with function type 2 and demand
     * type 1 for distribution users or 0 otherwise.
     */
    private AppendixReq buildAppendixReq() {
        AppendixReq req = new AppendixReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        req.setFunctionType(2);
        req.setDemandType(UserConfig.isDistribution() ? 1 : 0);
        req.setRelationID(String.valueOf(billId));
        // The bill number and type are filled only once the bill has been loaded.
        if (bill != null) {
            req.setRelationNo(bill.getBillNo());
            req.setRelationType(String.valueOf(bill.getBillType()));
        }
        return req;
    }

    /**
     * Picks the target audit status from the bill's current status and sends the commit, going
     * through the stock check only when that target is 3.
     */
    private void submitBill(Bill bill) {
        if (bill == null) {
            return;
        }

        // Zero-quantity lines fail the check and are flagged non-editable; onBillUpdated lets the
        // view show them instead of committing.
        if (!validateDetailQuantities()) {
            view.onBillUpdated();
            return;
        }

        CheckBill checkBill = new CheckBill();
        checkBill.setBillIDs(String.valueOf(bill.getBillID()));
        checkBill.setAuditBy(UserConfig.getUserId());
        // Department type "0" matches what stopAudit sends for a non-stall bill; requestCheckBill
        // sends "1".
        checkBill.setOrderDepartmentType("0");

        String message;
        // Example: status 1 or 6 with shop audit of reserve orders off moves straight to 2
        // ("audited") with no stock check. With it on, the target becomes 3, unless price is
        // hidden under prepayment, which blocks the combined audit and submit.
        if (bill.getBillStatus() == 1 || bill.getBillStatus() == 6) {
            if (!UserConfig.isShopAuditReserveOrder()) {
                checkBill.setBillStatus(2);
                message = "审核成功";
            } else if (!UserConfig.isShowPrice() && UserConfig.isPaymentMethod()) {
                //如果预付费 提交时不能为提交并审核
                view.showDialog(new UseCaseException("001", "预付费模式开启隐藏价格后，不能使用审核并提交"));
                return;
            } else {
                checkBill.setBillStatus(3);
                message = "提交成功";
            }
        } else {
            // Status 2 is moved to 3. Any other status sets nothing on the request, and only the
            // success message is chosen.
            if (bill.getBillStatus() == 2) {
                checkBill.setBillStatus(3);
            }
            message = "提交成功";
        }

        // Only a target status of 3 goes through the stock check; the others call checkBill
        // directly.
        if (checkBill.getBillStatus() == 3) {
            commitWithStockCheck(checkBill, message, bill);
        } else {
            view.showLoading();
            RetrofitServiceFactory.create(APIService.class)
                    .checkBill(checkBill, UserConfig.accessToken())
                    .enqueue(new CommitBillCallback(message, bill));
        }
    }

    /**
     * Runs the stock check, optionally zipped with a bill-date change or a price reset, and calls
     * checkBill only when everything succeeds. isChangeBillDate wins when both options are on.
     */
    private void commitWithStockCheck(CheckBill checkBill, String message, Bill bill) {
        Observable<BaseResp<BaseData<BillStockResp>>> ob = null;
        if (UserConfig.isChangeBillDate()) {
            // Both requests in a zip run together, and an error from either one ends the zip with
            // that error, so the commit never goes ahead after a partial failure.
            Observable<BaseResp<BaseData<BillStockResp>>> checkBillStock = NewApiServiceProvider.getNewApiService().checkBillStock(BaseReq.newBuilder()
                    .put("billIDs", checkBill.getBillIDs())
                    .create()).map(Precondition::checkSuccess);
            Observable<BaseResp<Object>> changeBillDate = NewApiServiceProvider.getNewApiService().changeBillDate(BaseReq.newBuilder()
                    .put("billID", checkBill.getBillIDs())
                    .create()).map(Precondition::checkSuccess);
            // only the stock check result is passed on
            ob = Observable.zip(checkBillStock, changeBillDate, (stockResp, dateResp) -> stockResp);
        } else if (UserConfig.isResetBillPrice()) {
            Observable<BaseResp<BaseData<BillStockResp>>> checkBillStock = NewApiServiceProvider.getNewApiService().checkBillStock(BaseReq.newBuilder()
                    .put("billIDs", checkBill.getBillIDs())
                    .create()).map(Precondition::checkSuccess);
            Observable<BaseResp<Object>> resetGoodsPrice = NewApiServiceProvider.getNewApiService().resetGoodsPrice(BaseReq.newBuilder()
                    .put("billID", checkBill.getBillIDs())
                    .create()).map(Precondition::checkSuccess);
            ob = Observable.zip(checkBillStock, resetGoodsPrice, (stockResp, priceResp) -> stockResp);
        } else {
            ob = NewApiServiceProvider.getNewApiService().checkBillStock(BaseReq.newBuilder()
                    .put("billIDs", checkBill.getBillIDs())
                    .create()).map(Precondition::checkSuccess);
        }
        // Loading is shown on subscribe and hidden when the pipeline terminates, whether it
        // succeeds or fails.
        ob.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<BaseData<BillStockResp>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // This code means stock is short; the error tag carries the server
                        // response whose records list the affected goods.
                        if (TextUtils.equals(e.getCode(), "0011611100020023")) {
                            BaseResp tag = (BaseResp) e.getTag();
                            // With no tag there are no records to show, so the error falls back to
                            // a plain dialog.
                            if (tag == null) {
                                view.showDialog(e);
                                return;
                            }
                            List<BillStockResp> records = ((BaseData) tag.getData()).getRecords();
                            // A non-empty record list becomes a two-column table of goods name and
                            // reason. Otherwise the records go to showStocks as they are.
                            if ("0011611100020023".equals(e.getCode()) && !CommonUitls.isCollectionEmpty(records)) {
                                String[] titles = new String[]{"品项", "原因"};
                                List<String[]> rows = new ArrayList<>();
                                for (BillStockResp resp : records) {
                                    String stockBalanceNum = "", goodsNum = "";

                                    // Normalises the balance for display. For example "12.500"
                                    // becomes "12.5", and any zero value such as "0.00" is
                                    // replaced by BigDecimal.ZERO so it prints "0".
                                    try {
                                        BigDecimal bigDecimal = new BigDecimal(resp.getStockBalanceNum());
                                        if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                                            bigDecimal = BigDecimal.ZERO;
                                        }
                                        stockBalanceNum = bigDecimal.stripTrailingZeros().toPlainString();
                                    } catch (NumberFormatException | NullPointerException ex) {
                                        stockBalanceNum = resp.getStockBalanceNum();
                                    }

                                    // The ordered quantity is normalised the same way as the stock
                                    // balance.
                                    try {
                                        BigDecimal bigDecimal = new BigDecimal(resp.getGoodsNum());
                                        if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                                            bigDecimal = BigDecimal.ZERO;
                                        }
                                        goodsNum = bigDecimal.stripTrailingZeros().toPlainString();
                                    } catch (NumberFormatException | NullPointerException ex) {
                                        goodsNum = resp.getGoodsNum();
                                    }
                                    rows.add(new String[]{resp.getGoodsName(), "库存余量不足，当前库存为" + stockBalanceNum + "，采购量为" + goodsNum});
                                }
                                view.showExportTable("库存不足", titles, rows);
                            } else {
                                view.showStocks(((BaseData) tag.getData()).getRecords());
                            }
                        } else {
                            view.showDialog(e);
                        }
                    }

                    // Only reached after the stock check and any zipped date or price request
                    // succeed; the real commit is then sent and its result handled by
                    // CommitBillCallback.
                    @Override
                    protected void onSuccess(BaseResp<BaseData<BillStockResp>> resp) {
                        view.showLoading();
                        RetrofitServiceFactory.create(APIService.class).checkBill(checkBill, UserConfig.accessToken()).enqueue(new CommitBillCallback(message, bill));
                    }
                });
    }

    /**
     * Asks the server whether ordering is allowed for the bill date and source template; only a
     * successful answer lets submitBill run, and a refusal is shown as a dialog.
     */
    private void confirmDeliveryBill(Bill bill) {
        if (bill == null) {
            return;
        }
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("orderDate", bill.getBillDate())
                .put("sourceTemplate", bill.getSourceTemplate())
                .create();
        RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(NewAPIService.class)
                .timeIsAllowOrder(req)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        submitBill(bill);
                    }
                });
    }

    /**
     * Visits every line without stopping early, so every zero-quantity line is flagged and not
     * only the first. It expects details to have been loaded.
     */
    private boolean validateDetailQuantities() {
        boolean valid = true;
        for (BillDetail detail : details) {
            // Lines with a non-zero quantity are marked editable, and zero-quantity lines are
            // marked non-editable.
            if (!CommonUitls.isZero(detail.getGoodsNum())) {
                detail.setEdit(true);
            } else {
                detail.setEdit(false);
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Stores the result in the appendix field as it passes through, which is how loadBill fills
     * that field.
     */
    private Observable<AppendixData> fetchAppendix() {
        return NewApiServiceProvider.getNewApiService().queryChainAppendix(BaseReq.newBuilder()
                .put("relationID", billId)
                .put("groupID", UserConfig.getGroupID())
                .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(data -> {
                    appendix = data;
                    return data;
                });
    }

    /**
     * Loads the bill header together with its detail records.
     */
    private Observable<Bill> fetchBill() {
        return NewApiServiceProvider.getNewApiService().queryBillDetail(BaseReq.newBuilder()
                .put("billID", billId).create()).map(Precondition::checkSuccess).map(Precondition::getData);
    }

    /**
     * Deletes by billId. isActive guards each callback so that nothing touches a view that has
     * gone away, and success only refreshes the buttons.
     */
    @Override
    public void deleteBill() {
        if (bill == null) return;
        CheckBill checkBill = new CheckBill();
        checkBill.setBillIDs(String.valueOf(billId));
        checkBill.setAuditBy(UserConfig.getUserId());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .deleteCheckBills(checkBill, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.showDialog(e);
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.updateButtons();
                        }
                    }
                });
    }

    /**
     * Reverse audit for a stall bill, scoped by group and organisation. On success only a status
     * message is shown, and the bill is not reloaded.
     */
    @Override
    public void reverseStallBill() {
        NewApiServiceProvider.getNewApiService()
                .stallBillAntiAudit(BaseReq.newBuilder()
                        .put("groupID", UserConfig.getGroupID())
                        .put("demandID", UserConfig.getOrgID())
                        .put("billIDs", billId)
                        .create())
                .map(Precondition::checkCode)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        view.showStatus("反审核成功");
                    }
                });
    }

    /**
     * Stops the approval workflow. The department type is "1" for stall bills and "0" otherwise.
     */
    @Override
    public void stopAudit(boolean isStall) {
        NewApiServiceProvider.getNewApiService()
                .stopCheckBillWorkFlow(BaseReq.newBuilder()
                        .put("billID", billId)
                        .put("groupID", UserConfig.getGroupID())
                        .put("orderDepartmentType", isStall ? "1" : "0")
                        .create())
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // The sticky events are kept by EventBus for subscribers that register
                        // later, so the matching order list refreshes when it is next shown.
                        if (isStall) {
                            EventBus.getDefault().postSticky(new RefreshStallOrder());
                        } else {
                            EventBus.getDefault().postSticky(new RefreshMyOrder());
                        }
                        // Reloads so the screen reflects the stopped workflow.
                        loadBill();
                    }
                });
    }

    /**
     * Loads the bill and its attachments in parallel. Because of the zip, a failure of either
     * request shows an error and leaves the bill unshown.
     */
    @Override
    public void loadBill() {

        // the appendix request only fills the appendix field; the bill is passed on
        Observable.zip(fetchBill(), fetchAppendix(), (billData, appendixData) -> billData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Bill>() {
                    @Override
                    protected void onSuccess(Bill bill) {
                        // The bill's demand type is copied from its first detail record.
                        if (!CommonUitls.isCollectionEmpty(bill.getRecords())) {
                            bill.setDemandType(bill.getRecords().get(0).getDemandType());
                        }
                        OrderDetailPresenter.this.bill = bill;
                        OrderDetailPresenter.this.bill.setRecords(OrderDetailPresenter.this.bill.getRecords());
                        // details now refers to the bill's own records list, so edits to the lines
                        // also change the bill.
                        OrderDetailPresenter.this.details = OrderDetailPresenter.this.bill.getRecords();
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 1);
                        // A header status of 0 is replaced by the first detail's status, parsed as
                        // an integer; with no details the 0 stays.
                        if (!CommonUitls.isCollectionEmpty(details) && OrderDetailPresenter.this.bill.getBillStatus() == 0) {
                            OrderDetailPresenter.this.bill.setBillStatus(Integer.parseInt(details.get(0).getBillStatus()));
                        }
                        view.showBill(OrderDetailPresenter.this.bill);
                        // Shows the lines, first adding stock balances when refreshStockBalance's
                        // conditions hold.
                        refreshStockBalance(details);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Entry point for committing. It checks quantities, then routes through the delivery-time
     * check when needed.
     */
    @Override
    public void commitBill() {
        if (bill == null) {
            return;
        }

        if (!validateDetailQuantities()) {
            view.onBillUpdated();
            return;
        }

        // Example: with delivery scheduling on, status 2 always needs the time check, and status 1
        // needs it only when shop audit of reserve orders is on. With scheduling off it never
        // does.
        boolean needVerify = (UserConfig.isDeliverySchedule() && bill.getBillStatus() == 1 && UserConfig.isShopAuditReserveOrder()) ||
                UserConfig.isDeliverySchedule() && bill.getBillStatus() == 2;

        if (needVerify) {
            confirmDeliveryBill(bill);
        } else {
            submitBill(bill);
        }
    }

    /**
     * Withdraws the bill. Success switches the view to its editable state without reloading the
     * bill.
     */
    @Override
    public void withdrawBill() {
        NewApiServiceProvider.getNewApiService()
                .withDrawBill(BaseReq.newBuilder()
                        .put("billID", billId)
                        .put("groupID", UserConfig.getGroupID())
                        .create())
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        view.showEditableState();
                    }
                });
    }

    @Override
    public void loadLifeCycle() {

        // The bill must be loaded, although the request itself only uses billId.
        if (bill == null) {
            ToastUtils.showToast(MDBApplication.getAppContext(), "没有获取的订单信息，请返回重试");
            return;
        }

        // The bill id is sent under the key "shopID", with type "1".
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("shopID", billId)
                .put("type", "1")
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryLifecycleData(baseReq)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<LifeCycleLog>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<LifeCycleLog> logs) {
                        view.showLifeCycle(logs);
                    }
                });
    }

    /**
     * Reverse audit for a shop bill, scoped by group only, and reported the same way as
     * reverseStallBill.
     */
    @Override
    public void reverseShopBill() {
        NewApiServiceProvider.getNewApiService().shopCounterCheckBill(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billIDs", billId)
                .create())
                .map(Precondition::checkCode)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        view.showStatus("反审核成功");
                    }
                });
    }

    /**
     * Rejects a null view, since every callback calls the view without a null check.
     */
    @Override
    public void register(OrderContract.IDetailView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * Only when allot bills are set to show stock, there are lines, and the bill status is 1, does
     * this query balances before showing the lines. Otherwise the lines are shown directly.
     */
    public void refreshStockBalance(List<BillDetail> details) {
        if (UserConfig.isAllotBillShowStock() && !CommonUitls.isCollectionEmpty(details) && this.bill.getBillStatus() == 1) {
            BillCartDetailPresenter.fetchDistributionPrices(details, String.valueOf(bill.getAllotID()), bill.getBillDate())
                    .flatMap(data -> {
                        List<DistributionPricesRes> records = data.getRecords();
                        if (!CommonUitls.isCollectionEmpty(records)) {
                            Iterator<DistributionPricesRes> iterator = records.iterator();
                            while (iterator.hasNext()) {
                                DistributionPricesRes res = iterator.next();
                                // Records whose existRules is null or false are removed, so only
                                // goods with rules reach the stock query.
                                if (res.getExistRules() != null && res.getExistRules()) {
                                    continue;
                                }
                                iterator.remove();
                            }
                        }

                        // With no goods left, the lines are shown at once and an empty response is
                        // emitted in place of a stock query.
                        if (CommonUitls.isCollectionEmpty(records)) {
                            view.showBillDetails(details);
                            return Observable.just(new BaseResp<StockBalanceResp>());
                        }

                        // Each remaining record adds one request entry built from its agent rules,
                        // goods id and warehouse id, under bill type "0".
                        StockBalanceReq req = new StockBalanceReq();
                        req.setBillType("0");

                        List<StockBalanceReq.GoodsBean> beans = new ArrayList<>();
                        for (DistributionPricesRes res : records) {
                            beans.add(new StockBalanceReq.GoodsBean(res.getAgentRules(), res.getGoodsID(), res.getHouseID()));
                        }
                        req.setHouseGoodsList(beans);
                        return NewApiServiceProvider.getNewApiService().queryStockBalance(req);
                    })
                    .compose(ApiScheduler.getObservableScheduler())
                    .map(Precondition::checkSuccess)
                    .map(Precondition::getData)
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(new DefaultObserver<StockBalanceResp>() {
                        @Override
                        protected void onSuccess(StockBalanceResp resp) {
                            List<StockBalanceResp.StockBalanceBean> balances = resp.getStockBalanceMap();
                            if (!CommonUitls.isCollectionEmpty(balances)) {

                                // Lines are indexed by goods id as a string to match the response
                                // keys. If two lines share a goods id, only the later line is kept
                                // in the map and gets a balance.
                                Map<String, BillDetail> groupMap = new HashMap<>();

                                for (BillDetail detail : details) {
                                    groupMap.put(String.valueOf(detail.getGoodsID()), detail);
                                }

                                // Balances whose key matches no line are ignored.
                                for (StockBalanceResp.StockBalanceBean bean : balances) {
                                    if (groupMap.containsKey(bean.getKey())) {
                                        BillDetail detail = groupMap.get(bean.getKey());
                                        if (detail == null) continue;
                                        detail.setStockBalanceNum(bean.getValue());
                                    }
                                }
                            }
                            // Lines are shown whether or not any balance matched.
                            view.showBillDetails(details);
                        }

                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showBillDetails(details);
                        }
                    });
        } else {
            view.showBillDetails(details);
        }
    }

    @Override
    public void removeEmptyDetails() {
        List<BillDetail> details = new ArrayList<>();

        // This keeps only details whose quantity is not zero, replacing the field. Details
        // that were dropped are gone until the bill is reloaded.
        for (BillDetail beebean : this.details) {
            if (!CommonUitls.isZero(beebean.getGoodsNum())) {
                details.add(beebean);
            }
        }
        // After this, details no longer shares its list with bill.getRecords(), which keeps the
        // dropped lines.
        this.details = details;
        view.showBillDetails(this.details);

    }

    /**
     * Loads approval comments from the approval host by bill number, so the bill must already be
     * loaded.
     */
    @Override
    public void loadApprovalProcess(int workFlowBizType) {
        NewApiServiceProvider
                .getNewApiService(HttpConfig.APPROVAL_PROCESS_HOST)
                .queryTaskComment(BaseReq.newBuilder()
                        .put("billNo", bill.getBillNo())
                        .put("workFlowBizType", workFlowBizType)
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<ApprovalProcessResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<ApprovalProcessResp> list) {
                        view.showApprovalProcess(list);
                    }
                });
    }

    @Override
    public Bill getBill() {
        return bill;
    }

    /**
     * Updates the local appendix before saving, so getAppendixData returns the new list even if
     * the save fails.
     */
    @Override
    public void setAppendixInfos(List<AppendixData.Info> data) {
        if (appendix == null) {
            appendix = new AppendixData();
        }

        appendix.setChainAppendixDetail(data);

        // The request carries the bill number and type only if the bill has been loaded.
        AppendixReq req = buildAppendixReq();
        req.setDetails(data);

        NewApiServiceProvider.getNewApiService()
                .saveChainAppendix(req)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast(Utils.getContext(), "附件保存成功");
                    }
                });
    }

    @Override
    public AppendixData getAppendixData() {
        return appendix;
    }

    /**
     * Loads only on the first call; later calls, such as on returning to the screen, do nothing.
     */
    @Override
    public void start() {
        if (started) {
            started = false;
            loadBill();
        }
    }

    /**
     * Audit path for department type "1": it sends checkBill directly with no delivery-time or
     * stock check.
     */
    @Override
    public void requestCheckBill() {
        if (!validateDetailQuantities()) {
            view.onBillUpdated();
            return;
        }
        CheckBill checkBill = new CheckBill();
        checkBill.setOrderDepartmentType("1");
        checkBill.setBillIDs(String.valueOf(billId));
        checkBill.setAuditBy(UserConfig.getUserId());
        // Status 1 becomes 3, and any other status leaves the request status unset. Reading the
        // status needs the bill to be loaded.
        if(bill.getBillStatus()==1){
            checkBill.setBillStatus(3);
        }
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .checkBill(checkBill, UserConfig.accessToken()).enqueue(new CommitBillCallback("审核成功", bill));
    }

    /**
     * Handles the result of checkBill. It holds the success message to show and the bill to
     * redisplay if a price error comes back.
     */
    private class CommitBillCallback extends ScmCallback<CheckBillRes> {

        private final String message;
        private final Bill bill;

        CommitBillCallback(String message, Bill bill) {
            this.bill = bill;
            this.message = message;
        }

        @Override
        public void onError(UseCaseException e) {
            // Nothing is shown once the view is inactive.
            if (!view.isActive()) {
                return;
            }
            view.hideLoading();
            String code = e.getCode();
            String msg = e.getMsg();
            // Example: a message "...品项(A,B)，..." yields the rows A and B, taken from between the
            // parentheses and split on commas. The header shows the message with "(A,B)" removed,
            // and empty items are skipped.
            if ("0011611100020009".equals(code) && !TextUtils.isEmpty(msg)
                    && msg.matches(".*品项(\\()(.+)(\\))，.*")) {
                String reg = "(?<=(品项\\())(.+)(?=(\\)，))";
                Matcher matcher = Pattern.compile(reg).matcher(msg);
                if (matcher.find()) {
                    String group = matcher.group();
                    if (!TextUtils.isEmpty(group)) {
                        String[] groups = group.split(",");
                        List<String[]> rows = new ArrayList<>();
                        for (String s : groups) {
                            if (TextUtils.isEmpty(s)) {
                                continue;
                            }
                            rows.add(new String[]{
                                    s
                            });
                        }
                        String[] title = new String[]{"品项"};
                        view.showExportTable(String.format(Locale.getDefault(),
                                "不合要求\n%s",
                                msg.replaceAll("(?<=品项)(\\()(.+)(\\))(?=，)", "")),
                                title, rows);
                        return;
                    }
                }
            }
            // Example: "W1中未分配A,B,W2中未分配C,请联系..." yields the rows (A, W1), (B, W1) and (C, W2).
            // Each match runs from a warehouse up to the next ",…未分配" segment or to ",请联系".
            if ("001161110003011".equals(code) && !TextUtils.isEmpty(msg)
                    && msg.matches(".*(未分配.+)+.*请联系.*")) {
                // 未分配仓库
                String reg = "[^,]+?(中未分配)(.+?)(?=((,[^,]+?(未分配))|(,请联系)))";
                Matcher matcher = Pattern.compile(reg).matcher(msg);
                List<String[]> rows = new ArrayList<>();
                while (matcher.find()) {
                    String group = matcher.group();
                    if (TextUtils.isEmpty(group)) {
                        continue;
                    }
                    if (!group.contains("中未分配")) {
                        continue;
                    }
                    // A match must split into exactly warehouse and goods; anything else is
                    // skipped.
                    String[] split = group.split("中未分配");
                    if (2 != split.length) {
                        continue;
                    }
                    String[] goods = split[1].split(",");
                    for (String s : goods) {
                        if (TextUtils.isEmpty(s)) {
                            continue;
                        }
                        rows.add(new String[]{s, split[0]});
                    }
                }
                // With no parsed rows this falls through to the generic handling below. The header
                // keeps only the text from the last "请联系" onward.
                if (!rows.isEmpty()) {
                    String[] title = new String[]{"品项", "仓库"};
                    view.showExportTable(String.format(Locale.getDefault(),
                            "不合要求\n%s",
                            msg.replaceAll(".*(?=(请联系))", "")),
                            title, rows);
                    return;
                }
            }
            // A price error redisplays the bill with the message, but only when prices are shown.
            // Otherwise the error falls to the later branches.
            if (UserConfig.isShowPrice() && TextUtils.equals(e.getCode(), "0011611100030003")) {
                view.showBillWithMessage(bill, e.getMsg());
            } else if (TextUtils.equals(e.getCode(), "001161110002009")) {
                // The first and last characters of the message are dropped, and the rest is parsed
                // as JSON into a CheckBillErr.
                String msg1 = e.getMsg().substring(1, e.getMsg().length() - 1);
                CheckBillErr checkBillErr = JsonUtils.fromJson(msg1, CheckBillErr.class);
                view.showCheckBillError(checkBillErr);
            } else if (TextUtils.equals(e.getCode(), "000107")) {
                // For this code the error tag holds the full response, whose data is the check
                // result to display.
                CheckBillRes checkBillRes = ((HttpResult<CheckBillRes>) e.getTag()).getData();
                view.showCheckBillResult(checkBillRes);
            } else if (TextUtils.equals(e.getCode(), "0011611100020046")) {
                view.showErrorMessage(e.getMsg());
            } else {
                view.showDialog(e);
            }
        }

        @Override
        public void onSuccess(HttpResult<CheckBillRes> result) {
            // On success the view shows the message chosen when the commit was started.
            if (view.isActive()) {
                view.hideLoading();
                view.showStatus(message);
            }
        }
    }
}

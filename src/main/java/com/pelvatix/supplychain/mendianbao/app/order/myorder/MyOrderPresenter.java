/*
 * Drives an order list screen: it pages bills from the server into a view and runs the audit and
 * submit actions for each bill. Every list request goes through fetchBills, which builds a cached
 * UserInfo filter once, from the selected status, the date type and the view's dates, and then
 * reuses it with only the org IDs and paging refreshed. loadBills restarts at page 1, and
 * loadMoreBills asks for the page after the last one that loaded. Selecting a bill may first
 * confirm the allowed order time; checkBill then picks the target status, and a submit (status 3)
 * must pass a stock check in commitBill before the audit request is queued. Outcomes go back to
 * the view, and successful actions post sticky refresh events and request a reload.
 */
package com.pelvatix.supplychain.mendianbao.app.order.myorder;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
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
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHistoryOrder;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHomeSum;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.CheckBill;
import com.pelvatix.supplychain.mendianbao.model.CheckBillErr;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerPresenter;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Works with the view passed to newInstance; register does nothing with its argument.
 */
public class MyOrderPresenter implements MyOrderContract.IMyOrderPresenter {
    private MyOrderContract.IMyOrderView view;
    /**
     * The first start call clears this, so later calls do not reload the list.
     */
    private boolean firstLoad = true;
    /**
     * Bills accumulated across all loaded pages. It is null until the first successful page, and
     * findBill searches it.
     */
    private List<Bill> bills;
    /**
     * Status filter label chosen in the view; buildUserInfo turns it into status codes.
     */
    private String billStatus;
    private int total;

    /**
     * Last page that loaded successfully. Only fetchBills' onSuccess advances it, so a failed
     * load-more asks for the same page again.
     */
    private int previousPage = 1;
    private int dateType;
    private int pageSize = 20;
    /**
     * Page to request next. It starts at 1 because previousPage is initialised first, in
     * declaration order.
     */
    private int pageNo = previousPage;
    private IHomeSource homeSource;
    /**
     * Filter sent with every list request; it is built on the first fetch or replaced by
     * refreshWithUser.
     */
    private UserInfo userInfo;

    private MyOrderPresenter(MyOrderContract.IMyOrderView view) {
        this.view = view;
        homeSource = HomeRepository.getInstance();
    }

    /**
     * Builds the list query. With a status label, no stalls and a label that is a substring of
     * "未审核,已审核", the codes are "1,2,6"; otherwise the label is converted. With no label, stalls
     * mean no status filter and no stalls mean "1,2,6". The date type may then set a range, and
     * any date still empty is taken from the view.
     */
    private UserInfo buildUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setDemandID(UserConfig.getDemandOrgID());
        userInfo.setAllotID(UserConfig.getOrgID());
        String billStatus;
        if (!TextUtils.isEmpty(this.billStatus)) {
            if (!UserConfig.isExistStall() && "未审核,已审核".contains(this.billStatus)) {
                billStatus = "1,2,6";
            } else {
                billStatus = CommonUitls.convertBillStatus(this.billStatus);
            }
        } else {
            if (UserConfig.isExistStall()) {
                billStatus = "";
            } else {
                billStatus = "1,2,6";
            }
        }
        userInfo.setBillStatus(billStatus);
        // Any date type other than -1 replaces the status chosen above with the plain conversion
        // of the label, so the stall rule and the "1,2,6" default drop out.
        if (dateType != -1) {
            userInfo.setBillStatus(CommonUitls.convertBillStatus(this.billStatus));
            Calendar calendar = Calendar.getInstance();
            if (dateType == ShopStorerPresenter.TYPE_WEEK) {
                // Moves to Monday of the current week (weeks start on Monday), then adds 6 days
                // for Sunday. Example: Wed 10th gives 8th to 14th.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                userInfo.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
                calendar.add(Calendar.DATE, 6);
                userInfo.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            } else if (dateType == ShopStorerPresenter.TYPE_MONTH) {
                // The month range runs from day 1 to the month's actual last day; February in a
                // leap year gives day 1 to day 29.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                userInfo.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                userInfo.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            } else if (dateType == ShopStorerPresenter.TYPE_DAY) {
                // The day range starts and ends on today.
                userInfo.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
                userInfo.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            } else if (dateType == ShopStorerPresenter.TYPE_YEAR) {
                // The year type takes its range from the view's jump bean and forces "1,2,6". With
                // no jump bean, the dates come from the view below.
                if (view.getJumpBean() != null) {
                    userInfo.setStartDate(view.getJumpBean().getStartDate());
                    userInfo.setEndDate(view.getJumpBean().getEndDate());
                    userInfo.setBillStatus("1,2,6");
                }
            }
        }
        // Only empty dates are filled, so a range set above wins over the view's dates.
        if (TextUtils.isEmpty(userInfo.getStartDate())) {
            userInfo.setStartDate(view.getStartDate());
        }
        if (TextUtils.isEmpty(userInfo.getEndDate())) {
            userInfo.setEndDate(view.getEndDate());
        }
        userInfo.setPageNo(pageNo);
        userInfo.setPageSize(pageSize);
        return userInfo;
    }

    /**
     * This is the only way to create the presenter, since the constructor is private.
     */
    public static MyOrderPresenter newInstance(MyOrderContract.IMyOrderView view) {
        return new MyOrderPresenter(view);
    }

    /**
     * Runs the stock check for a submit and queues the audit request only if the check succeeds.
     * When the change-bill-date or reset-price setting is on, that request is zipped with the
     * stock check, so both must succeed and an error from either ends in onFailure. The date
     * setting is tested first, so with both settings on, only the date change runs.
     */
    private void commitBill(final CheckBill checkBillReq, final String message, final Bill bill) {
        Observable<BaseResp<BaseData<BillStockResp>>> observable;
        if (UserConfig.isChangeBillDate()) {
            Observable<BaseResp<BaseData<BillStockResp>>> observable1 = NewApiServiceProvider.getNewApiService()
                    .checkBillStock(BaseReq.newBuilder().put("billIDs", checkBillReq.getBillIDs()).create())
                    .map(OrderRespChecker.INSTANCE);
            NewAPIService newApiService = NewApiServiceProvider.getNewApiService();
            // The same IDs go out under the key "billID" here, while the stock check uses
            // "billIDs".
            BaseReq req = BaseReq.newBuilder().put("billID", checkBillReq.getBillIDs()).create();
            Observable<BaseResp<BaseData<BillStockResp>>> observable2 = newApiService
                    .changeBillDate(req)
                    .map(OrderRespChecker.INSTANCE);
            // only the stock check response is passed on
            observable = Observable.zip(
                    observable1,
                    observable2,
                    (resp, resp1) -> resp
            );
        } else if (UserConfig.isResetBillPrice()) {
            Observable<BaseResp<BaseData<BillStockResp>>> observable1 = NewApiServiceProvider.getNewApiService()
                    .checkBillStock(BaseReq.newBuilder().put("billIDs", checkBillReq.getBillIDs()).create())
                    .map(OrderRespChecker.INSTANCE);
            NewAPIService newApiService = NewApiServiceProvider.getNewApiService();
            BaseReq req = BaseReq.newBuilder().put("billID", checkBillReq.getBillIDs()).create();
            Observable<BaseResp<BaseData<BillStockResp>>> observable2 = newApiService
                    .resetGoodsPrice(req)
                    .map(OrderRespChecker.INSTANCE);
            // only the stock check response is passed on
            observable = Observable.zip(
                    observable1,
                    observable2,
                    (resp, resp1) -> resp
            );
        } else {
            // With neither setting on, the stock check alone decides.
            observable = NewApiServiceProvider.getNewApiService()
                    .checkBillStock(BaseReq.newBuilder().put("billIDs", checkBillReq.getBillIDs()).create())
                    .map(OrderRespChecker.INSTANCE);
        }
        observable
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<BaseData<BillStockResp>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // For this code the error tag is expected to hold the response, with the
                        // short goods as records. A null tag falls through to the plain error
                        // dialog.
                        if (TextUtils.equals(e.getCode(), "0011611100020023")) {
                            BaseResp baseResp = (BaseResp) e.getTag();
                            if (baseResp != null) {
                                List<BillStockResp> arrayList = ((BaseData<BillStockResp>) baseResp.getData()).getRecords();

                                // When records are present, each row shows the goods name and a
                                // reason built from its stock balance and its ordered amount. An
                                // empty record list goes to showStockShortage instead.
                                if ("0011611100020023".equals(e.getCode()) && !CommonUitls.isEmpty(arrayList)) {
                                    String stockBalanceNums;
                                    String goodsNum;
                                    List<String[]> arrays = new ArrayList<>();
                                    for (BillStockResp resp : arrayList) {
                                        try {
                                            // Normalises the number for display: "100.00" strips
                                            // to 1E+2 and prints as "100", and "12.500" prints as
                                            // "12.5". Any zero is replaced by BigDecimal.ZERO so
                                            // it prints as "0". A null or non-numeric value is
                                            // shown as received.
                                            BigDecimal decimal = new BigDecimal(resp.getStockBalanceNum());
                                            if (BigDecimal.ZERO.compareTo(decimal) == 0) {
                                                decimal = BigDecimal.ZERO;
                                            }
                                            stockBalanceNums = decimal.stripTrailingZeros().toPlainString();
                                        } catch (NumberFormatException | NullPointerException ex) {
                                            stockBalanceNums = resp.getStockBalanceNum();
                                        }

                                        try {
                                            // The ordered amount gets the same normalisation.
                                            BigDecimal decimal = new BigDecimal(resp.getGoodsNum());
                                            if (BigDecimal.ZERO.compareTo(decimal) == 0) {
                                                decimal = BigDecimal.ZERO;
                                            }
                                            goodsNum = decimal.stripTrailingZeros().toPlainString();
                                        } catch (NumberFormatException | NullPointerException ex) {
                                            goodsNum = resp.getGoodsNum();
                                        }

                                        arrays.add(new String[]{resp.getGoodsName(),
                                                "库存余量不足，当前库存为" + stockBalanceNums + "，采购量为" + goodsNum});
                                    }
                                    view.showGridDialog("库存不足", new String[]{"品项", "原因"}, arrays);
                                    return;
                                }
                                view.showStockShortage(((BaseData<BillStockResp>) baseResp.getData()).getRecords());
                                return;
                            }
                        }
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<BaseData<BillStockResp>> response) {
                        // This audit request is built only after the stock check, and any zipped
                        // request, succeeded. Its result is handled by CommitBillCallback, as on
                        // the direct path in checkBill.
                        Call<HttpResult<CheckBillRes>> call = RetrofitServiceFactory.create(APIService.class)
                                .checkBill(checkBillReq, UserConfig.accessToken());
                        view.showLoading();
                        call.enqueue(new CommitBillCallback(message, bill));
                    }
                });
    }

    /**
     * Requests page pageNo of the bill list. The filter is built only once; later calls refresh
     * just the org IDs and paging. A status or date type set later is therefore not read again
     * unless userInfo is replaced through refreshWithUser.
     */
    private void fetchBills(boolean showProgress) {
        if (userInfo == null) {
            userInfo = buildUserInfo();
        } else {
            userInfo.setDemandID(UserConfig.getDemandOrgID());
            userInfo.setAllotID(UserConfig.getOrgID());
            userInfo.setPageNo(pageNo);
            userInfo.setPageSize(pageSize);
        }

        // checkSuccess fails the stream on an error response, and getRecords unwraps the page
        // data.
        Observable<BaseData<Bill>> observable = NewApiServiceProvider.getNewApiService().queryBillList(userInfo)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords);
        observable
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> {
                    // Without showProgress no loader appears, yet doFinally still calls
                    // hideLoading.
                    if (showProgress) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Bill>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Bill> billBaseData) {
                        // previousPage is updated only here, so the next load-more counts from the
                        // page that actually arrived.
                        total = billBaseData.getPageInfo().getTotal();
                        previousPage = pageNo;
                        List<Bill> records = billBaseData.getRecords();
                        // Page 1 starts a fresh accumulated list, and later pages add to it.
                        if (previousPage == 1 || bills == null) {
                            bills = new ArrayList<>();
                        }
                        // On page 1, an empty result clears the view.
                        if (CommonUitls.isEmpty(records)) {
                            view.setBills(new ArrayList<>(), previousPage != 1);
                        } else {
                            bills.addAll(records);
                            // Page 1 replaces the list and any later page is appended. An empty
                            // later page appends nothing, so the bills already shown stay.
                            view.setBills(records, (boolean) (previousPage != 1));
                        }

                    }
                });
    }


    /**
     * Chooses the next status. Status 1 or 6 becomes 3 (submit) when shops audit reserve orders,
     * and 2 (audit) otherwise; status 2 becomes 3. Any other status is left unset here and still
     * reports "提交成功". Status 3 goes through commitBill's stock check first, and anything else is
     * sent at once.
     */
    private void checkBill(Bill bill) {
        CheckBill checkBillReq = new CheckBill();
        checkBillReq.setBillIDs(String.valueOf(bill.getBillID()));
        checkBillReq.setAuditBy(UserConfig.getUserId());
        checkBillReq.setOrderDepartmentType("0");
        String message;
        if (bill.getBillStatus() == 1 || bill.getBillStatus() == 6) {
            if (UserConfig.isShopAuditReserveOrder()) {
                // Blocks the submit when prices are hidden and the payment-method setting is on,
                // so no request is sent.
                if (!(UserConfig.isShowPrice() || !UserConfig.isPaymentMethod())) {
                    view.showDialog(new UseCaseException("001", "预付费模式开启隐藏价格后，不能使用审核并提交"));
                    return;
                }
                checkBillReq.setBillStatus(3);
                message = "提交成功";
            } else {
                checkBillReq.setBillStatus(2);
                message = "审核成功";
            }
        } else {
            if (bill.getBillStatus() == 2) {
                checkBillReq.setBillStatus(3);
            }
            message = "提交成功";
        }
        if (checkBillReq.getBillStatus() == 3) {
            commitBill(checkBillReq, message, bill);
        } else {
            Call<HttpResult<CheckBillRes>> call = RetrofitServiceFactory.create(APIService.class)
                    .checkBill(checkBillReq, UserConfig.accessToken());
            view.showLoading();
            call.enqueue(new CommitBillCallback(message, bill));
        }
    }

    /**
     * Asks the server whether the bill's date and source template still allow ordering for this
     * org. Only on success does it go on to checkBill; otherwise the error dialog is shown.
     */
    private void confirmDeliverBill(Bill bill) {
        BaseReq req = BaseReq.newBuilder().put("demandID", UserConfig.getOrgID())
                .put("orderDate", bill.getBillDate()).put("sourceTemplate", bill.getSourceTemplate()).create();
        NewAPIService apiService = RetrofitFactory.newInstance(HttpConfig.getHost()).create(NewAPIService.class);
        apiService.timeIsAllowOrder(req)
                .map(OrderRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> response) {
                        checkBill(bill);
                    }
                });
    }

    @Override
    public void refreshWithUser(UserInfo userInfo) {
        // A null argument keeps the current filter. Either way, the reload is left to the view
        // through onReloadRequested.
        if (userInfo != null) {
            this.userInfo = userInfo;
        }
        view.onReloadRequested(true);
    }

    @Override
    public void onBillSelected(Bill bill) {
        if (bill == null) return;
        boolean deliveredAndAuditBeforeCommit =
                (UserConfig.isDeliverySchedule() && bill.getBillStatus() == 1 && UserConfig.isShopAuditReserveOrder())
                        || (UserConfig.isDeliverySchedule() && bill.getBillStatus() == 2);
        if (deliveredAndAuditBeforeCommit) {
            confirmDeliverBill(bill);
        } else {
            checkBill(bill);
        }
    }

    @Override
    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    @Override
    public void register(MyOrderContract.IMyOrderView view) {

    }

    @Override
    public void stopCheckBillWorkFlow(Bill bill) {
        NewApiServiceProvider.getNewApiService().stopCheckBillWorkFlow(
                BaseReq.newBuilder()
                        .put("billID", bill.getBillID())
                        .put("groupID", UserConfig.getGroupID())
                        .put("orderDepartmentType", "1")
                        .create()
        )
                .map(OrderRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> response) {
                        EventBus.getDefault().postSticky(new RefreshHomeSum());
                        view.onReloadRequested(true);
                    }
                });
    }

    @Override
    public void setSelectStatus(String selectStatus) {
        // Like the date type, this is read only when the filter is first built.
        this.billStatus = selectStatus;
    }

    @Override
    public Bill findBill(Long orderId) {
        for (Bill bill : bills) {
            if (bill.getBillID() == orderId.longValue()) {
                return bill;
            }
        }
        return null;
    }

    @Override
    public void loadBills(boolean showProgress) {
        // Resets paging to page 1, so the result replaces the list.
        previousPage = 1;
        pageNo = previousPage;
        fetchBills(showProgress);
    }

    @Override
    public void loadMoreBills(boolean showProgress) {
        // Requests the page after the last successful one. With previousPage at 3, pageNo becomes
        // 4; if that fetch fails, previousPage stays 3 and the next call asks for 4 again.
        pageNo = previousPage;
        pageNo++;
        fetchBills(showProgress);
    }

    @Override
    public int getTotal() {
        // Total reported by the last successful page; it is 0 before any page has loaded.
        return total;
    }

    @Override
    public void start() {
        // Loads with a loader only on the first call; later calls do nothing.
        if (firstLoad) {
            firstLoad = false;
            loadBills(true);
        }
    }

    /**
     * Handles the audit or submit result. It keeps the success message chosen in checkBill and the
     * bill for the pay-confirm path.
     */
    private class CommitBillCallback extends ScmCallback<CheckBillRes> {
        private String message;
        private Bill bill;

        CommitBillCallback(String message, Bill bill) {
            this.message = message;

            this.bill = bill;
        }

        @Override
        public void onError(UseCaseException e) {
            // Ignores results that arrive once the view is no longer active.
            if (!view.isActive()) return;
            view.hideLoading();
            String code = e.getCode();
            String errMessage = e.getMsg();
            // goods listed in parentheses after "品项" are shown as a table
            if ("0011611100020009".equals(code) && !TextUtils.isEmpty(errMessage) && errMessage.matches(".*品项(\\()(.+)(\\))，.*")) {
                Pattern pattern = Pattern.compile("(?<=(品项\\())(.+)(?=(\\)，))");
                Matcher matcher = pattern.matcher(errMessage);
                if (matcher.find()) {
                    String match = matcher.group();
                    if (!TextUtils.isEmpty(match)) {
                        String[] messages = match.split(",");
                        List<String[]> arrays = new ArrayList<>();
                        for (String msg : messages) {
                            if (!TextUtils.isEmpty(msg)) {
                                arrays.add(new String[]{msg});
                            }
                        }
                        view.showGridDialog(String.format(Locale.getDefault(), "不合要求\n%s", errMessage.replaceAll("(?<=品项)(\\()(.+)(\\))(?=，)", "")),
                                new String[]{"品项"}, arrays);
                        return;
                    }
                }
            }

            // pairs of unassigned goods and their warehouse are shown as a table
            if ("001161110003011".equals(code) && !TextUtils.isEmpty(errMessage) && errMessage.matches(".*(未分配.+)+.*请联系.*")) {
                // For "W1中未分配A,B,W2中未分配C,请联系…", the first match is "W1中未分配A,B", giving rows (A,
                // W1) and (B, W1); the second is "W2中未分配C", giving (C, W2). The warehouse is the
                // text back to the previous comma or the start of the message.
                Pattern pattern = Pattern.compile("[^,]+?(中未分配)(.+?)(?=((,[^,]+?(未分配))|(,请联系)))");
                Matcher matcher = pattern.matcher(errMessage);
                List<String[]> submits = new ArrayList<>();
                while (matcher.find()) {
                    String string = matcher.group();
                    if (!TextUtils.isEmpty(string) && string.contains("中未分配")) {
                        String[] msgArray = string.split("中未分配");
                        // A piece that does not split into exactly two parts is skipped.
                        if (2 != msgArray.length) {
                            continue;
                        }
                        String[] brs = msgArray[1].split(",");
                        for (String msg : brs) {
                            if (!TextUtils.isEmpty(msg)) {
                                submits.add(new String[]{msg, msgArray[0]});
                            }
                        }
                    }
                }
                if (!submits.isEmpty()) {
                    // The title keeps only the text from the last "请联系" onward.
                    view.showGridDialog(String.format(Locale.getDefault(), "不合要求\n%s", errMessage.replaceAll(".*(?=(请联系))", "")),
                            new String[]{"品项", "仓库"}, submits);
                    return;
                }
            }

            // The pay-confirm path needs prices shown. With prices hidden, this code drops through
            // to the plain dialog.
            if (UserConfig.isShowPrice() && TextUtils.equals(e.getCode(), "0011611100030003")) {
                view.showPayConfirm(bill, e.getMsg());
            } else if (TextUtils.equals(e.getCode(), "001161110002009")) {
                // The first and last characters of the message are dropped before it is parsed as
                // JSON; for example, "[{…}]" becomes "{…}".
                CheckBillErr errRes = JsonUtils.fromJson(e.getMsg().substring(1, e.getMsg().length() - 1), CheckBillErr.class);
                view.showCheckBillErr(errRes);
            } else if (TextUtils.equals(e.getCode(), "000107")) {
                // For this code the tag holds the raw HttpResult, whose data is the CheckBillRes
                // used for multiple payments.
                HttpResult httpResult = (HttpResult) e.getTag();
                CheckBillRes checkBillRes = (CheckBillRes) httpResult.getData();
                view.navigateMultiPay(checkBillRes);
            } else if (TextUtils.equals(e.getCode(), "0011611100020046")) {
                view.showCheckFailure(e.getMsg());
            } else {
                view.showDialog(e);
            }
        }

        @Override
        public void onSuccess(HttpResult<CheckBillRes> response) {
            // Shows the message chosen in checkBill and posts sticky events, so the history and
            // home screens refresh even when they subscribe later. It then asks this view to
            // reload.
            if (!view.isActive()) return;
            view.hideLoading();
            view.showToast(message);
            EventBus.getDefault().postSticky(new RefreshHistoryOrder());
            EventBus.getDefault().postSticky(new RefreshHomeSum());
            view.onReloadRequested(true);
        }
    }
}

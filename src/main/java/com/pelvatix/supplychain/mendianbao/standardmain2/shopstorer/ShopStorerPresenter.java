/*
 * Loads the figures on a shop-storer home screen and sends each result to a registered view. Each
 * load method builds a request from UserConfig ids, calls a remote or injected service as an
 * RxJava Observable, applies ApiScheduler, and may run a checker map step. It shows loading on
 * subscribe, hides it when the call ends, and passes the data to one view method or the error to
 * showDialog. The view must be registered through create or register before any load or start,
 * because every callback reads it. loadTurnOverData is two-stage: it first fetches a duration,
 * then starts three amount requests with it. Home modules come from role records, ordered by the
 * locally saved list and filtered by hidden actions and rights.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.home.DurationResp;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.provider.IHomeService;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.InspectNumResp;
import com.pelvatix.supplychain.mendianbao.model.InspectNumVoucherResp;
import com.pelvatix.supplychain.mendianbao.model.PurchaseTrendResp;
import com.pelvatix.supplychain.mendianbao.model.TemporaryInventoryResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.source.ActionConfig;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.pelvatix.supplychain.mendianbao.util.SaveArrayListUtil;
import com.pelvatix.supplychain.mendianbao.weather.WeatherManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShopStorerPresenter implements ShopStorerContract.IShopStorerPresenter {

    /**
     * Set by register and read by every callback, so it is null until register runs.
     */
    private ShopStorerContract.IShopStorerView view;
    /**
     * Cleared by the first start() so the user info is shown only once for each presenter.
     */
    private boolean isFirstStart = true;
    /**
     * Filled by ARouter.inject in the constructor. The loads for amounts, stock up/down and
     * expiration count call this service.
     */
    @Autowired(name = "/main/home")
    IHomeService mHomeService;

    /**
     * Period codes matched with == against the type argument of loadPurchaseTrend, loadBillNums
     * and loadVoucherNums. QUARTER and YEAR have no branch there, so those requests carry no start
     * or end date.
     */
    public static int TYPE_DAY = 0;
    public static int TYPE_WEEK = 1;
    public static int TYPE_MONTH = 2;
    public static int TYPE_QUARTER = 3;
    public static int TYPE_YEAR = 4;

    /**
     * Builds a presenter and registers the view in one call, so the view field is set before any
     * load can run.
     */
    public static ShopStorerPresenter create(ShopStorerContract.IShopStorerView view) {
        ShopStorerPresenter pre = new ShopStorerPresenter();
        pre.register(view);
        return pre;
    }

    /**
     * Injection runs here, so mHomeService can be used as soon as the constructor returns.
     */
    public ShopStorerPresenter() {
        ARouter.getInstance().inject(this);
    }


    /**
     * Sends the amount and its comparison to the previous period to showInboundAmounts.
     * loadTurnOverData calls it with a request that already holds the duration.
     */
    public void loadMonthInAmount(TurnOverRateReq req) {
        // Each call shows and hides loading on its own, so parallel loads call showLoading and
        // hideLoading once each.
        mHomeService.getMonthInAmount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp data) {
                        view.showInboundAmounts(data.getAmount(), data.getComparePre());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Requests the profit amount and comparison and shows them through showStockAmounts.
     */
    private void loadProfitAmount(TurnOverRateReq req) {
        mHomeService.getProfitAmountAndCompare(req)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp data) {
                        view.showStockAmounts(data.getAmount(), data.getComparePre());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Has no loading indicator and no error dialog, so weather loads silently in the background.
     */
    public void loadWeather() {
        WeatherManager.getInstance()
                .getWeather()
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<XinZhiResult.Weather>() {
                    @Override
                    protected void onSuccess(XinZhiResult.Weather data) {
                        view.showWeather(data);
                    }

                    // Weather errors are ignored, and the view gets no weather call for them.
                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    /**
     * The first request only fetches the duration for the org. The figures come from the three
     * requests started in onSuccess.
     */
    public void loadTurnOverData() {
        TurnOverRateReq req = new TurnOverRateReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setDemandType("0");

        // BaseRespChecker checks the envelope, then Precondition::getData unwraps it, so onSuccess
        // receives the DurationResp itself.
        NewApiServiceProvider
                .getNewApiService()
                .getDurationByDemandID(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<DurationResp>() {
                    @Override
                    protected void onSuccess(DurationResp data) {
                        // Builds a new request that carries the fetched duration plus the same
                        // group, demand id and demand type "0" as the first request.
                        TurnOverRateReq req = new TurnOverRateReq();
                        req.setData(data);
                        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
                        req.setDemandType("0");
                        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
                        // The three requests run on their own with no order between them, and each
                        // reports its own error dialog.
                        loadMonthInAmount(req);
                        loadMonthConsumeAmount(req);
                        loadProfitAmount(req);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                });
    }

    /**
     * Requests the consumed amount and comparison and shows them through showOutboundAmounts.
     */
    private void loadMonthConsumeAmount(TurnOverRateReq req) {
        mHomeService.getMonthConsumeAmount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp data) {
                        view.showOutboundAmounts(data.getAmount(), data.getComparePre());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Counts vouchers waiting for check-in. isExistStall is sent as 1 or 0 from
     * UserConfig.isExistStall().
     */
    public void loadInspectNum() {
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("shopID", UserConfig.getOrgID())
                .put("isExistStall", UserConfig.isExistStall() ? 1 : 0)
                .create();

        // Only this load is bound through AutoDispose to view.getOwner()'s lifecycle, so the
        // request is disposed together with that owner. Its checker is mapped before the scheduler
        // is composed.
        NewApiServiceProvider.getNewApiService().getWaitingCheckInCount(baseReq)
                .map(InspectNumCheckFunction.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<InspectNumResp>() {
            @Override
            protected void onSuccess(InspectNumResp data) {
                view.showMessage(data.getVoucherCount());
            }

            @Override
            protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }
        });
    }

    /**
     * Sends the single org id as shopIDs and shows the count in getData() through showSubtitle.
     */
    public void loadInspectVoucherNum() {
        BaseReq req = BaseReq.newBuilder()
                .put("shopIDs", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .create();

        NewApiServiceProvider
                .getNewApiService()
                .queryNotExamineBillCount(req)
                .map(InspectVoucherNumChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<InspectNumVoucherResp>() {
                    @Override
                    protected void onSuccess(InspectNumVoucherResp data) {
                        view.showSubtitle(data.getData());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * The three fixed parameters select which messages are counted. The checked and unwrapped
     * HomeMessageCountResp goes straight to showMessageCount.
     */
    public void loadHomeMessageCount() {
        BaseReq.Builder reqBuilder = BaseReq.newBuilder();
        reqBuilder.put("readStatus", "1")
                .put("source", "11")
                .put("action", 0);
        NewApiServiceProvider
                .getNewApiService()
                .queryMessageCounts(reqBuilder.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<HomeMessageCountResp>() {
                    @Override
                    protected void onSuccess(HomeMessageCountResp data) {
                        view.showMessageCount(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    //临时库存
    public void loadTemporaryInventory() {
        // The title shows the number of entries in the inventory list, so an empty list shows "0".
        BaseReq req = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();

        NewApiServiceProvider
                .getNewApiService()
                .queryTemporaryInventory(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(TemporaryInventoryChecker.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<TemporaryInventoryResp>() {
                    @Override
                    protected void onSuccess(TemporaryInventoryResp data) {
                        view.showTitle(String.valueOf(data.getInventoryList().size()));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Week covers today and the six days before it, seven days in all: if today is the 10th,
     * startDate is the 4th. Month goes back 29 days, thirty days in all. Any other type, TYPE_DAY
     * included, sends no dates.
     */
    public void loadPurchaseTrend(int type) {
        BaseReq.Builder req = BaseReq.newBuilder();
        req.put("demandID", UserConfig.getOrgID()).put("groupID", String.valueOf(UserConfig.getGroupID()));
        Calendar calendar = Calendar.getInstance();
        // endDate is formatted before the calendar is moved back, so it stays today.
        if (type == TYPE_WEEK) {
            req.put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            calendar.add(Calendar.DAY_OF_MONTH, -6);
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        } else if (type == TYPE_MONTH) {
            req.put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            calendar.add(Calendar.DAY_OF_MONTH, -29);
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        }
        NewApiServiceProvider
                .getNewApiService()
                .queryDemandTaxAmount(req.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(PurchaseTrendChecker.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<PurchaseTrendResp>() {
                    @Override
                    protected void onSuccess(PurchaseTrendResp data) {
                        view.showPurchaseTrend(data.getData());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Voucher-flow accounts send commonFlag 1, bill type "2" and their own status list; all other
     * accounts send commonFlag 2, bill type "0" and a different status list. lastDate comes from
     * GlobalPreference with "0" as the default.
     */
    public void loadBillNums(int type) {
        BaseReq.Builder req = BaseReq.newBuilder();
        req.put("commonFlag", UserConfig.isVoucherFlow()? 1: 2);
        req.put("groupID", UserConfig.getGroupID())
                .put("shopIDs", UserConfig.getOrgID())
                .put("billStatus", UserConfig.isVoucherFlow()? "1,2,7,8,12": "1,2,3,4,5,12")
                .put("billTypes", UserConfig.isVoucherFlow()? "2": "0")
                .put("lastDate", GlobalPreference.getParam("lastDate", "0"));
        Calendar calendar = Calendar.getInstance();
        // Week means the calendar week from Monday to Sunday, not the last seven days.
        if (type == TYPE_WEEK) {
            //本周
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            // setFirstDayOfWeek must run first: with a Sunday-first locale, setting MONDAY on a
            // Sunday would move to the next day instead of the Monday before.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            // Monday plus 6 days is the Sunday that ends the same week.
            calendar.add(Calendar.DATE, 6);
            req.put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        } else if (type == TYPE_MONTH) {
            //本月
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            // getActualMaximum gives the real length of the current month: for example, 28 for a
            // non-leap February, 31 for a 31-day month.
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, maxDay);
            req.put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        } else if (type == TYPE_DAY) {
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"))
                    .put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        }
        NewApiServiceProvider
                .getNewApiService()
                .queryBillStatisticsCount(req.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(BillNumsChecker.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BillNumsResp>() {
                    @Override
                    protected void onSuccess(BillNumsResp data) {
                        view.showBillNums(data.getData());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Uses the same week, month and day ranges as loadBillNums, but with demandID and groupID
     * only. The envelope is checked and then unwrapped into VoucherNumsResp.
     */
    public void loadVoucherNums(int type) {
        BaseReq.Builder req = BaseReq.newBuilder();
        req.put("demandID", UserConfig.getOrgID()).put("groupID", String.valueOf(UserConfig.getGroupID()));
        Calendar calendar = Calendar.getInstance();
        if (type == TYPE_WEEK) {
            //本周
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            calendar.add(Calendar.DATE, 6);
            req.put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        } else if (type == TYPE_MONTH) {
            //本月
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, maxDay);
            req.put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        } else if (type == TYPE_DAY) {
            req.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"))
                    .put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        }
        NewApiServiceProvider
                .getNewApiService()
                .queryVoucherNums(req.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<VoucherNumsResp>() {
                    @Override
                    protected void onSuccess(VoucherNumsResp data) {
                        view.showVoucherNums(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Sends the counts of items going up and going down to showRatios, using demand type "0".
     */
    public void loadStockUpDown() {
        BaseReq req = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandType", "0")
                .create();
        mHomeService.getStockUpDownNum(req)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp data) {
                        view.showRatios(data.getUpSize(), data.getDownSize());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Counts expirations over the three months up to today. Edate is set before the calendar is
     * moved back, so the range runs from three months ago to today.
     */
    public void loadExpirationCount() {
        TurnOverRateReq req = new TurnOverRateReq();
        Calendar calendar = Calendar.getInstance();
        req.setEdate(CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd"));
        // Calendar.add clamps the day of month: going back three months from the 31st of a month
        // that follows February lands on the 28th or 29th.
        calendar.add(Calendar.MONTH, -3);
        req.setBdate(CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd"));
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setDemandType("0");
        mHomeService.getExpirationCount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp data) {
                        view.showTurnover(data.getCnt());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Saves the user's module order under "homeAction", the same key getModuleWrappers reads back
     * to order the modules.
     */
    public void saveHomeActions(List<AllActionActivity.ModuleWrapper> list) {
        SaveArrayListUtil.saveList(Utils.getContext(), list, "homeAction");
    }

    /**
     * Turns the comma-separated action string into module wrappers, and returns an empty list when
     * the string is empty.
     */
    private List<AllActionActivity.ModuleWrapper> getModuleWrappers(String actions) {
        List<AllActionActivity.ModuleWrapper> moduleWrappers = new ArrayList<>();
        List<String> originActions = new ArrayList<>();
        if (!TextUtils.isEmpty(actions)) {
            // split keeps empty tokens in the middle but drops trailing ones, so "a,,b" gives
            // three entries and "a,b," gives two.
            String[] arr = actions.split(",");
            for (String tmp : arr) {
                originActions.add(tmp);
            }
            // The saved local order decides the position of each action the server still sends.
            // Actions new from the server go at the end.
            List<String> mergeActions = mergeActionOrder(SaveArrayListUtil.loadStringList(Utils.getContext(), "homeAction"), originActions);
            if (UserConfig.isThirdGroup()) {
                // List.remove(Object) removes only the first match of the hidden action.
                mergeActions.remove(ActionConfig.getThirdGroupHiddenAction());
            }
            if (UserConfig.isOnlyShop()) {
                mergeActions.remove(ActionConfig.getOnlyShopHiddenAction());
            }
            for (String action : mergeActions) {
                // An action is shown only if the user has the right that ActionHelper maps it to.
                if (RightUtils.checkRight(ActionHelper.getActionRight(action))) {
                    moduleWrappers.add(new AllActionActivity.ModuleWrapper(ModuleBean.createStandardBean(action)));
                }
            }
        }
        return moduleWrappers;
    }


    /**
     * Returns the local-order actions that are also in webActions, followed by the remaining web
     * actions in web order. For local [c, a] and web [a, b, c] the result is [c, a, b].
     */
    private List<String> mergeActionOrder(List<String> localOrder, List<String> webActions) {
        List<String> orderActions = new ArrayList<>();

        // A local action that is listed twice is added twice. Actions that exist only locally are
        // dropped.
        for (String action : localOrder) {

            if (webActions.contains(action)) {
                orderActions.add(action);
            }
        }

        // Changes the caller's webActions list in place by removing every action already placed.
        webActions.removeAll(orderActions);
        orderActions.addAll(webActions);

        return orderActions;
    }

    /**
     * Returns ActionConfig's role action records for the roles listed below or an empty role, and
     * an empty list for any other role.
     */
    private List<AccountPageInfoReq.RecordsBean> getRoleRecords() {
        List<AccountPageInfoReq.RecordsBean> roleAction = new ArrayList<>();
        String role = UserConfig.getUserRole();
        boolean inRole = false;
        // A switch on a String throws NullPointerException when the value is null, so the user
        // role must be non-null here.
        switch (role) {
            case "shopStorer":
            case "shopManager":
            case "singleManager":
            case "":
                inRole = true;
                break;
        }


        if (inRole) {
            roleAction = ActionConfig.getRoleActionRecords();
        }

        return roleAction;
    }

    @Override
    public void register(ShopStorerContract.IShopStorerView view) {
        this.view = view;
    }


    /**
     * Picks the action string from the role records and shows the modules built from it. With no
     * records the string stays empty and an empty module list is shown.
     */
    public void showHomeModules() {
        boolean isEmpty = CommonUitls.isEmpty(getRoleRecords());
        String actions = "";
        if (!isEmpty) {
            // Each record overwrites actions, so only the last record's paramValues is used.
            // getRoleRecords is also called a second time here.
            for (AccountPageInfoReq.RecordsBean record : getRoleRecords()) {
                actions = record.getParamValues();
            }
        }
        view.showModules(getModuleWrappers(actions));
    }

    @Override
    public void start() {
        // Only the first start shows the user info; later calls do nothing.
        if (isFirstStart) {
            isFirstStart = false;
            view.showUserInfo(UserConfig.getUser());
        }

    }
}

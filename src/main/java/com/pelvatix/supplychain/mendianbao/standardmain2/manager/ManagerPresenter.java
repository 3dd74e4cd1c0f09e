/*
 * Fills a registered view with figures fetched from several remote services, plus one local list
 * of quick actions. Each load method builds a request map from the signed-in user's group, org and
 * shop IDs and from dates computed from the current time. It sends that map to one service and
 * hands the decoded result to one show method on the view. Every network stream is bound to the
 * view's lifecycle owner through AutoDispose, and all loaders but loadDistributionShops leave the
 * view unchanged on failure. The view must be registered, through newInstance or register, before
 * start or any load call, because every path dereferences it.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateResp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.base.provider.IHomeService;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.AnalysisMonthBean;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossBean;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossShopResp;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.bean.WarningBean;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.InspectNumResp;
import com.pelvatix.supplychain.mendianbao.model.InspectNumVoucherResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.source.ActionConfig;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.pelvatix.supplychain.mendianbao.util.SaveArrayListUtil;
import com.pelvatix.supplychain.mendianbao.weather.WeatherManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The load methods share no state beyond the view reference and the firstStart flag, so they may
 * be called in any order, and each one fires its own request.
 */
public class ManagerPresenter implements ManagerContract.IManagerPresenter{
    /**
     * ARouter fills this from the "/main/business" provider when the constructor calls inject. It
     * stays null if that call never runs.
     */
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;
    /**
     * Injected the same way. loadTurnOverRate and loadStockUpDown call it, so both depend on the
     * constructor's inject having run.
     */
    @Autowired(name = "/main/home")
    IHomeService mHomeService;

    /**
     * Set by register. Every load method reads it both for the lifecycle owner and for the show
     * call, so it must be non-null before any load.
     */
    private ManagerContract.IManagerView view;

    /**
     * Guards start so the user is shown only once per presenter; nothing resets it.
     */
    private boolean firstStart = true;

    /**
     * Injection runs here, before any view is registered, so the services exist as soon as the
     * object does.
     */
    public ManagerPresenter(){
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds the presenter and registers the view in one step, so loads can be called right after
     * it returns.
     */
    public static ManagerPresenter newInstance(ManagerContract.IManagerView v){
        ManagerPresenter presenter = new ManagerPresenter();
        presenter.register(v);
        return presenter;
    }

    @Override
    public void start() {
        // Later start calls do nothing, even if the user in UserConfig has changed since.
        if (firstStart){
            firstStart = false;
            view.showUser(UserConfig.getUser());
        }
    }


    @Override
    public void register(ManagerContract.IManagerView v) {
        // Replaces any earlier view. Streams already running captured the old owner when they
        // subscribed, but their callbacks read this field, so their results go to whichever view
        // is current.
        view = v;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadBusinessAll(){
        // Asks for today's business detail. bdate and edate both come from CalendarUtils.formatDay
        // on the current date, and the shop filter is the current shop's org ID.
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("groupID", UserConfig.getGroupID()+"")
                .put("searchType", "0")
                .put("bdate", CalendarUtils.formatDay(new Date()))
                .put("edate",CalendarUtils.formatDay(new Date()))
                .put("subBillType", "")
                .put("cShopIDs", UserConfig.getShop().getOrgID());

        // The response is checked and unwrapped to BusinessAll before scheduling. doFinally runs
        // hideLoading once the stream ends by success, error or disposal.
        RisBusinessDataApiFactory.createRisBusinessDataApi().businessDetail(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessAll>() {
                    @Override
                    protected void onSuccess(BusinessAll o) {
                        view.showBusinessAll(o);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void loadTurnOverRate() {
        // The range runs from three months back to today, both in yyyyMMdd form.
        TurnOverRateReq req = new TurnOverRateReq();
        Calendar calendar = Calendar.getInstance();
        String edate = CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd");
        req.setEdate(edate);

        // Calendar.add clamps the day of month. Stepping back three months from the 31st into a
        // 30-day month gives the 30th, so bdate is still a real date.
        calendar.add(Calendar.MONTH, -3);
        String bdate = CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd");
        req.setBdate(bdate);

        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setDemandType("0");

        // The home service result goes straight to the observer with no Precondition check or
        // unwrap. Its count is what the view shows as income.
        mHomeService.getExpirationCount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp turnOverRateResp) {
                        view.showIncome(turnOverRateResp.getCnt());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadGainLoss() {
        // Requests one day's gain and loss: isDay is 1, and startDate and endDate are both today.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("shopID", UserConfig.getShopID())
                .put("groupID", UserConfig.getGroupID())
                .put("isDay", 1)
                .put("startDate", CalendarUtils.format(new Date(), "yyyyMMdd"))
                .put("endDate", CalendarUtils.format(new Date(), "yyyyMMdd"))
                .create();

        // A new Retrofit client is built against the shop red-line host on every call, instead of
        // the shared NewApiServiceProvider service. The scheduler transformer is composed before
        // checkSuccess and getData here, the reverse of most other loaders.
        RetrofitFactory.newInstance(HttpConfig.getShopRedLineHost())
                .create(NewAPIService.class)
                .getGainLossAnalyze(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<GainLossData>() {
                    @Override
                    protected void onSuccess(GainLossData gainLossData) {
                        view.showGainLoss(gainLossData);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadInspectNum() {
        // isExistStall is sent as 1 or 0 rather than as a boolean.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("shopID", UserConfig.getOrgID())
                .put("isExistStall", UserConfig.isExistStall() ? 1 : 0)
                .create();
        // InspectNumSuccessCheck takes the place of Precondition here. The mapped InspectNumResp
        // reaches onSuccess, and only its voucher count is shown.
        NewApiServiceProvider.getNewApiService()
                .getWaitingCheckInCount(req)
                .map(InspectNumSuccessCheck.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<InspectNumResp>() {
                    @Override
                    protected void onSuccess(InspectNumResp inspectNumResp) {
                        view.showNoticeText(inspectNumResp.getVoucherCount());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadInspectVoucherNum() {
        // Counts bills not yet examined for the current org. The key is shopIDs even though only
        // one ID is sent.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("shopIDs", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .create();
        // InspectNumVoucherSuccessCheck does the check, and the response's own data field is what
        // showSubtitle receives.
        NewApiServiceProvider.getNewApiService()
                .queryNotExamineBillCount(req)
                .map(InspectNumVoucherSuccessCheck.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<InspectNumVoucherResp>() {
                    @Override
                    protected void onSuccess(InspectNumVoucherResp inspectNumResp) {
                        view.showSubtitle(inspectNumResp.getData());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void loadHomeGross(int dateType, HomeGrossShopResp.RecordsBean bean) {
        // Fetches the gross-profit total for a range chosen by dateType. pageNo 1 with pageSize
        // 10000 asks for up to 10000 rows in a single page.
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("groupID", UserConfig.getGroupID())
                .put("rangeType", dateType)
                .put("pageNo", 1)
                .put("pageSize", 10000)
                .put("costType", 1)
                .put("isShowStall", true)
                .put("demandType", 0)
                .put("demandID", UserConfig.getOrgID() );

        // Each case puts bdate and edate. A dateType outside 1 to 6 matches no case, and the
        // request goes out with no dates.
        Calendar c = Calendar.getInstance();
        switch (dateType) {
            // Case 1 is yesterday as a single day.
            case 1:
                c.add(Calendar.DATE, -1);
                builder.put("bdate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                builder.put("edate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
            // Case 2 is today as a single day.
            case 2:
                builder.put("bdate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                builder.put("edate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
            // There is no break here: case 3 steps back seven days and falls into case 4. So 3
            // gives last week's Monday to Sunday, while 4 alone gives the current week. On a
            // Wednesday, case 4 gives this week's Monday and the Sunday after it, and case 3 gives
            // the pair one week earlier.
            case 3:
                c.add(Calendar.DATE, -7);
            case 4:
                // Setting DAY_OF_WEEK moves within the Monday-first week; the Sunday end date is
                // then Monday plus 6 days.
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                builder.put("bdate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                c.add(Calendar.DAY_OF_MONTH, 6);
                builder.put("edate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
            // There is no break here either: case 5 steps back one month and falls into case 6, so
            // 5 gives all of last month and 6 alone gives this month. Because add clamps, stepping
            // back from the 31st still lands in the previous month.
            case 5:
                c.add(Calendar.MONTH, -1);
            case 6:
                // Day 1 is set before getActualMaximum so the maximum is read for the chosen
                // month. That gives 31 for a 31-day month and 28 or 29 for February, making edate
                // the month's last day.
                c.set(Calendar.DAY_OF_MONTH, 1);
                builder.put("bdate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                c.set(Calendar.DAY_OF_MONTH, max);
                builder.put("edate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
        }


        // Only the sum from the unwrapped HomeGrossBean reaches the view.
        NewApiServiceProvider.getNewApiService().getShopGrossProfit(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<HomeGrossBean>() {
                    @Override
                    protected void onSuccess(HomeGrossBean homeGrossBean) {
                        view.showGrossSum(homeGrossBean.getSum());

                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }


    /**
     * Uses the same date rules as loadHomeGross: 1 is yesterday, 2 today, 3 last week, 4 this
     * week, 5 last month and 6 this month, with the same fall-through from 3 into 4 and from 5
     * into 6. The dates go under the startDate and endDate keys, and the request also carries a
     * houseID taken from the given record.
     */
    @Override
    public void loadMonthAnalysis(int dateType, HomeGrossShopResp.RecordsBean bean) {
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("groupID", UserConfig.getGroupID())
                .put("shopID", UserConfig.getShopID());
        // A null bean falls back to the current user's org ID, so callers can pass null to get the
        // default.
        builder.put("houseID", bean==null?UserConfig.getOrgID():bean.getOrgID());
        Calendar c = Calendar.getInstance();
        switch (dateType) {
            case 1:
                c.add(Calendar.DATE, -1);
                builder.put("startDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                builder.put("endDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
            case 2:
                builder.put("startDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                builder.put("endDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
            case 3:
                c.add(Calendar.DATE, -7);
            case 4:
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                builder.put("startDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                c.add(Calendar.DAY_OF_MONTH, 6);
                builder.put("endDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
            case 5:
                c.add(Calendar.MONTH, -1);
            case 6:
                c.set(Calendar.DAY_OF_MONTH, 1);
                builder.put("startDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                c.set(Calendar.DAY_OF_MONTH, max);
                builder.put("endDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                break;
        }


        // The unwrapped AnalysisMonthBean is passed to the view whole.
        NewApiServiceProvider.getNewApiService().getBusinessAnalysisMonthV2(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<AnalysisMonthBean>() {
                    @Override
                    protected void onSuccess(AnalysisMonthBean analysisMonthBean) {
                        view.showMonthAnalysis(analysisMonthBean);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void loadBillNums() {

        BaseReq.Builder builder = BaseReq.newBuilder();
        // The voucher-flow setting picks three values together: commonFlag 1 or 2, the billStatus
        // list and the billTypes value. Toggling it switches all three at once.
        builder.put("commonFlag", UserConfig.isVoucherFlow() ? 1 : 2);

        builder.put("groupID", UserConfig.getGroupID());
        builder.put("shopIDs", UserConfig.getOrgID());

        builder.put("billStatus", UserConfig.isVoucherFlow() ? "1,2,7,8,12" : "1,2,3,4,5,12");
        builder.put("billTypes", UserConfig.isVoucherFlow() ? "2" : "0");
        // lastDate is read from GlobalPreference and defaults to "0" when nothing is stored. This
        // method only reads it and never writes it.
        builder.put("lastDate", GlobalPreference.getParam("lastDate", "0"));
        Calendar c = Calendar.getInstance();
        // Start and end are both today, read from the same Calendar.
        builder.put("startDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
        builder.put("endDate", CalendarUtils.format(c.getTime(), "yyyyMMdd"));
        // The response is checked by BillNumsSuccessCheck, not Precondition::checkSuccess, and the
        // whole BillNumsResp is passed on without Precondition::getData.
        NewApiServiceProvider.getNewApiService().queryBillStatisticsCount(builder.create())
                .map(BillNumsSuccessCheck.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BillNumsResp>() {
                    @Override
                    protected void onSuccess(BillNumsResp billNumsResp) {
                        // Only the response's data field is shown.
                        view.showBillNums(billNumsResp.getData());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMessageCount() {
        // The request carries only fixed filters (readStatus 1, source 11, action 0) and no user,
        // group or org ID.
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("readStatus", "1");
        builder.put("source", "11");
        builder.put("action", 0);
        NewApiServiceProvider.getNewApiService().queryMessageCounts(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<HomeMessageCountResp>() {
                    @Override
                    protected void onSuccess(HomeMessageCountResp o) {
                        view.showMessageCount(o);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadOrderDateFlag() {
        // Asks whether an order tip applies to today for the current org. The Boolean result sets
        // the message visibility directly.
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("groupID", UserConfig.getGroupID());
        builder.put("demandID", UserConfig.getOrgID());
        Calendar c = Calendar.getInstance();
        String orderDate = CalendarUtils.format(c.getTime(), "yyyyMMdd");
        builder.put("orderDate", orderDate);
        // As in loadGainLoss, the scheduler transformer comes before the success check and unwrap.
        NewApiServiceProvider.getNewApiService().getTipForOrder(builder.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess).map(Precondition::getData)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        view.setMessageVisible(aBoolean);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadQuickActions() {
        // Actions saved under the "QuickAction" key take priority over role defaults. The fallback
        // runs only when that saved list is empty.
        List<String> quickAction = SaveArrayListUtil.loadStringList(Utils.getContext(), "QuickAction");
        if (quickAction.size()>0) {
            List<AllActionActivity.ModuleWrapper> modules = new ArrayList<>();
            for (String action : quickAction) {
                // Actions the user lacks the right for are dropped before counting, so the cap of
                // four applies only to permitted actions.
                if (RightUtils.checkRight(ActionHelper.getActionRight(action)))
                    modules.add(new AllActionActivity.ModuleWrapper(ModuleBean.createStandardBean(action)));
            }
            // Only normal shops are capped. With six permitted actions, a normal shop keeps the
            // first four and any other shop keeps all six.
            if (modules.size()>4&&UserConfig.isNormalShop()){
                // subList is a view on the original list. The add below goes through it and
                // inserts right after the fourth entry, so the list then holds five entries.
                modules = modules.subList(0, 4);
            }
            // In this branch the AllAction entry is always appended last, after any cap.
            modules.add(new AllActionActivity.ModuleWrapper(new ModuleBean("AllAction", "更多", R.drawable.manager_more, R.drawable.manager_more)));
            view.showModules(modules);
        } else {
            // Each pass replaces actions, so only the last role record's parameter values are
            // used. With no records it stays empty, and buildModuleList returns an empty list.
            String actions = "";
            if (!CommonUitls.isEmpty(getRoleActions())){
                for (AccountPageInfoReq.RecordsBean bean : getRoleActions()){
                    actions = bean.getParamValues();
                }
            }
            view.showModules(buildModuleList(actions));
        }
    }

    /**
     * Turns a comma-separated action string into permitted modules, using the same right check,
     * cap of four for normal shops and trailing AllAction entry as the saved-list branch. An empty
     * string yields an empty list with no AllAction entry at all.
     */
    private List<AllActionActivity.ModuleWrapper> buildModuleList(String actions) {
        List<AllActionActivity.ModuleWrapper> modules = new ArrayList<>();
        List<String> actionList = new ArrayList<>();
        if (!TextUtils.isEmpty(actions)) {
            // String.split drops trailing empty parts, so "a,b," gives two actions. Entries are
            // not trimmed, so a space after a comma stays part of the next action name.
            for (String action : actions.split(",")) {
                actionList.add(action);
            }
            for (String action : actionList) {
                if (RightUtils.checkRight(ActionHelper.getActionRight(action)))
                    modules.add(new AllActionActivity.ModuleWrapper(ModuleBean.createStandardBean(action)));
            }
            if (modules.size() > 4 && UserConfig.isNormalShop())
                modules = modules.subList(0, 4);
            modules.add(new AllActionActivity.ModuleWrapper(new ModuleBean("AllAction", "更多", R.drawable.manager_more, R.drawable.manager_more)));
        }
        return modules;
    }

    /**
     * Role defaults apply only when the role string contains "general" or "manager". This is a
     * substring test, so "area-manager" also matches. An empty role or any other role gives an
     * empty list.
     */
    private List<AccountPageInfoReq.RecordsBean> getRoleActions() {
        List<AccountPageInfoReq.RecordsBean> actions = new ArrayList<>();
        String userRole = UserConfig.getUserRole();
        boolean equals = !TextUtils.isEmpty(userRole)&&(userRole.contains("general") || userRole.contains("manager") || userRole.contains("area-manager"));
        if (equals)
            actions = ActionConfig.getManagerActions();
        return actions;
    }

    /**
     * Loads the shop org list with the current org as both distribution and org ID, and needSelf
     * set to 1. It is the only loader here that both shows the loading indicator on subscribe and
     * passes failures to the view through showDialog.
     */
    @SuppressLint("CheckResult")
    public void loadDistributionShops(){
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("groupID", UserConfig.getGroupID());
        builder.put("allotAuthority", 2);
        builder.put("distributionID", UserConfig.getOrgID());
        builder.put("houseAuthority", 2);
        builder.put("needSelf", 1);
        builder.put("orgID", UserConfig.getOrgID());
        NewApiServiceProvider.getNewApiService().queryShopOrg(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<HomeGrossShopResp>() {
                    @Override
                    protected void onSuccess(HomeGrossShopResp homeGrossShopResp) {
                        // Only the records list is passed to the view.
                        view.showShopGrossList(homeGrossShopResp.getRecords());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadStockUpDown() {
        // groupID is sent as a string here, while several other loaders send the raw value.
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("demandID", UserConfig.getOrgID());
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()));
        builder.put("demandType", "0");
        BaseReq<String, Object> req = builder.create();
        // Like loadTurnOverRate, this goes through the home service with no Precondition step. It
        // reuses TurnOverRateResp, whose up and down sizes feed showGrossAndProfit.
        mHomeService.getStockUpDownNum(req)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp inspectResp) {
                        view.showGrossAndProfit(inspectResp.getUpSize(), inspectResp.getDownSize());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadVoucherNums() {
        BaseReq.Builder builder = BaseReq.newBuilder();
        builder.put("demandID", UserConfig.getOrgID());
        builder.put("groupID", String.valueOf(UserConfig.getGroupID()));
        // One Calendar read supplies both dates, so start and end always hold the same day, even
        // if the call runs across midnight.
        final Calendar calendar = Calendar.getInstance();
        builder.put("startDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        builder.put("endDate", CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        NewApiServiceProvider.getNewApiService().queryVoucherNums(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<VoucherNumsResp>() {
                    @Override
                    protected void onSuccess(VoucherNumsResp voucherNumsResp) {
                        view.showVoucherNums(voucherNumsResp);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void loadWarnings() {
        BaseReq.Builder builder = BaseReq.newBuilder();
        // Uses the demand org ID, not the org ID that the other loaders send.
        builder.put("demandID", UserConfig.getDemandOrgID());
        builder.put("groupID", UserConfig.getGroupID());
        NewApiServiceProvider.getNewApiService().getYesTodayInPrice(builder.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<WarningBean>() {
                    @Override
                    protected void onSuccess(WarningBean warningBean) {
                        view.showWarning(warningBean);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void loadWeather() {
        // Weather comes from the WeatherManager singleton rather than the API service, with no
        // success check. It is still scheduled and bound to the view's lifecycle owner like the
        // network loaders.
        WeatherManager.getInstance()
                .getWeather()
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<XinZhiResult.Weather>() {
                    @Override
                    protected void onSuccess(XinZhiResult.Weather weather) {
                        view.showWeather(weather);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void loadBusinessOverview() {
        // Both requests ask for today with dateType 0 and are checked with PreconditionBoss
        // instead of Precondition. Neither is sent until the zip below subscribes.
        Observable<BusinessContrastResp> observableBusinessContrast = BusinessDataApiFactory.createBusinessDataApi()
                .indexBusinessContrast(BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", "0")
                        .addFormDataPart("beginDate", CalendarUtils.formatDay(new Date()))
                        .addFormDataPart("endDate", CalendarUtils.formatDay(new Date()))
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData);

        Observable<BusinessDetailResp> observableBusinessDetail = BusinessDataApiFactory.createBusinessDataApi()
                .businessDetail(BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", "0")
                        .addFormDataPart("beginDate", CalendarUtils.formatDay(new Date()))
                        .addFormDataPart("endDate", CalendarUtils.formatDay(new Date()))
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData);

        // the contrast info list is carried over into the detail response
        Observable.zip(observableBusinessContrast, observableBusinessDetail, (contrast, detail) -> {
                    // Runs once both responses have arrived. If either request fails, the zipped
                    // stream fails, and neither part is shown.
                    detail.setInfoList(contrast.getInfoList());
                    return detail;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessDetailResp>() {
                    @Override
                    protected void onSuccess(BusinessDetailResp businessDetailResp) {
                        view.showBusinessDetail(businessDetailResp);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });

    }
}

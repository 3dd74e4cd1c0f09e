/*
 * Holds the shared state of a bill being drafted and pushes every change to the IBillView. That
 * state is the Bill header, its detail lines, the execute date, filter sets and cached org and
 * category lists. getBill builds the header lazily, so any setter that goes through it first
 * creates the bill with trace ID, creator and today's date. start acts only once: unless a bill
 * was restored, it picks the first category and sets tomorrow as the execute date. Org and
 * category lists are fetched only while their cache is empty; later calls reuse the cache.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseBillPresenter implements BillContract.IBaseBillPresenter {

    /**
     * Every loading indicator, dialog and display update goes through this view.
     */
    private BillContract.IBillView view;
    protected Bill bill;
    /**
     * Starts empty rather than null; setExecuteDate stamps each line with the new date and isEmpty
     * reports on it.
     */
    protected List<BillDetail> billDetails = new ArrayList<>();
    protected HomeRepository repository;
    /**
     * Day string later parsed as yyyyMMdd by getExecuteDate; it stays null until
     * setDefaultExecuteDate, setExecuteDate or getExecuteDateText fills it.
     */
    protected String executeDate;
    /**
     * When true, start skips the default category and date so a restored bill keeps its own
     * values.
     */
    protected boolean restored;
    /**
     * Filled by addFilterIds; being a set, a repeated code or ID is stored once.
     */
    protected Set<String> typeCodes = new HashSet<>();
    protected Set<String> orgIds = new HashSet<>();

    /**
     * Null or empty means loadBillCategories will query the repository.
     */
    protected List<QueryDictionaryRes.Dictionary> billCategories;
    /**
     * Holds the unfiltered org list; the current-org filter runs on each display and its result is
     * not stored.
     */
    protected List<UserOrg> userOrgs;
    protected boolean firstStart = true;
    IOrgService orgService;

    public BaseBillPresenter(BillContract.IBillView view) {
        this.view = view;
        repository = HomeRepository.getInstance();
        // The org service is looked up by route path through ARouter and cast, so the provider
        // registered there must implement IOrgService.
        orgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
    }

    /**
     * 不允许向当前门店要货
     */
    private List<UserOrg> excludeCurrentOrg(List<UserOrg> orgs) {
        // Null or empty input yields a new empty list, so showOrgs never receives null from here.
        if (CommonUitls.isCollectionEmpty(orgs)) {
            return new ArrayList<>();
        }
        // The current org is dropped only when voucher flow is off, stalls exist and the
        // hide-shop-org setting is on; otherwise the input list itself is returned.
        boolean hideCurrentOrg = !UserConfig.isVoucherFlow() && UserConfig.isExistStall() && UserConfig.isBillHideShopOrg();
        if (hideCurrentOrg) {
            List<UserOrg> customOrgs = new ArrayList<>();
            for (UserOrg org : orgs) {
                if (!org.getOrgID().equals(UserConfig.getOrgID())) {
                    customOrgs.add(org);
                }
            }
            return customOrgs;
        } else {
            return orgs;
        }
    }

    @Override
    public void loadOrgs() {
        // Fetches only while the cache is empty, so a fetch that returned an empty list is retried
        // on the next call.
        if (CommonUitls.isCollectionEmpty(userOrgs)) {
            // Stalls are fetched first and flatMap builds the final list from that response; the
            // last argument is "1" with house authority and empty otherwise.
            orgService.getShopStalls("2,3,7,8,9,10,11,12", UserConfig.getOrgID(),UserConfig.isHouseAuthority()?"1":"").flatMap(data -> {
                // With house authority the group's orgs, converted from DeliverBean records, come
                // first and the stall records follow.
                if (UserConfig.isHouseAuthority()) {
                    return orgService.getGroupOrg(Long.valueOf(UserConfig.getOrgID()), null, null, null, UserConfig.isHouseAuthority()?"1":"").map(data1 -> {
                        List<UserOrg> re = new ArrayList<>();
                        if (!CommonUitls.isCollectionEmpty(data1.getRecords())) {
                            for (DeliverBean deliverBean : data1.getRecords()) {
                                re.add(UserOrg.createByDeliver(deliverBean));
                            }
                        }
                        if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                            re.addAll(data.getRecords());
                        }
                        return re;
                    });
                } else {
                    // Without house authority the current shop itself comes first, followed by the
                    // stall records, emitted as one list.
                    return Observable.create(subscriber -> {
                        List<UserOrg> re = new ArrayList<>();
                        UserOrg userOrg = UserOrg.createByShop(UserConfig.getShop());
                        re.add(userOrg);
                        if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                            re.addAll(data.getRecords());
                        }
                        subscriber.onNext(re);
                        subscriber.onComplete();
                    });
                }
            }).compose(ApiScheduler.getObservableScheduler()).doOnSubscribe(disposable -> view.showLoading()).doFinally(() -> view.hideLoading()).subscribe(new DefaultObserver<List<UserOrg>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                    view.showDialog(e);
                }

                @Override
                protected void onSuccess(List<UserOrg> data) {
                    // The unfiltered list is cached so the filter is re-evaluated against the
                    // current settings on every display.
                    userOrgs = data;
                    view.showOrgs(excludeCurrentOrg(userOrgs));
                }
            });

        } else {
            // Cached path: no request and no loading indicator, only the filter.
            view.showOrgs(excludeCurrentOrg(userOrgs));
        }
    }

    @Override
    public void selectCategory(QueryDictionaryRes.Dictionary item) {
        // Stores the category code on the bill, creating the bill if needed, and shows the
        // readable value.
        getBill().setBillCategory(item.getItemCode());
        view.showBillCategory(item.getItemValue());
    }

    @Override
    public void addFilterIds(String codes, String ids) {
        // Input with empty ids is ignored; otherwise both comma-separated strings are split and
        // merged, e.g. codes "a,b" with ids "1,2" add two entries to each set.
        if (!TextUtils.isEmpty(ids)) {
            typeCodes.addAll(Arrays.asList(codes.split(",")));
            orgIds.addAll(Arrays.asList(ids.split(",")));
        }
    }


    @Override
    public void loadBillCategories(final boolean showdialog) {
        // The repository is queried only while the cache is empty.
        if (CommonUitls.isCollectionEmpty(billCategories)) {
            QueryDictionaryReq req = new QueryDictionaryReq();
            req.setItemType("10");
            view.showLoading();
            repository.queryDictionary(req, new Callback<QueryDictionaryRes>() {
                @Override
                public void onLoaded(QueryDictionaryRes data) {
                    // Results arriving after the view is inactive are dropped, including hiding
                    // the loading indicator.
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    // A null or empty response falls back to three built-in categories, so
                    // billCategories always has an element for get(0) below.
                    if (data != null && !CommonUitls.isCollectionEmpty(data.getRecords())) {
                        billCategories = data.getRecords();
                    } else {
                        billCategories = new ArrayList<>();
                        billCategories.add(new QueryDictionaryRes.Dictionary("220", "日叫货单"));
                        billCategories.add(new QueryDictionaryRes.Dictionary("221", "周叫货单"));
                        billCategories.add(new QueryDictionaryRes.Dictionary("229", "特殊叫货单"));
                    }

                    // showdialog true lets the user pick; false silently selects the first
                    // category, as start does.
                    if (showdialog) {
                        view.showBillCategories(billCategories);
                    } else {
                        selectCategory(billCategories.get(0));
                    }
                }

                @Override
                public void onError(UseCaseException e) {
                    if (!view.isActive()) {
                        return;
                    }
                    // On error the cache stays empty, so a later call queries again.
                    view.hideLoading();
                    view.showDialog(e);
                }
            });
        } else {
            if (showdialog) {
                view.showBillCategories(billCategories);
            } else {
                selectCategory(billCategories.get(0));
            }
        }
    }


    @Override
    public Bill getBill() {
        // Every accessor and setter here goes through this, so the header defaults are set once
        // per bill instance.
        if (bill == null) {
            bill = new Bill();
            bill.setTraceID(TraceIDUtils.getTraceID());
            // Without stalls the current org is preset as the allot target with demand type 0;
            // with stalls these fields are left unset here.
            if (!UserConfig.isExistStall()) {
                bill.setDemandType(0);
                bill.setAllotID(UserConfig.getOrgID());
                bill.setAllotName(UserConfig.getOrgName());
            }
            bill.setBillType(0);
            bill.setBillCreateBy(UserConfig.getUserId());
            bill.setBillDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        }
        return bill;
    }

    @Override
    public Date getExecuteDate() {
        // Reads the field as it is, without the tomorrow default that getExecuteDateText fills in.
        return CalendarUtils.parse(executeDate, "yyyyMMdd");
    }

    @Override
    public void setExecuteDate(String executeDate) {
        this.executeDate = executeDate;
        // Header and existing details get the same date; details added afterwards are not stamped
        // by this method.
        for (BillDetail detail : billDetails) {
            detail.setBillExecuteDate(executeDate);
        }
        getBill().setBillExecuteDate(executeDate);
        view.showBill(getBill());
    }


    @Override
    public void setRemark(String remark) {
        getBill().setBillRemark(remark);
    }


    @Override
    public boolean isEmpty() {
        // True when there are no detail lines, whatever the header holds.
        return CommonUitls.isCollectionEmpty(billDetails);
    }

    @Override
    public void setDefaultExecuteDate() {
        // Refreshes the bill date to today, then sets the execute date one day later; adding to
        // DAY_OF_MONTH rolls into the next month or year when needed.
        getBill().setBillDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        executeDate = CalendarUtils.formatDay(cal.getTime());
        getBill().setBillExecuteDate(executeDate);
        view.showBill(getBill());
    }

    @Override
    public String getExecuteDateText() {
        // Defaults to tomorrow and keeps it in the field, but unlike setDefaultExecuteDate does
        // not copy it to the bill or redraw the view.
        if (TextUtils.isEmpty(executeDate)) {
            Date exectuteDate = CalendarUtils.addDays(new Date(), 1);
            executeDate = CalendarUtils.formatDay(exectuteDate);
        }
        return executeDate ;
    }

    @Override
    public void start() {
        // The flag makes every call after the first return at once.
        if (firstStart) {
            firstStart = false;
        } else {
            return;
        }
        // A restored bill keeps its category and dates; otherwise the first category is chosen and
        // tomorrow set as the execute date.
        if (!restored) {
            loadBillCategories(false);
            setDefaultExecuteDate();
        }
    }

}

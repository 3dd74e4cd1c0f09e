/*
 * Drives the inventory-type screen: start loads, once per presenter, an optional date record and
 * then the temporary inventory list, and hands the results to the registered view. When daily
 * inventory is on, the date record's end date is read into the endDate field and decides whether
 * the month tab is disabled. That field is later passed to the view along with any temporary
 * inventory list. The view must be registered, as create does, before start or removeInventory is
 * called, since every callback uses it.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.DateRecordBean;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.TemporaryInventoryResp;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.Date;

public class InventoryTypePresenter implements InventoryTypeContract.IInventoryTypePresenter {


    private InventoryTypeContract.IInventoryTypeView view;

    /**
     * End date read from the first date record; it stays null when daily inventory is off or the
     * record had no readable end date.
     */
    private String endDate;

    /**
     * Guards start so the loading chain runs only on the first call; later calls return at once.
     */
    private boolean firstStart = true;

    /**
     * Registers the view right away, so the presenter can be used as soon as it is returned.
     */
    public static InventoryTypePresenter create(InventoryTypeContract.IInventoryTypeView view) {
        InventoryTypePresenter presenter = new InventoryTypePresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Tells whether a yyyyMMdd end date still allows inventory. It is true when the date is empty,
     * unparseable or today, and false when it is in the future. When the date is past, it is true
     * while end plus the configured assistant days is after today. On that exact day it is true
     * only while the current hour is below the configured assistant hours. Example: an end two
     * days ago with 3 assistant days gives tomorrow, so true; with 2 days it lands on today, so at
     * hour 14 with 18 assistant hours it is true.
     */
    public static boolean isWithinAssistantDays(String edat) {
        if (edat == null || edat.length() == 0) {
            return true;
        }
        Date date = CalendarUtils.parseDate(edat, "yyyyMMdd");
        if (date == null) {
            return true;
        }

        // Both days are rendered by toDayString and turned into ints, so the ordering checks below
        // are plain integer comparisons.
        int edatDate = CommonUitls.toInt(CalendarUtils.toDayString(date));
        int date_decade = CommonUitls.toInt(CalendarUtils.toDayString(new Date()));
        if (date_decade == edatDate) {
            return true;
        } else if (date_decade > edatDate) {

            int date_last = CommonUitls.toInt(CalendarUtils.toDayString(CalendarUtils.addDays(date, UserConfig.getInventoryAssistantDays())));

            if (date_last < date_decade) {
                return false;
            } else if (date_last > date_decade) {
                return true;
            }
            int assistantHours = UserConfig.getInventoryAssistantHours();
            int hours_decade = CommonUitls.toInt(CalendarUtils.formatDate(new Date(), "HH"));
            // Strictly greater: at the exact cut-off hour the result is already false.
            return (assistantHours > hours_decade);
        } else {
            return false;
        }
    }

    /**
     * Queries the date record for this org and group, checks the response, unwraps its data and
     * records the end date as a side effect. It emits an empty string only so that start can
     * flatMap on to the inventory query.
     */
    private Observable<String> loadDateRecord() {
        return NewApiServiceProvider
                .getNewApiService()
                .queryDuration(BaseReq.newBuilder()
                        .put("demandID", UserConfig.getOrgID())
                        .put("groupID", UserConfig.getGroupID())
                        .create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespCheckFunction.instance())
                .map(Precondition::getData)
                .map(dateRecordBean -> {
                    handleDateRecord(dateRecordBean);
                    return "";
                });
    }

    /**
     * With no records, or when the month's end-date field can't be read, it disables the month tab
     * and shows the same error dialog. Otherwise it stores the end date and disables the month tab
     * once that date is outside the assistant window. The chain goes on to the inventory query in
     * every one of these cases.
     */
    private void handleDateRecord(DateRecordBean bean) {

        if (bean.getRecords().size() == 0) {
            view.disableMonthTab();
            view.showDialog(new UseCaseException("\u63d0\u793a", "\u7f51\u7edc\u4e0d\u7a33\u5b9a,\u8bf7\u7a0d\u540e\u518d\u8bd5"));
            return;
        }

        // Only the first record is used.
        QueryDurationRes record = bean.getRecords().get(0);
        // the end date is kept in a per-month field named "edat" + month
        String method = "edat" + record.getMonth();
        try {
            // getDeclaredField looks only at the record's own class; a month with no such field
            // ends in the catch block below.
            Field endDate = record.getClass().getDeclaredField(method);
            endDate.setAccessible(true);
            this.endDate = (String) endDate.get(record);
        } catch (Exception e) {
            e.printStackTrace();
            view.disableMonthTab();
            view.showDialog(new UseCaseException("\u63d0\u793a", "\u7f51\u7edc\u4e0d\u7a33\u5b9a,\u8bf7\u7a0d\u540e\u518d\u8bd5"));
            return;
        }

        // This reads the endDate field just set, not the reflected Field local, which is scoped to
        // the try block.
        if (!isWithinAssistantDays(endDate)) {
            view.disableMonthTab();
            return;
        }
    }

    /**
     * Reloads the temporary inventory list without the date record and shows the dialog only when
     * the list is non-empty. removeInventory uses it to refresh after a delete.
     */
    private void loadInventoryList() {
        BaseReq inventoryListReq = BaseReq
                .newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();

        NewApiServiceProvider.getNewApiService().queryTemporaryInventory(inventoryListReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(TemporaryInventoryCheckFunction.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<TemporaryInventoryResp>() {
                    @Override
                    protected void onSuccess(TemporaryInventoryResp temporaryInventoryResp) {
                        if (!CommonUitls.isEmpty(temporaryInventoryResp.getInventoryList())) {
                            view.showTemporaryDialog(temporaryInventoryResp.getInventoryList(), endDate);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Deletes one temporary inventory by its ID. It reloads the list only after the delete
     * response passes the check, so the dialog shows what remains.
     */
    public void removeInventory(TemporaryInventoryBean bean) {
        BaseReq req = BaseReq.newBuilder()
                .put("inventoryID", bean.getInventoryID())
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        NewApiServiceProvider.getNewApiService().deleteTemporaryInventory(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespCheckFunction.instance())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> stringBaseResp) {
                        loadInventoryList();
                    }
                });
    }

    @Override
    public void register(InventoryTypeContract.IInventoryTypeView view) {
        this.view = view;
    }

    /**
     * Only the first call does work. The date record is fetched only for daily inventory;
     * otherwise Observable.just emits at once, so the same chain goes straight on to the inventory
     * query.
     */
    @Override
    public void start() {

        if (!firstStart) {
            return;
        }

        firstStart = false;

        Observable<String> dateRecord = UserConfig.isDailyInventory() ?
                loadDateRecord() : Observable.just("");

        // flatMap makes the inventory query wait for the date record, so endDate is already set
        // when onSuccess passes it to the view. A date record that fails its check ends the chain
        // in error before the query runs.
        dateRecord.flatMap(s -> NewApiServiceProvider.getNewApiService()
                .queryTemporaryInventory(BaseReq.newBuilder()
                        .put("demandID", UserConfig.getOrgID())
                        .put("groupID", String.valueOf(UserConfig.getGroupID()))
                        .create())
                .compose(ApiScheduler.getObservableScheduler()))
                .compose(ApiScheduler.getObservableScheduler())
                .map(TemporaryInventoryCheckFunction.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<TemporaryInventoryResp>() {
                    @Override
                    protected void onSuccess(TemporaryInventoryResp temporaryInventoryResp) {
                        if (!CommonUitls.isEmpty(temporaryInventoryResp.getInventoryList())) {
                            view.showTemporaryDialog(temporaryInventoryResp.getInventoryList(), endDate);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }
}

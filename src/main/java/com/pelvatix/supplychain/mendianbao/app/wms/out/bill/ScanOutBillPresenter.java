/*
 * Loads the outbound bill list and the warehouse list for the scan screen through the WMS service.
 * Each load builds its request from the user's group and org IDs plus, for bills, the filters read
 * from the registered view. Each load then runs the same RxJava chain: scheduling, the success
 * check, extraction of the BaseData payload, loading indicators, and disposal tied to the view
 * owner's lifecycle. register must run before start, loadBills or loadHouses, since every path
 * dereferences view. The warehouse list is kept in houseItems after its first successful fetch and
 * reused after that.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillItem;
import com.pelvatix.supplychain.mendianbao.http.ScanOutBillServiceProvider;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Date;
import java.util.List;

public class ScanOutBillPresenter implements ScanOutBillContract.IScanReceivePresenter {
    private ScanOutBillContract.IScanReceiveView view;
    private List<HouseItem> houseItems;

    /**
     * Turns a dotted year.month.day string into eight digits with no separators. Text that does
     * not parse falls back to today's date, so a malformed range end still yields some value
     * rather than failing.
     */
    private String toCompactDate(String ymd) {
        Date date = CalendarUtils.parseDate(ymd, "yyyy.MM.dd");
        if (date == null) date = new Date();
        return CalendarUtils.formatDate(date, "yyyyMMdd");
    }

    @Override
    public void register(ScanOutBillContract.IScanReceiveView view) {
        this.view = view;
    }

    /**
     * Sends no request at all when the view's date text is empty or does not split into exactly
     * two parts, so the current list stays as it is.
     */
    public void loadBills(boolean showLoading) {
        BaseReq<String, String> params = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("isPrinted", "0") // 只请求没有打印的单据
                .put("agentRules", "0")
                .put("demandType", "1")
                .put("billType", "2")
                .put("allotIDs", view.getAllotIDs())
                .put("isChecked", view.getIsChecked())
                .put("houseIDs", view.getHouseIDs())
                .put("matchStr", view.getMatchStr())
                .create();

        String date = view.getDate();
        if (TextUtils.isEmpty(date)) return;
        // The dialog writes ranges as two dotted dates joined by a single "-", so a well-formed
        // range always splits into exactly two parts.
        String[] dateParts = date.split("-");
        if (dateParts.length != 2) return;
        String billDateStart = toCompactDate(dateParts[0]);
        String billDateEnd = toCompactDate(dateParts[1]);
        // The date-type text must equal the first label offered by the select dialog to filter on
        // bill dates (with appendTime set). Any other text, including the second label or an empty
        // string, filters on execute dates.
        if (TextUtils.equals(view.getDateType(), "采购日期")) {
            params.put("billStartDate", billDateStart);
            params.put("billEndDate", billDateEnd);
            params.put("appendTime", "1");
        } else {
            params.put("billExecuteStartDate", billDateStart);
            params.put("billExecuteEndDate", billDateEnd);
        }

        // doFinally hides the indicator on success, error or disposal alike. AutoDispose ends the
        // request when the view owner's lifecycle does, so callbacks don't reach a torn-down view.
        ScanOutBillServiceProvider.getWmsScanOutBillService()
                .queryBillListForBoard(params)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> {
                    // The flag only controls the indicator, which lets a silent refresh reuse this
                    // path.
                    if (showLoading) view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ScanOutBillItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ScanOutBillItem> data) {
                        view.showList(data.getRecords());
                    }
                });
    }

    /**
     * Here showLoading is only passed on to showHouses. The indicator is shown on every network
     * fetch regardless of it.
     */
    public void loadHouses(boolean showLoading) {
        // When houseItems already holds entries, the cached list is shown again and no request is
        // made.
        if (!CommonUitls.isEmpty(houseItems)) {
            view.showHouses(houseItems, showLoading);
            return;
        }
        BaseReq<String, String> params = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgID", String.valueOf(UserConfig.getOrgID()))
                .create();

        ScanOutBillServiceProvider.getWmsScanOutBillService()
                .getHouse(params)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<HouseItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<HouseItem> data) {
                        // Caching here makes later calls take the early return above.
                        houseItems = data.getRecords();
                        view.showHouses(houseItems, showLoading);
                    }
                });

    }

    @Override
    public void start() {
        // Preloads the warehouse list when the screen starts. Bills are loaded only when loadBills
        // is called.
        loadHouses(false);
    }
}

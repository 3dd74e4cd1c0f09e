/*
 * Report-module service, registered with ARouter under the path below, that fetches historical
 * inventory. Each query builds a BaseReq of named parameters and sends it through a freshly
 * created APIReportService. It then maps the reply through a success check and an unwrap step, and
 * returns the result as an RxJava Observable.
 */
package com.pelvatix.supplychain.report.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IReportService;
import com.pelvatix.supplychain.report.http.APIReportService;

import io.reactivex.Observable;

@Route(path="/report/service")
public class ReportService implements IReportService {
    /**
     * Nothing to set up here; each query creates its own API client through apiService.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Observable<BaseData<Inventory>> queryHistoryInventory(final long demand,
                                                                 final String fromDate,
                                                                 final String toDate,
                                                                 final String shopIds,
                                                                 final int pageSize,
                                                                 final int pageNo) {
        // Map keys are the server's field names; shopIds goes out as one string under houseIDs.
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", demand)
                .put("startDate", fromDate)
                .put("endDate", toDate)
                .put("houseIDs", shopIds)
                .put("pageSize", pageSize)
                .put("pageNo", pageNo)
                .create();
        // The success check runs before Precondition.getRecords unwraps the page of records.
        return apiService(10)
                .queryInventoryList(req)
                .map(ReportCheckSuccessFunction.INSTANCE)
                .map(Precondition::getRecords);
    }

    @Override
    public Observable<Inventory> queryHistoryInventoryDetail(final long id) {
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("inventoryID", id)
                .create();
        // Same check-then-unwrap order as the list query, but it uses the method reference rather
        // than the shared function object.
        return apiService(10)
                .queryInventoryDetail(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    /**
     * Builds a new Retrofit client for HttpConfig.HOST on every call, passing type straight to
     * RetrofitFactory.
     */
    private APIReportService apiService(int type) {
        return RetrofitFactory.newInstance(HttpConfig.HOST, type).create(APIReportService.class);
    }
}

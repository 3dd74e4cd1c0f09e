/*
 * Retrofit interface for the /scanReceiptRecord without endpoints, each a POST returning an RxJava
 * Observable of BaseResp. It reuses request and detail types from the receive and receiveprocess
 * packages. Only its list item, ScanReceiveWithoutItem, comes from its own package.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveReq;
import com.pelvatix.supplychain.mendianbao.bean.receiveprocess.ScanReceiveProcessReq;
import com.pelvatix.supplychain.mendianbao.bean.receivewithout.ScanReceiveWithoutItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScanReceiveWithoutService {
    /**
     * Sends the same ScanReceiveReq type that ScanService uses for scanReceive, confirmReceive and
     * submitReceipt.
     */
    @POST("/scanReceiptRecord/withoutConfirm")
    Observable<BaseResp<Object>> confirmWithout(@Body @NonNull ScanReceiveReq req);

    @POST("/scanReceiptRecord/withoutList")
    Observable<BaseResp<BaseData<ScanReceiveWithoutItem>>> queryWithoutList(@Body @NonNull BaseReq<String, String> req);

    /**
     * Returns the same ScanReceiveDetailItem list type as ScanService.queryGoodsList.
     */
    @POST("/scanReceiptRecord/withoutGoodsList")
    Observable<BaseResp<List<ScanReceiveDetailItem>>> queryWithoutGoodsList(@Body @NonNull BaseReq<String, String> req);

    @POST("/scanReceiptRecord/withoutComplete")
    Observable<BaseResp<Object>> completeWithout(@Body @NonNull BaseReq<String, String> req);

    /**
     * Takes ScanReceiveProcessReq, the request type also sent by
     * ScanReceiveProcessService.processScan.
     */
    @POST("/scanReceiptRecord/withoutScan")
    Observable<BaseResp<Object>> scanWithout(@Body @NonNull ScanReceiveProcessReq req);

    /**
     * The reply is typed BaseResp<Object>, so whatever data the server returns is not bound to a
     * bean class here.
     */
    @POST("/scanReceiptRecord/withoutNo")
    Observable<BaseResp<Object>> queryWithoutNo(@Body @NonNull BaseReq<String, String> req);
}

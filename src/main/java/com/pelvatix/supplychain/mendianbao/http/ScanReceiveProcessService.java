/*
 * Retrofit interface for the /scanReceiptRecord process endpoints, each a POST whose reply arrives
 * as an RxJava Observable of BaseResp. The list queries bind their data to bean types. The scan,
 * receipt and confirm calls are typed BaseResp<Object>, so their payload is not bound to any bean.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.receiveprocess.ScanReceiveProcessDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receiveprocess.ScanReceiveProcessItem;
import com.pelvatix.supplychain.mendianbao.bean.receiveprocess.ScanReceiveProcessReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScanReceiveProcessService {
    @POST("/scanReceiptRecord/processList")
    Observable<BaseResp<BaseData<ScanReceiveProcessItem>>> queryProcessList(@Body @NonNull BaseReq<String, String> req);

    @POST("/scanReceiptRecord/processScan")
    Observable<BaseResp<Object>> processScan(@Body @NonNull ScanReceiveProcessReq req);

    /**
     * The body is a bare JSON array rather than a BaseReq wrapper. Its element type is
     * ScanReceiveProcessDetailItem, the same type queryProcessGoodsList returns.
     */
    @POST("/scanReceiptRecord/processReceipt")
    Observable<BaseResp<Object>> processReceipt(@Body @NonNull List<ScanReceiveProcessDetailItem> req);

    @POST("/scanReceiptRecord/processConfirm")
    Observable<BaseResp<Object>> processConfirm(@Body @NonNull BaseReq<String, String> req);

    /**
     * Returns a plain List inside BaseResp, whereas queryProcessList wraps its items in BaseData.
     */
    @POST("/scanReceiptRecord/processGoodsList")
    Observable<BaseResp<List<ScanReceiveProcessDetailItem>>> queryProcessGoodsList(@Body @NonNull BaseReq<String, String> req);
}

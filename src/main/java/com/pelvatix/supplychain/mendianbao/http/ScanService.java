/*
 * Retrofit interface covering three areas: scan-based receiving under /scanReceiptRecord,
 * purchase-bill lookup under /purchaseBill, and return outbound under scanReturnOutboundRecord.
 * Every method is a POST returning an RxJava 2 Observable of BaseResp. A request therefore goes
 * out only on subscription, and the Retrofit instance needs an RxJava 2 call adapter. Queries
 * return a List, a BaseData wrapper or a detail response; action calls return BaseResp<Object>.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBatchItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReturnBatchReq;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReturnDetailResp;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReturnItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReturnReq;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveBatchItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScanService {
    /**
     * Uses the same ScanReceiveReq body as confirmReceive and submitReceipt; the three calls
     * differ only in path.
     */
    @POST("/scanReceiptRecord/scan")
    Observable<BaseResp<Object>> scanReceive(@Body @NonNull ScanReceiveReq req);

    @POST("/scanReceiptRecord/goodsList")
    Observable<BaseResp<List<ScanReceiveDetailItem>>> queryGoodsList(@Body @NonNull BaseReq<String,String> req);

    /**
     * The one endpoint under /purchaseBill. It returns purchase bills as ScanReceiveItem inside
     * BaseData.
     */
    @POST("/purchaseBill/queryPurchaseBills")
    Observable<BaseResp<BaseData<ScanReceiveItem>>> queryPurchaseBills(@Body @NonNull BaseReq<String,String> req);

    @POST("/scanReceiptRecord/complete")
    Observable<BaseResp<Object>> completeReceive(@Body @NonNull BaseReq<String,String> req);

    @POST("/scanReceiptRecord/confirm")
    Observable<BaseResp<Object>> confirmReceive(@Body @NonNull ScanReceiveReq req);

    @POST("/scanReceiptRecord/receipt")
    Observable<BaseResp<Object>> submitReceipt(@Body @NonNull ScanReceiveReq req);

    /**
     * Checks that a bill may be received before the receive screen opens; only the code counts.
     */
    @POST("/scanReceiptRecord/check")
    Observable<BaseResp<Object>> checkReceiveBill(@Body @NonNull BaseReq<String,String> req);

    /**
     * Returns a plain List of ScanReceiveBatchItem, while queryGoodsDetails and queryReturnBatches
     * return that same item type inside BaseData.
     */
    @POST("/scanReceiptRecord/batchList")
    Observable<BaseResp<List<ScanReceiveBatchItem>>> queryBatchList(@Body @NonNull BaseReq<String,String> req);


    /**
     * This path and all below it lack a leading slash. Retrofit therefore resolves them relative
     * to the base URL's path, while the slash-prefixed paths above resolve from the host root.
     */
    @POST("scanReturnOutboundRecord/returnList")
    Observable<BaseResp<BaseData<ScanOutReturnItem>>> queryReturnList(@Body @NonNull BaseReq<String,String> req);

    @POST("scanReturnOutboundRecord/querygoodsDetails")
    Observable<BaseResp<BaseData<ScanReceiveBatchItem>>> queryGoodsDetails(@Body @NonNull BaseReq<String,String> req);

    /**
     * The only call whose typed payload is a single response object rather than a List or
     * BaseData.
     */
    @POST("scanReturnOutboundRecord/queryDetails")
    Observable<BaseResp<ScanOutReturnDetailResp>> queryReturnDetails(@Body @NonNull BaseReq<String,String> req);

    @POST("scanReturnOutboundRecord/outbound")
    Observable<BaseResp<Object>> submitOutbound(@Body @NonNull BaseReq<String,String> req);
    /**
     * Takes ScanOutReturnBatchReq instead of the generic BaseReq; scanReturnBarcode likewise takes
     * its own ScanOutReturnReq.
     */
    @POST("scanReturnOutboundRecord/updateReturnRecord")
   Observable<BaseResp<Object>> updateReturnRecord(@Body @NonNull ScanOutReturnBatchReq req);

    @POST("scanReturnOutboundRecord/queryBatchInfo")
    Observable<BaseResp<BaseData<ScanOutBatchItem>>> queryBatchInfo(@Body @NonNull BaseReq<String,String> req);

    @POST("scanReturnOutboundRecord/queryList")
    Observable<BaseResp<BaseData<ScanReceiveBatchItem>>> queryReturnBatches(@Body @NonNull BaseReq<String,String> req);

    @POST("scanReturnOutboundRecord/scanBarcode")
    Observable<BaseResp<Object>> scanReturnBarcode(@Body @NonNull ScanOutReturnReq req);
}

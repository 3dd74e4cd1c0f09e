/*
 * Declares Retrofit POST endpoints for scan-based outbound and receipt records. These cover house,
 * line and supplier lookups, bill lists and details, FIFO batch switching, barcode scanning,
 * saving batches and cancelling goods or whole records. Each method returns an RxJava Observable
 * wrapping a BaseResp envelope, and the call is made when the Observable is subscribed. ScanOutReq
 * is the shared body for saving, barcode scans and fuzzy search.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanCancelBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBatchItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBatchReq;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillRecordItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReq;
import com.pelvatix.supplychain.mendianbao.bean.outbound.SupplierItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.LineItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveBatchItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Most methods take a BaseReq<String, String> body. The two record-cancel endpoints take a
 * List<ScanCancelBean>, the same type that each cancelGoods endpoint returns one of.
 */
public interface ScanOutBillService {

    /**
     * The leading slash resolves from the host root, while paths such as basic/line/queryList are
     * appended to the base URL's path. Both forms are mixed throughout this interface.
     */
    @POST("/organization/getHouse")
    Observable<BaseResp<BaseData<HouseItem>>> getHouse(@Body @NonNull BaseReq<String, String> request);

    /**
     * Returns LineItem from the receive bean package; fuzzySearch likewise returns
     * ScanReceiveBatchItem, so this outbound interface reuses receiving models.
     */
    @POST("basic/line/queryList")
    Observable<BaseResp<BaseData<LineItem>>> queryLineList(@Body @NonNull BaseReq<String, String> request);

    /**
     * Board bills come back as BaseData<ScanOutBillItem>. Detail lines come from
     * queryBillDetailByBillID, which takes its own BaseReq body.
     */
    @POST("/scanOutboundRecord/bill/queryBillListForBoard")
    Observable<BaseResp<BaseData<ScanOutBillItem>>> queryBillListForBoard(@Body @NonNull BaseReq<String, String> request);

    // 获取批次列表
    @POST("/scanOutboundRecord/queryOccupyFifoList")
    Observable<BaseResp<BaseData<ScanOutBatchItem>>> queryOccupyFifoList(@Body @NonNull BaseReq<String, String> request);

    // 切FIFO
    @POST("/scanOutboundRecord/transformOccupyFifo ")
    Observable<BaseResp<Object>> transformOccupyFifo(@Body @NonNull ScanOutBatchReq request);

    // 汇总订单商品
    @POST("/scanOutboundRecord/sumOrderGoods")
    Observable<BaseResp<BaseData<ScanOutBillRecordItem>>> sumOrderGoods(@Body @NonNull BaseReq<String, String> request);

    // 作废商品
    @POST("scanOutboundRecord/cancelGoods")
    Observable<BaseResp<ScanCancelBean>> cancelOutboundGoods(@Body @NonNull BaseReq<String, String> request);

    // 作废出库记录
    @POST("scanOutboundRecord/cancel")
    Observable<BaseResp<Object>> cancelOutbound(@Body @NonNull List<ScanCancelBean> request);

    // 保存批次
    @POST("/scanOutboundRecord/wmsSimpleBatchOutVoucher")
    Observable<BaseResp<Object>> wmsSimpleBatchOutVoucher(@Body @NonNull ScanOutReq request);

    // 扫描单据查询订单明细
    @POST("/scanOutboundRecord/bill/queryBillDetailByBillID")
    Observable<BaseResp<BaseData<ScanOutBillDetailItem>>> queryBillDetailByBillID(@Body @NonNull BaseReq<String, String> request);

    // 扫描条形码
    @POST("/scanOutboundRecord/scanBarcode")
    Observable<BaseResp<Object>> scanBarcode(@Body @NonNull ScanOutReq request);

    // 供应商列表
    @POST("/scanReceiptRecord/supplierList")
    Observable<BaseResp<List<SupplierItem>>> querySupplierList(@Body @NonNull BaseReq<String, String> request);

    // 模糊查询
    @POST("/scanOutboundRecord/fuzzySearch")
    Observable<BaseResp<BaseData<ScanReceiveBatchItem>>> fuzzySearch(@Body @NonNull ScanOutReq request);

    // 作废入库记录商品
    @POST("scanReceiptRecord/cancelGoods")
    Observable<BaseResp<ScanCancelBean>> cancelReceiptGoods(@Body @NonNull BaseReq<String, String> request);

    // 作废入库记录
    @POST("scanReceiptRecord/cancel")
    Observable<BaseResp<Object>> cancelReceipt(@Body @NonNull List<ScanCancelBean> request);

}

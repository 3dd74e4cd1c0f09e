/*
 * Declares Retrofit POST endpoints for RIS inventory bills and batches, goods categories,
 * price-brand goods and decrement orders. Each returns an RxJava Observable wrapping a BaseResp
 * envelope, and the request goes out when the Observable is subscribed. Most methods send a
 * BaseReq<String, Object> body. addRisInventoryBatch and saveOrUpdateRisInventoryBill send a
 * RisInventoryDetailResp, and saveOrUpdateDecrementOrder sends a DecrementSaveReq. Paths with a
 * leading slash resolve from the host root under Retrofit's URL rules, while the others are
 * appended to the base URL's path.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.bean.decrement.DecrementAddResp;
import com.pelvatix.supplychain.mendianbao.bean.decrement.DecrementGoods;
import com.pelvatix.supplychain.mendianbao.bean.decrement.DecrementItem;
import com.pelvatix.supplychain.mendianbao.bean.decrement.DecrementListResp;
import com.pelvatix.supplychain.mendianbao.bean.decrement.DecrementSaveReq;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisBatchSumResp;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryResp;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryTaskResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecord;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RisAPIService {

    /**
     * The category lookup returns GoodsCategory items wrapped in BaseData, the same list wrapper
     * the inventory-goods query below uses.
     */
    @POST("/basic/goodsCategory/queryLevel3Category")
    Observable<BaseResp<BaseData<GoodsCategory>>> querySmallCategory(@Body @NonNull BaseReq<String, Object> request);

    @POST("/stocks/risInventory/queryRisInventoryGoods")
    Observable<BaseResp<BaseData<InventoryDetail>>> queryRisInventoryGoods(@Body @NonNull BaseReq<String, Object> request);

    /**
     * The same RisInventoryDetailResp type is sent as the request and decoded as the response. A
     * returned batch therefore already has the type that saveOrUpdateRisInventoryBill accepts.
     */
    @POST("stocks/risInventory/addRisInventoryBatch")
    Observable<BaseResp<RisInventoryDetailResp>> addRisInventoryBatch(@Body @NonNull RisInventoryDetailResp request);

    @POST("stocks/risInventory/saveOrUpdateRisInventoryBill")
    Observable<BaseResp<Object>> saveOrUpdateRisInventoryBill(@Body @NonNull RisInventoryDetailResp request);

    /**
     * Deleting a bill and deleting a batch both take the generic BaseReq body and return only an
     * untyped result.
     */
    @POST("stocks/risInventory/deleteRisInventoryBill")
    Observable<BaseResp<Object>> deleteRisInventoryBill(@Body @NonNull BaseReq<String, Object> request);

    @POST("stocks/risInventory/deleteRisInventoryBillBatch")
    Observable<BaseResp<Object>> deleteRisInventoryBillBatch(@Body @NonNull BaseReq<String, Object> request);

    /**
     * The decrement-order endpoints under /apiv2/ris/bill return bare Lists, single items or
     * Object rather than BaseData wrappers.
     */
    @POST("/apiv2/ris/bill/queryDecrementOrderRelatedPurchaseBillList")
    Observable<BaseResp<List<DecrementItem>>> queryDecrementOrderRelatedPurchaseBillList(@Body @NonNull BaseReq<String, Object> request);

    @POST("/apiv2/ris/bill/queryUnSubmitDecrementOrder")
    Observable<BaseResp<DecrementItem>> queryUnSubmitDecrementOrder(@Body @NonNull BaseReq<String, Object> request);

    /**
     * Takes a dedicated DecrementSaveReq instead of a BaseReq and answers with a DecrementAddResp.
     */
    @POST("/apiv2/ris/bill/saveOrUpdateDecrementOrder")
    Observable<BaseResp<DecrementAddResp>> saveOrUpdateDecrementOrder(@Body @NonNull DecrementSaveReq request);

    @POST("/apiv2/ris/bill/queryDecrementOrderRelatedPurchaseBillDetailList")
    Observable<BaseResp<List<DecrementGoods>>> queryDecrementOrderRelatedPurchaseBillDetailList(@Body @NonNull BaseReq<String, Object> request);

    @POST("/apiv2/ris/bill/deleteDecrementOrder")
    Observable<BaseResp<Object>> deleteDecrementOrder(@Body @NonNull BaseReq<String, Object> request);

    /**
     * Submitting, like deleting, expects no typed payload in the envelope.
     */
    @POST("/apiv2/ris/bill/submitDecrementOrder")
    Observable<BaseResp<Object>> submitDecrementOrder(@Body @NonNull BaseReq<String, Object> request);

    /**
     * Returns the same BaseData<InventoryDetail> shape as queryRisInventoryGoods, but from a path
     * outside stocks/risInventory and without a leading slash.
     */
    @POST("invetory/queryInventoryDetail")
    Observable<BaseResp<BaseData<InventoryDetail>>> queryInventoryDetail(@Body @NonNull BaseReq<String, Object> request);

    @POST("/apiv2/ris/bill/queryDecrementBillList")
    Observable<BaseResp<DecrementListResp>> queryDecrementBillList(@Body @NonNull BaseReq<String, Object> request);

    /**
     * The batch list, summary and detail calls return three different models:
     * BaseData<RisInventoryResp>, RisBatchSumResp and RisInventoryTaskResp.
     */
    @POST("stocks/risInventory/queryRisInventoryBatchList")
    Observable<BaseResp<BaseData<RisInventoryResp>>> queryRisInventoryBatchList(@Body @NonNull BaseReq<String, Object> request);

    @POST("stocks/risInventory/risInventoryBatchSummary")
    Observable<BaseResp<RisBatchSumResp>> queryRisInventoryBatchSummary(@Body @NonNull BaseReq<String, Object> request);

    @POST("stocks/risInventory/queryRisInventoryBatchDetail")
    Observable<BaseResp<RisInventoryTaskResp>> queryRisInventoryBatchDetail(@Body @NonNull BaseReq<String, Object> request);

    /**
     * checkPriceBrandGoodsInfo and queryPriceBrandGoodsDetail have identical body and response
     * types, BaseData<Goods>, and differ only by path.
     */
    @POST("stocks/risInventory/checkPriceBrandGoodsInfo")
    Observable<BaseResp<BaseData<Goods>>> checkPriceBrandGoodsInfo(@Body @NonNull BaseReq<String, Object> request);

    @POST("stocks/risInventory/queryPriceBrandGoodsDetail")
    Observable<BaseResp<BaseData<Goods>>> queryPriceBrandGoodsDetail(@Body @NonNull BaseReq<String, Object> request);

    @POST("stocks/risInventory/unCheckRisInventoryBill")
    Observable<BaseResp<Object>> unCheckRisInventoryBill(@Body @NonNull BaseReq<String, Object> request);

    /**
     * The bill detail comes wrapped in HttpRecord, while addRisInventoryBatch returns
     * RisInventoryDetailResp directly.
     */
    @POST("stocks/risInventory/queryRisInventoryBillDetail")
    Observable<BaseResp<HttpRecord<RisInventoryDetailResp>>> queryRisInventoryBillDetail(@Body @NonNull BaseReq<String, Object> request);

}

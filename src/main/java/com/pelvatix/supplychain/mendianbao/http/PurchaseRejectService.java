/*
 * Declares Retrofit POST endpoints for purchase bills, purchase rejections, line-arrangement
 * tasks, returned vouchers and shop stalls. Each returns an RxJava Observable wrapping a BaseResp
 * envelope, and the request is sent when the Observable is subscribed. Every method except
 * addNewRejectBill takes a generic BaseReq<String, String> body. The bill, voucher and
 * line-arrangement lists wrap their items in BaseData.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.linearrange.LineArrangeBean;
import com.pelvatix.supplychain.base.model.linearrange.LineArrangeDetail;
import com.pelvatix.supplychain.base.model.purchasereject.PurchaseRejectBean;
import com.pelvatix.supplychain.base.model.purchasereject.PurchaseRejectDetail;
import com.pelvatix.supplychain.base.model.purchasereject.PurchaseRejectReq;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossShopResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PurchaseRejectService {

    /**
     * Uses the dedicated PurchaseRejectReq body and expects no typed payload back, hence
     * BaseResp<Object>.
     */
    @POST("purchaseRejected/addNewRejectBill")
    Observable<BaseResp<Object>> addNewRejectBill(@Body @NonNull PurchaseRejectReq req);

    @POST("purchaseRejected/queryRejectedDetailByID")
    Observable<BaseResp<PurchaseRejectDetail>> queryRejectedDetailByID(@Body @NonNull BaseReq<String, String> req);

    /**
     * Decodes a purchase bill's detail into the same PurchaseRejectDetail model that
     * queryRejectedDetailByID returns.
     */
    @POST("purchaseBill/queryPurchaseBillDetail")
    Observable<BaseResp<PurchaseRejectDetail>> queryPurchaseBillDetail(@Body @NonNull BaseReq<String, String> req);

    @POST("purchaseBill/queryPurchaseBillList")
    Observable<BaseResp<BaseData<PurchaseRejectBean>>> queryPurchaseBillList(@Body @NonNull BaseReq<String, String> req);

    // 车次相关
    @POST("lineBoard/mendianbao/createTask")
    Observable<BaseResp<Object>> createLineBoardTask(@Body @NonNull BaseReq<String, String> req);

    /**
     * The list and detail calls for line arrangements return BaseData<LineArrangeBean> and
     * LineArrangeDetail. saveLineArrange returns only an untyped result.
     */
    @POST("driverArrange/mendianbao/lineArrangeList")
    Observable<BaseResp<BaseData<LineArrangeBean>>> queryLineArrangeList(@Body @NonNull BaseReq<String, String> req);

    @POST("driverArrange/mendianbao/lineArrangeDetail")
    Observable<BaseResp<LineArrangeDetail>> queryLineArrangeDetail(@Body @NonNull BaseReq<String, String> req);

    @POST("driverArrange/mendianbao/saveLineArrange")
    Observable<BaseResp<Object>> saveLineArrange(@Body @NonNull BaseReq<String, String> req);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The relative paths above are appended to the base URL's path
     * instead.
     */
    @POST("/voucherReturned/queryVoucherReturnedBillList")
    Observable<BaseResp<BaseData<PurchaseRejectBean>>> queryVoucherReturnedBillList(@Body @NonNull BaseReq<String, String> req);

    @POST("basic/organizationStall/queryShopStall")
    Observable<BaseResp<HttpRecords<Demand>>> queryShopStall(@Body @NonNull BaseReq<String, String> req);

    /**
     * Calls the same endpoint as queryShopStall but decodes the response into HomeGrossShopResp
     * instead of HttpRecords<Demand>.
     */
    @POST("basic/organizationStall/queryShopStall")
    Observable<BaseResp<HomeGrossShopResp>> queryHomeGrossShopStall(@Body @NonNull BaseReq<String, String> req);

}

/*
 * Declares the shop mall HTTP calls as a Retrofit interface and exposes one shared implementation
 * of it. Every call except orderBack posts a BaseMallReq wrapping a string-keyed map to the same
 * router path, so the pv header is the only thing that tells these requests apart. The generic
 * BaseResp type on each method decides how the reply is read. Each method returns an RxJava
 * Observable, so callers pick threading and handle errors on subscription.
 */
package com.pelvatix.mdb_mall.http

import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.http.BaseMallReq
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.http.RetrofitFactory
import com.pelvatix.supplychain.base.model.mall.OrderBackReq
import com.pelvatix.supplychain.base.model.mall.OrderBackResp
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.model.mall.OrderTakeLocationResp
import com.pelvatix.supplychain.base.model.mall.OrderTakeResp
import com.pelvatix.supplychain.base.model.mall.ShopParamResp
import com.pelvatix.supplychain.base.model.mall.SingleListResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Request bodies are untyped maps, so the keys each pv expects are set only by callers and nothing
 * here checks them.
 */
interface MallAPIService {
    @Headers("pv:104043")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun getShopParam(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<ShopParamResp>>

    /**
     * The refund calls each have their own pv but declare Any as payload, so the response data has
     * no declared shape.
     */
    @Headers("pv:103445")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun refundVerify(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    /**
     * Unlike getOrder, which yields a single OrderResp under its own pv, this wraps OrderResp
     * items in SingleListResp.
     */
    @Headers("pv:103412")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun getOrderList(@Body req: BaseMallReq<Map<String, Any>>): Observable<BaseResp<SingleListResp<OrderResp>>>

    @Headers("pv:103449")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun refundPart(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    @Headers("pv:103420")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun mallWriteOff(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    @Headers("pv:103453")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun mallPrepareGoods(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    @Headers("pv:103446")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun refundReject(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    @Headers("pv:103511")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun printBill(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    /**
     * Sends the same pv as mallWriteOff: finishing the whole order is the same write-off
     * operation.
     */
    @Headers("pv:103420")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun finishOrder(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    @Headers("pv:103497")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun getOrderTakeLocation(@Body req: BaseMallReq<Map<String, Any>>): Observable<BaseResp<OrderTakeLocationResp>>

    /**
     * getOrderTakeLocation and mallOrderTake have typed responses, unlike the other order actions
     * here, which return Any.
     */
    @Headers("pv:103505")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun mallOrderTake(@Body req: BaseMallReq<Map<String, Any>>): Observable<BaseResp<OrderTakeResp>>

    @Headers("pv:103422")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun mallCancelOrder(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    @Headers("pv:103413")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun getOrder(@Body req: BaseMallReq<Map<String, Any>>): Observable<BaseResp<OrderResp>>

    @Headers("pv:103447")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun refundAll(
        @Body req: BaseMallReq<Map<String, Any>>
    ): Observable<BaseResp<Any>>

    /**
     * The only call that skips BaseMallReq: the body is a map from string keys to OrderBackReq,
     * built entirely by the caller.
     */
    @Headers("pv:103515")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    fun orderBack(@Body map: Map<String, OrderBackReq>): Observable<BaseResp<OrderBackResp>>

    companion object {
        // Built once, when the companion is first used, so every caller shares one proxy and
        // CITY_22_HOST is read only at that moment; create turns the annotations above into the
        // proxy.
        val service: MallAPIService = RetrofitFactory.newInstanceCity22(HttpConfig.CITY_22_HOST)
            .create(MallAPIService::class.java)
    }
}

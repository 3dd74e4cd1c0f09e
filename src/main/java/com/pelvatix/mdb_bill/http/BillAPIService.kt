/*
 * Retrofit interface for bill endpoints, covering baking templates, bill control, inventory
 * history, baking bill create, update, check, list, detail and delete, and purchase bill listing,
 * detail and reversal. Every call posts a BaseReq body and returns an RxJava Observable, so no
 * request is made until a caller subscribes. createService builds the implementation for a given
 * host through RetrofitFactory. Most responses arrive inside the BaseResp envelope, but inventory
 * history and the baking bill writes return their own response types.
 */
package com.pelvatix.mdb_bill.http

import com.pelvatix.supplychain.base.http.BaseData
import com.pelvatix.supplychain.base.http.BaseReq
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.http.RetrofitFactory
import com.pelvatix.supplychain.base.model.baking.BakingBillData
import com.pelvatix.supplychain.base.model.baking.BakingBillResp
import com.pelvatix.supplychain.base.model.baking.BakingData
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData
import com.pelvatix.supplychain.base.model.baking.BillControlData
import com.pelvatix.supplychain.base.model.baking.InventoryHistoryResp
import com.pelvatix.supplychain.base.model.bill.BillListResp
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType
import com.pelvatix.supplychain.base.model.bill.PurchaseData
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BillAPIService {
    @POST("/basic/baking/template/queryTemplateListOnControl")
    fun queryTemplateListOnControl(@Body req: BaseReq<String,Any>): Observable<BaseResp<BaseData<PurchaseTemplate>>>

    @POST("/purchaseBill/queryPurchaseCategoryType")
    fun queryPurchaseCategoryType(@Body req: BaseReq<String,Any>): Observable<BaseResp<BaseData<PurchaseCategoryType>>>

    /**
     * The payload type is nullable, so a response may carry no control data and callers must
     * handle null.
     */
    @POST("/billControl/queryNowBillControl")
    fun queryNowBillControl (@Body req: BaseReq<String,Any>): Observable<BaseResp<BillControlData?>>

    @POST("/bill/baking/querybillTemplateDetail")
    fun queryBillTemplateDetail (@Body req: BaseReq<String, Any>): Observable<BaseResp<MutableList<BakingTemplateData>>>

    /**
     * This returns InventoryHistoryResp directly rather than inside BaseResp, so its result is
     * read differently from the wrapped calls.
     */
    @POST("/stocks/baking/hasHistoryInventroy")
    fun hasHistoryInventory (@Body req: BaseReq<String, Any>): Observable<InventoryHistoryResp>

    /**
     * Insert is the only call with a header: the caller's traceId is sent as traceID alongside the
     * body.
     */
    @POST("/bill/baking/insertBill")
    fun insertBill (@Body req: BaseReq<String, Any>,@Header("traceID")traceId: String): Observable<BakingBillResp>

    @POST("/bill/baking/updateBill")
    fun updateBill (@Body req: BaseReq<String, Any>): Observable<BakingBillResp>

    @POST("/bill/baking/checkBill")
    fun checkBill (@Body req: BaseReq<String, Any>): Observable<BakingBillResp>

    @POST("/bill/baking/queryBillList")
    fun queryBillList(@Body req: BaseReq<String, Any>): Observable<BaseResp<BakingData?>>

    @POST("/bill/baking/queryBillDetail")
    fun queryBillDetail(@Body req: BaseReq<String, Any>): Observable<BaseResp<BakingBillData?>>

    /**
     * Delete and reversal declare an untyped payload, so callers read only the BaseResp envelope
     * for the outcome.
     */
    @POST("/bill/baking/deleteBill")
    fun deleteBill(@Body req: BaseReq<String, Any>): Observable<BaseResp<Any>>

    @POST("/purchaseBill/updateReversePurchase")
    fun updateReversePurchase(@Body req: BaseReq<String, Any>): Observable<BaseResp<Any>>

    @POST("/purchaseBill/queryPurchaseBillListForMobile")
    fun queryPurchaseBillListForMobile(@Body req: BaseReq<String, Any>): Observable<BaseResp<BaseData<BillListResp>>>

    @POST("/purchaseBill/queryPurchaseBillDetail")
    fun queryPurchaseBillDetail(@Body req: BaseReq<String, Any>): Observable<BaseResp<PurchaseData?>>

    companion object {
        // The host is handed to RetrofitFactory, and the Retrofit instance it returns resolves the
        // paths above and creates the proxy that runs these calls.
        fun createService(host: String):BillAPIService{
            return RetrofitFactory.newInstance(host).create(BillAPIService::class.java)
        }
    }
}

/*
 * Declares the Retrofit endpoints for voucher returns: finding vouchers that can be returned and
 * their detail, then adding, listing, viewing, auditing and reversing return bills. Every method
 * POSTs its request object as the body and returns an RxJava Observable, so no request is sent
 * until something subscribes.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supplyreturn.SupplyReturnAddReq;
import com.pelvatix.supplychain.base.model.supplyreturn.SupplyReturnBean;
import com.pelvatix.supplychain.base.model.supplyreturn.SupplyReturnDetail;
import com.pelvatix.supplychain.base.model.supplyreturn.SupplyReturnSerReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SupplyReturnService {

  @POST("voucherReturned/queryVoucherListToReturned")
  Observable<BaseResp<BaseData<SupplyReturnBean>>> queryReturnList(
      @Body @NonNull SupplyReturnSerReq req);

  @POST("voucherReturned/queryVoucherDetailToReturned")
  Observable<BaseResp<SupplyReturnDetail>> queryReturnDetail(@Body @NonNull BaseReq<String,String> req);

  @POST("voucherReturned/addNewVoucherReturnedBill")
  Observable<BaseResp<Object>> addReturnBill(@Body @NonNull SupplyReturnAddReq req);

  @POST("voucherReturned/queryVoucherReturnedBillList")
  Observable<BaseResp<BaseData<SupplyReturnBean>>> listReturnBills(
      @Body @NonNull SupplyReturnSerReq req);

  @POST("voucherReturned/queryVoucherReturnedBillDetailByID")
  Observable<BaseResp<SupplyReturnDetail>> getReturnBillDetail(
      @Body @NonNull BaseReq<String,String> req);

  /**
   * The leading slash makes Retrofit resolve this path from the host root instead of appending it
   * to any path in the base URL.
   */
  @POST("/voucherReturned/auditVoucherReturnedBill")
  Observable<BaseResp<Object>> auditReturnBill(@Body @NonNull BaseReq<String, String> req);

  @POST("voucherReturned/reverseVoucherReturnedBill")
  Observable<BaseResp<Object>> reverseReturnBill(@Body @NonNull BaseReq<String,String> req);
}

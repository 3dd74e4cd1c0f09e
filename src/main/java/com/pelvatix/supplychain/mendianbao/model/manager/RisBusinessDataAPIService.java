/*
 * Declares the Retrofit HTTP endpoints for store business reports, rankings, trends, product and
 * brand lookups, device binding, POS login and user rights. Each method returns an RxJava
 * Observable of BaseResp wrapping a typed payload, so the request runs when a subscriber
 * subscribes. Most calls post a BaseReq serialized as the JSON body; the login and user-info calls
 * instead send individual form fields.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RisBusinessDataAPIService {

   @POST("/master/report/retailStoreTreasure/getBusinessComposition")
   Observable<BaseResp<ShopBusinessAll>> shopBusinessDetail(@Body @NonNull BaseReq<String, Object> req);

   @POST("/master/report/retailStoreTreasure/getMemberPayTransaction")
   Observable<BaseResp<MemberBusinessAll>> memberDetail(@Body @NonNull BaseReq<String, Object> req);

   @POST("/master/report/businessComposition/getComposition")
   Observable<BaseResp<BusinessCompositionResp>> compositionDetail(@Body @NonNull BaseReq<String, Object> req);

   /**
    * Shares RisRankResp with productRank, so both rankings are parsed into the same column and row
    * structure.
    */
   @POST("/master/report/salesRank/getSaleRank")
   Observable<BaseResp<RisRankResp>> risRank(@Body @NonNull BaseReq<String, Object> req);

   @POST("/master/report/productAnalysis/getProductRank")
   Observable<BaseResp<RisRankResp>> productRank(@Body @NonNull BaseReq<String, Object> req);

   @POST("/master/ris/basic/device/bind")
   Observable<BaseResp<BindDeviceResp>> bindDevice(@Body @NonNull BaseReq<String, Object> req);

   @POST("/master/report/retailStoreTreasure/generatePayDiscountTransactCostProfit")
   Observable<BaseResp<BusinessAll>> businessDetail(@Body @NonNull BaseReq<String, Object> req);

   /**
    * Without a leading slash Retrofit resolves this path against the base URL's own path, while
    * the slash-prefixed paths resolve from the host root; the same applies to getSale and
    * getRefund.
    */
   @POST("master/report/tendencyAnalysis/getGross")
   Observable<BaseResp<BusinessTrendResp>> trendDetail(@Body @NonNull BaseReq<String, Object> req);

   @POST("master/report/tendencyAnalysis/getSale")
   Observable<BaseResp<BusinessTrendResp>> memberTrendDetail(@Body @NonNull BaseReq<String, Object> req);

   /**
    * The three product queries differ only by endpoint and all map into RisProductResp.
    */
   @POST("/master/basic/orgproduct/getPage")
   Observable<BaseResp<RisProductResp>> queryProductShop(@Body @NonNull BaseReq<String, Object> req);

   @POST("/master/basic/brandProduct/index")
   Observable<BaseResp<RisProductResp>> queryProductBrand(@Body @NonNull BaseReq<String, Object> req);

   @POST("/master/basic/product/queryProduct")
   Observable<BaseResp<RisProductResp>> queryProductGroup(@Body @NonNull BaseReq<String, Object> req);

   @POST("master/report/retailStoreTreasure/getRefund")
   Observable<BaseResp<BusinessAll>> risReturn(@Body @NonNull BaseReq<String, Object> req);

   /**
    * FormUrlEncoded sends each Field as a URL-encoded name=value pair in the request body instead
    * of JSON.
    */
   @FormUrlEncoded
   @POST("/loginForRetailPos")
   Observable<BaseResp<LoginPosResp>> loginPos(@Field("shopID") @NonNull Long shopID, @Field("loginName") @NonNull String loginName, @Field("loginPWD") @NonNull String loginPWD);

   @FormUrlEncoded
   @POST("/auth/info/getRetailEmpInfo.svc")
   Observable<BaseResp<UserInfoResp>> getUserRight(@Field("accessToken") @NonNull String token, @Field("moduleIDs") @NonNull String moduleIDs, @Field("plat") @NonNull String plat);

   @POST("/master/ris/basic/brand/getOrgRecord")
   Observable<BaseResp<RisBrandQueryResp>> brandQuery(@Body @NonNull BaseReq<String, Object> req);

}

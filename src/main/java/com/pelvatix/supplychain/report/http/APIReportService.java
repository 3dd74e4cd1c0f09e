/*
 * Declares the Retrofit endpoints for inventory, report, supplier and organization queries, with
 * each method mapped to one POST path. Request bodies go through the Retrofit converter, except
 * `RequestBody` and `FormBody` parameters, which are written as given. Two inventory methods
 * return RxJava Observables of `BaseResp` and take no token, so the Retrofit instance needs an
 * RxJava call adapter. Every other method returns a `Call` of `HttpResult`, which is the result
 * type that `ReportCallback` in this package is written for. Those `Call` methods all pass the
 * access token as an `accessToken` query parameter, and Retrofit leaves the parameter out of the
 * URL when the token is null. Every path starts with a slash, so Retrofit resolves it from the
 * host root and ignores any path segment in the base URL.
 */
package com.pelvatix.supplychain.report.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.HttpRecords;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.inventory.InventoryInData;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyAndOrg;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.report.model.AssessmentResp;
import com.pelvatix.supplychain.report.model.AuditInData;
import com.pelvatix.supplychain.report.model.BoundReq;
import com.pelvatix.supplychain.report.model.BoundResp;
import com.pelvatix.supplychain.report.model.BusinessAbNormalResp;
import com.pelvatix.supplychain.report.model.BusinessDetailResp;
import com.pelvatix.supplychain.report.model.CommonQueryReq;
import com.pelvatix.supplychain.report.model.CommonQueryResp;
import com.pelvatix.supplychain.report.model.ComprehensiveAnalysisData;
import com.pelvatix.supplychain.report.model.ConsumptionAnalysisData;
import com.pelvatix.supplychain.report.model.CostDetailResp;
import com.pelvatix.supplychain.report.model.CostDiffReq;
import com.pelvatix.supplychain.report.model.DemandAndShopReq;
import com.pelvatix.supplychain.report.model.DemandAndShopResp;
import com.pelvatix.supplychain.report.model.ExpirationDateReq;
import com.pelvatix.supplychain.report.model.ExpirationDateResp;
import com.pelvatix.supplychain.report.model.FsAbnormalResp;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.report.model.FsTopNResp;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.report.model.InStockReq;
import com.pelvatix.supplychain.report.model.InStockRes;
import com.pelvatix.supplychain.report.model.InStockSumReq;
import com.pelvatix.supplychain.report.model.InStockSumResp;
import com.pelvatix.supplychain.report.model.MaterialsAnalysisData;
import com.pelvatix.supplychain.report.model.ReplenishAnalysisData;
import com.pelvatix.supplychain.report.model.ReportDate;
import com.pelvatix.supplychain.report.model.SupplierAnalysisData;
import com.pelvatix.supplychain.report.model.distpurchasegroup.DistPurchaseGroupReq;
import com.pelvatix.supplychain.report.model.distpurchasegroup.DistPurchaseGroupResp;
import com.pelvatix.supplychain.report.model.distpurchasegroup.OrgReq;
import com.pelvatix.supplychain.report.model.distpurchasegroup.OrgResp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIReportService {
    /**
     * The body is a generic `BaseReq` key/value request, and the reply is `BaseData` of
     * `Inventory` inside `BaseResp`. The Observable sends the request only when subscribed, and no
     * access token is attached.
     */
    @POST("/invetory/queryInventoryList")
    Observable<BaseResp<BaseData<Inventory>>> queryInventoryList(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Uses the same request type as the list query, but the reply holds a single `Inventory`
     * instead of `BaseData`.
     */
    @POST("/invetory/queryInventoryDetail")
    Observable<BaseResp<Inventory>> queryInventoryDetail(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The body is a prebuilt `RequestBody`, sent as is with its own content type. The static
     * `Origin: *` header is added to every request this method makes.
     */
    @Headers("Origin: *")
    @POST("/report/hrAudit")
    Call<HttpResult<HrResp>> queryHrAudit(@Body @NonNull RequestBody requestBody,
                                          @Query("accessToken") String accessToken);

    /**
     * Unlike the HR audit call, the body here is an `AuditInData` object serialized by the
     * converter; the `Origin` header is the same.
     */
    @Headers("Origin: *")
    @POST("/report/getCrmCardAndPromotionData")
    Call<HttpResult<CrmResp>> getCrmCardAndPromotionData(@Body @NonNull AuditInData requestBody,
                                                         @Query("accessToken") String accessToken);

    /**
     * Both supplier-and-organization queries take the same `SupplyReq` body. This one yields
     * `SupplyAndOrg` records, and the demand variant below yields `ShopSupply` records.
     */
    @POST("/basic/ChainSupplierAndOrgController/querySupAndOrgByShop")
    Call<HttpResult<HttpRecords<SupplyAndOrg>>> querySupAndOrgByShop(@Body @NonNull SupplyReq req, @Query("accessToken") String accessToken);

    @POST("/basic/ChainSupplierAndOrgController/querySupAndOrgDemand")
    Call<HttpResult<HttpRecords<ShopSupply>>> querySupAndOrgDemand(@Body @NonNull SupplyReq req, @Query("accessToken") String accessToken);

    /**
     * `FormBody` is sent as `application/x-www-form-urlencoded`, so the caller supplies form
     * fields instead of a model object. The same holds for the shop audit report methods that
     * follow.
     */
    @Headers("Origin: *")
    @POST("/assessmentapi/queryShopAssessmentData.svc")
    Call<HttpResult<AssessmentResp>> queryShopAssessmentData(@Body @NonNull FormBody body,
                                                             @Query("accessToken") String accessToken);

    @Headers("Origin: *")
    @POST("/audit/shopAuditReport/getFoodSaleAbnormal.svc")
    Call<HttpResult<FsAbnormalResp>> getFoodSaleAbnormal(@Body @NonNull FormBody body,
                                                         @Query("accessToken") String accessToken);

    @Headers("Origin: *")
    @POST("/audit/shopAuditReport/getFoodSaleTopN.svc")
    Call<HttpResult<FsTopNResp>> getFoodSaleTopN(@Body @NonNull FormBody body,
                                                                                        @Query("accessToken") String accessToken);

    @Headers("Origin: *")
    @POST("/audit/shopAuditReport/getFoodSaleDetail.svc")
    Call<HttpResult<FsDetailResp>> getFoodSaleDetail(@Body @NonNull FormBody body,
                                                     @Query("accessToken") String accessToken);

    @Headers("Origin: *")
    @POST("/audit/shopAuditReport/getBusinessDetail.svc")
    Call<HttpResult<BusinessDetailResp>> getBusinessDetail(@Body @NonNull FormBody body,
                                                           @Query("accessToken") String accessToken);

    @Headers("Origin: *")
    @POST("/audit/shopAuditReport/getBusinessAbnormal.svc")
    Call<HttpResult<BusinessAbNormalResp>> getBusinessAbnormal(@Body @NonNull FormBody body,
                                                               @Query("accessToken") String accessToken);

    @Headers("Origin: *")
    @POST("/audit/shopAuditReport/getCostDetail.svc")
    Call<HttpResult<CostDetailResp>> getCostDetail(@Body @NonNull FormBody body,
                                                   @Query("accessToken") String accessToken);

    /**
     * The four `monthReport` methods share `InventoryInData` as the body and differ only in path
     * and result type: stock, colligate, supplier and material data.
     */
    @POST("/esReport/monthReport/getStock")
    Call<HttpResult<ConsumptionAnalysisData>> getStock(@Body @NonNull InventoryInData body,
                                                   @Query("accessToken") String accessToken);

    @POST("/esReport/monthReport/getColligate")
    Call<HttpResult<ComprehensiveAnalysisData>> getColligate(@Body @NonNull InventoryInData body,
                                                   @Query("accessToken") String accessToken);

    @POST("/esReport/monthReport/getSupplier")
    Call<HttpResult<SupplierAnalysisData>> getSupplier(@Body @NonNull InventoryInData body,
                                                   @Query("accessToken") String accessToken);

    @POST("/esReport/monthReport/getMaterial")
    Call<HttpResult<MaterialsAnalysisData>> getMaterial(@Body @NonNull InventoryInData body,
                                                   @Query("accessToken") String accessToken);

    /**
     * Takes the same `InventoryInData` body as the `monthReport` calls, but the result is a record
     * list wrapped in `HttpRecords` rather than one data object.
     */
    @POST("/esReport/categoryGoodsPortion/getCategoryGoodsPortion")
    Call<HttpResult<HttpRecords<ReplenishAnalysisData>>> getCategoryGoodsPortion(@Body @NonNull InventoryInData body,
                                                        @Query("accessToken") String accessToken);

    /**
     * Returns `CommonQueryResp`, the same result type as `getStoreCommonQuery` further down, which
     * also takes a `CommonQueryReq` body but posts to a different path.
     */
    @POST("/esReport/storeBalanceAnalyze/getStoreBalanceAnalyze")
    Call<HttpResult<CommonQueryResp>> getStoreBalanceAnalyze(@Body @NonNull CommonQueryReq body,
                                                        @Query("accessToken") String accessToken);

    @POST("/esReport/inventoryQuery/other/getExpirationDate")
    Call<HttpResult<ExpirationDateResp>> getExpirationDate(@Body @NonNull ExpirationDateReq body,
                                                             @Query("accessToken") String accessToken);

    /**
     * Each row arrives as a `Map` from `String` to `String` inside `ReportDate`, so column names
     * come from the server reply rather than a fixed model class.
     */
    @POST("/reportv2/inventoryQuery/cost/getGoodsCostDiff")
    Call<HttpResult<ReportDate<Map<String, String>>>> getGoodsCostDiff(@Body @NonNull CostDiffReq body,
                                                                        @Query("accessToken") String accessToken);

    @POST("/reportv2/inventoryQuery/stock/getInStockSummary")
    Call<HttpResult<InStockSumResp>> getInStockSummary(@Body @NonNull InStockSumReq body,
                                                                        @Query("accessToken") String accessToken);

    /**
     * Returns a paged `HttpRecords` list of `InStockRes`, while the summary call above returns one
     * `InStockSumResp` object.
     */
    @POST("/reportv2/stockInOutDetail/getStockInOutDetail")
    Call<HttpResult<HttpRecords<InStockRes>>> getStockInOutDetail(@Body @NonNull InStockReq body,
                                                                  @Query("accessToken") String accessToken);

    @POST("/reportv2/upLowOfInventroy/queryUpLowOfInventory")
    Call<HttpResult<BoundResp>> queryUpLowOfInventory(@Body @NonNull BoundReq boundReq,
                                                      @Query("accessToken") String accessToken);

    @POST("/reportv2/goodsBillSum/getGoodsBillSum")
    Call<HttpResult<DistPurchaseGroupResp>> getGoodsBillSum(@Body @NonNull DistPurchaseGroupReq body, @Query("accessToken") String accessToken);

    //查看组织列表
    @POST("/basic/organization/queryOrgMessageOrg")
    Call<HttpResult<HttpRecords<OrgResp>>> queryOrgMessageOrg(@Body @NonNull OrgReq body, @Query("accessToken") String accessToken);

    //通用查询
    @POST("/esReport/storeCommonQuery/getStoreCommonQuery")
    Call<HttpResult<CommonQueryResp>> getStoreCommonQuery(@Body @NonNull CommonQueryReq body,
                                                                        @Query("accessToken") String accessToken);

    /**
     * The body is the `UserInfo` model itself rather than a dedicated request class, and the reply
     * is a record list of `UserOrg`.
     */
    @POST("/basic/organization/getShopStalls")
    Call<HttpResult<HttpRecords<UserOrg>>> getShopStalls(@Body @NonNull UserInfo userInfo, @Query("accessToken") String accessToken);

    //查询供应商及叫货信息
    @POST("/basic/organization/queryDemandAndShopForOut")
    Call<HttpResult<DemandAndShopResp>> queryDemandAndShopForOut(@Body @NonNull DemandAndShopReq body,
                                                                         @Query("accessToken") String accessToken);
}

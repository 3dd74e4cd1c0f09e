/*
 * Declares newer batch, food safety, stock balance, shared stock, attribute and organization
 * endpoints for Retrofit. Each method posts one model object through the converter and returns an
 * RxJava Observable of `BaseResp`, so a request is sent only when something subscribes. Unlike
 * `APIReportService`, no method here takes an `accessToken` query parameter.
 * `NewApiServiceFactory` supplies instances of this interface bound to the configured host.
 */
package com.pelvatix.supplychain.report.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.HttpRecords;
import com.pelvatix.supplychain.report.model.AddRecorderResp;
import com.pelvatix.supplychain.report.model.BatchAvailableReq;
import com.pelvatix.supplychain.report.model.BatchAvailableResp;
import com.pelvatix.supplychain.report.model.FoodSafetyReq;
import com.pelvatix.supplychain.report.model.FoodSafetyResp;
import com.pelvatix.supplychain.report.model.balance.GoodsBalanceReq;
import com.pelvatix.supplychain.report.model.balance.GoodsBalanceResp;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailReq;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailResp;
import com.pelvatix.supplychain.report.model.distpurchasegroup.OrgResp;
import com.pelvatix.supplychain.report.model.proxybalance.ProxyGoodsBalanceData;
import com.pelvatix.supplychain.report.model.proxybalance.ProxyGoodsBalanceReq;
import com.pelvatix.supplychain.report.model.retail.RetailGoodsAttrReq;
import com.pelvatix.supplychain.report.model.retail.RetailGoodsAttrResp;
import com.pelvatix.supplychain.report.model.retail.RetailShopReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewAPIService {
    //批号查看
    @POST("/reportv2/stock/fifo/getFifoStockNum")
    Observable<BaseResp<BatchAvailableResp>> getFifoStockNum(@Body @NonNull BatchAvailableReq batchAviableReq);

    //食品安全批次查询
    @POST("/reportv2/goodsLedger/getGoodsLedgerInfo")
    Observable<BaseResp<FoodSafetyResp>> getGoodsLedgerInfo(@Body @NonNull FoodSafetyReq foodSafetyResp);

    //库存余量查询
    @POST("/reportv2/inventoryQuery/stock/getDiffGoodsBalance")
    Observable<BaseResp<GoodsBalanceResp>> getDiffGoodsBalance(@Body @NonNull GoodsBalanceReq goodsBalanceReq);

    //分店共享库存查看
    @POST("/reportv2/shopmall/getDemandSharedStock")
    Observable<BaseResp<GoodsBalanceRetailResp>> getDemandSharedStock(@Body @NonNull GoodsBalanceRetailReq goodsBalanceReq);

    //代配库存查看
    @POST("/esReport/proxyInventoryQuery/stock/getProxyGoodsBalanceForCG")
    Observable<BaseResp<ProxyGoodsBalanceData>> getProxyGoodsBalanceForCG(@Body @NonNull ProxyGoodsBalanceReq goodsBalanceReq);

    //自定义属性列表
    @POST("/master/base/attribute/queryCustomizeAttributeList")
    Observable<BaseResp<List<RetailGoodsAttrResp>>> queryCustomizeAttributeList(@Body @NonNull RetailGoodsAttrReq goodsBalanceReq);

    //组织
    @POST("/basic/organization/queryOrgMessageOrg")
    Observable<BaseResp<HttpRecords<OrgResp>>> queryRetailShopOrgs(@Body @NonNull RetailShopReq shopReq);

    //通用库存余量查询
    @POST("/reportv2/inventoryQuery/stock/getGoodsBalance")
    Observable<BaseResp<GoodsBalanceResp>> getGoodsBalance(@Body @NonNull GoodsBalanceReq goodsBalanceReq);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root used by the other methods in this interface.
     */
    @POST("userDictionary/queryRecorder")
    Observable<BaseResp<AddRecorderResp>> queryRecorder(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The `BaseResp` payload type is `Object`, so no typed data model is mapped for this call.
     */
    @POST("/userDictionary/addRecorder")
    Observable<BaseResp<Object>> addRecorder(@Body @NonNull BaseReq<String, Object> req);
}

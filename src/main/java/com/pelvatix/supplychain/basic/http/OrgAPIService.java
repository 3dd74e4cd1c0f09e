/*
 * Maps organization, supplier, demand and stall lookups onto Retrofit POST requests that each take
 * one BaseReq map. Every method returns an Observable of BaseResp around a BaseData of rows, and
 * nothing is sent until that Observable is subscribed.
 */
package com.pelvatix.supplychain.basic.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.org.ShopHouseRes;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrgAPIService {

    // 供应商列表查询
    @POST("/basic/supplier/querySupplierList")
    Observable<BaseResp<BaseData<ShopSupply>>> querySupplierListOfSupplier(@Body BaseReq<String, Object> body);

    /**
     * Returns UserOrg rows, the same type that getShopStalls yields.
     */
    @POST("/basic/organization/queryDemandAndShopForOut")
    Observable<BaseResp<BaseData<UserOrg>>> queryDemandAndShopForOut(@Body BaseReq<String, Object> body);

    @POST("/basic/organization/getShopAndHouse")
    Observable<BaseResp<BaseData<ShopHouseRes>>> getShopAndHouse(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Shares the querySupplierList action and ShopSupply rows with querySupplierListOfSupplier but
     * hits the distributionSupplier controller.
     */
    @POST("/basic/distributionSupplier/querySupplierList")
    Observable<BaseResp<BaseData<ShopSupply>>> queryDistributionSupplierList(@Body BaseReq<String, Object> body);

    // 查询档口 商品 供应商
    @POST("/basic/ChainSupplierAndOrgController/querySupAndOrgByShop")
    Observable<BaseResp<BaseData<ShopSupply>>> querySupAndOrgByShop(@Body @NonNull BaseReq<String, Object> body);

    // 查询 商品 供应商 档口
    @POST("/basic/ChainSupplierAndOrgController/querySupAndOrg")
    Observable<BaseResp<BaseData<ShopSupply>>> querySupAndOrg(@Body @NonNull BaseReq<String, Object> body);

    @POST("/basic/organization/queryAndOtherDemandOrg")
    Observable<BaseResp<BaseData<Demand>>> queryAndOtherDemandOrg(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Returns DeliverBean rows rather than the UserOrg rows of the stall and outbound lookups.
     */
    @POST("/basic/organization/getOrg")
    Observable<BaseResp<BaseData<DeliverBean>>> getOrg(@Body BaseReq<String, Object> body);

    // 获取档口列表
    @POST("/basic/organization/getShopStalls")
    Observable<BaseResp<BaseData<UserOrg>>> getShopStalls(@Body BaseReq<String, Object> body);

    /**
     * The method name spells Multiple while the path keeps queryMultipeAllShopAndDemand; changing
     * the path to match would target a different endpoint.
     */
    @POST("/basic/organization/queryMultipeAllShopAndDemand")
    Observable<BaseResp<BaseData<Demand>>> queryMultipleAllShopAndDemand(@Body @NonNull BaseReq<String, Object> body);
    

}

/*
 * Retrofit declarations for suppliers and their categories. Each one posts a BaseReq<String,
 * String> body and returns an RxJava Observable of BaseResp wrapping BaseData of the item type.
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path rather than
 * the host root.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 供应商特殊配送过程中需要使用的接口
 */
public interface MySupplierService {

    @POST("basic/single/category/querySingleSupplierCategorys")
    Observable<BaseResp<BaseData<SupplierCategory>>> querySingleSupplierCategories(@NonNull
                                                                                   @Body BaseReq<String, String> req);

    /**
     * Declares the same path, request and response types as queryDistributionSupplierList, so both
     * methods send identical requests.
     */
    @POST("basic/distributionSupplier/querySupplierList")
    Observable<BaseResp<BaseData<ShopSupply>>> querySupplierList(@NonNull
                                                                 @Body BaseReq<String, String> req);

    /**
     * Targets the supplierCategory path, not the distributionSupplier one used by
     * queryDistributionSupplierCategory, though both return SupplierCategory data.
     */
    @POST("basic/supplierCategory/querySupplierCategory")
    Observable<BaseResp<BaseData<SupplierCategory>>> querySSupplierCategory(@NonNull
                                                                            @Body BaseReq<String, String> req);

    /**
     * 特殊配送供应商列表
     *
     * @param req BaseReq
     * @return Observable<BaseResp < BaseData < ShopSupply>>>
     */
    @POST("basic/distributionSupplier/querySupplierList")
    Observable<BaseResp<BaseData<ShopSupply>>> queryDistributionSupplierList(@NonNull
                                                                                 @Body BaseReq<String, String> req);
    /**
     * 查询特殊配送供应商品类信息
     *
     * @param req BaseReq
     * @return Observable<BaseResp < BaseData < SupplierCategory>>>
     */
    @POST("basic/distributionSupplier/querySupplierCategory")
    Observable<BaseResp<BaseData<SupplierCategory>>> queryDistributionSupplierCategory(@NonNull
                                                                             @Body BaseReq<String, String> req);
}

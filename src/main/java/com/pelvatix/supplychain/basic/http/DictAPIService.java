/*
 * Declares three Retrofit POST endpoints for dictionary and delivery-charge data, and
 * DictAPIServiceFactory builds the implementation. Each call returns a cold Observable, so no
 * request is sent until it is subscribed.
 */
package com.pelvatix.supplychain.basic.http;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.dict.Dictionary;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DictAPIService {

    @POST("/basic/dictionary/queryDictionary")
    Observable<BaseResp<BaseData<Dictionary>>> queryDictionary(@Body BaseReq<String, Object> body);

    /**
     * Sends the Dictionary object itself as the body instead of a BaseReq wrapper.
     */
    @POST("/basic/dictionary/insertDictionary")
    Observable<BaseResp<Object>> insertDictionary(@Body Dictionary dictionary);

    @POST("/basic/deliveryChargeTypeOrg/queryDeliveryChargeTypeByShop")
    Observable<BaseResp<BaseData<DeliveryType>>> queryDeliveryChargeTypeByShop(@Body BaseReq<String, Object> body);
}

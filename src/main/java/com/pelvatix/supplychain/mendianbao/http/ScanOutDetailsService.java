/*
 * Declares two Retrofit POST endpoints under /scanOutboundRecord. Both take the same
 * BaseReq<String, String> body and return an RxJava Observable of BaseResp wrapping BaseData. No
 * request is sent until the Observable is subscribed.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.details.ScanOutBillDetailsItem;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScanOutDetailsService {
    /**
     * The item type comes from the outbound.details package. It differs by one letter from the
     * ScanOutBillDetailItem returned by the next method.
     */
    @POST("/scanOutboundRecord/querySumGoodsDetail")
    Observable<BaseResp<BaseData<ScanOutBillDetailsItem>>> querySumGoodsDetail(@Body @NonNull BaseReq<String, String> req);

    @POST("/scanOutboundRecord/querySumGoodsBillDetail")
    Observable<BaseResp<BaseData<ScanOutBillDetailItem>>> querySumGoodsBillDetail(@Body @NonNull BaseReq<String, String> req);
}

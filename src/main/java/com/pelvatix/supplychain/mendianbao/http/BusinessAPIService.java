/*
 * Retrofit declarations for the business reports, each returning an RxJava Observable of a
 * BaseResp wrapper. All but the gain-loss call send a BaseReq<String, Object> body whose keys the
 * caller fills; getGainLossAnalyze instead posts a form-encoded FormBody. Every path starts with a
 * slash, so Retrofit resolves it from the host root and ignores any path in the base URL.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.bean.CustomerData;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BusinessAPIService {
    /**
     * 营业概况(新)</p>
     *
     * @param req BaseReq<String,Object>
     * @return Observable<BaseResp<List<BusinessSumResp>>>
     */
    @POST("/boss/businessTendency")
    Observable<BaseResp<List<BusinessSumResp>>> getBusinessTendency(@NonNull
                                                                    @Body BaseReq<String, Object> req);

    @POST("/boss/getCustomerData")
    Observable<BaseResp<List<CustomerData>>> getCustomerData(@NonNull
                                                             @Body BaseReq<String, Object> req);

    /**
     * This call and getNewCrmConsumptionTendency share request and response types and differ only
     * in path, so swapping the two still compiles but calls the other endpoint.
     */
    @POST("/boss/getNewCrmIncreaseTendency")
    Observable<BaseResp<List<CustomerDetailData>>> getNewCrmIncreaseTendency(@NonNull
                                                                       @Body BaseReq<String, Object> req);

    @POST("/boss/getNewCrmConsumptionTendency")
    Observable<BaseResp<List<CustomerDetailData>>> getNewCrmConsumptionTendency (@NonNull
                                                                             @Body BaseReq<String, Object> req);

    /**
     * getCrmCardData and getCrmCardAndPromotionData likewise both yield List<CrmResp> from the
     * same request type; only the path differs between them.
     */
    @POST("/boss/getCrmCardData")
    Observable<BaseResp<List<CrmResp>>> getCrmCardData(@NonNull
                                                        @Body BaseReq<String, Object> req);

    @POST("/boss/getCrmCardAndPromotionData")
    Observable<BaseResp<List<CrmResp>>> getCrmCardAndPromotionData(@NonNull
                                                                    @Body BaseReq<String, Object> req);

    /**
     * 营业概况（新）</p>
     *
     * @param req BaseReq<String,Object>
     * @return Observable<BaseResp<BusinessData>>
     */
    @POST("/report/v2/cashSituation")
    Observable<BaseResp<BusinessData>> getCashSituation(@NonNull
                                                 @Body BaseReq<String, Object> req);

    /**
     * 损益分析</p>
     *
     * @param body FormBody
     * @return Observable<BaseResp < GainLossData>>
     */
    @POST("/audit/gainLossAnalyze/get.svc")
    Observable<BaseResp<GainLossData>> getGainLossAnalyze(@NonNull
                                                   @Body FormBody body);
}

/*
 * Declares the Retrofit endpoints behind the business reports: each method POSTs a caller-built
 * request body to a relative path and returns an RxJava Observable that emits the decoded
 * BusinessReportResult wrapper. No request is sent until something subscribes, and each
 * subscription issues a fresh call. The type argument of each return type decides which class the
 * response body is decoded into, so several paths share BusinessPayResp while the detail and
 * contrast endpoints use the types in this package.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.BusinessFoodResp;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.BusinessPayResp;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.DishAbnormalFoodResp;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.DishBillResp;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.DishDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.AbnormalBillResp;
import com.pelvatix.supplychain.mendianbao.model.AbnormalFoodResp;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.CustomerCommentResp;
import com.pelvatix.supplychain.mendianbao.model.PersonStructureResp;
import com.pelvatix.supplychain.mendianbao.model.TableStateBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberDataRateBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberReq;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Implemented at runtime by Retrofit.create; every path is resolved against the base URL of the
 * Retrofit instance that creates it.
 */
public interface BusinessDataAPIService {

    /**
     * 营业数据
     */
    @POST("boss/businessChannelOrIncome")
    Observable<BusinessReportResult<BusinessPayResp>> businessChannelOrIncome(@NonNull @Body RequestBody body);

    /**
     * 营业数据
     */
    @POST("boss/businessDepartment")
    Observable<BusinessReportResult<BusinessPayResp>> businessDepartment(@NonNull @Body RequestBody body);

    /**
     * 营业数据
     */
    @POST("boss/businessArea")
    Observable<BusinessReportResult<BusinessPayResp>> businessArea(@NonNull @Body RequestBody body);

    /**
     * 营业数据
     */
    @POST("boss/businessPay")
    Observable<BusinessReportResult<BusinessPayResp>> businessPay(@NonNull @Body RequestBody body);

    /**
     * Uses the business/ prefix rather than boss/, and decodes into TableStateBean.
     */
    @POST("business/tableShopSummary")
    Observable<BusinessReportResult<TableStateBean>> tableShopSummary(@NonNull @Body RequestBody body);

    /**
     * Decodes into the same BusinessFoodResp class as foodInfo below, so a change to that class
     * affects both endpoints.
     */
    @POST("boss/foodSummary")
    Observable<BusinessReportResult<BusinessFoodResp>> foodSummary(@NonNull @Body RequestBody body);

    @POST("shop/foodInfo")
    Observable<BusinessReportResult<BusinessFoodResp>> foodInfo(@NonNull @Body RequestBody body);

    /**
     * 经营明细
     */
    @POST("boss/businessDetail")
    Observable<BusinessReportResult<BusinessDetailResp>> businessDetail(@NonNull @Body RequestBody body);

    /**
     * 外卖明细
     */
    @POST("boss/takeOutDetail")
    Observable<BusinessReportResult<BusinessPayResp>> takeOutComposition(@NonNull @Body RequestBody body);

    /**
     * 外卖明细
     */
    @POST("boss/takeOutDetail")
    Observable<BusinessReportResult<BusinessDetailResp>> takeOutDetail(@NonNull @Body RequestBody body);

    /**
     * The three index contrast calls all decode into BusinessContrastResp, whose entries hold
     * their figures as strings.
     */
    @POST("boss/indexBusinessContrast")
    Observable<BusinessReportResult<BusinessContrastResp>> indexBusinessContrast(@NonNull @Body RequestBody body);

    @POST("boss/indexTakeOutContrast")
    Observable<BusinessReportResult<BusinessContrastResp>> indexTakeOutContrast(@NonNull @Body RequestBody body);

    @POST("boss/indexDineInContrast")
    Observable<BusinessReportResult<BusinessContrastResp>> indexDineInContrast(@NonNull @Body RequestBody body);

    /**
     * Decodes into PersonStructureResp; the body is passed through unchanged, so the caller
     * decides every form field.
     */
    @POST("boss/indexPerson")
    Observable<BusinessReportResult<PersonStructureResp>> indexPerson(@NonNull @Body RequestBody body);


    /**
     * Shares BusinessPayResp with the business channel, department, area and pay endpoints above.
     */
    @POST("boss/businessStructure")
    Observable<BusinessReportResult<BusinessPayResp>> businessStructure(@NonNull @Body RequestBody body);

    /**
     * 营业数据
     */
    @POST("/boss/indexCrmContrast")
    Observable<BusinessReportResult<MemberDataRateBean>> indexCrmContrast(@NonNull @Body RequestBody body);


    /**
     * The report/ paths each decode into a type of their own, so a change in one response shape
     * needs only that class changed.
     */
    @POST("report/fjzSum")
    Observable<BusinessReportResult<AbnormalBillResp>> fjzSum(@NonNull @Body RequestBody body);

    @POST("report/fjzDetail")
    Observable<BusinessReportResult<DishBillResp>> fjzDetail(@NonNull @Body RequestBody body);

    @POST("report/orderAbnomalSum")
    Observable<BusinessReportResult<AbnormalFoodResp>> orderAbnomalSum(@NonNull @Body RequestBody body);

    @POST("report/orderAbnomalBy")
    Observable<BusinessReportResult<DishAbnormalFoodResp>> orderAbnomalBy(@NonNull @Body RequestBody body);

    /**
     * Decodes into DishDetailsResp, which is distinct from the types of the other report/ paths.
     */
    @POST("report/orderAbnomalDetail")
    Observable<BusinessReportResult<DishDetailsResp>> orderAbnomalDetail(@NonNull @Body RequestBody body);


    /**
     * Uses the comment/ prefix and decodes into CustomerCommentResp.
     */
    @POST("comment/cardInfo")
    Observable<BusinessReportResult<CustomerCommentResp>> cardInfo(@NonNull @Body RequestBody body);


    /**
     * The response body here is decoded into MemberReq, so that class must match whatever this
     * path returns.
     */
    @POST("boss/crmDetail")
    Observable<BusinessReportResult<MemberReq>>crmDetail(@NonNull @Body RequestBody body);
}

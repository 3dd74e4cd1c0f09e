package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 存放一些主页图表和信息的接口
 */
public interface HomeAPIService {


    /**
     * 获取周转率
     *
     * @param req TurnOverRateReq
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getZztio")
    Observable<BaseResp<Object>> getZztio(@Body TurnOverRateReq req);

    /**
     * 获取库存上下限数量
     *
     * @param req BaseReq<String,Object>
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getStockUpDownNum")
    Observable<BaseResp<Object>> getStockUpDownNum(@Body BaseReq<String, Object> req);


    /**
     * 获取临期商品数量
     *
     * @param req TurnOverRateReq
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getExpirationCount")
    Observable<BaseResp<Object>> getExpirationCount(@Body TurnOverRateReq req);


    /**
     * 待验货数量
     *
     * @param req TurnOverRateReq
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getUnInspectionNum")
    Observable<BaseResp<Object>> getUnInspectionNum(@Body TurnOverRateReq req);


    /**
     * 未盘点天数
     *
     * @param req TurnOverRateReq
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getUnCheckNum")
    Observable<BaseResp<Object>> getUnCheckNum(@Body TurnOverRateReq req);
    /**
     * 本月采购
     *
     * @param req TurnOverRateReq
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getInAmountAndCompare")
    Observable<BaseResp<Object>> getMonthInAmount(@Body TurnOverRateReq req);


    /**
     * 本月消耗
     *
     * @param req TurnOverRateReq
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getConsumeAmountAndCompare")
    Observable<BaseResp<Object>> getMonthConsumeAmount(@Body TurnOverRateReq req);

    /**
     * 本月毛利
     *
     * @param req TurnOverRateReq
     * @return Observable<BaseResp<Object>>
     */
    @POST("/esReport/homePageData/getProfitAmountAndCompare")
    Observable<BaseResp<Object>> getProfitAmountAndCompare(@Body TurnOverRateReq req);
}

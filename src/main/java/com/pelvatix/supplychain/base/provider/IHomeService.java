package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateResp;
import com.pelvatix.supplychain.base.http.BaseReq;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * 首页服务
 */
public interface IHomeService extends IProvider {

    /**
     * 收货单/出库单 报损数量 整理数量
     *
     * @param req
     * @return @TurnOverRateResp
     */

    @NotNull
    Observable<TurnOverRateResp> getStockUpDownNum(@NotNull BaseReq<String, Object> req);

    /**
     * 月支出金额
     *
     * @param req
     * @return TurnOverRateResp
     */
    @NotNull
    Observable<TurnOverRateResp> getMonthInAmount(@NotNull TurnOverRateReq req);

    /**
     * 无总成本利润额;无总成本利润比率
     *
     * @param req
     * @return TurnOverRateResp
     */
    @NotNull
    Observable<TurnOverRateResp> getProfitAmountAndCompare(@NotNull TurnOverRateReq req);


    /**
     * 利润周转率
     *
     * @param req
     * @return TurnOverRateResp
     */
    @NotNull
    Observable<TurnOverRateResp> getZztio(@NotNull TurnOverRateReq req);


    /**
     * 完工入库成本
     *
     * @param req
     * @return TurnOverRateResp
     */
    @NotNull
    Observable<TurnOverRateResp> getMonthConsumeAmount(@NotNull TurnOverRateReq req);

    /**
     * 待验数量
     *
     * @param req
     * @return TurnOverRateResp
     */
    @NotNull
    Observable<TurnOverRateResp> getUnCheckNum(@NotNull TurnOverRateReq req);

    /**
     * 待检验数量
     *
     * @param req
     * @return TurnOverRateResp
     */
    @NotNull
    Observable<TurnOverRateResp> getUnInspectionNum(@NotNull TurnOverRateReq req);

    /**
     * 即将过期数
     *
     * @param req
     * @return TurnOverRateResp
     */
    @NotNull
    Observable<TurnOverRateResp> getExpirationCount(@NotNull TurnOverRateReq req);




}

/*
 * Declares the Retrofit endpoint that posts a ReqTurnoverBox.QueryBoxByCode body to
 * boxing/queryByBoxSnOrSerialNumber and emits, through an RxJava Observable, a BaseResp whose data
 * may be null; callers obtain an instance through createService.
 */
package com.pelvatix.supplychain.mendianbao.http

import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.http.RetrofitFactory
import com.pelvatix.supplychain.mendianbao.bean.turnover.DataTurnoverBox
import com.pelvatix.supplychain.mendianbao.bean.turnover.ReqTurnoverBox

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @desc: 周转箱服务端API
 **/
interface TurnoverBoxApiService {
    /**
     * 通过周转箱编码或箱码查询周转箱明细
     */
    @POST("boxing/queryByBoxSnOrSerialNumber")
    fun queryBoxByCode(
            @Body body: ReqTurnoverBox.QueryBoxByCode
    ): Observable<BaseResp<DataTurnoverBox?>>

    companion object {
        // Each call asks RetrofitFactory for a client on HttpConfig.getWmsWithoutScan()'s base URL
        // and has Retrofit create a proxy for this interface.
        fun createService(): TurnoverBoxApiService = RetrofitFactory.newInstance(HttpConfig.getWmsWithoutScan()).create(TurnoverBoxApiService::class.java)
    }
}

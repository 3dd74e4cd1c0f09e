/*
 * Declares the org endpoints as Retrofit calls that return Call<BaseResp<...>>, which callers must
 * execute or enqueue. ShopCenterOrgClient creates the implementation, and its Gson converter
 * serializes the map bodies.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.org

import androidx.annotation.NonNull
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.store.Store
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgInfoResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Only getOrgInfo sends accessToken and plat as query parameters. registerCode sends its code as a
 * query with no body, and getOrgParams posts only a map of Long values.
 */
interface ShopCenterOrgService {

    /**
     * 门店信息查询
     */
    @POST("/orgapi/selectOrgs.svc")
    fun getOrgInfo(
        @Body @NonNull params: Map<String, String>,
        @Query("accessToken") @NonNull accessToken: String,
        @Query("plat") plat: String = "1"
    ): Call<BaseResp<OrgInfoResp>>

    /**
     * 门店其他信息查询
     */
    @POST("/orgapi/selectOrgParams.svc")
    fun getOrgParams(@Body @NonNull params: Map<String, Long>): Call<BaseResp<OrgParamsResp>>

    /**
     * 注册码查询
     */
    @POST("/orgapi/checkValidForRetail.svc")
    fun registerCode(@Query("checkCode") @NonNull checkCode: String): Call<BaseResp<Store>>
}

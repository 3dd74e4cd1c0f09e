/*
 * Declares the Retrofit endpoint for fetching retail employee info and rights. Both overloads post
 * to the same path and return a Call of BaseResp wrapping UserInfoResp.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth

import androidx.annotation.NonNull

import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity.UserInfoResp

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface ShopCenterAuthService {
    @POST("/auth/info/getRetailEmpInfo.svc")
    fun getUserRight(
         @Query("moduleIDs") @NonNull moduleIDs: String
    ): Call<BaseResp<UserInfoResp>>

    /**
     * Passes the token and platform explicitly, with plat defaulting to "1".
     */
    @POST("/auth/info/getRetailEmpInfo.svc")
    fun getUserRight(
        @Query("accessToken") @NonNull accessToken: String,
        @Query("moduleIDs") @NonNull moduleIDs: String,
        @Query("plat") plat: String = "1"
    ): Call<BaseResp<UserInfoResp>>
}

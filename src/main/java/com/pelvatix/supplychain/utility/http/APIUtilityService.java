/*
 * Declares Retrofit form-encoded POST endpoints that read utility payouts by year, week or day,
 * add a payout, and list meters. Each request sends its parameters as form fields and adds the
 * access token as a URL query parameter. Each returns a Call of HttpResult, which is the type
 * UtilityCallback handles, so a UtilityCallback subclass can be passed to enqueue.
 */
package com.pelvatix.supplychain.utility.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.utility.model.UtilitiesMeterList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutListByDay;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIUtilityService {
    /**
     * The shopID argument is sent under the plural field name shopIDs. Retrofit skips null field
     * values, so a null meterNames is left out of the form, and a null accessToken drops the query
     * parameter.
     */
    @FormUrlEncoded
    @Headers({"Origin: *", "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/utilities/getUtilitiesPayOutByYear.svc")
    Call<HttpResult<UtilitiesPayOutList>> getUtilitiesPayOutByYear(@Field("groupID") @NonNull long groupID,
                                                                   @Field("shopIDs") @NonNull long shopID,
                                                                   @Field("costType") @NonNull int costType,
                                                                   @Field("meterNames") String meterNames,
                                                                   @Field("makeYear") @NonNull String makeYear,
                                                                   @Query("accessToken") String accessToken);

    /**
     * This is the only paged query here: pageNo and pageSize go to the server as form fields. The
     * reply carries PageInfo alongside the rows and a sum row. startDate and endDate are sent in
     * whatever string format the caller builds.
     */
    @FormUrlEncoded
    @Headers({"Origin: *", "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/utilities/getUtilitiesPayOutByDay.svc")
    Call<HttpResult<UtilitiesPayOutListByDay>> getUtilitiesPayOutByDay(@Field("groupID") @NonNull long groupID,
                                                                       @Field("shopIDs") @NonNull long shopID,
                                                                       @Field("costType") @NonNull int costType,
                                                                       @Field("meterNames") String meterNames,
                                                                       @Field("startDate") @NonNull String beginTime,
                                                                       @Field("endDate") @NonNull String endTime,
                                                                       @Field("pageNo") @NonNull int pageNo,
                                                                       @Field("pageSize") @NonNull int pageSize,
                                                                       @Query("accessToken") String accessToken);

    /**
     * Takes a start and end date instead of a year, but decodes into the same UtilitiesPayOutList
     * shape as the year query.
     */
    @FormUrlEncoded
    @Headers({"Origin: *", "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/utilities/getUtilitiesPayOutByWeek.svc")
    Call<HttpResult<UtilitiesPayOutList>> getUtilitiesPayOutByWeek(@Field("groupID") @NonNull long groupID,
                                                                   @Field("shopIDs") @NonNull long shopID,
                                                                   @Field("costType") @NonNull int costType,
                                                                   @Field("meterNames") String meterNames,
                                                                   @Field("startDate") @NonNull String beginTime,
                                                                   @Field("endDate") @NonNull String endTime,
                                                                   @Query("accessToken") String accessToken);

    /**
     * The whole payout is sent as one string in the utilitiesPayOut field, so the caller must turn
     * it into a string first. The reply payload is an untyped Object.
     */
    @FormUrlEncoded
    @Headers({"Origin: *", "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/utilities/addUtilitiesPayOut.svc")
    Call<HttpResult<Object>> addUtilitiesPayOut(@Field("groupID") @NonNull long groupID,
                                                @Field("utilitiesPayOut") @NonNull String utilities,
                                                @Query("accessToken") String accessToken);

    /**
     * This method and the plain meter query below send the same groupID, shopID and meterType
     * fields and differ only in path. Here the shop field name is singular, unlike in the payout
     * queries.
     */
    @FormUrlEncoded
    @Headers({"Origin: *", "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/utilities/getUtilitiesMeterByType.svc")
    Call<HttpResult<UtilitiesMeterList>> getUtilitiesMeterByType(@Field("groupID") @NonNull long groupID,
                                                             @Field("shopID") @NonNull long shopID,
                                                             @Field("meterType") @NonNull int meterType,
                                                             @Query("accessToken") String accessToken);
    @FormUrlEncoded
    @Headers({"Origin: *", "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/utilities/getUtilitiesMeter.svc")
    Call<HttpResult<UtilitiesMeterList>> getUtilitiesMeter(@Field("groupID") @NonNull long groupID,
                                                                 @Field("shopID") @NonNull long shopID,
                                                                 @Field("meterType") @NonNull int meterType,
                                                                 @Query("accessToken") String accessToken);

}

/*
 * Retrofit interface for the user service. Each method POSTs a BaseReq body of named fields to one
 * path and answers with a BaseResp envelope around its data. No host is fixed here: UserService
 * builds a Retrofit for each host and calls the methods grouped under that host's banner.
 */
package com.pelvatix.supplychain.base.provider;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.bean.user.LoginData;
import com.pelvatix.supplychain.base.bean.user.LoginToken;
import com.pelvatix.supplychain.base.bean.user.OrgParams;
import com.pelvatix.supplychain.base.bean.user.ParamsResp;
import com.pelvatix.supplychain.base.bean.user.UserRight;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.user.AuthInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the user service. The sign-in calls go to HttpConfig.PASSPORTHOST, the
 * user, org and device calls to HttpConfig.HOST, the authorisation state to
 * HttpConfig.SHOP_CENTER_AUTH; UserService picks the host.
 */
public interface UserAPIService {

    //======================登录（PASSPORTHOST）======================
    @POST("/login")
    Observable<BaseResp<LoginToken>> login(@Body @NonNull BaseReq<String, Object> body);

    @POST("/loginByPhone")
    Observable<BaseResp<LoginToken>> loginByPhone(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Answers with LoginData rather than LoginToken. UserService still passes it through signIn,
     * which compiles only because LoginData is a LoginToken.
     */
    @POST("/loginByPhoneNew")
    Observable<BaseResp<LoginData>> loginByPhoneNew(@Body @NonNull BaseReq<String, Object> body);

    /**
     * The only sign-in call whose data is a plain string. UserService turns an absent one into an
     * empty string before emitting it.
     */
    @POST("/sendDynamicCode")
    Observable<BaseResp<String>> sendDynamicCode(@Body @NonNull BaseReq<String, Object> body);

    @POST("/loginByWX")
    Observable<BaseResp<LoginToken>> loginByWX(@Body @NonNull BaseReq<String, Object> body);

    @POST("/bindMDB")
    Observable<BaseResp<LoginToken>> bindMDB(@Body @NonNull BaseReq<String, Object> body);

    @POST("/loginDoubleUser")
    Observable<BaseResp<LoginToken>> loginDoubleUser(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Calls typed BaseResp<Object> may carry no data, so UserService emits the envelope itself
     * instead of unwrapping it.
     */
    @POST("/checkPassword")
    Observable<BaseResp<Object>> checkPassword(@Body @NonNull BaseReq<String, Object> body);

    @POST("/changePassword")
    Observable<BaseResp<Object>> changePassword(@Body @NonNull BaseReq<String, Object> body);

    //======================用户、组织参数、设备（HOST）======================
    /**
     * The signed-in user with its shops and rights; the token travels with every request.
     */
    @POST("/user/queryUserRight")
    Observable<BaseResp<UserRight>> queryUserRight(@Body @NonNull BaseReq<String, Object> body);

    @POST("/user/registerUserInfo")
    Observable<BaseResp<Object>> registerUserInfo(@Body @NonNull BaseReq<String, Object> body);

    @POST("/org/getOrgParamsV3")
    Observable<BaseResp<OrgParams>> getOrgParamsV3(@Body @NonNull BaseReq<String, Object> body);

    /**
     * This answer is wrapped in BaseData inside the envelope, and UserService unwraps it with
     * getRecords. The same holds for queryAuthState.
     */
    @POST("/org/queryParams")
    Observable<BaseResp<BaseData<ParamsResp>>> queryParams(@Body @NonNull BaseReq<String, Object> body);

    @POST("/org/initSingleParams")
    Observable<BaseResp<Object>> initSingleParams(@Body @NonNull BaseReq<String, Object> body);

    @POST("/device/insert")
    Observable<BaseResp<Object>> insertDevice(@Body @NonNull BaseReq<String, Object> body);

    @POST("/device/delete")
    Observable<BaseResp<Object>> deleteDevice(@Body @NonNull BaseReq<String, Object> body);

    //======================授权（SHOP_CENTER_AUTH）======================
    @POST("/auth/queryAuthState")
    Observable<BaseResp<BaseData<AuthInfo>>> queryAuthState(@Body @NonNull BaseReq<String, Object> body);
}

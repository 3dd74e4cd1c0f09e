/*
 * Declares three Retrofit endpoints on the utilities service. Each one posts a BaseReq body and
 * emits the wrapped BaseResp through an RxJava Observable. ApiServiceFactory binds them to a host.
 */
package com.pelvatix.supplychain.utility.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.utility.model.UtilitiesMeterList;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {
    /**
     * APIUtilityService also declares this path, but as a form-encoded post.
     */
    @POST("/business/utilities/getUtilitiesMeter.svc")
    Observable<BaseResp<UtilitiesMeterList>> getUtilitiesMeter(@Body @NonNull BaseReq<String, Object> req);

    @POST("/business/utilities/updateUtilitiesPayOut.svc")
    Observable<BaseResp<Object>> updateUtilitiesPayOut(@Body @NonNull BaseReq<String, Object> req);

    @POST("/business/utilities/deleteUtilitiesPayOut.svc")
    Observable<BaseResp<Object>> deleteUtilitiesPayOut(@Body @NonNull BaseReq<String, Object> req);
}

/*
 * Declares the Retrofit endpoint for file uploads. newInstance builds it for a given host, and it
 * POSTs a multipart body to get back an Observable of the wrapped UploadFileResponseBean.
 */
package com.pelvatix.mdb_im.http

import com.pelvatix.mdb_im.bean.UploadFileResponseBean
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.http.RetrofitFactory
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadAPIService {
    companion object {
        fun newInstance(host: String): UploadAPIService =
            RetrofitFactory.newInstance(host).create(UploadAPIService::class.java)
    }

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path
     * segment of the base URL.
     */
    @POST("/assistant/uploadFile")
    fun uploadFile(
        @Body files: MultipartBody
    ): Observable<BaseResp<UploadFileResponseBean>>

}

/*
 * Exposes file upload as an ARouter service at /upload/upload. It posts the caller's multipart
 * body through UploadAPIService to the assistant host and unwraps the response into
 * UploadFileResponseBean.
 */
package com.pelvatix.mdb_im.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvatix.mdb_im.bean.UploadFileResponseBean
import com.pelvatix.mdb_im.http.UploadAPIService
import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.domain.Precondition
import io.reactivex.Observable
import okhttp3.MultipartBody

@Route(path = "/upload/upload")
class UploadService : IUploadService {


    /**
     * A getter rather than a field, so each call rebuilds the service against the current
     * HttpConfig.getAssistantHost().
     */
    private val uploadApi get() = UploadAPIService.newInstance(HttpConfig.getAssistantHost())

    override fun init(context: Context?) {

    }

    override fun uploadFile(files: MultipartBody): Observable<UploadFileResponseBean> {
        // Same two-step unwrap as chat creation: anything checkSuccess throws becomes onError, and
        // getData runs only after it returns.
        return uploadApi.uploadFile(files).map {
            Precondition.checkSuccess(it)
            it
        }.map {
            Precondition.getData(it)
        }
    }


}

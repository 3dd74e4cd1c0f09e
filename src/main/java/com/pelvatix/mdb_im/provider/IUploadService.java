/*
 * Declares an ARouter provider that sends a multipart request body and emits the server's upload
 * response through an RxJava Observable.
 */
package com.pelvatix.mdb_im.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.mdb_im.bean.UploadFileResponseBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

public interface IUploadService extends IProvider{
    /**
     * 上传图片
     */
    @NotNull
    Observable<UploadFileResponseBean> uploadFile(@NotNull MultipartBody body);
}

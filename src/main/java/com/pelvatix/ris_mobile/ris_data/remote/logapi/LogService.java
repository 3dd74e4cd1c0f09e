package com.pelvatix.ris_mobile.ris_data.remote.logapi;

import androidx.annotation.NonNull;

import com.pelvatix.ris_mobile.ris_data.base.BaseResp;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 上传日志接口，即：{@link LogService}
 */
public interface LogService {

    /**
     * 上传日志接口
     *
     * @param body     参数
     * @param fileName 文件的名字
     */
    @POST("/log/upload")
    @NotNull
    Call<BaseResp<Object>> upload(@Body @NonNull @NotNull RequestBody body,
                                  @Header("file") @NotNull String fileName);

}

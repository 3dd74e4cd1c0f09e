package com.pelvatix.ris_mobile.ris_data.remote.misapi;

import com.pelvatix.ris_mobile.ris_data.base.BaseResp;
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionParams;
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionResp;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 版本更新接口，即：{@link MisService}
 */
public interface MisService {

    /**
     * 检查软件新版本
     *
     * @param checkVersionParams 软件版本参数
     */
    @POST("sskf/client/checkVersionUpdate")
    @NotNull
    Call<BaseResp<CheckVersionResp>> checkVersion(@Body @NotNull CheckVersionParams checkVersionParams);

}

package com.pelvatix.ris_mobile.ris_data.remote.msgapi;

import androidx.annotation.NonNull;

import com.pelvatix.ris_mobile.ris_data.base.BaseResp;
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetShopMessageListReq;
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetShopMessageListResp;
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetUnReadCountReq;
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetUnReadCountResp;
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.ReadMessageReq;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息管理相关接口，即： {@link MsgService}
 */
public interface MsgService {

    /**
     * 获取消息列表
     *
     * @param param 请求参数
     */
    @POST("/api/shopMessage/getShopMessageList")
    @NotNull
    Call<BaseResp<GetShopMessageListResp>> getShopMessageList(@Body @NonNull @NotNull GetShopMessageListReq param);

    /**
     * 消息已读
     *
     * @param param 请求参数
     */
    @POST("/api/shopMessage/readMessage")
    @NotNull
    Call<BaseResp<Object>> readMessage(@Body @NonNull @NotNull ReadMessageReq param);

    /**
     * 获取未读消息数量
     */
    @POST("/api/shopMessage/getShopMessageCount")
    @NotNull
    Call<BaseResp<GetUnReadCountResp>> getUnreadCount(@Body @NonNull @NotNull GetUnReadCountReq param);

}

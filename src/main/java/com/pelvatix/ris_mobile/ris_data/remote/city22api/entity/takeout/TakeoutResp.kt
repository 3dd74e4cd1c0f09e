package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

import com.google.gson.annotations.SerializedName

/**
 * @description 外卖消息响应类型
 */
data class TakeoutResp(val billType: Int,
                       @SerializedName("data") val order: TakeOutDetailResp,
                       val platformCode: Int,
                       val platformOrderEvent: Int)

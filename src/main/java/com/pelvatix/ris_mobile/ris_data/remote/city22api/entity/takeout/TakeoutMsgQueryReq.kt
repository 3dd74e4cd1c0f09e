package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

/**
 * 查询订单队列的实体类
 */
data class TakeoutMsgQueryReq(var shopId: Long)

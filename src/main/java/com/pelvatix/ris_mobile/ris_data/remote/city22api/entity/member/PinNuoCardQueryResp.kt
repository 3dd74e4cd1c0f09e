package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * desc 품노 회원카드 조회 응답
 **/
data class PinNuoCardQueryResp(
    val EnableValue: Double,
    val cardId: String,
    val pwd: String,
    val type: String
)

/*
 * Response with the gifts a member received; giftList is nullable, so check it before use.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class GetMemberGiftResp(
    val giftList: List<MemberGift>?//会员领取的礼品列表
)

/*
 * Wraps the card type lookup result as a nullable list of MemberCardType.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class QueryMemberCardTypeResp(
    val cardTypeParamsDataList: List<MemberCardType>?
)

/*
 * Wraps the card level lookup result as a nullable list of CardTypeLevel.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class QueryMemberCardLevelResp(
    val cardTypeLevelDetailList: List<CardTypeLevel>?
)

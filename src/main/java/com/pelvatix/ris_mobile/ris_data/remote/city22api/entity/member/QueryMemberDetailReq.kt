/*
 * Request for a member-detail query, pairing a Long group ID with a String customer ID.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class QueryMemberDetailReq(val groupID: Long, val customerID: String)

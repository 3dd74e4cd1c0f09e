/*
 * Wraps Record entries under records; OrgParamsRespKt converts each Record to and from
 * StoreParams.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class OrgParamsResp(
    val records: List<Record>
)

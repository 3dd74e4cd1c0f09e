/*
 * Wraps a list of OrgInfo entries under a single records field.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class OrgInfoResp(
    val records: List<OrgInfo>
)

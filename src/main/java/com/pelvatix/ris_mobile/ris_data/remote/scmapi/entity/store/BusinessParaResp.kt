/*
 * Wraps the rows of a reply in one list, with no other fields.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class BusinessParaResp(
        val rows: List<Row>
)

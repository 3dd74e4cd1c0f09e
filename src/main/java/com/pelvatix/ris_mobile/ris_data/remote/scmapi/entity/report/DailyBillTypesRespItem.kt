/*
 * Holds one bill type entry from a report response.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class DailyBillTypesRespItem(
    val billTypeName: String,
    val billTypeValue: String,
    val id: Int,
    val sourceType: String
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; starts as true.
     */
    var isSelect = true
}

/*
 * Holds one parameter name and its values text for a group, item and org; every field can be left
 * out at construction.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class Record(
    val groupID: String = "",
    val itemID: String = "",
    val orgID: String = "",
    val paramName: String = "",
    val paramValues: String = ""
)

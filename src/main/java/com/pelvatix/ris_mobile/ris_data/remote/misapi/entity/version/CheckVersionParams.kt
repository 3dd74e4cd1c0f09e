/*
 * Version-check request fields, each with a preset default string value.
 */
package com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version

class CheckVersionParams(
    val clientType: String = "980",
    val versionNo: String = "0",
    val groupID: String = "0",
    val shopID: String = ""
)

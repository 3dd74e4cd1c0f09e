/*
 * Request parameters for the version check, where only clientType has no default.
 */
package com.pelvatix.upgrade.misapi

class CheckVersionParams(
    val clientType: String,
    val versionNo: String = "0",
    val groupID: String = "0",
    val shopID: String = ""
)

/*
 * Holds three required ids; catalogs default to null and isTemplateDefault to 1.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class SyncPrintTemplateReq(
    val groupID: Long,
    val shopID: Long,
    val shopBrandID: Long,
    var catalogs: Array<Int?>? = null,//分类
    var isTemplateDefault: Int = 1
)

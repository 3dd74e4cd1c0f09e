/*
 * Carries one page of Row results with its page number, size, Pager, and total and page counts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class TagPrintTemplateResp(
    val page: Int,
    val pager: Pager,
    val rows: List<Row>,
    val size: Int,
    val total: Int,
    val totalPage: Int
)

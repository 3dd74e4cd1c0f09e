/*
 * Carries the query for a paged clerk list, scoped by org, group, brand and shop IDs.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * Name, login, search and mobile filters and the paging fields all default to null.
 */
data class GetClerkReq(
    var orgID: Long,
    var groupID: Long,
    var brandID: Long,
    var shopID: Long,
    var empName: String? = null,        //店员姓名
    var loginName: String? = null,
    var searchKey: String? = null,      //搜索条件：店员姓名、手机号
    var userMobile: String? = null,
    var accountStatus: String = "1",  //状态1：正常 2：禁用
    var pageNo: Int? = null,
    var pageSize: Int? = null,
)

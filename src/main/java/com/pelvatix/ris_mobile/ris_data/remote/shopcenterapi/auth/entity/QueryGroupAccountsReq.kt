/*
 * Query parameters for listing a group's accounts. _groupID copies groupID unless it is given, and
 * paging is unset by default.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity

class QueryGroupAccountsReq (
    val groupID: Long,
    val shopID: Long,
    val _groupID: Long = groupID,
    val demandID: Long,
    var accountType: Int = 0, /*默认0*/
    var returnAccountSet: Int = 1,  /*默认有*/
    var isRetailEmp: Int = 1, /*默认1*/
    var pageNo: Int? = null,
    var pageSize: Int? = null
) {

}

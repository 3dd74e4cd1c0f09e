/*
 * Holds one record as an immutable value in which every property is a non-null String, so flags
 * like isActive, numbers like depth and timestamps stay as text that callers must parse
 * themselves.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * The constructor has no defaults, so all 38 values must be given, and the generated equals,
 * hashCode and copy cover every property, so two instances are equal only when all 38 strings
 * match.
 */
data class OrgInfo(
    val action: String,
    val actionTime: String,
    val alias: String,
    val brandID: String,
    val brandName: String,
    val cargoOwnerShopID: String,
    val charge: String,
    val corporation: String,
    val createBy: String,
    val createTime: String,
    val demandOrgID: String,
    val demandOrgName: String,
    val departmentID: String,
    val departmentKey: String,
    val depth: String,
    val groupID: String,
    val hasChildOrg: String,
    val isActive: String,
    val isCustomer: String,
    val isOpeningBalance: String,
    val linkTel: String,
    val modifyBy: String,
    val orgCode: String,
    val orgCurrentAccountingMonth: String,
    val orgDesc: String,
    val orgDuty: String,
    val orgID: String,
    val orgMnemonicCode: String,
    val orgName: String,
    val orgTag: String,
    val orgTypeID: String,
    val parentID: String,
    val parentOrgName: String,
    val path: String,
    val shopID: String,
    val thirdBuyerInfo: String,
    val thirdCode: String,
    val thirdCode2: String
)

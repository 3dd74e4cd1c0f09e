/*
 * Holds one stored-value combo entry from the remote member API, with most values kept as raw
 * strings, two as Int and two as nested objects.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * As a data class, equality, hashCode and copy use every field; only setRemark may be null, so all
 * other fields need values.
 */
data class MemberStoreValueComboItem(

    val calculationType: String,
    val cardTypeID: Int,
    val endDate: String,
    val groupID: String,
    val isActive: String,
    val isOpen: String,
    val validState: String,
    val isSellGift: String,
    val isUseGift: String,
    val returnMoney: String,
    val returnPoint: String,
    val salesAmount: String,
    val salesAmountLimit: String,
    val saveMoneySetCardLevels: SaveMoneySetCardLevels,
    val saveMoneySetID: String,
    val saveMoneySetShops: SaveMoneySetShops,
    val saveMoneySetType: String,
    val setName: String,
    val setRemark: String?,
    val setSaveMoney: String,
    val setScope: String,
    val setType: Int,
    val setUseShop: String,
    val sortIndex: String,
    val stalls: String,
    val startDate: String,
    val switchCardLevelID: String,
    val timesOfUsage: String
)

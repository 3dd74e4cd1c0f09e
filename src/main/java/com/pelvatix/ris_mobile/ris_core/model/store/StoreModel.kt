package com.pelvatix.ris_mobile.ris_core.model.store

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import java.util.Date

/**
 * customShopName is declared in the body, so equals, hashCode, copy and toString ignore it. Two
 * models that differ only in it compare equal, and copy() resets it to empty.
 */
data class StoreModel(
    var groupID: Long = 0,
    var groupName: String = "",
    var orgDuty: String = "",
    var orgTypeID: Int = 0,
    var orgID: Long = 0,
    var orgCode: String = "",
    var orgName: String = "",
    var shopID: Long = 0,
    var shopName: String = "",
    var brandID: Long = 0,
    var brandName: String = "",
    var posCode: String = "",
    var authCode: String? = null,
    var linkTel: String? = null,
    var address: String? = null,
    var isActive: String = "",
    var workDate: String = "",
    var openTime: Long = 0,
    var openDaySummary: Boolean = true,
    var shopPath: String = "",
    var customLogo: String = "",
    var shouBeiShopNo: String = ""
) {
    // Uses the stored work date only when day summaries are on and one is set; otherwise today.
    fun realWorkDate(): String {
        // An empty workDate counts as unset, so today is used even when day summaries are on.
        return if (openDaySummary && workDate.isNotEmpty()) {
            workDate
        } else {
            // The pattern gives eight digits: year, month, day.
            formatTimestamp(Date().time, "yyyyMMdd")
        }
    }

    // Falls back to the shop name while no custom name has been set.
    var customShopName: String = ""
        get() = if (field.isEmpty()) shopName else field
}

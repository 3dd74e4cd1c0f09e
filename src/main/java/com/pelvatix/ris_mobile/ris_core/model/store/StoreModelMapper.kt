/*
 * Converts between the local Store record and StoreModel in both directions, copying the shared
 * fields by name; going back to Store, a null authCode is stored as an empty string.
 */
package com.pelvatix.ris_mobile.ris_core.model.store

import com.pelvatix.ris_mobile.ris_data.local.store.Store

/**
 * Fields after address keep StoreModel defaults, so workDate is empty and openDaySummary is true;
 * realWorkDate() then returns today's date as yyyyMMdd, and customShopName reads as shopName.
 */
fun Store.transformStore() =
    StoreModel(
        groupID = groupID,
        groupName = groupName,
        orgDuty = orgDuty,
        orgTypeID = orgTypeID,
        orgID = orgID,
        orgCode = orgCode,
        orgName = orgName,
        shopID = shopID,
        shopName = shopName,
        brandID = brandID,
        brandName = brandName,
        posCode = posCode,
        authCode = authCode,
        linkTel = linkTel,
        address = address
    )

/**
 * The fields after address are not passed to Store here.
 */
fun StoreModel.transformStore() =
    Store(
        groupID = groupID,
        groupName = groupName,
        orgDuty = orgDuty,
        orgTypeID = orgTypeID,
        orgID = orgID,
        orgCode = orgCode,
        orgName = orgName,
        shopID = shopID,
        shopName = shopName,
        brandID = brandID,
        brandName = brandName,
        posCode = posCode,
        authCode = authCode ?: "",
        linkTel = linkTel,
        address = address
    )

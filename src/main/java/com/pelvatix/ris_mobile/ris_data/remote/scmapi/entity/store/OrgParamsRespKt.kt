/*
 * Converts between Record and StoreParams by copying only paramName and paramValues, so a Record
 * sent through StoreParams and back loses its other fields.
 */
@file:JvmName("OrgParamsRespKt")

package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

import com.pelvatix.ris_mobile.ris_data.local.store.StoreParams

fun Record.transformParams(): StoreParams {
    // Arguments are passed by position, so their order must match the StoreParams constructor.
    return StoreParams(this.paramName,this.paramValues)
}

// The first three Record fields keep their defaults.
fun StoreParams.transformParams(): Record  {
    return Record(paramName = this.paramName, paramValues = this.paramValues)
}

/*
 * Holds a member card's discount, point and VIP-price settings as a plain data class with no
 * logic, so equality, hashing, copy and toString come from the generated data-class members.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * No property has a default or is nullable, so Kotlin code constructing it must pass all sixteen
 * values.
 */
data class CardDiscountParam(
    val discountRate: Double,
    val discountRange: Boolean,
    val pointRate: Double,
    val cardPointAsMoney: Double,
    val shopDiscountRate: Double,
    val shopPointRate: Double,
    val pointRulesRemark: String,
    val cardPrivilegeRemark: String,
    val specialPriceShare: Boolean,
    val notEnoughLevel: Int,
    val isInterestVipPrice: Boolean,
    val interestDiscountRate: Double,
    val pointMaxDeductAmount: Double,
    val isViPPrice: Boolean,
    val supportSceneVipInterests: String,
    val notEnoughLevelBalanceLimit: Double

)

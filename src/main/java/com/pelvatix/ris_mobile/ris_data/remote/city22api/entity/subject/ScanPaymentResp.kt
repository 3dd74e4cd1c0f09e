/*
 * Holds one mutable ScanPayInfo payload in the property payInfo.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

data class ScanPaymentResp(
    var payInfo: ScanPayInfo
)

/*
 * Publishes a saved scan-pay record through mutableScanPayRecord and returns the same instance
 * unchanged. This lets it sit in a chain that expects the record back.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord

internal class PosViewModelScanCodePaymentClosure1x2(
    private val viewModel: PosViewModel,
) : (OrderScanPayRecord) -> OrderScanPayRecord {
    override fun invoke(record: OrderScanPayRecord): OrderScanPayRecord {
        viewModel.mutableScanPayRecord.value = record
        return record
    }
}

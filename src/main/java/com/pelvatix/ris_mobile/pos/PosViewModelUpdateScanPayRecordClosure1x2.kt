package com.pelvatix.ris_mobile.pos

/**
 * Success handler for updating the scan pay record; the caller gets no notification on success.
 */
object PosViewModelUpdateScanPayRecordClosure1x2 : (String) -> Unit {
    // The result text is ignored.
    override fun invoke(info: String) {}
}

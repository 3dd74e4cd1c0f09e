package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.util.Config

/**
 * Sync good price response handler: requests the next page or finishes the sync
 *
 * @property goodViewModel: Parent viewModel
 * @property onComplete: Completion callback when no more syncPriceList needs to be requested
 *
 */
internal class GoodViewModelSyncGoodPriceClosure2x1x2(
        private val goodViewModel: GoodViewModel,
        private val onComplete: () -> Any
): (SyncBasicDataReq) -> Any
{
    override fun invoke(resp: SyncBasicDataReq): Any =
        resp.run {
            // More pages remain: request the next one with the same completion callback, so
            // onComplete runs only after the last page.
            if (isLoadNext) goodViewModel.syncGoodPrice(resp, onComplete)
            else {
                goodViewModel.getAllGoods()
                // A missing end time stores 0, so the next sync starts from zero.
                Config.setSyncPriceTime(endTime ?: 0L)
                // Runs only on the final page, after the sync time is saved.
                onComplete()
            }
        }
}

package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq

internal class GoodViewModelChangePriceClosure1x2(private val viewModel: GoodViewModel, private val onDone: () -> Any) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // After a price change succeeds, asks for a price sync of the current store, using the
        // store's group, shop and brand IDs from time 0.
        viewModel.syncGoodPrice(
            SyncBasicDataReq(
                App.service.basicData.store().groupID,
                App.service.basicData.store().shopID,
                App.service.basicData.store().brandID,
                0L
            ),
            ChangePriceCallback(onDone)
        )
    }
}

/*
 * Replaces the temporary shopping bags in the current order with the ones picked in a dialog.
 * Goods flagged isTmpShoppingBag == 1 are dropped, each picked bag with a nonzero tmpGoodsPackage
 * is added, and the view model is then notified. An empty pick therefore just clears the old bags.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class GiveGoodsFragmentShoppingBagDialogClosure2x1(private val fragment: GiveGoodsFragment) : (List<OrderDetailModel>) -> Unit {
    override fun invoke(selectedBags: List<OrderDetailModel>) {
        val itemsToRemove = mutableListOf<OrderDetailModel>()
        fragment.giveEatViewModel.getCurrentOrder().goodList.forEach {
            if (it.isTmpShoppingBag == 1) {
                itemsToRemove.add(it)
            }
        }
        // Removing after the loop keeps goodList unchanged while forEach walks it.
        fragment.giveEatViewModel.getCurrentOrder().goodList.removeAll(itemsToRemove)

        if (selectedBags.isNotEmpty()) {
            selectedBags.filter { it.tmpGoodsPackage != 0 }.forEach { bag ->
                fragment.giveEatViewModel.addGood(bag)
            }
        }
        fragment.giveEatViewModel.notifyOrderUpdated()
    }
}

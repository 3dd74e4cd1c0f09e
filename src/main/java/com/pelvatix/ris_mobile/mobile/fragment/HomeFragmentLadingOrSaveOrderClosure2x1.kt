/*
 * Callback for HomeFragment that receives a list of orders. A non-empty list navigates to the
 * lading order screen. An empty list keeps the user in place and shows a toast.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.util.ToastUtil

internal class HomeFragmentLadingOrSaveOrderClosure2x1 internal constructor(private val fragment: HomeFragment): (List<OrderModel>) -> Unit {
    override fun invoke(list: List<OrderModel>) {
        if(list.isNotEmpty()){
            fragment.findNavController().navigate(R.id.action_homeFragment_to_ladingOrderFragment)
        } else {
            // The toast text says there is no lading-order data.
            ToastUtil.showToast("无提单数据", fragment.requireContext())
        }
    }
}

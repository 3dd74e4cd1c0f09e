/*
 * Given a list of orders, navigates to the lading order screen when the list has entries and
 * otherwise shows a toast.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.util.ToastUtil

class OrderPayFragmentLadingOrSaveOrderClosure2x1(private val fragment: OrderPayFragment) : (List<OrderModel>)->Unit {
    override fun invoke(list: List<OrderModel>) {
        // An empty list never navigates, and the toast uses the fragment's activity as its
        // context.
        if (list.isNotEmpty())
            fragment.findNavController().navigate(R.id.action_orderPayFragment_to_ladingOrderFragment)
        else
            ToastUtil.showToast("无提单数据", fragment.requireActivity())
    }
}
